/*
 * An image button adding nothing to its parent class; each of its three constructors forwards to
 * the matching parent one.
 */
package com.alraro.android.elvilia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

class OEImageButton : AppCompatImageButton {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)
}
