/*
 * Binds the video player screen layout to a VideoViewModel and keeps its channel strip in step
 * with the view model's channels LiveData. Three dirty bits drive executeBindings: 0x1 when the
 * channels LiveData emits, 0x2 when a view model is set and 0x4 on a full invalidation. The
 * LiveData is registered as local field 0, so its updates arrive in onFieldChange, pass to
 * onChangeData and set 0x1 for the next pass. Heart button clicks go through mCallback to
 * onItemClick and on to the view model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.click.PositionClickListener
import app.ui.list.VideoChannelListAdapter
import app.ar.ViewBindingAdapters
import app.ui.setting.model.VideoViewModel
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.ui.PlayerView
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.ChannelModel
import com.alraro.android.elvilia.widget.OERecyclerView
import com.alraro.android.sticker.widget.ChatEditText

class ActivityVideoBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ActivityVideoBinding(component, view, 1, bindings[14] as ConstraintLayout?, bindings[2] as OERecyclerView?, bindings[15] as ConstraintLayout?, bindings[3] as LottieAnimationView?, bindings[25] as LottieAnimationView?, bindings[24] as FrameLayout?, bindings[6] as ConstraintLayout?, bindings[7] as ImageView?, bindings[8] as TextView?, bindings[11] as ImageView?, bindings[18] as ConstraintLayout?, bindings[19] as ConstraintLayout?, bindings[20] as ChatEditText?, bindings[17] as ConstraintLayout?, bindings[22] as ImageButton?, bindings[21] as ImageButton?, bindings[5] as ConstraintLayout?, bindings[16] as FrameLayout?, bindings[10] as TextView?, bindings[9] as ConstraintLayout?, bindings[13] as ConstraintLayout?, bindings[0] as ConstraintLayout?, bindings[12] as ConstraintLayout?, bindings[23] as ConstraintLayout?, bindings[1] as ConstraintLayout?, bindings[4] as PlayerView?), PositionClickListener.OnPositionClickListener {
    /**
     * All bits start set, but the init block's invalidateAll overwrites the mask with 0x4 before
     * the first pass.
     */
    var mDirtyFlags: Long = -1L
    val mCallback: View.OnClickListener

    /**
     * mapBindings fills 26 slots from the layout; the ids in sViewsWithIds fix slots 4 to 25, and
     * the private constructor casts each view from its slot.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 26, sIncludes, sViewsWithIds))

    init {
        this.recyclerView.setTag(null)
        this.heartButton.setTag(null)
        this.timeContainer.setTag(null)
        this.videoVideoContainer.setTag(null)
        // Stores this binding on the root view under the data binding id, so it can be looked up
        // from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback = PositionClickListener(this, 1)

        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as VideoViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field 0 is the channels LiveData registered in executeBindings; any other field id
        // reports no change.
        when (localFieldId) {
            0 -> return onChangeData(fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var adapterChannels: List<ChannelModel>? = null
        val adapterViewModel: VideoViewModel?
        val dataChannels: LiveData<List<ChannelModel>>?
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        adapterViewModel = this.viewModel
        var adapterViewModelPresenter: VideoChannelListAdapter? = null

        // Example: when only the LiveData emits, dirtyFlags is 0x1, so this block re-reads the
        // channels but skips fetching the adapter, and the adapter already on the RecyclerView
        // stays in place.
        if (dirtyFlags and 0xfL != 0L) {
            if (adapterViewModel != null) {
                if (dirtyFlags and 0x6L != 0L) {
                    adapterViewModelPresenter = adapterViewModel.adapter
                }
                dataChannels = adapterViewModel.channels
            } else {
                dataChannels = null
            }
            // Re-registering on each pass moves the observer to the current view model's LiveData,
            // or drops it when there is no view model.
            updateLiveDataRegistration(0, dataChannels)
            adapterChannels = dataChannels?.value
        }
        if (dirtyFlags and 0x6L != 0L) {
            // Runs on a view model change or a full rebind; with no view model this sets a null
            // adapter.
            this.recyclerView.adapter = adapterViewModelPresenter
        }
        if (dirtyFlags and 0xfL != 0L) {
            // A null LiveData value leaves the current list and its visibility untouched.
            // Otherwise change animations are turned off first, and the cast needs the
            // RecyclerView's item animator to be a SimpleItemAnimator.
            if (adapterChannels != null) {
                (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // The adapter in place must be a VideoChannelListAdapter; its items are replaced
                // in full, and on every update the selection is reset to the first channel.
                val channelAdapter = this.recyclerView.adapter as VideoChannelListAdapter
                channelAdapter.items.clear()
                channelAdapter.items.addAll(adapterChannels)
                channelAdapter.notifyDataSetChanged()
                (this.recyclerView.adapter as VideoChannelListAdapter).selectedPosition = 0

                // the channel list is only shown when there is more than one channel
                if (adapterChannels.size > 1) {
                    // For example, 3 channels show the strip, while 1 or 0 channels set it to GONE
                    // so it takes no layout space.
                    recyclerView.visibility = View.VISIBLE
                } else {
                    recyclerView.visibility = View.GONE
                }
            }
        }
        // Only invalidateAll sets 0x4, so the heart click listener and the 240f status bar
        // adjustment on the video container are applied on full rebinds only.
        if (dirtyFlags and 0x4L != 0L) {
            this.heartButton.setOnClickListener(mCallback)
            ViewBindingAdapters.applyStatusBarHeight(this.videoVideoContainer, 240f)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Field 0 of the LiveData marks bit 0x1 and returns true so a rebind follows; any other field
     * id returns false and marks nothing.
     */
    private fun onChangeData(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            else -> return false
        }
        return true
    }

    /**
     * Sets bit 0x2, which both re-reads the adapter and re-registers the channels LiveData,
     * because 0x2 falls inside the 0xf mask.
     */
    fun setViewModel(viewModel: VideoViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Passes only the clicked view to the view model; nothing happens while no view model is set.
     */
    override fun onItemClick(position: Int, view: View) {
        val vm = viewModel
        if (vm != null) {
            vm.onClick(view)
        }
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Slot numbers here match the indices cast in the private constructor; for example
         * video_view at 4 is read as the PlayerView and heart_button_click at 25 as a
         * LottieAnimationView.
         */
        init {
            sViewsWithIds.put(R.id.video_view, 4)
            sViewsWithIds.put(R.id.video_360, 5)
            sViewsWithIds.put(R.id.live_container, 6)
            sViewsWithIds.put(R.id.live_oval, 7)
            sViewsWithIds.put(R.id.live_text, 8)
            sViewsWithIds.put(R.id.video_caption_container, 9)
            sViewsWithIds.put(R.id.video_caption, 10)
            sViewsWithIds.put(R.id.loading_heart, 11)
            sViewsWithIds.put(R.id.video_contents_container, 12)
            sViewsWithIds.put(R.id.video_channel_container, 13)
            sViewsWithIds.put(R.id.channel_info_container, 14)
            sViewsWithIds.put(R.id.concert_info_contents, 15)
            sViewsWithIds.put(R.id.video_bottom_fragment, 16)
            sViewsWithIds.put(R.id.overlay_chat_root, 17)
            sViewsWithIds.put(R.id.overlay_chat_contents, 18)
            sViewsWithIds.put(R.id.overlay_chat_edit_container, 19)
            sViewsWithIds.put(R.id.overlay_chat_edit_view, 20)
            sViewsWithIds.put(R.id.overlay_chat_sticker_button, 21)
            sViewsWithIds.put(R.id.overlay_chat_send_button, 22)
            sViewsWithIds.put(R.id.video_heart_container, 23)
            sViewsWithIds.put(R.id.heart_container, 24)
            sViewsWithIds.put(R.id.heart_button_click, 25)
        }
    }
}
