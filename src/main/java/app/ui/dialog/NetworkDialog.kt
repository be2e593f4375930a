/*
 * Inflates the network layout from the context, which must be an Activity for the cast. The
 * confirm button opens Wi-Fi settings and the cancel button closes the dialog, and both read
 * listener and dialog from this object at click time.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.databinding.DataBindingUtil
import app.ui.binding.DialogNetworkBinding
import com.alraro.android.elvilia.R

class NetworkDialog(val context: Context, var listener: NetworkListener?) {

    interface NetworkListener {
        fun onConfirm()
        fun onCancel()
    }

    lateinit var dataBinding: DialogNetworkBinding
    var dialog: Dialog? = null

    init {
        dataBinding = DataBindingUtil.inflate((context as Activity).layoutInflater, R.layout.dialog_network, null, false)

        dataBinding.confirmButton.setOnClickListener(WifiSettingsClickListener(this, context))

        dataBinding.cancelButton.setOnClickListener(NetworkCancelClickListener(this))
    }
}
