/*
 * Binds the main list item layout, which has no variables or observed fields. The constructor maps
 * nine view slots and passes them all to MainItemBaseBinding. The binding logic only records a
 * pending invalidation and clears it on each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;
import com.alraro.android.elvilia.widget.OECountDownTextView;

/**
 * Binding for the main list item; it starts dirty and sets 0x2 on invalidation.
 */
public class MainItemBinding extends MainItemBaseBinding {
    /**
     * This item has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block with slots 1 to 8; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_main_image, 1);
        sViewsWithIds.put(R.id.item_main_container, 2);
        sViewsWithIds.put(R.id.ticket_guideline, 3);
        sViewsWithIds.put(R.id.item_audience_head, 4);
        sViewsWithIds.put(R.id.item_audience_status, 5);
        sViewsWithIds.put(R.id.item_audience_text, 6);
        sViewsWithIds.put(R.id.item_main_div, 7);
        sViewsWithIds.put(R.id.item_vod_text, 8);
    }

    public MainItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 for the root and 1 to 8 by view id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed on to the super constructor.
    private MainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, so slots go in as 4, 5, 6, 0, 2, 7, 1,
        // 8, 3; the 0 before them means no observed fields.
        super(bindingComponent, root, 0, (TextView) bindings[4], (OECountDownTextView) bindings[5], (TextView) bindings[6], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2], (FrameLayout) bindings[7], (ImageView) bindings[1], (TextView) bindings[8], (Guideline) bindings[3]);
        this.mDirtyFlags = -1;
        // leftContainer comes from the base class; its tag is cleared once it is mapped.
        this.leftContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are bound, so a pass only resets the mask.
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
            // Any nonzero mask makes hasPendingBindings return true until the next
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables here, so every id is reported as not handled.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever handled.
        return false;
    }

}
