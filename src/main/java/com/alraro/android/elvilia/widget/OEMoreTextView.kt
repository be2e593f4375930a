package com.alraro.android.elvilia.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows its text cut to a few lines; a tap shows the whole text, and another tap folds it again.
 */
class OEMoreTextView : AppCompatTextView {
    /**
     * Each new text is shown folded to COLLAPSED_LINES, whatever the previous text had been
     * toggled to.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    private var expanded = false

    fun setExpandableText(text: String?) {
        expanded = false
        maxLines = COLLAPSED_LINES
        ellipsize = TextUtils.TruncateAt.END
        setText(text)
        // setOnClickListener replaces the previous listener, so repeated calls never stack
        // toggles.
        setOnClickListener {
            expanded = !expanded
            // Int.MAX_VALUE removes the line limit, so the END ellipsis has nothing to cut.
            maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        }
    }

    companion object {
        private const val COLLAPSED_LINES = 3
    }
}
