/*
 * Binds the watched-history fragment's RecyclerView to a WatchedHistoryViewModel, installing its
 * presenter as the adapter and filling it from the history LiveData. Three bits feed
 * executeBindings: 0x2 from setViewModel, 0x1 from a LiveData change reaching onFieldChange and
 * onChangeData, and 0x4 from invalidateAll. After clearing the mask under the lock, the adapter is
 * replaced only for 0x2 or 0x4, while any of the bits reloads the items.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.ui.list.WatchedHistoryAdapter
import app.elvilia.viewmodel.WatchedHistoryViewModel
import com.alraro.android.elvilia.model.HistoryItemModel
import com.alraro.android.elvilia.model.HistoryModel
import com.alraro.android.elvilia.widget.OERecyclerView
import com.alraro.android.elvilia.BR

class FragmentMyWatchedBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : FragmentMyWatchedBinding(component, view, 1, bindings[1] as OERecyclerView?) {
    var mDirtyFlags: Long = -1L
    /**
     * Slot 0 of the mapped views is this root ConstraintLayout; slot 1 is the RecyclerView given
     * to the superclass.
     */
    val mboundView0: ConstraintLayout

    /**
     * Maps two slots; with sViewsWithIds null, no view is placed by id.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds))

    init {
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.recyclerView.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)

        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as WatchedHistoryViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeData(fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var adapterViewModelPresenter: WatchedHistoryAdapter? = null
        var adapterDataPresenter: HistoryModel? = null
        val dataPresenterHistoryData: LiveData<HistoryModel>?
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val adapterViewModel = this.viewModel

        // Example: after only a history change the mask is 0x1, so the items are reloaded but the
        // presenter is not fetched again and the adapter stays in place.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0x6L != 0L && adapterViewModel != null) {
                adapterViewModelPresenter = adapterViewModel.presenter
            }
            dataPresenterHistoryData = adapterViewModel?.historyData
            // Points local field 0 at the current view model's history LiveData, or releases it
            // when the view model is null, so later emissions arrive in onFieldChange.
            updateLiveDataRegistration(0, dataPresenterHistoryData)
            adapterDataPresenter = dataPresenterHistoryData?.value
        }

        if (dirtyFlags and 0x6L != 0L) {
            this.recyclerView.adapter = adapterViewModelPresenter
        }
        if (dirtyFlags and 0xfL != 0L) {
            // lastId 0 with zero results becomes a single placeholder HistoryItemModel(true);
            // lastId 20 with zero results passes the empty list, and null results are passed as
            // null. The adapter on the RecyclerView must be a WatchedHistoryAdapter.
            if (adapterDataPresenter != null) {
                // an empty first page is shown as a single placeholder item
                if (adapterDataPresenter.lastId == 0
                        && adapterDataPresenter.results != null && adapterDataPresenter.results?.size?.equals(0) == true) {
                    (recyclerView.adapter as WatchedHistoryAdapter).setItems(arrayListOf(HistoryItemModel(true)))
                } else {
                    (recyclerView.adapter as WatchedHistoryAdapter).setItems(adapterDataPresenter.results)
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Sets the mask to exactly 0x4, which matches both the 0x6 and 0xf masks, so the next pass
     * rebinds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * A change on field 0 marks bit 0x1 and returns true so a rebind follows; any other field
     * returns false.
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
     * Stores the model in viewModel and marks 0x2, so the next pass fetches the presenter and
     * re-registers the history LiveData.
     */
    fun setViewModel(viewModel: WatchedHistoryViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        @JvmField
        val sViewsWithIds: SparseIntArray? = null
    }
}
