/*
 * Fills four text views of an included table with strings from the metadata of the main item held
 * by a VideoGalleryViewModel. setViewModel stores the model and sets dirty bit 0x2, a change in
 * the observed main-item LiveData reaches onFieldChange and sets bit 0x1, and invalidateAll sets
 * 0x4. executeBindings snapshots and clears these bits under the lock, re-registers the LiveData
 * observer, walks from the model to the metadata with a null check at each step, and writes the
 * four strings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alraro.android.elvilia.BR;
import com.alraro.android.elvilia.R;
import com.alraro.android.elvilia.model.MainItemModel;
import com.alraro.android.elvilia.model.MetaDataModel;

import app.ui.setting.model.VideoGalleryViewModel;

public class IncludeVideoTableBindingImpl extends IncludeVideoTableBinding {

    @SuppressWarnings("unused")
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and these ids take slots 5 to 14, giving 15 slots. Slots 1 to 4 are not
     * listed here, yet the constructor casts them to TextView.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.concert_first_column, 5);
        sViewsWithIds.put(R.id.concert_one_left, 6);
        sViewsWithIds.put(R.id.concert_time, 7);
        sViewsWithIds.put(R.id.concert_one_right, 8);
        sViewsWithIds.put(R.id.concert_performer, 9);
        sViewsWithIds.put(R.id.concert_second_column, 10);
        sViewsWithIds.put(R.id.concert_two_left, 11);
        sViewsWithIds.put(R.id.concert_enter_num, 12);
        sViewsWithIds.put(R.id.concert_two_right, 13);
        sViewsWithIds.put(R.id.concert_sponsor, 14);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    public IncludeVideoTableBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private IncludeVideoTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which updateLiveDataRegistration
        // and onFieldChange use for the main-item LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[12], (TextView) bindings[3]
            , (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[8], (TextView) bindings[9]
            , (TextView) bindings[2], (ConstraintLayout) bindings[10]
            , (TextView) bindings[14], (TextView) bindings[4]
            , (TextView) bindings[7], (TextView) bindings[1]
            , (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[13]
            );
        this.dateText.setTag(null);
        this.performerText.setTag(null);
        this.timeText.setTag(null);
        this.sponsorText.setTag(null);
        // rootContainer is declared in this class, so it can only be set once super has returned.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them. 0x4 alone is enough, because
                // executeBindings tests all three low bits at once.
                mDirtyFlags = 0x4L;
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

    /**
     * The field is assigned before the flag is taken under the lock. notifyPropertyChanged(BR.viewModel) then
     * tells observers of variable id 1.
     */
    @Override
    public void setViewModel(VideoGalleryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((VideoGalleryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the main-item LiveData, is observed; any other id gives false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMainItem(fieldId);
        }
        return false;
    }
    /**
     * For fieldId 0 the method sets bit 0x1 and returns true, which tells ViewDataBinding to
     * request a rebind. Other ids leave the flags untouched and return false.
     */
    public final boolean onChangeViewModelMainItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives while the views
        // are being updated then sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoGalleryViewModel viewModel = this.viewModel;
        String viewModelMainItemMetadataSponsor = null;
        LiveData<MainItemModel> viewModelMainItem = null;
        String viewModelMainItemMetadataRated = null;
        String viewModelMainItemMetadataRunningTime = null;
        String viewModelMainItemMetadataCast = null;
        MainItemModel viewModelMainItemGetValue = null;
        MetaDataModel viewModelMainItemMetadata = null;

        // For example, after construction and setViewModel the flags are 0x4 | 0x2 = 0x6, and 0x6
        // & 0x7 is non-zero, so the chain is read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelMainItem = viewModel.getMainItem();
                }
                // This runs even when viewModel is null, so the observer moves from an old
                // LiveData to the new one, or is dropped when there is none.
                updateLiveDataRegistration(0, viewModelMainItem);

                if (viewModelMainItem != null) {
                    viewModelMainItemGetValue = viewModelMainItem.getValue();
                }

                if (viewModelMainItemGetValue != null) {
                    viewModelMainItemMetadata = viewModelMainItemGetValue.getMetadata();
                }

                if (viewModelMainItemMetadata != null) {
                    viewModelMainItemMetadataSponsor = viewModelMainItemMetadata.getSponsor();
                    viewModelMainItemMetadataRated = viewModelMainItemMetadata.getRated();
                    viewModelMainItemMetadataRunningTime = viewModelMainItemMetadata.getRunningTime();
                    viewModelMainItemMetadataCast = viewModelMainItemMetadata.getCast();
                }
        }
        // When any link of the chain is null, the strings stay null and are still passed to the
        // text views.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, viewModelMainItemMetadataRated);
            TextViewBindingAdapter.setText(this.performerText, viewModelMainItemMetadataCast);
            TextViewBindingAdapter.setText(this.timeText, viewModelMainItemMetadataSponsor);
            TextViewBindingAdapter.setText(this.sponsorText, viewModelMainItemMetadataRunningTime);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mainItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
    flag mapping end*/
}
