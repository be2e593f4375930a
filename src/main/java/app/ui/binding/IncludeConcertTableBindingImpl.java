/*
 * Shows four metadata strings of a ConcertViewModel's main item in four text views. setViewModel
 * sets bit 0x2 and requests a rebind. executeBindings then reads the view model's mainItem
 * LiveData, registers it as observed local field 0, and copies rated, cast, sponsor and running
 * time from its metadata into the text views. When that LiveData's value changes, onFieldChange
 * routes to onChangeViewModelMainItem, which sets bit 0x1 so the next pass reads the new value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.concert.model.ConcertViewModel;

import com.alraro.android.elvilia.BR;
import com.alraro.android.elvilia.R;
import com.alraro.android.elvilia.model.MainItemModel;
import com.alraro.android.elvilia.model.MetaDataModel;

public class IncludeConcertTableBindingImpl extends IncludeConcertTableBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Slots 5 to 14 are found by id; slots 0 to 4 are not in this map.
    viewsWithIds.put(R.id.concert_first_column, 5);
    viewsWithIds.put(R.id.concert_one_left, 6);
    viewsWithIds.put(R.id.concert_time, 7);
    viewsWithIds.put(R.id.concert_one_right, 8);
    viewsWithIds.put(R.id.concert_performer, 9);
    viewsWithIds.put(R.id.concert_second_column, 10);
    viewsWithIds.put(R.id.concert_two_left, 11);
    viewsWithIds.put(R.id.concert_enter_num, 12);
    viewsWithIds.put(R.id.concert_two_right, 13);
    viewsWithIds.put(R.id.concert_sponsor, 14);
  }

  public final ConstraintLayout concertRoot;

  /**
   * Bits: 0x1 means the mainItem value changed, 0x2 a new view model and 0x4 a full invalidation.
   */
  public long dirtyFlags = -1L;

  public IncludeConcertTableBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, bindings(bindingComponent, root));
  }

  private IncludeConcertTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the observed mainItem LiveData.
    super(bindingComponent, root, 1, (TextView) bindings[12], (TextView) bindings[3], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[2], (ConstraintLayout) bindings[10], (TextView) bindings[14], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[1], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[13]);
    this.dateText.setTag(null);
    this.performerText.setTag(null);
    this.sponsorText.setTag(null);
    this.timeText.setTag(null);
    this.concertRoot = (ConstraintLayout) bindings[0];
    this.concertRoot.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
    return ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds);
  }

  @Override
  public void setViewModel(@Nullable ConcertViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // The OR keeps any pending 0x1 or 0x4 bit.
      dirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public final boolean onChangeViewModelMainItem(int fieldId) {
    switch (fieldId) {
      case 0: {
        // Field id 0 is a change of the whole mainItem value. Marking it dirty makes the next pass
        // read its current value again.
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    // Other field ids return false and leave the flags unchanged.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ConcertViewModel viewModel = mViewModel;
    String viewModelMainItemMetadataSponsor = null;
    String viewModelMainItemMetadataRated = null;
    String viewModelMainItemMetadataRunningTime = null;
    String viewModelMainItemMetadataCast = null;

    // Any of the three bits triggers a full reread, since each could change what the text views
    // show. Example: after setViewModel the flags are 0x2, 0x2 & 0x7 is nonzero, and the whole
    // chain from view model to metadata is read again.
    if ((dirtyFlags & 0x7L) != 0) {
      LiveData<MainItemModel> viewModelMainItem = null;
      if (viewModel != null) {
        viewModelMainItem = viewModel.getMainItem();
      }
      // Registers this LiveData as local field 0 and replaces any earlier one, so after a view
      // model swap only the new mainItem is observed. LiveData updates only arrive once the
      // binding has a lifecycle owner.
      updateLiveDataRegistration(0, viewModelMainItem);

      MainItemModel viewModelMainItemValue = null;
      if (viewModelMainItem != null) {
        viewModelMainItemValue = viewModelMainItem.getValue();
      }

      MetaDataModel viewModelMainItemMetadata = null;
      // Each step of the chain stops at null, so a missing view model, value or metadata leaves
      // all four strings null, and null is what the text views are given.
      if (viewModelMainItemValue != null) {
        viewModelMainItemMetadata = viewModelMainItemValue.getMetadata();
      }

      if (viewModelMainItemMetadata != null) {
        viewModelMainItemMetadataSponsor = viewModelMainItemMetadata.getSponsor();
        viewModelMainItemMetadataRated = viewModelMainItemMetadata.getRated();
        viewModelMainItemMetadataRunningTime = viewModelMainItemMetadata.getRunningTime();
        viewModelMainItemMetadataCast = viewModelMainItemMetadata.getCast();
      }
    }
    // Uses the same mask as the read block, so the views are written on exactly the passes that
    // read the strings.
    if ((dirtyFlags & 0x7L) != 0) {
      // Rated goes to the date, cast to the performer, sponsor to the sponsor and running time to
      // the time.
      TextViewBindingAdapter.setText(this.dateText, viewModelMainItemMetadataRated);
      TextViewBindingAdapter.setText(this.performerText, viewModelMainItemMetadataCast);
      TextViewBindingAdapter.setText(this.sponsorText, viewModelMainItemMetadataSponsor);
      TextViewBindingAdapter.setText(this.timeText, viewModelMainItemMetadataRunningTime);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      // A non-null variable that is not a ConcertViewModel makes the cast throw; null passes the
      // cast and clears the view model.
      setViewModel((ConcertViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        // Returning true tells the base binding the change was handled and a rebind is needed;
        // false ignores the change.
        return onChangeViewModelMainItem(fieldId);
      }
    }
    return false;
  }
}
