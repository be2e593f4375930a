package com.alraro.android.elvilia.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat
import app.scheme.SchemeHandler

/**
 * A link span that sends the app's own links through SchemeHandler; other links open as a plain
 * URLSpan would.
 */
class OEURLSpan(url: String) : URLSpan(url) {

    override fun onClick(widget: View) {
        // The default URLSpan opening runs only when SchemeHandler.handleUrl returns false.
        if (!SchemeHandler.handleUrl(widget.context, null, url)) {
            super.onClick(widget)
        }
    }

    companion object {
        /**
         * Turns the HTML into text whose anchors are OEURLSpans.
         */
        fun build(html: String): Spanned {
            val text = SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
            // getSpans returns an array, so swapping spans inside this loop does not disturb it.
            for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                text.removeSpan(span)
                // The same start and end keep the link on the same text. EXCLUSIVE_EXCLUSIVE keeps
                // it from spreading to text inserted at either edge.
                text.setSpan(OEURLSpan(span.url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return text
        }
    }
}
