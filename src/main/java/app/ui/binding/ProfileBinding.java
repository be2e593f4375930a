/*
 * Keeps the profile views in step with a view model through a bit mask of dirty reasons.
 * setViewModel and the LiveData observers set bits and ask for a rebind. executeBindings takes and
 * clears the mask under the lock, re-registers and reads only the LiveData whose bits are set, and
 * on a full invalidate also applies the top bar spacing, click listeners and input type. Back and
 * save clicks return through onItemClick with ids 1 and 2.
 */
package app.ui.binding;

import android.os.Build;
import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.alraro.android.elvilia.BR;
import com.alraro.android.elvilia.R;
import com.alraro.android.elvilia.widget.OEButton;

import app.ar.ViewBindingAdapters;
import app.elvilia.viewmodel.ProfileViewModel;
import app.ui.click.PositionClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the profile screen: it observes the view model's image URL and nickname LiveData and
 * forwards the back and save clicks to the view model.
 */
public class ProfileBinding extends ProfileBaseBinding implements PositionClickListener.OnPositionClickListener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id at indices 6 to 10. Indices 1 to 5 hold
        // the tagged views read below: top bar 1, back button 2, image 3, input 4, save button 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_profile_layout, 6);
        sViewsWithIds.put(R.id.profile_title, 7);
        sViewsWithIds.put(R.id.profile_container, 8);
        sViewsWithIds.put(R.id.profile_edit_container, 9);
        sViewsWithIds.put(R.id.profile_sub_text, 10);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback1;
    // bit 0x1: image url changed, 0x2: nickname changed, 0x4: view model set, 0x8: first binding
    public long dirtyFlags = -1L;
    public ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, five tagged views and five id lookups. The largest index used is
        // 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observer slots. They match the local field ids 0 (image URL) and 1
        // (nickname) used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (TextInputEditText) bindings[4]
            , (OEButton) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags the five bound views carried for mapBindings, so they no longer
        // keep those tag values.
        this.profileTopBar.setTag(null);
        this.profileBackButton.setTag(null);
        this.nameInput.setTag(null);
        this.saveButton.setTag(null);
        this.profileImage.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The second argument is the id that onItemClick switches on. 1 is attached to the back
        // button and 2 to the save button during the first full binding.
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It makes executeBindings reread both LiveData
                // and reapply the one-time view setup.
                dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Bit 0x4 is covered by both the 0xd and 0xe masks. The next pass therefore moves both
     * observers to the new view model's LiveData and rereads them; a null view model unregisters
     * both.
     */
    public void setViewModel(@Nullable ProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the image URL LiveData and 1 is the nickname. Returning true makes the
        // library request a rebind; unknown ids return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl(fieldId);
            case 1 :
                return onChangeViewModelNickname(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelNickname(int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other field id is not treated as a change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelImageUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        // The mask is copied and cleared in one locked step. A change arriving during this pass
        // sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileViewModel viewModel = mViewModel;
        String viewModelNicknameGetValue = null;
        String viewModelImageUrlGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8. Example: a nickname-only change leaves the mask at 0x2, 0x2
            // & 0xd is 0, so the image LiveData is neither re-registered nor read.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<String> viewModelImageUrl = null;
                if (viewModel != null) {
                    viewModelImageUrl = viewModel.getProfileUrl();
                }
                // Called even when viewModelImageUrl is null, so that the old observer on slot 0
                // is dropped when the view model goes away.
                updateLiveDataRegistration(0, viewModelImageUrl);

                if (viewModelImageUrl != null) {
                    viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                }
            }

            // 0xe is 0x2, 0x4 and 0x8. A lone image change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<String> viewModelNickname = null;
                if (viewModel != null) {
                    viewModelNickname = viewModel.getNicknameHint();
                }
                updateLiveDataRegistration(1, viewModelNickname);

                if (viewModelNickname != null) {
                    viewModelNicknameGetValue = viewModelNickname.getValue();
                }
            }
        }
        // Static setup runs only on a full invalidate: the status bar spacing of 60, the click listeners
        // and the input type.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapters.applyStatusBarHeight(this.profileTopBar, Float.valueOf(60.0F));
            this.profileBackButton.setOnClickListener(this.mCallback1);
            this.saveButton.setOnClickListener(this.mCallback2);
            // Compares against API level 3, so the input type is set on any device at or above
            // that level.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.CUPCAKE) {
                this.nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // The library adapter skips setText when the new text matches the current one.
                // Rebinding the same nickname therefore does not reset the field.
                TextViewBindingAdapter.setText(this.nameInput, viewModelNicknameGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // The image URL is loaded into profileImage, not into profileBackButton.
                ViewBindingAdapters.loadImage(this.profileImage, viewModelImageUrlGetValue);
        }
    }
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        ProfileViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNull1 = false;

        switch(callbackArg_0) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_1);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel.onClick(callbackArg_1);
                }
                break;
            }
        }
    }
}
