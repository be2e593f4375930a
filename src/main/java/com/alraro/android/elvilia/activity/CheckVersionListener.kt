/*
 * Handles the two buttons of the update-required dialog. The positive button tries to open the
 * app's store listing, and either button then ends the app through OEUtils.killApp.
 */
package com.alraro.android.elvilia.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.ui.dialog.OEDialog
import app.ar.OEUtils

class CheckVersionListener(private val activity: SplashActivity) : OEDialog.DialogListener {
    override fun onPositive() {
        val webIntent = Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.alraro.android.elvilia"))
        // Without an app for the store link the app still closes.
        try {
            activity.startActivity(webIntent)
        } catch (e: ActivityNotFoundException) {
        }

        OEUtils.killApp()
    }

    override fun onNegative() {
        OEUtils.killApp()
    }

}
