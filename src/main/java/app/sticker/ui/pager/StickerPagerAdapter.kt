/*
 * Shows one ViewPager page per sticker pack, each page a grid RecyclerView driven by its own
 * StickerContentAdapter. instantiateItem inflates the page, sets up its adapter and span lookup,
 * copies the pack's stickers into the adapter's items, and adds the view to the container. That
 * view is also the key object that isViewFromObject matches and destroyItem removes. A null pack
 * list yields zero pages.
 */
package app.sticker.ui.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.recyclerview.widget.RecyclerView
import app.network.IdRes
import app.network.LayoutRes
import com.alraro.android.sticker.model.StickerPackModel

class StickerPagerAdapter(var context: Context, var packs: List<StickerPackModel>?, var listener: StickerPagerListener?) :
    PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(this.context).inflate(LayoutRes.slsk_layout_sticker_view, container, false)

        // The page position selects the pack; with a null pack or packName, the name passed in is
        // null.
        val stickerAdapter =
            StickerContentAdapter(position, packs?.get(position)?.packName, SearchClickHolder(this))

        view.findViewById<RecyclerView>(IdRes.sticker_pager_recyclerview)!!.apply {
            adapter = stickerAdapter
            (layoutManager as GridLayoutManager).setSpanSizeLookup(StickerSpanSizeLookup(this))
        }

        val packData = packs?.get(position)?.packData
        // A pack without data leaves items empty, so its page shows only the header and footer
        // rows.
        if (packData != null) {
            stickerAdapter.items.clear()
            stickerAdapter.items.addAll(packData)
        }
        stickerAdapter.notifyDataSetChanged()


        // The page view must be in the container before it is returned as the page key.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return packs?.size ?: 0
    }

    // pages are always recreated when the data changes
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // Identity check, since instantiateItem returns the page view itself as the key.
        return view === o
    }

    // header and footer span the whole row, stickers take one cell
    private class StickerSpanSizeLookup(private val recyclerView: RecyclerView) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // The cast relies on instantiateItem having set a StickerContentAdapter on this
            // recycler view.
            val adapter: StickerContentAdapter = recyclerView.adapter as StickerContentAdapter
            val viewType = adapter.getItemViewType(position)
            // With a spanCount of 4, the header and footer each fill a whole row, and stickers sit
            // four to a row.
            return if (viewType != 3) {
                val layoutManager = this.recyclerView.layoutManager
                (layoutManager as GridLayoutManager).spanCount
            } else 1
        }
    }

    // The content adapters' listener: it leads a sticker tap back to this pager.
    class SearchClickHolder(val pagerAdapter: StickerPagerAdapter) : StickerContentAdapter.OnStickerClickListener

    interface StickerPagerListener
}
