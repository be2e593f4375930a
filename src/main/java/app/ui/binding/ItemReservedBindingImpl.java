/*
 * Builds the reserved-item binding. mapBindings collects the root and nine views with ids into ten
 * slots. The private constructor casts each slot to its view type and passes them to
 * ItemReservedBinding in that class's parameter order. With no variables or observed fields,
 * setVariable and onFieldChange return false, and executeBindings only clears the flags that
 * invalidateAll set to 0x2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

/**
 * Binding for the reserved item. The root, slot 0, is passed as the parent's container
 * argument and is not stored separately.
 */
public class ItemReservedBindingImpl extends ItemReservedBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block right after creation. Slot 0 is the root, so these ids take slots
     * 1 to 9 and the array needs 10 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
    /**
     * -1L sets every bit, the same start value the other bindings write as 0xffffffffffffffffL.
     * The constructor's invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public ItemReservedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemReservedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot order. For example, slot
        // 4, the bottom image, comes first as the parent's bottomImage field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the root's tag, then stores this binding on it under the dataBinding key so
        // library lookups from the view find it.
        this.container.setTag(null);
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
