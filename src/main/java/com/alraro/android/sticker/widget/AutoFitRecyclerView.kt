/*
 * Changes a grid's column count to fit the available width, using the column_width dimension as
 * the size of one column.
 */
package com.alraro.android.sticker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alraro.android.elvilia.R

class AutoFitRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        if (measuredWidth != 0) {
            val columnWidth = context.resources.getDimensionPixelSize(R.dimen.column_width)
            // Integer division drops the remainder: 1080 px across 320 px columns gives 3 spans. A
            // width below one column gives 0, which is skipped, and so is any layout manager that
            // is not a grid.
            val spanCount = measuredWidth / columnWidth
            if (spanCount > 0 && layoutManager != null && layoutManager is GridLayoutManager) {
                (layoutManager as GridLayoutManager).spanCount = spanCount
            }
        }
    }
}
