/*
 * Shows concert thumbnails in a RecyclerView laid out as a header, one row per URL in urls, and a
 * footer. getItemViewType picks the view type for each position, onCreateViewHolder inflates the
 * matching binding with the parent context as lifecycle owner, and onBindViewHolder forwards the
 * position to the holder. Only the item holder binds data, loading the image at urls[position - 1]
 * through Coil.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemConcertBinding
import app.ui.binding.ItemConcertFooterBinding
import app.ui.binding.ConcertHeaderBaseBinding
import app.ui.concert.model.ConcertViewModel
import coil.api.load
import com.alraro.android.elvilia.R

class ConcertAdapter(
    viewModelData: ConcertViewModel,
    onClick: ConcertCallback?
) : RecyclerView.Adapter<BindingViewHolder>() {

    val headerViewType = 1
    val footerViewType = 2
    val itemViewType = 3

    /**
     * Image URLs for item rows; position p maps to urls[p - 1].
     */
    val urls = ArrayList<String>()
    private var selectedPosition = 0

    override fun getItemCount(): Int {
        // Header and footer add 2, so 4 URLs yield 6 rows.
        return urls.size + 2
    }

    /**
     * [headerViewType] + [itemViewType] * size + [footerViewType]
     */
    override fun getItemViewType(position: Int): Int {
        // With 4 URLs, position 5 is the footer, 0 is the header and 1 to 4 are items.
        return if (position == urls.size + 1) footerViewType else if (position == 0) headerViewType else itemViewType
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bindItem(position)
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }

    /**
     * The casts need parent.context to be a LifecycleOwner, such as an AndroidX activity, or
     * ClassCastException is thrown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return if (viewType == footerViewType) {
            val footerBinding =
                ItemConcertFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            footerBinding.lifecycleOwner = parent.context as LifecycleOwner
            ConcertFooterHolder(footerBinding)
        } else if (viewType == headerViewType) {
            val headerBinding =
                ConcertHeaderBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            headerBinding.lifecycleOwner = parent.context as LifecycleOwner
            ConcertHeaderHolder(headerBinding)
        } else {
            val itemBinding =
                ItemConcertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            itemBinding.lifecycleOwner = parent.context as LifecycleOwner
            ConcertItemHolder(itemBinding)
        }
    }

    inner class ConcertFooterHolder(
        binding: ItemConcertFooterBinding
    ) : BindingViewHolder(binding), View.OnClickListener {

        override fun onClick(v: View) {
        }

        override fun bindItem(position: Int) {

        }
    }

    inner class ConcertHeaderHolder(
        binding: ConcertHeaderBaseBinding
    ) : BindingViewHolder(binding), View.OnClickListener {

        override fun onClick(v: View) {
        }

        override fun bindItem(position: Int) {
        }

    }

    inner class ConcertItemHolder(
        private val binding: ItemConcertBinding
    ) : BindingViewHolder(binding), View.OnClickListener {

        private lateinit var itemUrl: String

        override fun onClick(v: View) {
            // Stores the adapter index, which counts the header row.
            selectedPosition = adapterPosition
        }

        override fun bindItem(position: Int) {
            if (urls.size > 0) {
                itemUrl = urls[position - 1]

                // Coil fades the image in over 250 ms and shows the placeholder drawable until the
                // load finishes; a rebound holder starts a new load for its new URL.
                binding.thumbnail.load(itemUrl) {
                    crossfade(250)
                    placeholder(R.drawable.placeholder_concert_item)
                }
            }
        }
    }

    interface ConcertCallback

}
