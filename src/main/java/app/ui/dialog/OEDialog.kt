/*
 * Shows a title-and-message dialog with negative and positive buttons, built around one data-bound
 * layout that is inflated when the object is made. The constructor wires both buttons to a click
 * listener. show sets the texts, builds a fresh untitled, non-cancelable Dialog and adds a key
 * listener that turns Back into a negative answer.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.ui.binding.DialogNormalBindingImpl
import com.alraro.android.elvilia.R

class OEDialog(
    private val context: Context,
    val listener: DialogListener?
) {

    interface DialogListener {
        fun onPositive()
        fun onNegative()
    }

    private val TAG = OEDialog::class.java.simpleName

    /**
     * Assigned only by show, so reading it before the first show throws
     * UninitializedPropertyAccessException. Each show replaces it.
     */
    lateinit var dialog: Dialog

    /**
     * The context must be an Activity, or this cast fails during construction.
     */
    val dataBinding: DialogNormalBindingImpl = DataBindingUtil.inflate((context as Activity).layoutInflater, R.layout.dialog_normal, null, false)

    init {
        // The negative button is tagged 0 and the positive button 1.
        dataBinding.mNegativeButton.setOnClickListener(ConfirmDialogClickListener(0, this))
        dataBinding.mPositiveButton.setOnClickListener(ConfirmDialogClickListener(1, this))
    }

    /**
     * Builds a new Dialog on every call but reuses the same inflated layout and text views, taken
     * off the earlier dialog first.
     */
    fun show (title: String, message: String) {

        dataBinding.mTitleText.text = title
        dataBinding.mMessageText.text = message

        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)

        (dataBinding.root.parent as? ViewGroup)?.removeView(dataBinding.root)
        dialog.setContentView(dataBinding.root)
        // With cancel turned off, Back is handled only by the key listener set below.
        dialog.setCancelable(false)

        dialog.setOnKeyListener(MessageDialogKeyListener(dialog, this))

        dialog.show()
    }

    class MessageDialogKeyListener(
        private val dialog: Dialog,
        private val owner: OEDialog
    ) : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (event.repeatCount == 0) {
                        owner.listener?.onNegative()
                        this.dialog.dismiss()
                    }
                }
            }
            return true
        }
    }
}
