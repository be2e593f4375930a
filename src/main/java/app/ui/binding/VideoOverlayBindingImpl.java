/*
 * Builds the video overlay binding. mapBindings fills 29 slots from the root and 28 view ids
 * covering the admin message area, chat base button, player controls, like counter, heart views,
 * channel list and touch layers. The constructor then casts each slot into the parent's argument
 * order. The overlay has no variables or observed fields, so after construction only the dirty
 * flag changes: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public class VideoOverlayBindingImpl extends VideoOverlayBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order of the put calls, 1 to 28. Any new id needs the next free slot
     * and a matching raise of the array size in the public constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_overlay_admin_container, 1);
        sViewsWithIds.put(R.id.video_overlay_admin_message, 2);
        sViewsWithIds.put(R.id.video_overlay_close, 3);
        sViewsWithIds.put(R.id.video_overlay_recycler_view, 4);
        sViewsWithIds.put(R.id.overlay_chat_base_button, 5);
        sViewsWithIds.put(R.id.overlay_chat_base_text, 6);
        sViewsWithIds.put(R.id.video_controller_container, 7);
        sViewsWithIds.put(R.id.exo_video_bottom, 8);
        sViewsWithIds.put(R.id.bar_margin, 9);
        sViewsWithIds.put(R.id.play_pause, 10);
        sViewsWithIds.put(R.id.exo_play, 11);
        sViewsWithIds.put(R.id.exo_pause, 12);
        sViewsWithIds.put(R.id.exo_progress, 13);
        sViewsWithIds.put(R.id.exo_duration_container, 14);
        sViewsWithIds.put(R.id.exo_position, 15);
        sViewsWithIds.put(R.id.video_like_counter_container, 16);
        sViewsWithIds.put(R.id.video_like_counter, 17);
        sViewsWithIds.put(R.id.setting_bit_rate, 18);
        sViewsWithIds.put(R.id.video_exit, 19);
        sViewsWithIds.put(R.id.overlay_heart_container, 20);
        sViewsWithIds.put(R.id.overlay_heart_view, 21);
        sViewsWithIds.put(R.id.overlay_heart_button, 22);
        sViewsWithIds.put(R.id.overlay_heart_button_click, 23);
        sViewsWithIds.put(R.id.overlay_channel_recyclerview_container, 24);
        sViewsWithIds.put(R.id.overlay_channel_recyclerview, 25);
        sViewsWithIds.put(R.id.overlay_channel_recyclerview_layer, 26);
        sViewsWithIds.put(R.id.overlay_touch_layer, 27);
        sViewsWithIds.put(R.id.overlay_init_play_button, 28);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VideoOverlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 29 is the root plus the 28 ids. With one less, the highest slot, 28, would have no
        // place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private VideoOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots far from index order, starting with bar_margin (9), the
        // duration container (14) and pause (12) before play (11). bindings[13] is cast to
        // ExoPlayer's DefaultTimeBar, and 25 and 4 are cast to OERecyclerView. A wrong pairing
        // either fails a cast with ClassCastException or silently hands a view of the right type
        // to the wrong parameter, so this list must change together with the parent's signature.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.alraro.android.elvilia.widget.OERecyclerView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.alraro.android.elvilia.widget.OERecyclerView) bindings[4]
            );
        // The root is also kept locally, because the parent constructor stores none of its views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root. The next line then registers this
        // binding on the root view under the dataBinding key, so the binding can be fetched from
        // the view.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true. requestRebind is called only
                // after the lock is released.
                mDirtyFlags = 0x1L;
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
        // Returning false tells the caller no variable id is accepted, so the overlay cannot be
        // fed data through setVariable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // The lock is the same object that invalidateAll and hasPendingBindings synchronize on, so
        // a clear cannot interleave with a set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
