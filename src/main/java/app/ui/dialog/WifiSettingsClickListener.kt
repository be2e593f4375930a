/*
 * The confirm button calls the listener's onConfirm first, then starts the settings activity; it
 * does not dismiss the dialog.
 */
package app.ui.dialog

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View

/**
 * Opens the system Wi-Fi settings.
 */
class WifiSettingsClickListener(private val owner: NetworkDialog, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener?.onConfirm()
        context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }
}
