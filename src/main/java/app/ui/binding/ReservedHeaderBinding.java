/*
 * Binds a header layout with no id'd views: mapBindings is asked for a single slot, the root, with
 * no id map. It binds no variables and observes no fields. Its only state is mDirtyFlags, which
 * invalidateAll sets to 1 under the object's lock before requesting a rebind, and which
 * executeBindings clears to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReservedHeaderBinding extends ReservedHeaderBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final View rootView;

    public long mDirtyFlags = -1L;

    public ReservedHeaderBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // The views are mapped before the super constructor runs.
    private ReservedHeaderBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes no view arguments, so the root from slot 0 is the only view this class
        // keeps.
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root under the library's dataBinding id, so the library can
        // map the view back to this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with this id exists here.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        // Every local field id yields false, so no observed change asks for a rebind.
        return false;
    }
}
