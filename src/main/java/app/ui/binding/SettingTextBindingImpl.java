/*
 * Builds the binding for a setting row. mapBindings fills six slots, the root and five views with
 * ids. The constructor passes slots 1 to 5 to SettingTextBinding in its parameter order and keeps
 * slot 0 itself as rootContainer. No data is bound, so setVariable and onFieldChange give false
 * and executeBindings only clears the flags that invalidateAll set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.alraro.android.elvilia.R;

public class SettingTextBindingImpl extends SettingTextBinding {

    @SuppressWarnings("unused")
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and the main container, setting text, content text, button and divider
     * take slots 1 to 5, six slots in total.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_main_container, 1);
        sViewsWithIds.put(R.id.item_setting_text, 2);
        sViewsWithIds.put(R.id.item_setting_content_text, 3);
        sViewsWithIds.put(R.id.item_setting_button, 4);
        sViewsWithIds.put(R.id.item_setting_div, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    public SettingTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor, not the slots: container, button image,
        // content text, divider frame, then setting text, so slot 4 comes before slot 3.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1], (ImageView) bindings[4]
            , (TextView) bindings[3], (FrameLayout) bindings[5]
            , (TextView) bindings[2]
            );
        // Slot 0 is not passed to the parent constructor, so this class stores it itself after
        // super returns.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
