/*
 * Handles a WebView's page and navigation events. Load, page and error callbacks are forwarded to
 * an optional WebViewListener, and a ProgressDialog shown in onPageStarted is dismissed in
 * onPageFinished. Favicon requests get an empty PNG reply, while favicon failures stay out of
 * error reporting. Link decisions go to urlHandler when set, else to SchemeHandler, through both
 * the string and request overloads. The no-argument constructor leaves context unset and
 * loadingDialog null, so context must be assigned before any link decision reaches SchemeHandler.
 */
package app.elvilia.chat.webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ar.logDebug
import app.ar.logVerbose
import app.paging.WebViewListener
import app.paging.WebViewUrlCallback
import app.scheme.SchemeHandler
import app.ui.dialog.ProgressDialog
import com.alraro.android.elvilia.webkit.OEBaseWebView

@SuppressLint("NewApi")
open class BaseWebViewClient() : WebViewClient() {

    private val TAG = BaseWebViewClient::class.java.name
    lateinit var context: Context
    var listener: WebViewListener? = null
    var urlHandler: WebViewUrlCallback? = null

    var loadingDialog: ProgressDialog? = null

    constructor(context: Context, listener: WebViewListener?) : this() {
        this.context = context
        this.listener = listener
        urlHandler = null

        // One dialog per client, shown on each page start and dismissed on each finish.
        loadingDialog = ProgressDialog(context)
        loadingDialog?.setDimBehind(true)
        loadingDialog?.initProgress()
    }

    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)
        listener?.onLoadResource(view, url)
        "onLoadResource:$url".logVerbose(TAG)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (listener != null) {
            listener?.onPageFinished(view, url)
            // An OEBaseWebView's clearHistory flag wipes history once and is then reset; it is
            // only checked when a listener is set.
            if (view is OEBaseWebView) {
                if (view.clearHistory) {
                    view.clearHistory()
                    view.clearHistory = false
                }
            }
        }
        "onPageFinished:$url".logVerbose(TAG)
        // originalUrl is the URL first requested for the current page; when the page finished at
        // that same URL, with no redirect, back history is dropped.
        if (view.originalUrl == url) {
            view.clearHistory()
        }

        loadingDialog?.dismiss()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener?.onPageStarted(view, url, favicon)
        "onPageStarted:$url".logVerbose(TAG)

        if(loadingDialog!=null) loadingDialog!!.show()
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        // On M and up the request overload's super call routes main-frame errors back here, so
        // this check keeps them from reaching the listener twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            when (errorCode) {
                400, 403, 404 -> {
                    // Lower-casing makes the match case-insensitive, so a 404 on /FAVICON.ICO is
                    // ignored too.
                    val failingUrlString = failingUrl.toLowerCase()
                    if (failingUrlString.contains("favicon.ico")) {
                        return
                    }
                }
            }
            listener?.onReceiveError(view, errorCode, description, failingUrl)
            "onReceivedError:[$errorCode] $description, failingUrl:$failingUrl".logVerbose(TAG)
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Unlike the pre-M path, these statuses are dropped for every URL, not just the favicon.
        when (errorResponse.statusCode) {
            400, 403, 404 -> return
        }

        listener?.onReceivedHttpError(view, request, errorResponse)
        "[M]onReceivedHttpError:[${errorResponse.statusCode}] ${errorResponse.reasonPhrase}, failingUrl:${request.url}".logVerbose(TAG)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        val urlString = url.toLowerCase()
        // The request is answered locally with an image/png response that has no encoding or data,
        // so the favicon is never fetched.
        if (urlString.contains("/favicon.ico")) {
            try {
                return WebResourceResponse("image/png", null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.shouldInterceptRequest(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        "shouldOverrideUrlLoading:[$url]".logDebug(TAG)

        if (view is OEBaseWebView) {

            if (view.type == OEBaseWebView.WebViewType.SCHEMA) {
                if (urlHandler != null) {
                    // True keeps WebView from loading url, leaving navigation to the handler;
                    // false lets it load.
                    return urlHandler?.shouldOverrideUrl(view, url) as Boolean
                }
                return SchemeHandler.handleUrl(context, view, url)
            }
        }

        if (urlHandler != null) {
            return urlHandler?.shouldOverrideUrl(view, url) as Boolean
        }
        return SchemeHandler.handleUrl(context, view, url)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val urlStr = request?.url?.lastPathSegment

        // Only an exact last path segment matches: /favicon.ico?v=2 does, since the query is not
        // in the path, but /FAVICON.ICO does not, unlike the string overload.
        if (urlStr == "favicon.ico") {
            return WebResourceResponse("image/png", null, null)
        }

        return super.shouldInterceptRequest(view, request)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)

        val urlStr = request.url?.lastPathSegment

        // Favicon failures stop here, after super, so they reach neither the listener nor the log.
        if (urlStr == "favicon.ico") {
            return
        }
        listener?.onReceivedError(view, request, error)
        "[M]onReceivedError:[${error.errorCode}] ${error.description}, failingUrl:${request.url}".logVerbose(TAG)
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        "[M]shouldOverrideUrlLoading:[${request.url.toString()}]".logDebug(TAG)

        if (view is OEBaseWebView) {

            if (view.type == OEBaseWebView.WebViewType.SCHEMA) {
                if (urlHandler != null) {
                    return urlHandler?.shouldOverrideRequest(view, request) as Boolean
                }
                // SchemeHandler is given request.url as a string, while urlHandler receives the
                // whole request.
                return SchemeHandler.handleUrl(context, view, request.url.toString())
            }
        }

        if (urlHandler != null) {
            return urlHandler?.shouldOverrideRequest(view, request) as Boolean
        }

        return SchemeHandler.handleUrl(context, view, request.url.toString())
    }
}
