package app.ui.dialog

import android.view.View
import com.alraro.android.elvilia.activity.ShowGuideDialogListener

/**
 * Tells the AR scene that the guide is finished, then closes the dialog.
 */
class GuideClickListener(private val owner: GuideDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With a null listener the scene is not told; the dialog is still dismissed.
        owner.listener?.run {
            (this as ShowGuideDialogListener).activity.UnitySendMessage("ARController", "onGuideFinish", "")
        }
        owner.dialog?.dismiss()
    }
}
