/*
 * Calls loadMore on every scroll event while the end of the list is visible, so subclasses must
 * ignore calls made while a load is already running.
 */
package app.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(val visibleThreshold: Int, val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // Example: 5 children shown from position 15 of 20 gives 20 >= 20, and 20 is at least the
        // threshold, so loadMore runs; a list of 8 items with threshold 10 never loads.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount >= visibleThreshold) {
            layoutManager.findFirstVisibleItemPosition()
            loadMore()
        }
    }

    abstract fun loadMore()
}
