/*
 * Builds the empty watched-item binding. mapBindings fills three slots, the root, the nothing
 * container and the empty text, and the constructor hands them to EmptyWatchedItemBinding. With no
 * variables or observed fields, setVariable and onFieldChange return false, and executeBindings
 * only resets the dirty flags that invalidateAll set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.alraro.android.elvilia.R;

public class EmptyWatchedItemBindingImpl extends EmptyWatchedItemBinding {

    @SuppressWarnings("unused")
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, then item_nothing_container takes 1 and item_empty_text takes 2, three
     * slots in all.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_nothing_container, 1);
        sViewsWithIds.put(R.id.item_empty_text, 2);
    }

    public EmptyWatchedItemBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmptyWatchedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes before slot 1 because the parent constructor takes the text view before the
        // nothing container. Swapping the indices would make the casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0], (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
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
        // No view is bound, so a rebind just clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
