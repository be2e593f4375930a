package app.ar

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.MainItemAdapter

class MainListSpanSizeLookup(val recyclerView: RecyclerView) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // Assumes the RecyclerView adapter is always a MainItemAdapter; any other adapter throws
        // ClassCastException.
        val adapter: MainItemAdapter = recyclerView.adapter as MainItemAdapter
        val type: Int = adapter.getItemViewType(position)
        // View type 3 fills one span, every other type two, so with a span count of 2 type-3 items
        // sit two per row.
        return if (type == 3) {
            1
        } else {
            2
        }
    }
}
