/*
 * Builds the binding behind ActivityMyBinding. The root sits in slot 0 and the my_fragment frame
 * in slot 1 of the array that mapBindings fills, and both go to the superclass constructor. The
 * constructor then tags the root with this binding and calls invalidateAll, so hasPendingBindings
 * stays true until the first executeBindings, which only resets the flags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.alraro.android.elvilia.BR;
import com.alraro.android.elvilia.R;

import app.elvilia.viewmodel.MyActivityViewModel;

public class ActivityMyBindingImpl extends ActivityMyBinding {

    @SuppressWarnings("unused")
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the single id takes slot 1 and mapBindings is asked for 2 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_fragment, 1);
    }

    public ActivityMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0], (FrameLayout) bindings[1]
            );
        this.rootContainer.setTag(null);
        // Storing the binding under the dataBinding key lets library lookups from the root view
        // find it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted and returns true. The cast throws ClassCastException
            // for anything that is not a MyActivityViewModel, while null passes.
            if (BR.viewModel == variableId) {
                // only type-checked; nothing in this layout is bound to it
                MyActivityViewModel viewModel = (MyActivityViewModel) variable;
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
    /**
     * The initializer sets every bit and runs before the constructor body, where invalidateAll
     * narrows the value to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
