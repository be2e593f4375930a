/*
 * Holds the channel list and the selected index, and draws them as a header, one row per channel
 * and a footer. Horizontal or vertical layouts are chosen once, at construction, by whether a view
 * model was given. setData and select both refresh the whole list. ChannelItemHolder binds the
 * title, thumbnail and select or dim overlays from selectedPosition, and on a tap it calls select
 * and asks the hosting VideoActivity to switch to the channel's streaming url.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemVideoChannelHeaderBinding
import app.ui.binding.VideoChannelHBinding
import app.ui.binding.VideoChannelFooterBinding
import app.ui.binding.VideoChannelFooterHBinding
import app.ui.binding.VideoChannelHeaderHBinding
import app.ui.binding.VideoChannelItemBinding
import app.ui.setting.model.VideoViewModel
import coil.api.load
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.activity.VideoActivity
import com.alraro.android.elvilia.model.ChannelModel

/**
 * The camera channels of a concert. The view model's list sits under the video and runs
 * horizontally; the one without a view model is the fullscreen overlay list and runs vertically.
 * Tapping a channel selects it and switches the video to its stream.
 */
class VideoChannelListAdapter(
    private val viewModel: VideoViewModel?,
    private val listener: Listener?
) : RecyclerView.Adapter<BindingViewHolder>() {

    val headerViewType = 1
    val footerViewType = 2
    val itemViewType = 3

    val items: MutableList<ChannelModel> = ArrayList()

    // index in items of the channel playing now
    var selectedPosition = 0

    /**
     * Fixed at construction: a non-null view model means the horizontal layouts for every row
     * type.
     */
    private val horizontal = viewModel != null

    fun setData(channels: List<ChannelModel>) {
        items.clear()
        items.addAll(channels)
        // Full refresh; selectedPosition is left as it was, so with a shorter new list no row may
        // show as selected.
        notifyDataSetChanged()
    }

    fun select(index: Int) {
        selectedPosition = index
        // Whole-list refresh so both the old and the new selected rows redraw their overlays.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Header and footer are always counted, so an empty list gives 2 rows.
        return items.size + 2
    }

    /**
     * [headerViewType] + [itemViewType] * size + [footerViewType]
     */
    override fun getItemViewType(position: Int): Int {
        // With 0 channels, position 1 is the footer.
        return if (position == items.size + 1) footerViewType else if (position == 0) headerViewType else itemViewType
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bindItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            footerViewType -> BindingViewHolder(
                if (horizontal) VideoChannelFooterHBinding.inflate(inflater, parent, false)
                else VideoChannelFooterBinding.inflate(inflater, parent, false)
            )
            headerViewType -> BindingViewHolder(
                if (horizontal) VideoChannelHeaderHBinding.inflate(inflater, parent, false)
                else ItemVideoChannelHeaderBinding.inflate(inflater, parent, false)
            )
            else -> if (horizontal) {
                val binding = VideoChannelHBinding.inflate(inflater, parent, false)
                // Both item layouts expose channelImage and channelText, so one holder class
                // serves both when given those views directly.
                ChannelItemHolder(binding, binding.channelImage, binding.channelText)
            } else {
                val binding = VideoChannelItemBinding.inflate(inflater, parent, false)
                ChannelItemHolder(binding, binding.channelImage, binding.channelText)
            }
        }
    }

    inner class ChannelItemHolder(
        binding: ViewDataBinding,
        private val imageView: ImageView,
        private val textView: TextView
    ) : BindingViewHolder(binding), View.OnClickListener {

        init {
            // Set once per holder; the row is looked up at click time through adapterPosition, so
            // recycling does not leave a stale index.
            itemView.setOnClickListener(this)
        }

        /**
         * Adapter position 0 is the header, so channel rows map to items[position - 1].
         */
        override fun bindItem(position: Int) {
            val channel = items[position - 1]
            textView.text = channel.title
            imageView.load(channel.imageUrl) {
                crossfade(true)
            }
            val selected = position - 1 == selectedPosition
            // The safe call leaves the row unchanged when its layout lacks these ids.
            itemView.findViewById<View>(R.id.item_video_channel_select_image)?.visibility =
                if (selected) View.VISIBLE else View.GONE
            itemView.findViewById<View>(R.id.item_video_channel_dim)?.visibility =
                if (selected) View.GONE else View.VISIBLE
        }

        override fun onClick(v: View) {
            // adapterPosition is RecyclerView.NO_POSITION (-1) while a row is being removed,
            // giving -2 and the early return below.
            val index = adapterPosition - 1
            // Tapping the channel already playing does nothing.
            if (index < 0 || index >= items.size || index == selectedPosition) {
                return
            }
            select(index)
            // A channel without a streaming url is still selected, but the video is switched only
            // when the url exists and the context is a VideoActivity.
            items[index].streamingUrl?.let { url ->
                (v.context as? VideoActivity)?.changeStreamUrl(url)
            }
        }
    }

    interface Listener
}
