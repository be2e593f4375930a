/*
 * Drops repeated clicks and turns an accepted click on a sticker search item into a search
 * request. The listener is handled as an ItemViewHolder.SearchClickListener, whose holder supplies
 * the adapter and the item. The word and url then pass through the pager adapter's
 * KeywordSelectHandler to the chat overlay's stickerKeyboardListener.onSearch.
 */
package app.ui.listener

import android.os.SystemClock
import android.view.View

import app.network.KeywordSelectHandler
import app.sticker.ui.pager.StickerContentAdapter.ItemViewHolder
import app.sticker.ui.pager.StickerPagerAdapter

abstract class DebouncedClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val elapsedTime = SystemClock.uptimeMillis() - lastClickTime
        // Adding the elapsed time makes lastClickTime the current uptime even for a dropped click,
        // so in a burst of clicks 300 ms apart every click after the first is dropped.
        lastClickTime += elapsedTime

        // Ignore clicks that come within 500 ms of the previous one
        if (elapsedTime <= 500) {
            return
        } else {
            (this as ItemViewHolder.SearchClickListener).apply {
                val adapter = holder.adapter
                adapter.listener?.let {
                    val packIndex = adapter.packIndex
                    val word = holder.itemInfo.keyword
                    val url = holder.itemInfo.url
                    val pagerAdapter = (it as StickerPagerAdapter.SearchClickHolder).pagerAdapter
                    // A null keyword or url is sent on as an empty string.
                    pagerAdapter.listener?.let { handler ->
                        (handler as KeywordSelectHandler).chatOverlay.stickerKeyboardListener.onSearch(word.orEmpty(), url.orEmpty())
                    }
                }
            }
        }
    }
}
