/*
 * Turns the outcome of an SSO token request into the next step for the web view. On success it
 * builds a login URL on the stored homepage and hands it to the fragment's view model. On failure
 * it shows a notice dialog, and on maintenance it shows a network error dialog. One instance is
 * created per emitted token model by WebViewFragment.SsoTokenObserver and passed to
 * ResponseHandler.handleResponse together with the model's HTTP code.
 */
package app.webview.login

import android.content.Context
import android.net.Uri
import app.databinding.ResponseHandler
import app.account.WebInfoStore
import app.ar.DialogHelper
import app.ar.OEUtils
import app.ui.dialog.OEDialogConfirm
import app.ui.dialog.NetworkDialog
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.SsoTokenModel
import java.net.URLEncoder

class SsoResultHandler(val context: Context, val observer: WebViewFragment.SsoTokenObserver, val model: SsoTokenModel) : ResponseHandler.ResponseCallback {

    override fun onSuccess() {
        val viewModel = observer.fragment.viewModel
        val token = model.ssoToken
        // The page originally requested by the observer, percent-encoded as UTF-8, becomes the
        // return_url parameter.
        val returnUrl = URLEncoder.encode(observer.url, "UTF-8")

        // The result has the form <homepage>/sso_login?token=<token>&return_url=<encoded url>. A
        // null token still adds the parameter, as an empty value.
        val ssoUrl = Uri.parse(WebInfoStore.getHomepageUrl(context)).buildUpon()
                .appendPath("sso_login")
                .appendQueryParameter("token", token ?: "")
                .appendQueryParameter("return_url", returnUrl ?: "")
                .build()

        // The page loads through the view model's URL, not by a direct web view call.
        viewModel.setUrl(ssoUrl.toString())
    }

    override fun onFailure() {
        // Only error code "1012" wipes the whole account preference file (saved asynchronously by
        // apply) and later opens the login screen.
        if (model.errorCode == "1012") {
            context.getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE).edit().apply {
                clear()
                apply()
            }
        }

        val title = observer.fragment.getString(R.string.dialog_title_notice)
        // The server's message is used when present, otherwise the generic retry text.
        val message = model.errorMessage ?: observer.fragment.getString(R.string.error_message_retry)

        DialogHelper.showDialog(context, title, message, object : OEDialogConfirm.ActionListener {
            override fun onConfirm() {
                if (model.errorCode == "1012") {
                    OEUtils.openLoginActivity(context, null)
                }
            }
        })
    }

    /**
     * Confirm leaves for the main activity, while cancel repeats the same load with the original
     * url and sso flag.
     */
    override fun onMaintenance() {
        DialogHelper.showNetworkErrorDialog(context, object : NetworkDialog.NetworkListener {
            override fun onConfirm() {
                OEUtils.openMainActivity(context, null)
            }

            override fun onCancel() {
                observer.fragment.loadUrl(observer.url, observer.sso)
            }
        })
    }

}
