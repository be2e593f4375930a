/*
 * Pairs a NetworkDialog's listener with the Dialog actually shown, so the back key acts like the
 * cancel button.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Treats the back key as cancel and consumes every key event.
 */
class NetworkKeyListener(private val dialog: Dialog, private val owner: NetworkDialog, outside: Boolean) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first event of a held key acts, so repeats don't cancel twice.
            if (event.repeatCount == 0) {
                owner.listener?.run {
                    onCancel()
                }
                this.dialog.dismiss()
            }
        }
        return true
    }
}
