/*
 * Declares page-load, resource and error callbacks for a WebView, with empty defaults so
 * implementers override only what they use.
 */
package app.paging

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * Page-load events passed on by BaseWebViewClient; each one does nothing unless overridden.
 */
interface WebViewListener {

    fun onLoadResource(view: WebView, url: String) {}
    fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {}
    fun onPageFinished(view: WebView, url: String) {}
    /**
     * Two error forms exist: this one takes an error code, description and failing URL, while
     * onReceivedError takes the request and a WebResourceError.
     */
    fun onReceiveError(view: WebView, errorCode: Int, description: String, failingUrl: String) {}
    fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {}
    fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {}
}
