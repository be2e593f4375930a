/*
 * A pull-to-refresh container adding nothing to SwipeRefreshLayout; both constructors forward to
 * the parent's matching ones.
 */
package com.alraro.android.elvilia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class OESwipeRefreshLayout : SwipeRefreshLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)
}
