/*
 * Hosts a WebView for the SDK's web login and URL-loading flows, and turns each navigation into an
 * in-page load, an external app launch, or a finished host, sometimes with a login result.
 * onRootViewReady configures the view, wipes its cache, history and cookies, then reads the
 * fragment arguments and loads the start URL. Every navigation passes through
 * WebViewClientBase.shouldOverrideUrlLoading, which routes by scheme. http/https URLs are stripped
 * of control parameters and reloaded, slsdk URLs act as commands, and other schemes go to
 * handleIntentUrl. actionCode, read from the arguments, decides which token a login_token command
 * reads.
 */
package app.obvenor.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.res.SdkIds
import app.res.SdkLayouts
import app.auth.model.SLResultData
import app.obvenor.ui.Utils
import com.alraro.android.slmobilesdk.base.SLError
import com.alraro.android.slmobilesdk.base.enum_.ActionType
import com.alraro.android.slmobilesdk.base.enum_.ProviderType
import com.alraro.android.slmobilesdk.base.enum_.WebActionCodeType
import java.net.URISyntaxException
import java.util.Locale

class WebFragment : SLBaseFragment() {
    override fun getLayoutResId(): Int = SdkLayouts.fragment_slsdk_webview

    override fun shouldShowProgress(): Boolean = false

    private var webView: WebView? = null

    private var actionType: ActionType? = null

    private var actionCode: WebActionCodeType? = null

    /**
     * Holds the URI of the most recent open_finder command, stored as received.
     */
    private var finderUri: Uri? = null

    private var filePathCallback: ValueCallback<Array<Uri>?>? = null

    private var viewCache: HashMap<Int, View>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Loading is stopped and child views removed before destroy(). The assignment inside apply
        // targets the fragment property, because WebView has no webView member, so later calls see
        // null.
        webView?.apply {
            stopLoading()
            removeAllViews()
            clearView()
            destroy()
            webView = null
        }
    }

    override fun clearCache() {
        viewCache?.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRootViewReady() {
        webView = rootView?.findViewById(SdkIds.fragment_slsdk_core_webview)
        webView?.run {
            webChromeClient = ChromeClient()
            webViewClient = DefaultWebViewClient()
            setHorizontalScrollBarEnabled(false)
            setVerticalScrollBarEnabled(true)
            setVerticalScrollbarOverlay(true)
            // Cache and history are wiped each time the root view is ready, so a session starts
            // with no pages or back stack from earlier use.
            clearCache(true)
            clearHistory()
            // resumeTimers acts on all WebViews in the process, undoing a pause made elsewhere.
            resumeTimers()
            settings?.userAgentString = Utils.buildUserAgent(this)
        }

        webView?.run {
            settings.javaScriptEnabled = true
            settings.savePassword = false
            settings.saveFormData = false
            settings.domStorageEnabled = true
            settings.setAppCacheEnabled(true)
        }

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, third-party cookies need this per-WebView opt-in in addition
                // to setAcceptCookie.
                setAcceptThirdPartyCookies(webView, true)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Removal is asynchronous on this path. CookieFlushCallback persists the emptied
                // store once it reports back.
                removeAllCookies(CookieFlushCallback(this))
            } else {
                @Suppress("DEPRECATION")
                removeAllCookie()
            }
        }

        // extra_action must hold an ActionType, because a missing value fails this non-null cast.
        actionType = arguments?.get("extra_action") as ActionType

        arguments?.let {
            // The cast is nullable, so an absent code leaves actionCode null, and a later
            // login_token command then finishes without a result.
            actionCode = it.getSerializable("extra_action_code") as WebActionCodeType?

            val url = it.getString("extra_data_params", "")

            val clientId = it.getString("extra_key_web_client_id")

            activity?.apply {
                // Only LOGIN and LOAD_URL load anything, and only with an attached activity and a
                // non-blank extra_data_params. Other action types leave the page empty.
                when (actionType) {
                    ActionType.LOGIN, ActionType.LOAD_URL -> {
                        if (url.isNotBlank()) {
                            loadUrl(url)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun loadUrl(url: String) {
        val uri: Uri = Uri.parse(url)
        if (TextUtils.isEmpty(uri.scheme)) {
            loadUrl("http://$url")
            return
        }

        webView?.loadUrl(url)
    }

    private inner class DefaultWebViewClient : WebViewClientBase()

    private inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {

        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>?>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // A chooser request still pending is answered with null before the new callback
            // replaces it, so the earlier request is not left waiting.
            this@WebFragment.filePathCallback?.onReceiveValue(null)
            this@WebFragment.filePathCallback = filePathCallback

            return true
        }
    }

    abstract inner class WebViewClientBase : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // The dialog is dismissed only while an activity exists and is not finishing, because
            // a null activity makes the comparison false.
            progressDialog?.run {
                if (activity?.isFinishing == false) {
                    dismiss()
                }
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            // Each page start shows a non-dimmed, cancelable dialog, which onPageFinished
            // dismisses.
            progressDialog?.run {
                setDimBehind(false)
                setCancelable(true)

                show()
            }
        }

        /**
         * Returning true stops the WebView from loading requestUrl itself. The http/https branch
         * always returns true because it loads the cleaned URL explicitly.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, requestUrl: String): Boolean {
            val uri: Uri = Uri.parse(requestUrl)
            var isOverride = true
            var scheme = uri.scheme
            // The scheme is lowercased so that "HTTPS" matches. A null scheme stays null and falls
            // through to the final branches.
            if (scheme != null && scheme.isNotEmpty()) {
                scheme = scheme.lowercase(Locale.getDefault())
            }

            if ("http" == scheme || "https" == scheme) {
                // An empty ext_browser or wv_close value counts as absent and becomes null.
                val loadUrl = if (!TextUtils.isEmpty(uri.getQueryParameter("ext_browser"))) uri.getQueryParameter(
                    "ext_browser"
                ) else null

                val wvCloseUrl = if (!TextUtils.isEmpty(uri.getQueryParameter("wv_close"))) uri.getQueryParameter(
                    "wv_close"
                ) else null

                var url = requestUrl
                // If any cleanup step throws, url keeps whatever value it had reached, and that
                // value is what gets loaded below.
                try {
                    val regex = Regex("(&?ext_browser=yes|&?ext_browser=no|&?wv_close=yes|&?wv_close=no)")
                    url = regex.replace(requestUrl, "")

                    url = url.replace("(\\?&)".toRegex(), "\\?")
                    url = url.trim { it <= ' ' }
                    if (url[url.length - 1] == '?') {
                        url = url.substring(0, url.length - 1)
                    }

                    url = Uri.parse(url).toString()
                } catch (e: Exception) {
                }

                //Load External Browser
                if ("yes".equals(loadUrl, ignoreCase = true)) {
                    // ext_browser=yes opens the cleaned URL through an ACTION_VIEW intent. Any
                    // other value reloads it here through WebFragment.loadUrl.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } else { //Load via WebView
                    loadUrl(url)
                }

                // wv_close=yes finishes the host after either kind of load. For example,
                // ?ext_browser=yes&wv_close=yes opens the browser and then closes.
                if ("yes".equals(wvCloseUrl, ignoreCase = true)) {
                    finishHost()
                }
            } else if ("slsdk" == scheme) {
                val host = uri.host
                // close and alert must match case exactly, while the other commands ignore case.
                // alert is consumed with no action.
                if ("close" == host) {
                    finishHost()
                } else if ("alert" != host) {
                    if ("login_token".equals(host, ignoreCase = true)) {
                        when (actionCode) {
                            WebActionCodeType.AppleLogin -> {
                                val token = uri.getQueryParameter("auth_token")
                                // A missing or blank token finishes the host without a result.
                                if (token.isNullOrBlank()) {
                                    finishHost()
                                } else {
                                    finishWithResult(
                                        true, SLResultData(
                                            SLError.ErrorCode.SUCCESS.code, ProviderType.APPLE, token, null
                                        )
                                    )
                                }
                            }
                            WebActionCodeType.TwitterLogon -> {
                                val token = uri.getQueryParameter("refresh_token")
                                if (token.isNullOrBlank()) {
                                    finishHost()
                                } else {
                                    finishWithResult(
                                        true, SLResultData(
                                            SLError.ErrorCode.SUCCESS.code, ProviderType.TWITTER, token, null
                                        )
                                    )
                                }
                            }
                            else -> {
                                // Any other actionCode, including null, finishes the host without
                                // a result.
                                finishHost()
                            }
                        }
                    } else if ("open_external_browser".equals(host, ignoreCase = true)) {
                        val url = uri.getQueryParameter("url")
                        val close = uri.getQueryParameter("wv_close")

                        // The external URL is opened only when the url parameter is present.
                        // wv_close is checked independently.
                        if (url != null) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        }

                        if ("yes".equals(close, ignoreCase = true)) {
                            finishHost()
                        }
                    } else if ("open_finder".equals(host, ignoreCase = true)) {
                        // open_finder only records the URI, and the WebView still does not
                        // navigate.
                        finderUri = uri

                    } else if (!TextUtils.isEmpty(host)) {
                        // Any other non-empty host honours only wv_close, compared
                        // case-insensitively. An empty host is ignored.
                        var closeStr: String? = null
                        if (uri.getQueryParameter("wv_close") != null) {
                            closeStr =
                                uri.getQueryParameter("wv_close")?.lowercase(Locale.getDefault())
                        }

                        if (TextUtils.equals(closeStr, "yes")) {
                            finishHost()
                        }
                    }
                }
            } else if ("intent" == scheme) {
                // intent: URLs are parsed in intent-URI form, and their result decides whether the
                // WebView also tries the URL.
                isOverride = handleIntentUrl(requestUrl, Intent.URI_INTENT_SCHEME)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Any other scheme is handed over to a matching app
                isOverride = handleIntentUrl(requestUrl, Intent.URI_ALLOW_UNSAFE)
            } else {
                // Below API 22, unknown schemes are left for the WebView to load itself.
                isOverride = false
            }
            return isOverride
        }

        /**
         * Returns true when the URL was handed off: an activity launch was attempted, or the Play
         * Store was opened for a named package. Returns false to let the WebView handle it.
         */
        fun handleIntentUrl(requestUrl: String, flags: Int): Boolean {
            val intent: Intent

            try {
                intent = Intent.parseUri(requestUrl, flags)
            } catch (e: URISyntaxException) {
                // An unparseable URL is given back to the WebView.
                return false
            }
            // The page may only reach browsable activities, resolved by action, data and category
            // rather than by an explicit component or selector.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            // URI-grant flags are cleared so the launched app receives no access to this app's
            // content URIs.
            intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
            try {
                // With no activity attached, nothing is started, yet the method still returns
                // true.
                activity?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // When no app handles the intent, a package named in the URL is offered through
                // the Play Store. Without a package, the URL goes back to the WebView.
                val pkg = intent.getPackage()
                if (pkg == null || pkg.isEmpty()) {
                    return false
                }

                Utils.openPlayStore(activity, pkg)

                return true
            }

            return true
        }


    }
}
