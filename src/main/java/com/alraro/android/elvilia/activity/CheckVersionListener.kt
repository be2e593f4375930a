package com.alraro.android.elvilia.activity

import android.content.Intent
import android.net.Uri
import app.ui.dialog.ConfirmDialog
import app.ar.Navigator

/**
 * Used for the forced-update dialog: both buttons end the app, and confirming first opens the
 * store page.
 */
class CheckVersionListener(private val activity: SplashActivity) : ConfirmDialog.DialogListener {
    override fun onConfirm() {
        val webIntent = Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.alraro.android.elvilia"))
        activity.startActivity(webIntent)

        Navigator.close()
    }

    override fun onCancel() {
        Navigator.close()
    }

}
