/*
 * Shows a watched-history list in a RecyclerView with a header row at position 0, a footer row at
 * the last position, and the models from items in between. setItems replaces the models and
 * redraws every row. getItemViewType maps each position to the header, footer, empty or regular
 * kind, and each holder's bindItem reads items at position minus one. A click on a regular row
 * records its position in lastClickedPosition and passes the row's uuid on through the listener.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ar.DateUtils
import app.ar.DimenUtils
import app.ar.ViewBindingAdapters
import app.elvilia.viewmodel.WatchedHistoryViewModel
import app.ui.binding.ItemWatchedBinding
import app.ui.binding.EmptyWatchedItemBinding
import app.ui.binding.WatchedFooterBinding
import app.ui.binding.WatchedHeaderBinding
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.enums.ConcertPurchaseType
import com.alraro.android.elvilia.model.HistoryItemModel

class WatchedHistoryAdapter(viewModelData: WatchedHistoryViewModel, val listener: WatchedHistoryListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val headerViewType = 1
    val footerViewType = 2
    val itemViewType = 3
    val emptyViewType = 4
    /**
     * Stores an adapter position, which counts the header, so the matching model index is one
     * less.
     */
    var lastClickedPosition = 0

    val items: ArrayList<HistoryItemModel> = ArrayList()

    override fun getItemCount(): Int {
        // Adds two rows, one for the header and one for the footer. With 2 models the count is 4:
        // positions 1 and 2 show items[0] and items[1], and position 3 is the footer. With no
        // models, only the header and footer show.
        return items.size + 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder).bindItem(position)
    }

    fun setItems(list: List<HistoryItemModel>?) {
        // A null list keeps the current models but still triggers a full refresh.
        list?.let {
            items.clear()
            items.addAll(it)
        }

        notifyDataSetChanged()
    }

    /**
     * As in the other branches, parent.context must implement LifecycleOwner or the cast throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        footerViewType -> {
            val binding = WatchedFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.setLifecycleOwner(parent.context as LifecycleOwner)
            WatchedFooterHolder(binding)
        }
        headerViewType -> {
            val binding = WatchedHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.setLifecycleOwner(parent.context as LifecycleOwner)
            WatchedHeaderHolder(binding)
        }
        emptyViewType -> {
            val binding = EmptyWatchedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.setLifecycleOwner(parent.context as LifecycleOwner)
            WatchedEmptyHolder(binding)
        }
        else -> {
            val binding = ItemWatchedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.setLifecycleOwner(parent.context as LifecycleOwner)
            WatchedItemHolder(binding)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }

    override fun getItemViewType(position: Int): Int {
        // The footer and header checks run before any indexing, so items is read only for
        // positions 1 through items.size. The empty kind comes from the model's isEmptyType flag,
        // so an empty placeholder is itself an entry in items.
        return if (position == items.size + 1) {
            footerViewType
        } else if (position == 0) {
            headerViewType
        } else {
            if (items[position - 1].isEmptyType) {
                emptyViewType
            } else {
                itemViewType
            }
        }
    }

    inner class WatchedItemHolder(val binding: ItemWatchedBinding) : BindingViewHolder(binding), View.OnClickListener {

        lateinit var itemInfo: HistoryItemModel

        override fun bindItem(position: Int) {
            if (items.size > 0) {
                // Position p shows items[p - 1] because position 0 is the header.
                itemInfo = items[position - 1]

                binding.apply {
                    itemTitleText.text = itemInfo.title
                    itemContentsText.text = itemInfo.description
                    // A null startTime is passed to parseUtcDate as an empty string rather than
                    // null.
                    itemDateText.text = DateUtils.formatDate(root.context, DateUtils.parseUtcDate(root.context, itemInfo.startTime ?: ""))

                    val status = itemInfo.usersConcert
                    // Empty unless a status below sets it, not the recycled row's text.
                    itemStatusText.text = null
                    // With no usersConcert, or a status other than null or PURCHASED, the text
                    // stays empty. A usersConcert with a null status shows the unknown string.
                    status?.let {
                        if (status.status == null) {
                            itemStatusText.text = root.context.resources.getString(R.string.unknown)
                        } else if (status.status == ConcertPurchaseType.PURCHASED) {
                            itemStatusText.text = root.context.resources.getString(R.string.my_purchased_review)
                        }
                    }

                    ViewBindingAdapters.loadImageWithCorners(itemTopImage, itemInfo.mainPosterUrl, 6f, 6f, 0f, 0f)
                    // The holder itself is the click listener, which is why onClick compares the
                    // clicked view with binding.root.
                    root.setOnClickListener(this@WatchedItemHolder)
                }
            }
        }

        override fun onClick(view: View) {
            lastClickedPosition = adapterPosition
            if (view == binding.root) {
                // A non-null listener must be a WatchedHistoryViewModel.HistoryClickHandler, or
                // the cast throws ClassCastException. A null listener means the click only updates
                // lastClickedPosition.
                if (listener != null) {
                    (listener as WatchedHistoryViewModel.HistoryClickHandler).viewModel.contract.onItemClick(binding.root, itemInfo.uuid)
                }
            }
        }
    }

    inner class WatchedFooterHolder(binding: WatchedFooterBinding) : BindingViewHolder(binding), View.OnClickListener {

        override fun bindItem(position: Int) {
        }

        override fun onClick(view: View) {
        }
    }

    inner class WatchedHeaderHolder(binding: WatchedHeaderBinding) : BindingViewHolder(binding), View.OnClickListener {

        override fun bindItem(position: Int) {
        }

        override fun onClick(view: View) {
        }
    }

    inner class WatchedEmptyHolder(val binding: EmptyWatchedItemBinding) : BindingViewHolder(binding), View.OnClickListener {

        /**
         * Sets only the row's size and shows no model data.
         */
        override fun bindItem(position: Int) {
            binding.apply {
                // Stretches the empty item over the remaining screen height
                rootContainer.layoutParams = (rootContainer.layoutParams as RecyclerView.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    val size = DimenUtils.getScreenSize(root.context)
                    // Example: with a screen height of 2000 px, a status bar of 80 px and 250 dp
                    // converted to 750 px, the row is 2000 - 80 - 750 = 1170 px tall.
                    height = size.y - DimenUtils.getStatusBarHeight(root.context) - DimenUtils.dpToPx(root.context, 250f)
                }
            }
        }

        override fun onClick(view: View) {
        }
    }

    interface WatchedHistoryListener
}
