/*
 * Shows reserved history in a RecyclerView as a header row, one row per HistoryItemModel and a
 * footer row. setItems fills the backing list and forces a full rebind. getItemViewType turns each
 * adapter position into a row type, onCreateViewHolder inflates the matching binding tied to the
 * host's lifecycle, and each holder's bindItem fills its row. Items flagged isEmptyType get a tall
 * placeholder, while cards take their status label and ticket image from the usersConcert status.
 * Tapping a card passes its uuid through the listener to a ReservedHistoryClickHandler.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.account.profile.ReservedHistoryClickHandler
import app.ar.DateUtils
import app.ar.DimenUtils
import app.ar.ViewBindingAdapters
import app.elvilia.viewmodel.ReservedHistoryViewModel
import app.ui.binding.ItemReservedBinding
import app.ui.binding.ItemReservedEmptyBinding
import app.ui.binding.ReservedFooterBaseBinding
import app.ui.binding.ReservedHeaderBaseBinding
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.enums.ConcertPurchaseType
import com.alraro.android.elvilia.model.HistoryItemModel

class ReservedHistoryAdapter(viewModelData: ReservedHistoryViewModel,
                             val listener: ReservedHistoryListener?)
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

    /**
     * Backing list; item i is drawn at adapter position i + 1 because the header takes position 0.
     */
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
     * one or a ClassCastException is thrown; the owner lets each binding observe LiveData in its
     * layout only while that lifecycle is active.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeFooter) {
            val reservedFooterBinding = ReservedFooterBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                lifecycleOwner = (parent.context as LifecycleOwner)
            }
            ReservedFooterHolder(reservedFooterBinding)
        } else if (viewType == viewTypeHeader) {
            val reservedHeaderBinding = ReservedHeaderBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                lifecycleOwner = (parent.context as LifecycleOwner)
            }
            ReservedHeaderHolder(reservedHeaderBinding)
        } else if (viewType == viewTypeEmpty) {
            val itemReservedEmptyBinding = ItemReservedEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                lifecycleOwner = (parent.context as LifecycleOwner)

            }
            ReservedEmptyHolder(itemReservedEmptyBinding)
        } else {
            val reservedBinding = ItemReservedBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                lifecycleOwner = (parent.context as LifecycleOwner)

            }
            ReservedItemHolder(reservedBinding)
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

    inner class ReservedEmptyHolder(val binding: ItemReservedEmptyBinding): BindingViewHolder(binding), View.OnClickListener {

        // Stretches the empty row over the screen height left below the status bar and 250dp
        override fun bindItem(position: Int) {
            val container = binding.rootContainer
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

    /**
     * Header and footer rows show their inflated layouts unchanged and attach no click listener.
     */
    inner class ReservedFooterHolder(binding: ReservedFooterBaseBinding) : BindingViewHolder(binding), View.OnClickListener {

        override fun bindItem(position: Int) {

        }

        override fun onClick(v: View?) {

        }
    }

    inner class ReservedHeaderHolder(binding: ReservedHeaderBaseBinding) : BindingViewHolder(binding), View.OnClickListener {

        override fun bindItem(position: Int) {

        }

        override fun onClick(v: View?) {

        }
    }

    inner class ReservedItemHolder(val binding: ItemReservedBinding) : BindingViewHolder(binding), View.OnClickListener {
        lateinit var itemInfo: HistoryItemModel

        override fun bindItem(position: Int) {
            if (items.size > 0) {
                // position - 1 turns the adapter position into an item index, since the header
                // holds position 0; the size check only skips binding when the list is empty.
                itemInfo = items[position - 1]

                // topImage holds item_top_image.
                binding.titleText.text = itemInfo.title
                binding.contentsText.text = itemInfo.description

                // A null startTime reaches parseUtcDate as an empty string.
                binding.dateText.text = binding.root.context.let {context -> DateUtils.formatDate(context, DateUtils.parseUtcDate(context, itemInfo.startTime ?: ""))}

                // The layout's empty status and first ticket image stay when usersConcert is
                // null, not the values of the row a recycled holder showed before.
                binding.statusText.text = null
                binding.bottomImage.setImageResource(R.drawable.img_bg_ticket_1)
                itemInfo.usersConcert?.let {
                    // A concert with no status shows the unknown label on the first ticket image.
                    if (it.status == null) {
                        binding.statusText.text = binding.root.context.getString(R.string.unknown)
                    } else {
                        // Other ConcertPurchaseType values fall into the empty else branch and
                        // keep the null status text and first ticket image set above.
                        it.status?.let {status ->
                            when(status) {
                                // PURCHASED pairs the enter label with ticket image 1; RESERVED
                                // pairs the reserved label with ticket image 2.
                                ConcertPurchaseType.PURCHASED -> {
                                    binding.statusText.text = binding.root.context.getString(R.string.my_purchased_enter)
                                    binding.bottomImage.setImageResource(R.drawable.img_bg_ticket_1)
                                }
                                ConcertPurchaseType.RESERVED -> {
                                    binding.statusText.text = binding.root.context.getString(R.string.my_reserved)
                                    binding.bottomImage.setImageResource(R.drawable.img_bg_ticket_2)
                                }
                                else -> {}
                            }
                        }
                    }
                }

                ViewBindingAdapters.loadImageWithCorners(binding.topImage, itemInfo.mainPosterUrl, 6f, 6f, 0f, 0f)

                // The listener is attached only after itemInfo is set, so onClick can read the
                // lateinit itemInfo.
                binding.root.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            selectedPosition = adapterPosition
            if (v == binding.root) {
                // The listener must be a ReservedHistoryViewModel.ReservedViewModelListener whose
                // contract is a ReservedHistoryClickHandler, or these casts throw. A null listener
                // ignores the click.
                listener?.let {
                    ((it as ReservedHistoryViewModel.ReservedViewModelListener).viewModel.contract as ReservedHistoryClickHandler)
                        .onHistoryItemClick(binding.root, itemInfo.uuid)
                }
            }
        }
    }

    /**
     * Declares no members; the casts in onClick are what reach the click handler.
     */
    interface ReservedHistoryListener {

    }
}
