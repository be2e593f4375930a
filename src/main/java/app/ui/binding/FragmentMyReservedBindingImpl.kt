/*
 * Binds the reserved-history fragment's RecyclerView to a ReservedHistoryViewModel, using its
 * presenter as the adapter and its history LiveData as the item source. Bit 0x2 comes from
 * setViewModel, bit 0x1 from a LiveData emission routed through onFieldChange and onChangeData,
 * and bit 0x4 from invalidateAll. executeBindings clears the mask under the lock, swaps the
 * adapter only for 0x2 or 0x4, and reloads items whenever any bit is set.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.ui.list.ReservedHistoryAdapter
import app.elvilia.viewmodel.ReservedHistoryViewModel
import com.alraro.android.elvilia.model.HistoryItemModel
import com.alraro.android.elvilia.model.HistoryModel
import com.alraro.android.elvilia.widget.OERecyclerView
import com.alraro.android.elvilia.BR

class FragmentMyReservedBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : FragmentMyReservedBinding(component, view, 1, bindings[1] as OERecyclerView?) {
    var mDirtyFlags: Long = -1L
    /**
     * Root ConstraintLayout from slot 0; the RecyclerView handed to the superclass sits in slot 1.
     */
    val mboundView0: ConstraintLayout

    /**
     * Two slots are mapped, and with sViewsWithIds null no view is located by id.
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
            setViewModel(variable as ReservedHistoryViewModel?)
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
        var adapterViewModelPresenter: ReservedHistoryAdapter? = null
        var adapterDataPresenter: HistoryModel? = null
        val dataPresenterHistoryData: LiveData<HistoryModel>?
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val adapterViewModel = this.listViewModel

        // Example: setViewModel on an idle binding gives 0x2, so the presenter is fetched and the
        // LiveData re-registered; an emission alone gives 0x1 and keeps the current adapter.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0x6L != 0L && adapterViewModel != null) {
                adapterViewModelPresenter = adapterViewModel.presenter
            }
            dataPresenterHistoryData = adapterViewModel?.historyData
            // Registers the history LiveData as local field 0, or unregisters it when no view
            // model is set, so its emissions come back through onFieldChange.
            updateLiveDataRegistration(0, dataPresenterHistoryData)
            adapterDataPresenter = dataPresenterHistoryData?.value
        }

        if (dirtyFlags and 0x6L != 0L) {
            this.recyclerView.adapter = adapterViewModelPresenter
        }
        if (dirtyFlags and 0xfL != 0L) {
            // lastId 0 with an empty results list shows one placeholder HistoryItemModel(true); a
            // later page such as lastId 20 with no results passes the empty list, and null results
            // go through as null. The adapter on the RecyclerView must be a
            // ReservedHistoryAdapter.
            if (adapterDataPresenter != null) {
                // an empty first page is shown as a single placeholder item
                if (adapterDataPresenter.lastId == 0
                        && adapterDataPresenter.results != null && adapterDataPresenter.results?.size?.equals(0) == true) {
                    (recyclerView.adapter as ReservedHistoryAdapter).setItems(arrayListOf(HistoryItemModel(true)))
                } else {
                    (recyclerView.adapter as ReservedHistoryAdapter).setItems(adapterDataPresenter.results)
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
     * Overwrites the mask with 0x4, which falls inside both the 0x6 and 0xf masks, so the next
     * pass redoes all of the binding.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Field 0 marks bit 0x1 and returns true to ask for a rebind; other ids are ignored.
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
     * Stores the model in listViewModel and marks 0x2, so the next pass fetches its presenter and
     * re-registers the history LiveData.
     */
    fun setViewModel(viewModel: ReservedHistoryViewModel?) {
        this.listViewModel = viewModel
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
