/*
 * Binding for the reserved-list empty item, with no variables or observed fields. The constructor
 * collects the root, a container and a text view, hands them to its parent, clears the root's
 * lookup tag and registers itself on the root. executeBindings only resets the dirty mask, because
 * nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

import androidx.databinding.DataBindingComponent;

public class ItemReservedEmptyBindingImpl extends ItemReservedEmptyBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Id lookups fill indices 1 (item_nothing_container) and 2 (item_empty_text). The root
        // takes index 0 through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_nothing_container, 1);
        sViewsWithIds.put(R.id.item_empty_text, 2);
    }
    public long dirtyFlags = -1L;
    public ItemReservedEmptyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemReservedEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text at slot 2 is passed before the container at slot 1 to match the parent's
        // parameters. Changing one order without the other would put the wrong view in each field.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        // Uses the rootContainer field inherited from the parent, so that field must already be
        // assigned by the super call above.
        this.rootContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 instead of 0x1. Only a nonzero mask matters here, because
                // executeBindings clears it without reading any bit.
                dirtyFlags = 0x2L;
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
