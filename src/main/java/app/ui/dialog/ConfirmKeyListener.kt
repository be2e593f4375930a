/*
 * Treats the first Back press as a negative answer: it calls onNegative on the owner's listener,
 * then dismisses the dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent

class ConfirmKeyListener(
    private val dialog: Dialog,
    private val owner: OEDialogFull,
    canceledOnTouchOutside: Boolean
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (event.repeatCount == 0) {
                    // The listener runs before dismissal, while the dialog is still showing.
                    owner.listener?.onNegative()
                    this.dialog.dismiss()
                }
            }
        }
        // Every key is consumed, not only Back.
        return true
    }
}
