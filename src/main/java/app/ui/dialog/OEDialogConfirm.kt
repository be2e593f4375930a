/*
 * Holds a one-button confirm layout inflated from an Activity context. Its button reports
 * onConfirm and then dismisses the dialog field, which starts null and must be assigned before it
 * can close anything.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.databinding.DataBindingUtil
import app.ui.binding.DialogConfirmBinding
import com.alraro.android.elvilia.R

class OEDialogConfirm(
    val context: Context,
    val listener: ActionListener?
) {

    interface ActionListener {
        fun onConfirm()
    }

    private val TAG = OEDialogConfirm::class.java.simpleName

    val dataBinding: DialogConfirmBinding = DataBindingUtil.inflate((context as Activity).layoutInflater, R.layout.dialog_confirm, null, false)

    var dialog: Dialog? = null

    init {
        dataBinding.confirmButton.setOnClickListener(ConfirmClickListener(this))
    }
}
