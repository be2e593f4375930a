/*
 * Dismisses the wrapped dialog on the first Back press without telling any listener. It returns
 * true for every key, so no key gets default handling.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent

class DismissKeyListener(
    private val dialog: Dialog
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (event.repeatCount == 0) {
                    this.dialog.dismiss()
                }
            }
        }
        return true
    }
}
