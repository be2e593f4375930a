/*
 * Closes the given dialog on the first Back press. It returns true, so every key is consumed.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent

class CloseKeyListener(
    private val dialog: Dialog
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // A Back key held down repeats with repeatCount above 0, so it dismisses only
                // once.
                if (event.repeatCount == 0) this.dialog.dismiss()
            }
        }
        return true
    }
}
