/*
 * Binding for a layout with no variables and no observed fields, built on an inflated root view.
 * The constructor takes the root from slot 0, clears its lookup tag, records itself on the root
 * and marks itself dirty. The scheduled executeBindings then only resets the flag, since no view
 * receives bound data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ItemConcertFooterBindingImpl extends ItemConcertFooterBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final View rootView;
    /**
     * -1 marks every bit until the constructor's invalidateAll sets it to 0x1. hasPendingBindings
     * stays true until executeBindings writes 0.
     */
    public long dirtyFlags = -1L;
    public ItemConcertFooterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot suffices because only the root, at index 0, is collected. No ids or
        // included layouts are looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemConcertFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }
}
