/*
 * The cancel button tells the listener's onCancel, then dismisses the dialog if one is set.
 */
package app.ui.dialog

import android.view.View

class NetworkCancelClickListener(private val owner: NetworkDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener?.onCancel()
        owner.dialog?.dismiss()
    }
}
