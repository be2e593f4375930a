/*
 * Binding with no variables and no observed fields for the inflated channel header root. The
 * constructor collects the root from slot 0, clears its lookup tag, stores itself on the root and
 * marks itself dirty. executeBindings, run by the rebind that follows, only clears the flag
 * because nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class VideoChannelHeaderHBindingImpl extends VideoChannelHeaderHBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final View rootView;
    /**
     * Starts as -1, meaning all bits set, until invalidateAll in the constructor writes 0x1.
     * hasPendingBindings treats any nonzero value as pending.
     */
    public long dirtyFlags = -1L;
    public VideoChannelHeaderHBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root, at index 0, is collected, so one slot is requested and both lookup tables
        // are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private VideoChannelHeaderHBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        // Storing this binding on the root lets the library look it up later from that view.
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
