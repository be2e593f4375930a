/*
 * Applies one fixed Typeface when text is drawn and when it is measured. Both paths go through
 * applyTypeface, which swaps in the typeface and fakes any bold or italic the old paint typeface
 * had that the new one lacks.
 */
package com.alraro.android.elvilia.widget

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A span which allows setting a custom {@link android.graphics.Typeface} which does not
 * support styling.
 */
class OETypefaceSpan protected constructor() : TypefaceSpan(null as String?) {
    @JvmField
    var typeface: Typeface? = null

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    companion object {
        fun applyTypeface(paint: Paint, tf: Typeface?) {
            if (tf == null) {
                return
            }

            val old = paint.typeface
            val oldStyle = if (old == null) 0 else old.style
            // These are the style bits set on the old typeface but not on tf. For example, an old
            // BOLD_ITALIC (3) with a BOLD tf gives 3 and not 1 = 2, so only italic is faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }
}
