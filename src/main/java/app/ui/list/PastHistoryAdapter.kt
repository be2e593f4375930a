/*
 * Shows past history in a RecyclerView as a header row, one row per HistoryItemModel and a footer
 * row. setItems fills the backing list and forces a full rebind. getItemViewType turns each
 * adapter position into a row type, onCreateViewHolder inflates the matching binding tied to the
 * host's lifecycle, and each holder's bindItem fills its row. Items flagged isEmptyType get a tall
 * placeholder instead of a card, and tapping a card passes its uuid through the listener to a
 * PastHistoryClickHandler.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.account.profile.PastHistoryClickHandler
import app.ar.DateUtils
import app.ar.DimenUtils
import app.ar.ViewBindingAdapters
import app.elvilia.viewmodel.PastHistoryViewModel
import app.ui.binding.ItemPastBaseBinding
import app.ui.binding.ItemPastEmptyBinding
import app.ui.binding.PastFooterBinding
import app.ui.binding.PastHeaderItemBinding
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.HistoryItemModel

class PastHistoryAdapter(viewModelData: PastHistoryViewModel,
                         val listener: PastHistoryListener?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the tapped card's adapter position, which counts the header, so the first item is
     * 1; it is -1 if the row was already gone when tapped.
     */
    private var selectedPosition = 0
    /**
     * These are the ids getItemViewType returns; onCreateViewHolder inflates an item card for any
     * id that is not footer, header or empty.
     */
    private val viewTypeHeader = 1
    private val viewTypeFooter = 2
    private val viewTypeItem = 3
    private val viewTypeEmpty = 4

    val items = ArrayList<HistoryItemModel>()

    // Header and footer rows surround the items
    override fun getItemCount(): Int {
        return items.size + 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder).bindItem(position)
    }

    /**
     * A null list keeps the current items yet still rebinds every row; a non-null list replaces
     * the contents of the same ArrayList rather than swapping the reference.
     */
    fun setItems(list: List<HistoryItemModel>?) {
        if (list != null) {
            items.clear()
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Each branch casts parent.context to LifecycleOwner, so the RecyclerView's context must be
     * one or a ClassCastException is thrown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeFooter) {
            val pastFooterBinding = PastFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                lifecycleOwner = (parent.context as LifecycleOwner)

            }
            PastFooterHolder(pastFooterBinding)
        } else if (viewType == viewTypeHeader) {
            val pastHeaderBinding = PastHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                lifecycleOwner = (parent.context as LifecycleOwner)

            }
            PastHeaderHolder(pastHeaderBinding)
        } else if (viewType == viewTypeEmpty) {
            val itemPastEmptyBinding = ItemPastEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                lifecycleOwner = (parent.context as LifecycleOwner)

            }
            PastEmptyHolder(itemPastEmptyBinding)
        } else {
            val pastBinding = ItemPastBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                lifecycleOwner = (parent.context as LifecycleOwner)

            }
            PastItemHolder(pastBinding)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * The footer test comes first so that an empty list, with count 2, maps position 1 to the
     * footer before items[0] is read; with 3 items, position 4 is the footer and position 2 reads
     * items[1].
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == items.size + 1 -> {
                viewTypeFooter
            }
            position == 0 -> {
                viewTypeHeader
            }
            items[position - 1].isEmptyType -> {
                viewTypeEmpty
            }
            else -> {
                viewTypeItem
            }
        }
    }

    inner class PastEmptyHolder(val binding: ItemPastEmptyBinding): BindingViewHolder(binding), View.OnClickListener {

        // Stretches the empty row over the screen height left below the status bar and 250dp
        override fun bindItem(position: Int) {
            val container = binding.mContainer
            var layoutParams = container.layoutParams as RecyclerView.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            val screenHeight = DimenUtils.DisplayUtil.getScreenSize(binding.root.context).y
            val statusBarHeight = DimenUtils.DisplayUtil.getStatusBarHeight(binding.root.context)
            // Example: a 2400 px screen, an 80 px status bar and 250dp at 750 px leave a row
            // height of 1570 px.
            layoutParams.height = screenHeight - statusBarHeight  - DimenUtils.DisplayUtil.dpToPx(binding.root.context,250f)
            container.layoutParams = layoutParams
        }

        override fun onClick(v: View?) {

        }
    }

    inner class PastFooterHolder(binding: PastFooterBinding) : BindingViewHolder(binding), View.OnClickListener {

        override fun bindItem(position: Int) {

        }

        override fun onClick(v: View?) {

        }
    }

    inner class PastHeaderHolder(binding: PastHeaderItemBinding) : BindingViewHolder(binding), View.OnClickListener {

        override fun bindItem(position: Int) {

        }

        override fun onClick(v: View?) {

        }
    }

    inner class PastItemHolder(val binding: ItemPastBaseBinding) : BindingViewHolder(binding), View.OnClickListener {
        lateinit var itemInfo: HistoryItemModel

        /**
         * position - 1 turns the adapter position into an item index, since the header holds
         * position 0; the size check only skips binding when the list is empty.
         */
        override fun bindItem(position: Int) {
            if (items.size > 0) {
                itemInfo = items[position - 1]

                binding.mTitleText.text = itemInfo.title
                binding.mContentsText.text = itemInfo.description

                // A null startTime reaches parseUtcDate as an empty string.
                binding.mDateText.text = binding.root.context.let {context -> DateUtils.formatDate(context, DateUtils.parseUtcDate(context, itemInfo.startTime ?: ""))}
                // Every past card gets the same review status text and the first ticket
                // background, whatever the item holds.
                binding.mStatusText.text = binding.root.context.getString(R.string.my_purchased_review)

                binding.mBottomImage.setImageResource(R.drawable.img_bg_ticket_1)

                ViewBindingAdapters.loadImageWithCorners(binding.mItemImage, itemInfo.mainPosterUrl, 6f, 6f, 0f, 0f)

                // The listener is attached only after itemInfo is set, so onClick can read the
                // lateinit itemInfo.
                binding.root.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            selectedPosition = adapterPosition
            if (v == binding.root) {
                // The listener must be a PastHistoryViewModel.PastViewModelListener whose contract is
                // a PastHistoryClickHandler, or these casts throw. A null listener ignores the
                // click.
                listener?.let {
                    ((it as PastHistoryViewModel.PastViewModelListener).viewModel.contract as PastHistoryClickHandler)
                        .onHistoryItemClick(binding.root, itemInfo.uuid)
                }
            }
        }
    }

    interface PastHistoryListener {

    }
}
