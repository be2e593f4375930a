/*
 * Builds the binding for the main activity's layout. The public constructor has mapBindings
 * collect the root and one child frame into a two-slot array. The private constructor passes both
 * to the superclass, registers this binding on the root and marks it dirty. The viewModel variable
 * is only cast, and executeBindings just clears the dirty flags, so no view is ever updated from
 * data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.alraro.android.elvilia.BR;
import com.alraro.android.elvilia.R;

import app.main.viewmodel.MainActivityViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @SuppressWarnings("unused")
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slot 0 holds the root, so
     * main_fragment takes slot 1 and the array size is 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_fragment, 1);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0], (FrameLayout) bindings[1]
            );
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flag is written under the binding's lock, and hasPendingBindings reads it under the
        // same lock. Any non-zero value counts as pending until executeBindings resets it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // An object that is not a MainActivityViewModel throws ClassCastException at the cast,
            // while null passes and still yields true.
            if (BR.viewModel == variableId) {
                // only type-checked; nothing in this layout is bound to it
                MainActivityViewModel viewModel = (MainActivityViewModel) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
