/*
 * Binds the alarm pager item layout. Construction maps the root and three id'd views into an
 * array, hands them to the parent constructor, registers itself on the root view and schedules a
 * first rebind. After that the dirty flag is the only state: invalidateAll sets it and
 * executeBindings clears it, both under the object's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

/**
 * Binding for the alarm pager item layout with no variables. It only tracks whether a first rebind is
 * still pending.
 */
public class AlarmViewPagerBindingImpl extends AlarmViewPagerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the array mapBindings fills. Slot 0 is the root,
     * so the three entries use slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_text_container, 1);
        sViewsWithIds.put(R.id.item_title_text, 2);
        sViewsWithIds.put(R.id.item_contents_text, 3);
    }
    public long mDirtyFlags = -1L;
    public AlarmViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 4 is the root plus the three ids above. It must stay one more than the
        // largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlarmViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
