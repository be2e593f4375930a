/*
 * Shows a list of image urls as poster rows between a header and a footer. thumbnails is filled
 * from outside with no notify call in this code, so whoever changes it must notify the adapter.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemVideoPosterFooterBinding
import app.ui.binding.VideoPosterBinding
import app.ui.binding.VideoPosterHeaderBinding
import app.ui.setting.model.VideoGalleryViewModel
import coil.api.load
import com.alraro.android.elvilia.R

/**
 * The concert's poster thumbnails under the video, between a header row and a footer row.
 */
class VideoPosterAdapter(
    viewModelData: VideoGalleryViewModel,
    onClick: ConcertAdapterListener?
) : RecyclerView.Adapter<BindingViewHolder>() {

    val headerViewType = 1
    val footerViewType = 2
    val itemViewType = 3

    /**
     * JvmField exposes the list to Java callers as a plain field instead of a getter.
     */
    @JvmField
    val thumbnails: MutableList<String> = ArrayList()

    override fun getItemCount(): Int {
        // Header and footer are always counted, so no thumbnails still gives 2 rows.
        return thumbnails.size + 2
    }

    /**
     * [headerViewType] + [itemViewType] * size + [footerViewType]
     */
    override fun getItemViewType(position: Int): Int {
        // With no thumbnails, position 1 is the footer.
        return if (position == thumbnails.size + 1) footerViewType else if (position == 0) headerViewType else itemViewType
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bindItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            footerViewType -> BindingViewHolder(ItemVideoPosterFooterBinding.inflate(inflater, parent, false))
            headerViewType -> BindingViewHolder(VideoPosterHeaderBinding.inflate(inflater, parent, false))
            else -> PosterItemHolder(VideoPosterBinding.inflate(inflater, parent, false))
        }
    }

    inner class PosterItemHolder(
        private val binding: VideoPosterBinding
    ) : BindingViewHolder(binding) {

        /**
         * Adapter position 0 is the header, so poster rows map to thumbnails[position - 1].
         */
        override fun bindItem(position: Int) {
            binding.posterImage.load(thumbnails[position - 1]) {
                // Fade length in milliseconds; the placeholder shows until the url has loaded.
                crossfade(250)
                placeholder(R.drawable.placeholder_concert_item)
            }
        }
    }

    interface ConcertAdapterListener
}
