/*
 * Inflates a two-button layout from an Activity context. It wires confirm to
 * FullDialogClickListener with 0 and cancel with 1, both bound to this instance. The dialog field
 * starts null, so the code that shows this layout must assign it.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.databinding.DataBindingUtil
import app.ui.binding.DialogFullBinding
import com.alraro.android.elvilia.R

class OEDialogFull(
    val context: Context,
    val listener: ConfirmListener?
) {

    interface ConfirmListener {
        fun onPositive()
        fun onNegative()
    }

    private val TAG = OEDialogFull::class.java.simpleName

    val dataBinding: DialogFullBinding = DataBindingUtil.inflate((context as Activity).layoutInflater, R.layout.dialog_full, null, false)

    var dialog: Dialog? = null

    init {
        dataBinding.confirmButton.setOnClickListener(FullDialogClickListener(0, this))
        dataBinding.cancelButton.setOnClickListener(FullDialogClickListener(1, this))
    }
}
