/*
 * Dismisses the owner's dialog when its confirm button is tapped.
 */
package app.ui.dialog

import android.view.View
import com.alraro.android.elvilia.activity.ConcertActivityFullConfirmListener

class FullConfirmClickListener(
    private val owner: OEDialogFullConfirm
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.listener?.let {
            it as ConcertActivityFullConfirmListener
        }
        // The dialog field is nullable, so nothing closes when it was never assigned.
        owner.dialog?.dismiss()
    }
}
