/*
 * Builds the alarm item binding from an inflated view. mapBindings fills four slots, the root and
 * three views with ids, and they reach the superclass in its parameter order. No variable or
 * observed field exists here, so setVariable and onFieldChange answer false and executeBindings
 * only clears the flags that invalidateAll set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.alraro.android.elvilia.R;

public class AlarmItemBindingImpl extends AlarmItemBinding {

    @SuppressWarnings("unused")
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and the contents container, contents text and date text take slots 1 to
     * 3, which is why mapBindings is asked for 4 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_contents_container, 1);
        sViewsWithIds.put(R.id.item_contents_text, 2);
        sViewsWithIds.put(R.id.item_date_text, 3);
    }

    public AlarmItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AlarmItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 land in the parent's itemContentsText and itemDateText parameters in that
        // order, matching the ids mapped above.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1]
            , (TextView) bindings[2], (TextView) bindings[3]
            );
        this.rootContainer.setTag(null);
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
        // Nothing is bound to data, so a rebind only resets the flags and hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
