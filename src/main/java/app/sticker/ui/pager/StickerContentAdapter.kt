/*
 * Feeds a RecyclerView one header row, one row per sticker in items, and one footer row.
 * getItemViewType maps each position to a row type, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder passes the raw position to that holder's bind. The pager
 * adapter fills items and then notifies this adapter. Only sticker holders load an image and
 * attach a debounced click listener that keeps a reference to its holder.
 */
package app.sticker.ui.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.network.IdRes
import app.network.LayoutRes
import app.ui.listener.DebouncedClickListener
import coil.api.load
import com.alraro.android.sticker.model.StickerPackItemModel

class StickerContentAdapter(
    val packIndex: Int,
    packName: String?,
    val listener: OnStickerClickListener
) : RecyclerView.Adapter<StickerViewHolder>() {

    val items: ArrayList<StickerPackItemModel> = arrayListOf()

    private var selectedPosition: Int = 0

    override fun getItemCount(): Int {
        // Two extra rows hold the header and footer: 5 stickers give 7 rows, and an empty list
        // still gives 2.
        return items.size + 2
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        // viewType comes from getItemViewType, so any value other than 1 or 2 falls to the sticker
        // layout.
        return when (viewType) {
            1 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.slsk_item_sticker_header, parent, false)
                HeaderViewHolder(itemView)
            }
            2 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.slsk_item_sticker_footer, parent, false)
                FooterViewHolder(itemView)
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context).inflate(LayoutRes.slsk_item_sticker, parent, false)
                ItemViewHolder(itemView)
            }
        }
    }

    // 1: header, 2: footer, 3: sticker item
    override fun getItemViewType(position: Int): Int {
        return when {
            // With 3 stickers, position 0 is the header, positions 1 to 3 are stickers and
            // position 4 is the footer; with no stickers, positions 0 and 1 are the header and
            // footer.
            position == items.size + 1 -> 2
            position == 0 -> 1
            else -> 3
        }
    }

    inner class HeaderViewHolder(itemView: View) : StickerViewHolder(itemView), View.OnClickListener {
        override fun bind(position: Int) {

        }

        override fun onClick(v: View) {

        }
    }

    inner class FooterViewHolder(itemView: View) : StickerViewHolder(itemView), View.OnClickListener {
        override fun bind(position: Int) {

        }

        override fun onClick(v: View) {

        }
    }

    inner class ItemViewHolder constructor(private val rootView: View) : StickerViewHolder(rootView), View.OnClickListener {

        /**
         * Assigned only in bind, so reading it before the first bind throws.
         */
        lateinit var itemInfo: StickerPackItemModel

        val adapter: StickerContentAdapter
            get() = this@StickerContentAdapter

        override fun bind(position: Int) {

            // Sticker rows only exist when items is non-empty, so this guard skips no real sticker
            // row.
            if (items.size > 0) {
                // position 0 is the header
                val pos = position - 1
                // Row 3 reads items[2], removing the one-row header offset.
                itemInfo = items[pos]

                rootView.findViewById<ImageView>(IdRes.item_image)!!.apply {
                    load(itemInfo.url) {
                        crossfade(true)
                    }
                }
                // Each bind attaches a new listener, replacing the one from this recycled holder's
                // earlier position.
                rootView.findViewById<ImageView>(IdRes.item_image)!!.setOnClickListener(SearchClickListener(this))
            }
        }

        override fun onClick(v: View) {
            // adapterPosition counts the header, so this stores a row position, not an index into
            // items.
            selectedPosition = adapterPosition
        }

        // A debounced tap on the sticker image; the listener reads the sticker through holder.
        inner class SearchClickListener(val holder: ItemViewHolder) : DebouncedClickListener()
    }

    interface OnStickerClickListener
}
