/*
 * Concrete binding for the two-button dialog. It collects the root and six views by id, passes
 * them to the abstract parent in the parent's parameter order, and stores itself on the root. With
 * no variables or observed fields, invalidateAll just sets a dirty bit and requests a rebind, and
 * executeBindings only clears it.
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
import com.alraro.android.elvilia.widget.OEButton;

import androidx.databinding.DataBindingComponent;

public class DialogFullBindingImpl extends DialogFullBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Index table used by mapBindings: container 1, title 2, message 3, button container 4,
        // cancel button 5, confirm button 6. Index 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_container, 1);
        sViewsWithIds.put(R.id.dialog_title, 2);
        sViewsWithIds.put(R.id.dialog_message, 3);
        sViewsWithIds.put(R.id.dialog_button_container, 4);
        sViewsWithIds.put(R.id.dialog_normal_cancel_button, 5);
        sViewsWithIds.put(R.id.dialog_normal_confirm_button, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    public long dirtyFlags = -1L;
    public DialogFullBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus the six ids above. A smaller count would leave no room
        // for the higher indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order. The button container at slot 4
        // comes first and the dialog container at slot 1 second. Cancel (5) and confirm (6) must
        // stay in that order, or the two button fields swap.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (OEButton) bindings[5]
            , (OEButton) bindings[6]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
