/*
 * Data-binding class for the permission screen. It puts a PermissionViewModel's adapter and
 * permission list into the recycler view and routes button clicks to the view model. setViewModel
 * sets dirty bit 1 and invalidateAll sets bit 2. executeBindings takes and clears the flags under
 * the object's lock, then applies only the parts whose bits are set. The button's listener is a
 * PositionClickListener built from this object, whose onItemClick passes the clicked view to
 * viewModel.onClick.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.ui.list.PermissionAdapter
import app.ar.DimenUtils.DisplayUtil
import app.ui.click.PositionClickListener
import app.ui.click.PositionClickListener.OnPositionClickListener
import app.viewmodel.splash.PermissionViewModel
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.PermissionModel
import com.alraro.android.elvilia.widget.OEButton
import com.alraro.android.elvilia.widget.OERecyclerView
import androidx.databinding.DataBindingComponent

/**
 * The superclass receives bindings[3] as the ConstraintLayout (the view with id
 * ar_fragment_container, mapped in sViewsWithIds), bindings[2] as the button and bindings[1] as
 * the recycler view; bindings[0] becomes rootLayout in init.
 */
class FragmentPermissionBindingImpl private constructor(component: DataBindingComponent?, view: View, vararg bindings: Any?) : FragmentPermissionBinding(component, view, 0, bindings[3] as ConstraintLayout, bindings[2] as OEButton, bindings[1] as OERecyclerView), OnPositionClickListener {
    /**
     * Created once in init with id 1 and attached to the button on each full rebind.
     */
    val mCallback: View.OnClickListener

    fun setViewModel(viewModel: PermissionViewModel?) {
        this.viewModel = viewModel
        synchronized (this) {
            // Bit 1 marks the view model as changed, so the next executeBindings() rebinds the
            // adapter and items.
            mDirtyFlags = mDirtyFlags or 1L
        }
        // Observers of BR.viewModel are told first; requestRebind then schedules executeBindings
        // rather than running it at once.
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Starts all set so nothing can be skipped before invalidateAll() resets it to the static-only
     * bit 2.
     */
    var mDirtyFlags = -1L
    val rootLayout: ConstraintLayout

    override fun executeBindings() {
        var viewModelPermissionItems: ArrayList<PermissionModel>? = null
        // Reading and clearing the flags in one locked step means a setViewModel call made while
        // bindings run sets a bit for the next pass instead of being lost.
        val dirtyFlags = synchronized (this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = viewModel
        var viewModelAdapter: PermissionAdapter? = null
        // Mask 3 covers both bits, so a new view model or a full invalidation rereads the adapter
        // and items. A null view model leaves both null, and the recycler view's adapter is then
        // cleared.
        if (dirtyFlags and 3L != 0L && viewModel != null) {
            viewModelAdapter = viewModel.adapter
            viewModelPermissionItems = viewModel.permissionItems
        }
        // Bit 2 is set only by invalidateAll(), so the click listener and top margin are applied
        // once per full rebind.
        if (dirtyFlags and 2L != 0L) {
            button.setOnClickListener(mCallback)
            run {
                val dimen: Float? = 30.0f
                val view: View = recyclerView
                if (dimen != null) {
                    // The recycler view's layout params must support margins. The top margin
                    // becomes the status bar height taken from the view's context.
                    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = DisplayUtil.getStatusBarHeight(view.context)
                }
            }
        }
        if (dirtyFlags and 3L != 0L) {
            recyclerView.adapter = viewModelAdapter
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            // The cast assumes the adapter just set is a PermissionAdapter; a null adapter
            // with non-null items would throw here.
            if (viewModelPermissionItems != null) {
                (recyclerView.adapter as PermissionAdapter).also {
                    // The adapter's own list is emptied and refilled in place, then fully redrawn,
                    // so it ends up holding exactly the view model's items.
                    it.items.clear()
                    it.items.addAll(viewModelPermissionItems)
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Returns true while any dirty bit is set, including after invalidateAll has set only bit 2.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * Replaces the flags with 2 rather than adding to them. executeBindings then also rereads the
     * view model, because the mask 3 includes bit 2.
     */
    override fun invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false, so the caller knows the variable
     * does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.viewModel ->
                setViewModel(variable as PermissionViewModel?)
            else ->
                variableSet = false
        }
        return variableSet
    }

    /**
     * Returns false for every field: this binding is built with zero observed fields, so changes
     * inside the view model don't cause a rebind by themselves.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Maps the 4 views of the inflated layout into the bindings array, then passes that array to
     * the primary constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, *ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds))

    /**
     * Clears the views' tags, stores this binding on the root view, and ends with invalidateAll so
     * the first executeBindings applies everything.
     */
    init {
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        button.setTag(null)
        recyclerView.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback = PositionClickListener(this, 1)
        invalidateAll()
    }

    /**
     * The position argument is not used; the view model decides what to do from the clicked view.
     */
    override fun onItemClick(position: Int, view: View) {
        val viewModel = viewModel
        viewModel?.onClick(view)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        val sViewsWithIds = SparseIntArray()

        /**
         * Only the container view gets an index here, 3; no layouts are included.
         */
        init {
            sViewsWithIds.put(R.id.ar_fragment_container, 3)
        }
    }
}
