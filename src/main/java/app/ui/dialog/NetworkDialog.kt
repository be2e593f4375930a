package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.databinding.DataBindingUtil
import app.ui.binding.DialogBaseBinding
import com.alraro.android.elvilia.R

/**
 * The context must be an Activity, because init casts it to get the layout inflater.
 */
class NetworkDialog(private val context: Context, var listener: NetworkListener?) {

    interface NetworkListener {
        fun onConfirm()
        fun onCancel()
    }

    private lateinit var binding: DialogBaseBinding
    /**
     * Stays null until a caller assigns it; until then the dismissing click only runs the
     * listener.
     */
    var dialog: Dialog? = null

    init {
        binding = DataBindingUtil.inflate((context as Activity).layoutInflater, R.layout.dialog_network, null, false)

        // Each button's listener is set by its view id in the layout, independent of the button's
        // label.
        binding.cancelButton.setOnClickListener(WifiSettingsClickListener(this, context))

        binding.confirmButton.setOnClickListener(NetworkCancelClickListener(this))
    }
}
