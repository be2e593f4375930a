package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Dismisses the dialog on the back key and consumes every key event.
 */
class BackDismissKeyListener(private val dialog: Dialog) : DialogInterface.OnKeyListener {
    /**
     * Returning true for every key blocks all other key handling while the dialog is shown.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Repeats of a held back key are ignored, so dismiss runs only once.
            if (event.repeatCount == 0) {
                // Dismisses the dialog stored at construction, not the DialogInterface argument.
                this.dialog.dismiss()
            }
        }


        // Keys other than back are swallowed too, so nothing else handles them.
        return true
    }
}
