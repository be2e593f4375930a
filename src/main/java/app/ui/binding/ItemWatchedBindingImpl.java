/*
 * Builds the watched item binding from the inflated tree. mapBindings fills ten slots, the root in
 * 0 and nine id'd views in 1 to 9, and the constructor reorders them into the parent's argument
 * order. Afterwards it attaches itself to the root and schedules a rebind; with no variables,
 * executeBindings only clears the flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.alraro.android.elvilia.R;

public class ItemWatchedBindingImpl extends ItemWatchedBinding {

    @SuppressWarnings("unused")
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_image_container, 1);
        sViewsWithIds.put(R.id.item_top_image_container, 2);
        sViewsWithIds.put(R.id.item_top_image, 3);
        sViewsWithIds.put(R.id.item_bottom_image, 4);
        sViewsWithIds.put(R.id.item_status_text, 5);
        sViewsWithIds.put(R.id.item_contents_container, 6);
        sViewsWithIds.put(R.id.item_title_text, 7);
        sViewsWithIds.put(R.id.item_contents_text, 8);
        sViewsWithIds.put(R.id.item_date_text, 9);
    }

    public ItemWatchedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten is the root plus nine ids. It must stay one larger than the top slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemWatchedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order. For example, bindings[4], the bottom image, comes
        // first and bindings[0], the root, comes second. Each cast must match the view type in the
        // layout or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4], (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[6], (TextView) bindings[8]
            , (TextView) bindings[9], (ConstraintLayout) bindings[1]
            , (TextView) bindings[5], (TextView) bindings[7]
            , (ImageView) bindings[3], (ConstraintLayout) bindings[2]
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * 0xffffffffffffffffL is the same value as -1L, with all 64 bits set. invalidateAll replaces
     * it during construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
