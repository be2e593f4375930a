/*
 * Builds a popup with an image and two buttons from an Activity context, and gives each of those
 * views its own PopUpClickListener index. show() fills the views and creates a new non-cancelable
 * Dialog on every call, reusing the one inflated layout. close() dismisses the latest one.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.ar.ViewBindingAdapters
import app.ui.binding.DialogPopupBinding
import com.alraro.android.elvilia.R

class PopUpDialog(private val context: Context, var listener: PopUpListener?) {

    interface PopUpListener {
        fun onConfirm()
    }

    private lateinit var binding: DialogPopupBinding
    /**
     * Assigned by show(); close() checks it first.
     */
    lateinit var dialog: Dialog

    init {
        binding = DataBindingUtil.inflate((context as Activity).layoutInflater, R.layout.dialog_popup, null, false)

        binding.mImage.setOnClickListener(PopUpClickListener(0, this))

        binding.mNegativeButton.setOnClickListener(PopUpClickListener(1, this))

        binding.mPositiveButton.setOnClickListener(PopUpClickListener(2, this))
    }

    /**
     * Shows the image with the two button labels; back closes the popup. The layout is taken off
     * an earlier popup first.
     */
    fun show(imageUrl: String, confirmText: String, neverSeenText: String) {
        ViewBindingAdapters.loadImage(binding.mImage, imageUrl)
        binding.mPositiveButton.setButtonText(confirmText)
        binding.mNegativeButton.setButtonText(neverSeenText)

        // The new Dialog replaces the field, so close() only reaches the most recent popup.
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        dialog.setContentView(binding.root)
        // Not cancelable, so touches outside don't close it, and DismissKeyListener handles the
        // keys.
        dialog.setCancelable(false)
        dialog.setOnKeyListener(DismissKeyListener(dialog))
        dialog.show()
    }

    fun close() {
        // Reading the lateinit field before show() would throw
        // UninitializedPropertyAccessException.
        if (::dialog.isInitialized) {
            dialog.dismiss()
        }
    }
}
