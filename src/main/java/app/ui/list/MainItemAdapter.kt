/*
 * Feeds a RecyclerView with a header row, one row per MainItemModel and a footer row, so each item
 * position maps to adapterData index position - 1. setItems replaces adapterData and appendItems
 * extends it, and both announce the changed positions so the view rebinds them. onCreateViewHolder
 * inflates a data-binding layout for each view type, and onBindViewHolder passes the position to
 * the holder's bindItem. Only ItemViewHolder draws content: it sizes the poster from the screen
 * size and item count, and styles its labels from the VOD flag and the concert status. A poster
 * tap is routed through the listener to MainFragmentListener.onPosterClick.
 */
package app.ui.list

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ar.DateUtils
import app.ar.ViewBindingAdapters
import app.ar.DimenUtils.DisplayUtil
import app.main.viewmodel.MainViewModel
import app.ui.binding.MainFooterBinding
import app.ui.binding.MainHeaderBaseBinding
import app.ui.binding.MainItemBaseBinding
import app.ui.main.MainFragmentListener
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.enums.ConcertStatusType
import com.alraro.android.elvilia.model.MainItemModel
import com.alraro.android.elvilia.widget.OECountDownTextView

class MainItemAdapter(viewModelData: MainViewModel, private val listener: MainItemListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the real items, with no header or footer entries. Item positions 1..size read
     * index position - 1.
     */
    val adapterData: ArrayList<MainItemModel> = ArrayList<MainItemModel>()
    /**
     * Set when the adapter is attached, so it stays null until then.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Holds the adapter position of the last row whose click handler ran.
     */
    private var selectedPosition = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    // Position 0 is the header, the position after the last item is the footer
    override fun getItemViewType(position: Int): Int {
        // The footer is tested first. With an empty list, position 1 equals size + 1 and becomes
        // the footer rather than an item.
        return if (position == adapterData.size + 1) {
            VIEW_TYPE_FOOTER
        } else if (position == 0) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * Every holder built here extends BindingViewHolder, which is what lets onBindViewHolder cast
     * without checking the type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_HEADER -> {
                val headerBinding: MainHeaderBaseBinding = MainHeaderBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The cast requires the RecyclerView's context to be a LifecycleOwner, such as an
                // activity. Any other context throws ClassCastException here and in the other two
                // branches.
                headerBinding.setLifecycleOwner(parent.context as LifecycleOwner)
                viewHolder = HeaderViewHolder(headerBinding)
            }

            VIEW_TYPE_FOOTER -> {
                val footerBinding: MainFooterBinding = MainFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                footerBinding.setLifecycleOwner(parent.context as LifecycleOwner)
                viewHolder = FooterViewHolder(footerBinding)
            }

            else -> {
                val itemBinding: MainItemBaseBinding = MainItemBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                itemBinding.setLifecycleOwner(parent.context as LifecycleOwner)
                viewHolder = ItemViewHolder(itemBinding)
            }
        }
        return viewHolder
    }

    /**
     * Header and footer bindItem do nothing, so only ItemViewHolder reacts to the position passed
     * here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder).bindItem(position)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun getItemCount(): Int {
        // Two extra slots for the header and footer. For example, 3 items give 5 positions: 0 is
        // the header, 1..3 are items and 4 is the footer, while an empty list still shows header
        // and footer.
        return adapterData.size + 2
    }

    /**
     * A null list leaves the current items and view untouched, while an empty list clears them.
     */
    fun setItems(itemList: List<MainItemModel>?) {
        if (itemList != null) {
            // The old rows are cleared and announced removed, then each new item is announced
            // one by one at position i + 1, past the header.
            val oldSize: Int = adapterData.size
            adapterData.clear()
            // Removal is announced from position 1, so the header at 0 is kept and never rebound
            // by this call.
            notifyItemRangeRemoved(1, oldSize)
            var i: Int = 0
            val size: Int = itemList.size
            while (i < size) {
                adapterData.add(i, itemList.get(i))
                notifyItemRangeInserted(i + 1, 1)
                i++
            }
        }
    }

    /**
     * A null list adds nothing and sends no notification.
     */
    fun appendItems(itemList: List<MainItemModel>?) {
        // Read before addAll, this is the old footer's position. With 3 items it is 4, so
        // appending 2 items inserts at 4..5 and the footer moves to 6.
        val referPosition: Int = adapterData.size + 1
        if (itemList != null) {
            val itemCount: Int = itemList.size
            adapterData.addAll(itemList)
            notifyItemRangeInserted(referPosition, itemCount)
        }
    }


    /**
     * The header binding is inflated but nothing in it is filled or wired for clicks here.
     */
    inner class HeaderViewHolder(binding: MainHeaderBaseBinding) :
        BindingViewHolder(binding),
        View.OnClickListener {
        override fun bindItem(position: Int) {
        }

        override fun onClick(v: View) {
        }
    }

    /**
     * Like the header, the footer row is inflated without any per-position binding.
     */
    inner class FooterViewHolder(binding: MainFooterBinding) :
        BindingViewHolder(binding),
        View.OnClickListener {
        override fun bindItem(position: Int) {
        }

        override fun onClick(v: View) {
        }
    }


    inner class ItemViewHolder(val binding: MainItemBaseBinding) :
        BindingViewHolder(binding), View.OnClickListener {
        /**
         * Assigned at the start of each bindItem. onClick can rely on it because the click
         * listener is only attached after this assignment.
         */
        private lateinit var itemInfo: MainItemModel

        /**
         * Every branch below sets the visibility, text and background of each view it touches,
         * because a recycled holder still shows the previous item's state.
         */
        override fun bindItem(position: Int) {
            if (adapterData.size > 0) {
                // Position 1 reads index 0. The guard above keeps this from running while the list
                // is empty.
                itemInfo = adapterData.get(position - 1)

                val context: Context = binding.root.context
                if (DisplayUtil.isTablet(context)) {
                    // A lone item is drawn large. For example, if the screen size's x is 1000 and
                    // dpToPx gives 80 for 40 and 50 for 25, the thumbnail is (1000 - 80) * 1.6 =
                    // 1472 and the container is 1472 + 50 = 1522.
                    if (adapterData.size == 1) {
                        val layoutParams =
                            binding.leftContainer.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = (((DisplayUtil.getScreenSize(binding.root.context).x -
                                DisplayUtil.dpToPx(binding.root.context, 40.0f)) * 1.6f).toInt()
                                + DisplayUtil.dpToPx(binding.root.context, 25.0f))
                        binding.leftContainer.layoutParams = layoutParams

                        val thumbnailLayoutParams =
                            binding.thumbnailImage.layoutParams
                        thumbnailLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        thumbnailLayoutParams.height = ((DisplayUtil.getScreenSize(binding.root.context).x -
                                DisplayUtil.dpToPx(binding.root.context, 40.0f)) * 1.6f).toInt()
                        binding.thumbnailImage.layoutParams = thumbnailLayoutParams
                    } else {
                        // This cast requires leftContainer's layout params to be
                        // MarginLayoutParams, which is true only when its parent lays out with
                        // margins.
                        val layoutParams: ViewGroup.MarginLayoutParams =
                            binding.leftContainer.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        // Rows are half the screen size's x. With x = 1000 and dpToPx giving 60
                        // for 30 and 50 for 25, the thumbnail is 500 - 60 = 440 and the container
                        // is 440 + 50 = 490.
                        layoutParams.height = ((DisplayUtil.getScreenSize(binding.root.context).x / 2) -
                                DisplayUtil.dpToPx(binding.root.context, 30.0f)) +
                                DisplayUtil.dpToPx(binding.root.context, 25.0f)

                        // Even positions, such as 2 (index 1), get the smaller start margin, and
                        // odd positions, such as 1 (index 0), get the larger one. Alternating rows
                        // are therefore mirrored.
                        if (position % 2 == 0) {
                            layoutParams.marginStart = DisplayUtil.dpToPx(binding.root.context, 10.0f)
                            layoutParams.marginEnd = DisplayUtil.dpToPx(binding.root.context, 20.0f)
                        } else {
                            layoutParams.marginStart = DisplayUtil.dpToPx(binding.root.context, 20.0f)
                            layoutParams.marginEnd = DisplayUtil.dpToPx(binding.root.context, 10.0f)
                        }
                        binding.leftContainer.layoutParams = layoutParams

                        val thumbnailLayoutParams =
                            binding.thumbnailImage.layoutParams
                        thumbnailLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        thumbnailLayoutParams.height = (DisplayUtil.getScreenSize(binding.root.context).x / 2) -
                                DisplayUtil.dpToPx(binding.root.context, 30.0f)
                        binding.thumbnailImage.layoutParams = thumbnailLayoutParams
                    }
                } else {
                    // The non-tablet single-item sizing uses the same formula as the tablet
                    // single-item case.
                    if (adapterData.size == 1) {
                        val layoutParams =
                            binding.leftContainer.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = (((DisplayUtil.getScreenSize(binding.root.context).x -
                                DisplayUtil.dpToPx(binding.root.context, 40.0f)) * 1.6f).toInt()
                                + DisplayUtil.dpToPx(binding.root.context, 25.0f))
                        binding.leftContainer.layoutParams = layoutParams

                        val thumbnailLayoutParams =
                            binding.thumbnailImage.layoutParams
                        thumbnailLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        thumbnailLayoutParams.height = ((DisplayUtil.getScreenSize(binding.root.context).x -
                                DisplayUtil.dpToPx(binding.root.context, 40.0f)) * 1.6f).toInt()
                        binding.thumbnailImage.layoutParams = thumbnailLayoutParams
                    } else {
                        val layoutParams =
                            binding.leftContainer.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        // Here the row uses the full screen size's x less the 40 dp inset. With x
                        // = 1000 and dpToPx giving 80 for 40 and 50 for 25, the thumbnail is 920
                        // and the container is 970.
                        layoutParams.height = (DisplayUtil.getScreenSize(binding.root.context).x -
                                DisplayUtil.dpToPx(binding.root.context, 40.0f)) +
                                DisplayUtil.dpToPx(binding.root.context, 25.0f)
                        binding.leftContainer.layoutParams = layoutParams

                        val thumbnailLayoutParams =
                            binding.thumbnailImage.layoutParams
                        thumbnailLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        thumbnailLayoutParams.height = DisplayUtil.getScreenSize(binding.root.context).x -
                                DisplayUtil.dpToPx(binding.root.context, 40.0f)
                        binding.thumbnailImage.layoutParams = thumbnailLayoutParams
                    }
                }
                // The listener is set on every bind, so itemInfo is already assigned by the time a
                // tap reaches onClick.
                binding.thumbnailImage.setOnClickListener(this)

                // isVodOn is nullable, and only an explicit true takes the replay branch. A null
                // value falls through to the concert-status handling.
                if (itemInfo.isVodOn == true) {
                    binding.titleText.visibility = View.GONE
                    binding.subText.visibility = View.GONE
                    binding.countDownText.visibility = View.GONE
                    binding.subText.visibility = View.GONE
                    binding.rightContainer.setBackgroundResource(R.drawable.img_bg_ticket_on)
                    binding.frameContainer.visibility = View.GONE
                    binding.durationText.visibility = View.VISIBLE
                    binding.durationText.text = binding.durationText.context.getString(R.string.vod_replay)


                } else {
                    binding.frameContainer.visibility = View.VISIBLE
                    binding.durationText.visibility = View.GONE

                    // The status comes from DateUtils using the item's data. Prepare and End get
                    // their own look, and any other status gets the "started" look.
                    val status: ConcertStatusType = DateUtils.getConcertStatus(binding.root.context, itemInfo)
                    when (status) {
                        ConcertStatusType.Prepare -> {
                            binding.titleText.visibility = View.VISIBLE

                            val iconSize: Int = DisplayUtil.dpToPx(binding.titleText.context, 10.0f)
                            val dotSingle: Drawable? = binding.titleText.context.getDrawable(R.drawable.rect_transparent_background)
                            // All three spans are drawn from the same drawable resource. Only
                            // their bounds differ: the iconSize width for the first and third, a
                            // 7.5 dp width for the second, and a fixed height of 10.
                            dotSingle?.setBounds(0, 0, iconSize, 10)

                            val dotSmall: Drawable? = binding.titleText.context.getDrawable(R.drawable.rect_transparent_background)
                            dotSmall?.setBounds(0, 0, DisplayUtil.dpToPx(binding.titleText.context, 7.5f), 10)

                            val dotLarge: Drawable? = binding.titleText.context.getDrawable(R.drawable.rect_transparent_background)
                            dotLarge?.setBounds(0, 0, iconSize, 10)

                            val text: String = binding.titleText.context.getString(R.string.concert_prepare)
                            val spanText: SpannableString = SpannableString(text)
                            // setSpan throws IndexOutOfBoundsException if an end index passes the
                            // text length. The concert_prepare string must therefore be at least
                            // 16 characters long in every locale.
                            spanText.setSpan(if (dotSingle != null) ImageSpan(dotSingle, ImageSpan.ALIGN_BOTTOM) else null, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            spanText.setSpan(if (dotSmall != null) ImageSpan(dotSmall, ImageSpan.ALIGN_BOTTOM) else null, 10, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            spanText.setSpan(if (dotLarge != null) ImageSpan(dotLarge, ImageSpan.ALIGN_BOTTOM) else null, 15, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            binding.titleText.text = spanText

                            binding.countDownText.visibility = View.VISIBLE
                            // Resetting before start clears any countdown left on a recycled row.
                            binding.countDownText.reset()
                            binding.countDownText.start(System.currentTimeMillis(), DateUtils.parseUtcDate(binding.countDownText.context, itemInfo.startTime ?: "").time)
                            binding.countDownText.setTextColor(Color.parseColor("#ffffff"))
                            // When the countdown reaches the start time, the row switches in place
                            // to the same look as the default branch below, without a rebind.
                            binding.countDownText.setOnCountDownListener(object : OECountDownTextView.OnCountDownListener {
                                override fun onCountDownFinished() {
                                    binding.titleText.visibility = View.GONE
                                    binding.countDownText.text = binding.countDownText.context.getString(
                                        R.string.concert_start)
                                    binding.countDownText.setTextColor(Color.parseColor("#ffffff"))
                                    binding.subText.setTextColor(Color.parseColor("#80000000"))
                                    binding.subText.text = binding.subText.context.getString(R.string.concert_progress)
                                    binding.rightContainer.setBackgroundResource(R.drawable.img_bg_ticket_on)
                                }
                            })
                            binding.frameContainer.setBackgroundColor(Color.parseColor("#1a000000"))
                            binding.subText.visibility = View.VISIBLE
                            binding.subText.setTextColor(Color.parseColor("#80000000"))
                            binding.subText.text = DateUtils.formatShortDate(binding.subText.context,
                                DateUtils.parseUtcDate(binding.subText.context, itemInfo.startTime ?: ""))
                            // This later WHITE call is the colour subText ends up with in the
                            // Prepare state, since it follows the setTextColor call above.
                            binding.subText.setTextColor(Color.WHITE)
                            binding.rightContainer.setBackgroundResource(R.drawable.img_bg_ticket_off)
                        }

                        ConcertStatusType.End -> {
                            binding.titleText.visibility = View.GONE

                            // reset() stops any countdown a recycled row was running, so its
                            // finish listener cannot later overwrite the concert_end text.
                            binding.countDownText.visibility = View.VISIBLE
                            binding.countDownText.reset()
                            binding.countDownText.text = binding.countDownText.context.getString(R.string.concert_end)
                            binding.countDownText.setTextColor(Color.parseColor("#80ffffff"))

                            binding.frameContainer.setBackgroundColor(Color.parseColor("#1affffff"))

                            val date: String? = itemInfo.endTime
                            // With no endTime the date text stays empty, not the recycled row's.
                            binding.subText.text = null
                            if (date != null) {
                                binding.subText.setTextColor(Color.parseColor("#80ffffff"))
                                binding.subText.text = DateUtils.formatShortDate(binding.subText.context,
                                    DateUtils.parseUtcDate(binding.subText.context, date))
                            }

                            binding.rightContainer.setBackgroundResource(R.drawable.img_bg_ticket_end)
                            binding.subText.visibility = View.VISIBLE
                            // Set after the date, this colour applies whether or not endTime was
                            // present.
                            binding.subText.setTextColor(Color.parseColor("#80ffffff"))
                        }

                        else -> {
                            binding.titleText.visibility = View.GONE
                            binding.countDownText.visibility = View.VISIBLE
                            // The countdown is reset but not started, so it shows only the fixed
                            // concert_start text.
                            binding.countDownText.reset()
                            binding.countDownText.text = binding.countDownText.context.getString(R.string.concert_start)
                            binding.countDownText.setTextColor(Color.parseColor("#ffffff"))

                            binding.frameContainer.setBackgroundColor(Color.parseColor("#1a000000"))
                            binding.subText.visibility = View.VISIBLE
                            binding.subText.setTextColor(Color.parseColor("#80000000"))
                            binding.subText.text = binding.subText.context.getString(R.string.concert_progress)
                            binding.rightContainer.setBackgroundResource(R.drawable.img_bg_ticket_on)
                        }
                    }

                }

                // The poster is loaded for every branch, including VOD rows.
                ViewBindingAdapters.loadThumbnail(binding.thumbnailImage, itemInfo.mainPosterUrl)
            }
        }

        override fun onClick(v: View) {
            // This is the holder's current adapter position, which includes the header offset. For
            // example, the first item reports 1.
            selectedPosition = getAdapterPosition()
            if (v == binding.thumbnailImage) {
                // Assumes a non-null listener is a MainViewModel.ItemClickHost whose contract is
                // a MainFragmentListener; any other listener throws ClassCastException.
                if (listener != null) {
                    ((listener as MainViewModel.ItemClickHost).viewModel.contract as MainFragmentListener)
                        .onPosterClick(binding.thumbnailImage, itemInfo)
                }
            }
        }
    }

    /**
     * Declares no methods. onClick relies only on casting a non-null listener to
     * MainViewModel.ItemClickHost.
     */
    interface MainItemListener

    companion object {
        /**
         * The three values only need to differ from each other, because getItemViewType returns
         * them and onCreateViewHolder matches on them.
         */
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_FOOTER = 2
        private const val VIEW_TYPE_ITEM = 3
    }
}
