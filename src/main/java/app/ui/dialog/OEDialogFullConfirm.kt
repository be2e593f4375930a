/*
 * Inflates a one-button layout from an Activity context and gives the button a
 * FullConfirmClickListener, which dismisses the dialog field. The binding is private, and dialog
 * starts null until a caller sets it.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.databinding.DataBindingUtil
import app.ui.binding.DialogFullConfirmBinding
import com.alraro.android.elvilia.R

class OEDialogFullConfirm(
    private val context: Context,
    val listener: FullConfirmDialogListener?
) {

    interface FullConfirmDialogListener {
    }

    private val TAG = OEDialogFullConfirm::class.java.simpleName

    private val dataBinding: DialogFullConfirmBinding = DataBindingUtil.inflate((context as Activity).layoutInflater, R.layout.dialog_full_confirm, null, false)

    var dialog: Dialog? = null

    init {
        dataBinding.confirmButton.setOnClickListener(FullConfirmClickListener(this))
    }
}
