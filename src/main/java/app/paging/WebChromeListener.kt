/*
 * Declares callbacks for WebView chrome events. Every method except onShowFileChooser has an empty
 * default body, so an implementer overrides only the events it cares about.
 */
package app.paging

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Chrome events passed on by BaseWebChromeClient; only the file chooser must be handled.
 */
interface WebChromeListener {

    fun onCloseWindow() {}
    fun onCompletion() {}
    fun onError() {}
    fun onHideCustomView() {}
    fun onProgressChanged(newProgress: Int) {}
    fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {}
    /**
     * The two onShowCustomView overloads differ only by the requested orientation, and each must
     * be overridden separately.
     */
    fun onShowCustomView(view: View?, requestedOrientation: Int, callback: WebChromeClient.CustomViewCallback?) {}
    /**
     * Has no default body, so every implementer must supply it and return a Boolean.
     */
    fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean
}
