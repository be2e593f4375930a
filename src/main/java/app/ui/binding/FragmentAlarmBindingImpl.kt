/*
 * Binds the alarm screen layout to an AlarmViewModel: the view model's presenter adapter shows the
 * push list, a ViewPager with a dots indicator shows notices, and two texts mark empty states.
 * setViewModel, invalidateAll and the alarmData observer reaching onFieldChange record changes as
 * bits in dirtyFlags. executeBindings later reads and clears those bits under the same lock and
 * runs only the sections they select. The back button's listener is built with this object as
 * OnPositionClickListener, so its clicks are handled in onItemClick, which passes them to the view
 * model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import app.elvilia.viewmodel.AlarmViewModel
import app.ar.ViewBindingAdapters
import app.ui.click.PositionClickListener
import app.ui.click.PositionClickListener.OnPositionClickListener
import app.ui.list.AlarmAdapter
import app.ui.list.AlarmPagerAdapter
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.AlarmModel
import com.alraro.android.elvilia.widget.OERecyclerView
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

/**
 * bindings holds the 13 views located by mapBindings; each index cast passed to the superclass
 * must match that view's slot, where slots 7 through 12 come from viewsWithIds.
 */
class FragmentAlarmBindingImpl private constructor(
    component: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) : FragmentAlarmBinding(
    component,
    root,
    1,
    bindings[1] as ConstraintLayout?,
    bindings[2] as ImageView?,
    bindings[9] as ConstraintLayout?,
    bindings[4] as TextView?,
    bindings[12] as ConstraintLayout?,
    bindings[5] as OERecyclerView?,
    bindings[8] as TextView?,
    bindings[3] as ViewPager?,
    bindings[10] as ConstraintLayout?,
    bindings[7] as ConstraintLayout?,
    bindings[6] as TextView?,
    bindings[11] as WormDotsIndicator?
), OnPositionClickListener {
    // fields
    private val mboundView0: ConstraintLayout
    /**
     * Built once in init, but attached to the back button only on a pass with bit 0x4 set.
     */
    private val mCallback1: View.OnClickListener

    // 0x1: alarm data changed, 0x2: view model set, 0x4: initial binding
    private var dirtyFlags: Long = -1

    /**
     * Nulls the tags of the views in slots 0 through 6 and registers this binding on the root
     * under the dataBinding tag id. It ends with invalidateAll, which replaces the starting -1
     * with 0x4, so the first pass runs every section.
     */
    init {
        alarmTopBar!!.tag = null
        alarmBackButton!!.tag = null
        noNoticesText!!.tag = null
        recyclerList!!.tag = null
        pagerView!!.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        noNotificationsText!!.tag = null
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback1 = PositionClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Maps 13 slots from the view tree; a layout with a different view count or different ids
     * would shift every cast in the primary constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view,
        mapBindings(bindingComponent, view, 13, includes, viewsWithIds)
    ) {
    }

    /**
     * Returns false for any id other than BR.viewModel, so the caller learns the variable does not
     * belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // variable id 1 is the view model
        if (BR.viewModel == variableId) {
            setViewModel(variable as AlarmViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Slot 0 is the one executeBindings passes to updateLiveDataRegistration, so alarmData changes
     * arrive here; any other slot is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onViewModelChange(fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0 sets bit 0x1; returning true is what lets the framework schedule a rebind for
     * the change.
     */
    fun onViewModelChange(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var adapter: AlarmAdapter? = null
        var viewModelAlarmDataValue: AlarmModel? = null
        // For example, a LiveData update alone leaves 0x1: 0x1 and 7 is nonzero but 0x1 and 6 is
        // zero. The data is reread but the adapter is not, so the list's current adapter gets the
        // new pushes.
        if (dirtyFlags and 7L != 0L) {
            if (dirtyFlags and 6L != 0L && viewModel != null) {
                adapter = viewModel.presenter
            }
            var viewModelAlarmData: LiveData<AlarmModel>? = null
            if (viewModel != null) {
                viewModelAlarmData = viewModel.alarmData
            }
            // Registering on every pass keeps slot 0 observing the current view model's LiveData;
            // with no view model, null is passed and the earlier observer is dropped.
            updateLiveDataRegistration(0, viewModelAlarmData)
            if (viewModelAlarmData != null) {
                viewModelAlarmDataValue = viewModelAlarmData.value
            }
        }
        // Only the initial pass (0x4) applies the status bar padding and attaches the back button
        // listener, so setViewModel does not repeat them.
        if (dirtyFlags and 4L != 0L) {
            ViewBindingAdapters.applyStatusBarHeight(alarmTopBar, 60f)
            alarmBackButton!!.setOnClickListener(mCallback1)
        }
        if (dirtyFlags and 7L != 0L) {
            // shown only while there are no notices
            val noNoticesText: View = this.noNoticesText!!
            // A null AlarmModel, including a LiveData that has no value yet, counts as empty and
            // shows the no-notices text.
            if (viewModelAlarmDataValue == null) {
                noNoticesText.visibility = View.VISIBLE
            }
            if (viewModelAlarmDataValue != null) {
                val notices = viewModelAlarmDataValue.notices
                if (notices != null && notices.size > 0) {
                    noNoticesText.visibility = View.GONE
                } else {
                    noNoticesText.visibility = View.VISIBLE
                }
            }

            // refill the push list of the current adapter
            if (viewModelAlarmDataValue != null) {
                // On a view model change or the first bind this is the adapter set on the list
                // below; otherwise the one already on it.
                val alarmListAdapter = (if (dirtyFlags and 6L != 0L) adapter else recyclerList!!.adapter) as AlarmAdapter
                val pushs = viewModelAlarmDataValue.pushs
                if (pushs != null) {
                    // A null pushs list leaves the old items in place, but the adapter is still
                    // notified.
                    alarmListAdapter.items.clear()
                    alarmListAdapter.items.addAll(pushs)
                }
                alarmListAdapter.notifyDataSetChanged()
            }

            // notices are shown in the pager with the dots indicator placed next to it
            if (viewModelAlarmDataValue != null) {
                val notices = viewModelAlarmDataValue.notices
                if (notices != null && notices.size > 0) {
                    // The pager gets a new adapter only when notices has items; otherwise it keeps
                    // its previous adapter and indicator state. The indicator must be child 1 of
                    // the pager's parent, or the casts below throw ClassCastException.
                    pagerView!!.adapter =
                        AlarmPagerAdapter(viewModelAlarmDataValue.notices, null)
                    ((pagerView!!.parent as ViewGroup).getChildAt(1) as WormDotsIndicator).visibility =
                        View.VISIBLE
                    ((pagerView!!.parent as ViewGroup).getChildAt(1) as WormDotsIndicator).setViewPager(pagerView)
                    ((pagerView!!.parent as ViewGroup).getChildAt(1) as WormDotsIndicator).setPadding(
                        0,
                        0,
                        0,
                        0
                    )
                }
            }

            // shown only while there are no pushes
            val noNotificationsText: View = this.noNotificationsText!!
            if (viewModelAlarmDataValue == null) {
                noNotificationsText.visibility = View.VISIBLE
            }
            if (viewModelAlarmDataValue != null) {
                val pushs = viewModelAlarmDataValue.pushs
                if (pushs != null && pushs.size > 0) {
                    noNotificationsText.visibility = View.GONE
                } else {
                    noNotificationsText.visibility = View.VISIBLE
                }
            }
        }
        // Runs after the push list refill above, which already filled this new adapter.
        if (dirtyFlags and 6L != 0L) {
            // If bit 0x2 is set while the view model is null, adapter is null here and the list is
            // left without an adapter.
            recyclerList!!.adapter = adapter
        }
    }

    /**
     * position is ignored and only the clicked view reaches the view model; with no view model
     * set, the click does nothing.
     */
    override fun onItemClick(position: Int, v: View) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.onClick(v)
        }
    }

    /**
     * True from construction until the first executeBindings, because invalidateAll leaves 0x4
     * pending, and again whenever a change sets a bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * This assigns rather than ORs, so pending 0x1 or 0x2 bits are replaced. 0x4 still passes
     * every mask (4 and 7, 4 and 6, 4 and 4), so no section is skipped.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Bit 0x2 reruns the data and adapter sections (2 and 6 is nonzero) but not the one-time 0x4
     * setup of padding and click listener.
     */
    fun setViewModel(viewModel: AlarmViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    companion object {
        // Included layouts
        private val includes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps view ids to binding slots 7 through 12, the slots mapBindings fills by looking up
         * these ids.
         */
        private val viewsWithIds: SparseIntArray?
        init {
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.coordinator_profile_layout, 7)
            viewsWithIds.put(R.id.alarm_title, 8)
            viewsWithIds.put(R.id.alarm_container, 9)
            viewsWithIds.put(R.id.alarm_viewpager_container, 10)
            viewsWithIds.put(R.id.worm_dots_indicator, 11)
            viewsWithIds.put(R.id.alarm_recycler_container, 12)
        }
    }
}
