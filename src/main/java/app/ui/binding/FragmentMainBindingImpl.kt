/*
 * Binds the main screen's views to a MainViewModel, feeding two of its LiveData values (profile
 * URL and main data) into the profile image, the new message dot and the grid list. setViewModel,
 * invalidateAll and the two onChange handlers record changes as bits in mDirtyFlags (1 profile
 * URL, 2 main data, 4 view model, 8 full rebind), and all but the onChange handlers then request a
 * rebind. executeBindings later takes and clears those bits and reruns only the blocks whose masks
 * match them. Clicks on the logo, setting and alarm buttons go through PositionClickListener to
 * onItemClick, which passes them on to the view model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.click.PositionClickListener
import app.ui.list.MainItemAdapter
import app.ar.MainListSpanSizeLookup
import app.main.viewmodel.MainViewModel
import app.ar.DimenUtils
import app.ar.ViewBindingAdapters
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.MainModel
import com.alraro.android.elvilia.widget.OERecyclerView
import com.alraro.android.elvilia.widget.OESwipeRefreshLayout

// 메인 화면 View Binding
class FragmentMainBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : 
        FragmentMainBinding(component, view, 2, bindings[9] as ImageView, 
            bindings[5] as ConstraintLayout, bindings[6] as ImageView,
            bindings[1] as ConstraintLayout, bindings[2] as ImageView,
            bindings[8] as OERecyclerView, bindings[7] as OESwipeRefreshLayout,
            bindings[3] as ConstraintLayout, bindings[4] as ImageView),
        PositionClickListener.OnPositionClickListener {

    /**
     * Starts with every bit set; the init block then replaces it with 8 through invalidateAll, and
     * every mask in executeBindings includes 8, so the first pass runs every block.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Slot 0 of the mapped views is the layout's root, which is kept here and not passed to
     * FragmentMainBinding.
     */
    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout
    val mCallbackOne: View.OnClickListener
    val mCallbackTwo: View.OnClickListener
    val mCallbackThree: View.OnClickListener

    /**
     * mapBindings fills 10 slots, 0 to 9, and the primary constructor casts each one to the view
     * type it expects, so a layout with a different view in a slot fails those casts.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds))

    init {
        this.mainAlarmButton.setTag(null)
        this.newMessageDot.setTag(null)
        this.topBar.setTag(null)
        this.mainLogo.setTag(null)
        this.recyclerView.setTag(null)
        this.swipeRefreshLayout.setTag(null)
        this.rootLayout.setTag(null)
        this.settingButton.setTag(null)
        this.profileImage.setTag(null)
        this.setRootTag(view)
        // The number passed here is the position onItemClick receives: 2 for the setting button, 3
        // for the alarm button and 1 for the logo.
        this.mCallbackOne = PositionClickListener(this, 2)
        this.mCallbackTwo = PositionClickListener(this, 3)
        this.mCallbackThree = PositionClickListener(this, 1)
        // Sets bit 8, so the first pass also sets the click listeners and the swipe layout's top
        // margin.
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { 
            // Any set bit counts as pending work, including the starting value of -1.
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) { 
            // This assignment replaces the bits rather than adding to them, so bits 1, 2 and 4 are
            // dropped; bit 8 alone still selects every block.
            this.mDirtyFlags = 8
        }
        this.requestRebind()
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the binding unchanged.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var ret = true
        if (BR.viewModel == variableId) {
            this.setViewModel(value as MainViewModel?)
        } else {
            ret = false
        }
        return ret
    }

    fun setViewModel(viewModel: MainViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 4 is in masks 12, 13 and 14, so a new view model refreshes the registrations,
            // the adapter and all bound views.
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        this.notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing under the same lock means a change flagged while the views are
        // being updated sets a new bit for the next pass instead of being lost.
        synchronized(this) { 
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val viewModel = this.mViewModel
        var imgPath: String? = null
        var visibility = View.VISIBLE
        var data: MainModel? = null
        var listController: MainItemAdapter? = null

        // 15 is the union of bits 1, 2, 4 and 8, so this whole read section is skipped when no bit
        // is set.
        if ((15L and dirtyFlags) != 0L) {
            if ((dirtyFlags and 13L) != 0L) {
                val profileUrlData = viewModel?.getProfileUrl()
                // Registration slot 0 is the localFieldId that onFieldChange receives when this
                // LiveData changes.
                this.updateLiveDataRegistration(0, profileUrlData)
                imgPath = profileUrlData?.value
            }

            if ((dirtyFlags and 12L) != 0L && viewModel != null) {
                // With a null view model listController stays null, and the bit 12 block then sets
                // the recycler's adapter to null.
                listController = viewModel.getListController()
            }

            if ((dirtyFlags and 14L) != 0L) {
                val mainData = viewModel?.getMainData()
                this.updateLiveDataRegistration(1, mainData)
                data = mainData?.value

                var hasNewMessage = false
                if (data != null) {
                    // A null model or a null flag counts as no new message, so the new message dot
                    // ends up GONE (8). VISIBLE is 0.
                    hasNewMessage = data.hasNewMessage ?: false
                }
                val dirtyMask = if (hasNewMessage) 32L else 16L
                dirtyFlags = dirtyFlags or dirtyMask
                visibility = if (hasNewMessage) View.VISIBLE else View.GONE
            }
        }

        if ((dirtyFlags and 8L) != 0L) {
            this.mainAlarmButton.setOnClickListener(this.mCallbackTwo)
            ViewBindingAdapters.applyStatusBarHeight(this.topBar, 60.0f)
            this.mainLogo.setOnClickListener(this.mCallbackThree)

            val context = this.swipeRefreshLayout.context
            // This cast requires the refresh layout's params to support margins.
            val layoutParams = this.swipeRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
            // The top margin is the status bar height plus 60dp converted to pixels. This matches
            // the 60f given to the top bar above.
            layoutParams.topMargin = DimenUtils.DisplayUtil.getStatusBarHeight(context!!) + DimenUtils.DisplayUtil.dpToPx(context, 60.0f).toInt()

            this.settingButton.setOnClickListener(this.mCallbackOne)
        }

        if ((dirtyFlags and 14L) != 0L) {
            this.newMessageDot.visibility = visibility

            val recycler = this.recyclerView
            // Null data skips the list update, so the dot is still set but the span count and
            // items keep their earlier values.
            if (data != null) {
                recycler.itemAnimator = DefaultItemAnimator()
                recycler.itemAnimator?.removeDuration = 0L

                val context = recycler.context
                // The recycler must already have a GridLayoutManager; any other manager, or none,
                // fails this cast.
                val layoutManager = recycler.layoutManager as GridLayoutManager
                if (DimenUtils.DisplayUtil.isTablet(context!!)) {
                    // On a tablet, a list of exactly one item uses one column, while a null list
                    // or any other size, 0 included, uses two columns with MainListSpanSizeLookup.
                    val items = data.results
                    if (items != null && items.size == 1) {
                        layoutManager.spanCount = 1
                    } else {
                        layoutManager.spanCount = 2
                        layoutManager.spanSizeLookup = MainListSpanSizeLookup(recycler)
                    }
                } else {
                    layoutManager.spanCount = 1
                }

                // setItems reaches whatever adapter is attached at this point; the bit 12 block
                // below assigns listController only afterwards, and a null adapter is skipped.
                val listAdapter = recycler.adapter as MainItemAdapter?
                listAdapter?.setItems(data.results)
            }
        }

        if ((dirtyFlags and 12L) != 0L) {
            this.recyclerView.adapter = listController
        }

        if ((dirtyFlags and 13L) != 0L) {
            // Example: an empty path or one of only spaces shows img_profile_default_small, while
            // any non-blank path goes to loadImage.
            if (!imgPath.isNullOrBlank()) {
                ViewBindingAdapters.loadImage(this.profileImage, imgPath)
            } else {
                this.profileImage.setImageResource(R.drawable.img_profile_default_small)
            }
        }
    }

    /**
     * localFieldId is the registration slot used in executeBindings: 0 for the profile URL and 1
     * for main data.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelProfileUrl(fieldId)
            1 -> onChangeViewModelMainData(fieldId)
            else -> false
        }
    }

    fun onChangeViewModelProfileUrl(index: Int): Boolean {
        // Only field id 0 marks the binding dirty; any other id leaves the flags unchanged and
        // returns false.
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        return true
    }

    fun onChangeViewModelMainData(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        return true
    }

    override fun onItemClick(pos: Int, view: View) {
        // Positions 1 to 3 all reach the same onClick with the clicked view, so the view model
        // tells the buttons apart by the view; with a null view model the click is dropped.
        val viewModel = this.mViewModel
        if (viewModel != null) {
            when (pos) {
                1, 2, 3 -> viewModel.onClick(view)
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // Id slot 9 is read as bindings[9], the first ImageView passed to FragmentMainBinding. The
            // count of 10 given to mapBindings covers slots 0 to 9.
            sViewsWithIds.put(R.id.main_alarm_background, 9)
        }
    }
}
