/*
 * Helpers for WebView-hosted flows: one builds a user agent that appends the marker "slsdk" to the
 * WebView's own, and another opens a Play Store listing. openPlayStore tries the market: scheme
 * first and falls back to the web URL. Failures are logged only in debug builds.
 */
package app.obvenor.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import app.obvenor.BuildConfig

object Utils {
    private val TAG = Utils::class.java.simpleName

    /**
     * Returns an empty string when the WebView or its settings are null. Otherwise the result is
     * the WebView's agent followed by " slsdk".
     */
    fun buildUserAgent(webView: WebView?): String {
        val sb = StringBuffer()
        webView?.settings?.let {
            sb.append(it.userAgentString)
            sb.append(" ")
            sb.append("slsdk")
        }
        return sb.toString()
    }

    private fun openUri(activity: Activity, uri: String?, url: String?) {
        if (TextUtils.isEmpty(uri) && TextUtils.isEmpty(url)) {
            return
        }

        val intent = Intent(Intent.ACTION_VIEW).also {
            it.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
        try {
            // A non-empty uri is preferred, and url is used only when uri is empty.
            intent.data = if (!TextUtils.isEmpty(uri)) {
                Uri.parse(uri)
            } else {
                Uri.parse(url)
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Retries with url, since startActivity throws when no installed app handles the
            // market: scheme.
            try {
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
            } catch (e: Exception) {
                logError("Exception $e")
            }
        }
    }

    fun openPlayStore(activity: Activity?, packageName: String?) {
        if (packageName.isNullOrBlank() || activity == null) {
            return
        }

        val uri = "market://details?id=$packageName"
        val url = "https://play.google.com/store/apps/details?id=$packageName"
        openUri(activity, uri, url)
    }

    private fun logError(message: String) {
        if (BuildConfig.DEBUG) {
            Log.e(TAG, message)
        }
    }
}
