package app.ui.dialog

import android.view.View

/**
 * tag picks the callback; any value other than 0 acts as positive.
 */
class ConfirmDialogClickListener(
    private val tag: Int,
    private val owner: OEDialog
) : View.OnClickListener {
    /**
     * Tag 0 is the negative button and 1 the positive one; the listener hears it before the dialog
     * closes.
     */
    override fun onClick(v: View?) {
        if (tag == 0) owner.listener?.onNegative() else owner.listener?.onPositive()
        owner.dialog.dismiss()
    }
}
