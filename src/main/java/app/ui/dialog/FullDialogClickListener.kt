package app.ui.dialog

import android.view.View

/**
 * Any tag other than 0 acts as cancel; a null dialog skips dismiss.
 */
class FullDialogClickListener(
    private val tag: Int,
    private val owner: OEDialogFull
) : View.OnClickListener {
    /**
     * Tag 0 is the confirm button and 1 the cancel one; the listener hears it before the dialog
     * closes.
     */
    override fun onClick(v: View?) {
        if (tag == 0) owner.listener?.onPositive() else owner.listener?.onNegative()
        owner.dialog?.dismiss()
    }
}
