package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.databinding.DataBindingUtil
import app.ui.binding.ImageDialogBaseBinding
import com.alraro.android.elvilia.R

/**
 * The context must be an Activity, because init casts it to get the layout inflater.
 */
class PopUpDialog(private val context: Context, var listener: PopUpListener?) {

    interface PopUpListener

    private lateinit var binding: ImageDialogBaseBinding
    /**
     * Assigned by the caller after construction; close() checks it first.
     */
    lateinit var dialog: Dialog

    init {
        binding = DataBindingUtil.inflate((context as Activity).layoutInflater, R.layout.dialog_popup, null, false)

        // The number given to each PopUpClickListener tells the click target apart: 0 image, 1
        // negative, 2 positive.
        binding.mImage.setOnClickListener(PopUpClickListener(0, this))

        binding.mNegativeButton.setOnClickListener(PopUpClickListener(1, this))

        binding.mPositiveButton.setOnClickListener(PopUpClickListener(2, this))
    }

    fun close() {
        // Lets close() run before a dialog is assigned without throwing
        // UninitializedPropertyAccessException.
        if (::dialog.isInitialized) {
            dialog.dismiss()
        }
    }
}
