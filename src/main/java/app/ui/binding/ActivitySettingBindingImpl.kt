/*
 * Binds the settings screen layout to a SettingViewModel and tracks pending work in a bit mask of
 * dirty flags. setViewModel and invalidateAll set bits and request a rebind. executeBindings then
 * takes and clears the mask under the object lock and does only the view work whose bits are set.
 * Bit 0x2 covers one-time setup of the top bar inset and the back-button listener, while bit 0x1
 * covers the view model's adapter and item list. Back-button clicks go through mCallback to
 * onItemClick, which hands the clicked view to the view model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.click.PositionClickListener
import app.ui.list.SettingListAdapter
import app.ar.ViewBindingAdapters
import app.viewmodel.setting.SettingViewModel
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.SettingModel
import com.alraro.android.elvilia.widget.OERecyclerView

class ActivitySettingBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ActivitySettingBinding(component, view, 0, bindings[0] as ConstraintLayout?, bindings[1] as ConstraintLayout?, bindings[2] as ImageView?, bindings[5] as TextView?, bindings[6] as TextView?, bindings[3] as OERecyclerView?, bindings[4] as TextView?), PositionClickListener.OnPositionClickListener {
    /**
     * Starts with every bit set, but invalidateAll in the init block replaces it with 0x2 before
     * any binding pass runs.
     */
    var mDirtyFlags: Long = -1L
    val mCallback: View.OnClickListener

    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds))

    init {
        this.rootLayout.setTag(null)
        this.settingTopBar.setTag(null)
        this.settingBackButton.setTag(null)
        this.recyclerView.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // mCallback wraps this binding as its OnPositionClickListener and is assigned before
        // invalidateAll, so a rebind that invalidateAll requests finds it set.
        mCallback = PositionClickListener(this, 1)

        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as SettingViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var adapterPresenter: SettingListAdapter? = null
        var items: MutableList<SettingModel>? = null
        // Reads and clears the flags in one locked step, so bits marked while this pass runs are
        // kept for the next pass instead of being wiped.
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val listViewModel = this.listViewModel
        // Example: a fresh binding that is given a view model has 0x2 | 0x1 = 0x3, so the adapter
        // and items are read; with no view model both stay null.
        if (dirtyFlags and 0x3L != 0L && listViewModel != null) {
            // read listViewModel.presenter
            adapterPresenter = listViewModel.adapter
            // read listViewModel.items
            items = listViewModel.settingItems
        }
        // Only invalidateAll sets 0x2, so the status bar inset and click listener are applied on a
        // full rebind and not on a plain view model swap.
        if (dirtyFlags and 0x2L != 0L) {
            ViewBindingAdapters.applyStatusBarHeight(this.settingTopBar, 60f)
            this.settingBackButton.setOnClickListener(mCallback)
        }
        if (dirtyFlags and 0x3L != 0L) {
            this.recyclerView.setAdapter(adapterPresenter)
            this.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER)
            // Copies the items into whatever adapter the RecyclerView now holds, which must be a
            // SettingListAdapter; the list is replaced in full and redrawn with
            // notifyDataSetChanged.
            if (items != null) {
                val settingAdapter = this.recyclerView.getAdapter() as SettingListAdapter
                settingAdapter.items.clear()
                settingAdapter.items.addAll(items)
                settingAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Marks only bit 0x1, so the next pass rebinds the adapter and items without re-applying the
     * top bar setup.
     */
    fun setViewModel(viewModel: SettingViewModel?) {
        this.listViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Passes only the clicked view to the view model; nothing happens while no view model is set.
     */
    override fun onItemClick(position: Int, view: View) {
        val vm = listViewModel
        if (vm != null) {
            vm.onClick(view)
        }
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.setting_title, 4)
            sViewsWithIds.put(R.id.setting_copyright, 5)
            sViewsWithIds.put(R.id.setting_homepage, 6)
        }
    }
}
