/*
 * Builds the video channel item binding. mapBindings fills six slots, the root and five views with
 * ids. Slots 1 to 5 go to VideoChannelItemBinding in its parameter order, and slot 0 is stored
 * here as rootContainer. Nothing is bound to data, so setVariable and onFieldChange return false
 * and executeBindings only clears the dirty flags.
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

public class VideoChannelItemBindingImpl extends VideoChannelItemBinding {

    @SuppressWarnings("unused")
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and these ids take slots 1 to 5, so mapBindings is asked for 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_video_channel_container, 1);
        sViewsWithIds.put(R.id.item_video_channel_image, 2);
        sViewsWithIds.put(R.id.item_video_channel_dim, 3);
        sViewsWithIds.put(R.id.item_video_channel_text, 4);
        sViewsWithIds.put(R.id.item_video_channel_select_image, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    public VideoChannelItemBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VideoChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parent order: container 1, dim frame 3, image 2, select frame 5,
        // text 4. A wrong index would throw ClassCastException at the cast when the view types
        // differ.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1], (FrameLayout) bindings[3]
            , (ImageView) bindings[2], (FrameLayout) bindings[5]
            , (TextView) bindings[4]);
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Any non-zero value keeps hasPendingBindings true until executeBindings runs and resets
        // the flags to 0.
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
