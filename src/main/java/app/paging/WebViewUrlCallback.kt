/*
 * Two Boolean checks for WebView navigation, one given a URL string and one a WebResourceRequest.
 */
package app.paging

import android.webkit.WebResourceRequest
import android.webkit.WebView

interface WebViewUrlCallback {

    fun shouldOverrideUrl(view: WebView, url: String): Boolean
    fun shouldOverrideRequest(view: WebView, request: WebResourceRequest): Boolean
}
