/*
 * Binds the past-history fragment's list to a PastHistoryViewModel, feeding its presenter adapter
 * and history LiveData into the RecyclerView. setViewModel marks bit 0x2, a history emission that
 * reaches onFieldChange marks 0x1 through onChangeData, and invalidateAll sets 0x4.
 * executeBindings clears the mask under the lock and acts on those bits. The adapter is swapped
 * only for 0x2 or 0x4, while any of the three bits reloads the items from the LiveData's current
 * value.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.ui.list.PastHistoryAdapter
import app.elvilia.viewmodel.PastHistoryViewModel
import com.alraro.android.elvilia.model.HistoryItemModel
import com.alraro.android.elvilia.model.HistoryModel
import com.alraro.android.elvilia.widget.OERecyclerView
import com.alraro.android.elvilia.BR

class FragmentMyPastBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : FragmentMyPastBinding(component, view, 1, bindings[1] as OERecyclerView?) {
    var mDirtyFlags: Long = -1L
    /**
     * Root ConstraintLayout taken from slot 0 of the mapped views; slot 1 holds the RecyclerView
     * passed to the superclass.
     */
    val mboundView0: ConstraintLayout

    /**
     * Maps two slots; sViewsWithIds is null, so no view is placed by id.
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
            setViewModel(variable as PastHistoryViewModel?)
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
        var adapterViewModelPresenter: PastHistoryAdapter? = null
        var adapterDataPresenter: HistoryModel? = null
        val dataPresenterHistoryData: LiveData<HistoryModel>?
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val adapterViewModel = this.adapterViewModel

        // Example: a history emission alone gives 0x1, so the LiveData is re-read but the adapter
        // on the RecyclerView is left as it is.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0x6L != 0L && adapterViewModel != null) {
                adapterViewModelPresenter = adapterViewModel.presenter
            }
            dataPresenterHistoryData = adapterViewModel?.historyData
            // Re-registers local field 0 against the current view model's LiveData, or clears it
            // when the view model is null, so later emissions reach onFieldChange.
            updateLiveDataRegistration(0, dataPresenterHistoryData)
            adapterDataPresenter = dataPresenterHistoryData?.value
        }

        if (dirtyFlags and 0x6L != 0L) {
            this.recyclerView.adapter = adapterViewModelPresenter
        }
        if (dirtyFlags and 0xfL != 0L) {
            // With lastId 0 and an empty results list, the single placeholder
            // HistoryItemModel(true) is shown; with lastId 20 and an empty list the empty list
            // itself is passed, and null results are passed on as null. The RecyclerView's adapter
            // must already be a PastHistoryAdapter.
            if (adapterDataPresenter != null) {
                // an empty first page is shown as a single placeholder item
                if (adapterDataPresenter.lastId == 0
                        && adapterDataPresenter.results != null && adapterDataPresenter.results?.size?.equals(0) == true) {
                    (recyclerView.adapter as PastHistoryAdapter).setItems(arrayListOf(HistoryItemModel(true)))
                } else {
                    (recyclerView.adapter as PastHistoryAdapter).setItems(adapterDataPresenter.results)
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
     * Replaces any earlier bits with 0x4, which both the 0x6 and 0xf masks match, so the adapter
     * and items are both rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only field 0 of the history LiveData marks 0x1 and asks for a rebind by returning true.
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
     * Stores the model in adapterViewModel and marks 0x2, which makes the next pass fetch the
     * presenter and re-register the history LiveData.
     */
    fun setViewModel(viewModel: PastHistoryViewModel?) {
        this.adapterViewModel = viewModel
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
