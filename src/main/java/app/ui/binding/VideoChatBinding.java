/*
 * Concrete binding for the chat item. It finds the root and six views by id, passes them to the
 * abstract parent in that class's parameter order, and registers itself on the root. There are no
 * variables or observed fields, so invalidateAll just sets a dirty bit and executeBindings just
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

import androidx.databinding.DataBindingComponent;

public class VideoChatBinding extends VideoChatBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indices filled by mapBindings: title container 1, title 2, admin icon 3, content
        // container 4, message 5, sticker 6. Index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_title_container, 1);
        sViewsWithIds.put(R.id.chat_title, 2);
        sViewsWithIds.put(R.id.chat_admin_icon, 3);
        sViewsWithIds.put(R.id.chat_content_container, 4);
        sViewsWithIds.put(R.id.chat_message, 5);
        sViewsWithIds.put(R.id.chat_sticker, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    public long dirtyFlags = -1L;
    public VideoChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root plus the six ids. A smaller count would leave no room for
        // index 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order: icon (3), content container (4), message (5),
        // sticker (6), title (2), title container (1). Reordering slots or parameters on one side
        // alone would put mismatched views in the fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1. executeBindings ignores which bit is set and only
                // clears the mask.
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
