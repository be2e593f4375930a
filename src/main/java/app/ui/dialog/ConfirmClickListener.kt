/*
 * Reports a confirm tap to the owner's listener, then dismisses the owner's dialog if one is set.
 */
package app.ui.dialog

import android.view.View

class ConfirmClickListener(
    private val dialog: OEDialogConfirm
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onConfirm()
        dialog.dialog?.dismiss()
    }
}
