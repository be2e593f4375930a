/*
 * A list view adding nothing to RecyclerView; its three constructors forward to the matching
 * RecyclerView ones, unchanged.
 */
package com.alraro.android.elvilia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class OERecyclerView : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)
}
