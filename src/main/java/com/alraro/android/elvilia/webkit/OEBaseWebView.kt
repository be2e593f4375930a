package com.alraro.android.elvilia.webkit

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class OEBaseWebView : WebView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    enum class WebViewType {
        SCHEMA
    }

    /**
     * When true, the web view client clears the history once the next page has finished loading.
     */
    var clearHistory: Boolean = false

    /**
     * Null until setType is called. The read-only type property reports it.
     */
    private var webViewType: WebViewType? = null

    val type: WebViewType?
        get() = webViewType

    fun setType(type: WebViewType?) {
        webViewType = type
    }

    /**
     * A null agent restores the default one.
     */
    fun setUserAgent(userAgent: String?) {
        settings.userAgentString = userAgent
    }

    /**
     * The built-in zoom controls are switched together with zoom support, since pinch zoom needs
     * both on.
     */
    fun setSupportZoom(zoom: Boolean) {
        settings.setSupportZoom(zoom)
        settings.builtInZoomControls = zoom
    }
}
