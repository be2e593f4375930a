/*
 * Connects the login screen's views to a LoginViewModel by routing their clicks. The constructor
 * locates 30 views through mapBindings, passes them to the parent binding, and creates ten
 * PositionClickListener objects numbered 1 to 10 with this binding as the target. invalidateAll
 * sets bit 0x2, so the next executeBindings pass attaches those listeners to the ten clickable
 * views. onItemClick then reads the current view model at click time and calls its onClick.
 * dirtyFlags is shared between setters and the binding pass and is only read or written inside
 * synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.viewmodel.LoginViewModel;
import app.ui.click.PositionClickListener;

import com.alraro.android.elvilia.BR;
import com.alraro.android.elvilia.R;
import com.alraro.android.elvilia.widget.OEButton;
import com.alraro.android.elvilia.widget.OEImageButton;

/**
 * Binds the login layout, with one click callback for each of source ids 1 to 10.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements PositionClickListener.OnPositionClickListener {
  /**
   * There are no included layouts, so mapBindings receives null for this argument.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Maps each layout view id to its slot in the bindings array; slots 11 to 29 are found by id,
   * and the slots below 11 are not in this map.
   */
  public static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.login_button_container, 11);
    viewsWithIds.put(R.id.logo_image, 12);
    viewsWithIds.put(R.id.setting_copyright, 13);
    viewsWithIds.put(R.id.setting_homepage, 14);
    viewsWithIds.put(R.id.login_container_top, 15);
    viewsWithIds.put(R.id.facebook_button_container, 16);
    viewsWithIds.put(R.id.facebook_button_text, 17);
    viewsWithIds.put(R.id.google_button_container, 18);
    viewsWithIds.put(R.id.google_button_text, 19);
    viewsWithIds.put(R.id.apple_button_container, 20);
    viewsWithIds.put(R.id.apple_button_text, 21);
    viewsWithIds.put(R.id.login_container_bottom, 22);
    viewsWithIds.put(R.id.line_button_container, 23);
    viewsWithIds.put(R.id.line_button_text, 24);
    viewsWithIds.put(R.id.twitter_button_container, 25);
    viewsWithIds.put(R.id.twitter_button_text, 26);
    viewsWithIds.put(R.id.kakao_button_container, 27);
    viewsWithIds.put(R.id.kakao_button_text, 28);
    viewsWithIds.put(R.id.login_policy_message, 29);
  }

  /**
   * Each callback is built once in the constructor and never replaced, so a later pass that
   * attaches them again puts the same objects back on the views.
   */
  public final View.OnClickListener clickCallback10;

  public final View.OnClickListener clickCallback2;

  public final View.OnClickListener clickCallback3;

  public final View.OnClickListener clickCallback4;

  public final View.OnClickListener clickCallback5;

  public final View.OnClickListener clickCallback6;

  public final View.OnClickListener clickCallback7;

  public final View.OnClickListener clickCallback8;

  public final View.OnClickListener clickCallback9;

  public final View.OnClickListener clickCallback1;

  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; -1 sets every bit until the
   * constructor's invalidateAll overwrites it with 0x2.
   */
  public long dirtyFlags = -1L;

  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, bindings(bindingComponent, root));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The array positions passed here must follow the parameter order of the parent constructor;
    // the local field count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0, (OEImageButton) bindings[6], (ConstraintLayout) bindings[20], (TextView) bindings[21], (OEImageButton) bindings[4], (ConstraintLayout) bindings[16], (TextView) bindings[17], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[2], (OEImageButton) bindings[5], (ConstraintLayout) bindings[18], (TextView) bindings[19], (OEImageButton) bindings[9], (ConstraintLayout) bindings[27], (TextView) bindings[28], (OEImageButton) bindings[7], (ConstraintLayout) bindings[23], (TextView) bindings[24], (OEButton) bindings[1], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[15], (CheckBox) bindings[10], (TextView) bindings[29], (ConstraintLayout) bindings[0], (ImageView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (OEImageButton) bindings[8], (ConstraintLayout) bindings[25], (TextView) bindings[26]);
    // Clears the tags these views carried from the layout, and setRootTag then tags the root with
    // this binding.
    this.appleButton.setTag(null);
    this.facebookButton.setTag(null);
    this.functionContainer.setTag(null);
    this.functionDim.setTag(null);
    this.googleButton.setTag(null);
    this.kakaoButton.setTag(null);
    this.lineButton.setTag(null);
    this.loginButton.setTag(null);
    this.loginPolicyCheckbox.setTag(null);
    this.rootContainer.setTag(null);
    this.twitterButton.setTag(null);
    this.setRootTag(root);
    // The number given to each listener is the source id that onItemClick switches on, matched in
    // executeBindings as 1 loginButton, 2 functionDim, 3 functionContainer, 4 facebookButton, 5
    // googleButton, 6 appleButton, 7 lineButton, 8 twitterButton, 9 kakaoButton and 10
    // loginPolicyCheckbox.
    this.clickCallback6 = new PositionClickListener(this, 6);
    this.clickCallback4 = new PositionClickListener(this, 4);
    this.clickCallback2 = new PositionClickListener(this, 2);
    this.clickCallback8 = new PositionClickListener(this, 8);
    this.clickCallback9 = new PositionClickListener(this, 9);
    this.clickCallback7 = new PositionClickListener(this, 7);
    this.clickCallback5 = new PositionClickListener(this, 5);
    this.clickCallback3 = new PositionClickListener(this, 3);
    this.clickCallback1 = new PositionClickListener(this, 1);
    this.clickCallback10 = new PositionClickListener(this, 10);
    // This must run after the listeners are created, because it schedules the pass that attaches
    // them.
    this.invalidateAll();
  }

  private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
    // Fills a 30-slot array with the root and the views found by tag or by the ids in
    // viewsWithIds.
    return ViewDataBinding.mapBindings(bindingComponent, root, 30, includedLayouts, viewsWithIds);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; for any other id nothing changes and false is
    // returned. A non-null variable that is not a LoginViewModel makes the cast throw.
    if (BR.viewModel == variableId) {
      this.setViewModel((LoginViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags under the lock, then works outside it, so a setter that runs
    // during the pass marks bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only a full invalidation attaches the listeners again. A setViewModel call sets 0x1 alone
    // and leaves them in place, which works because each click reads mViewModel when it happens.
    // Example: after the constructor the flags are 0x2, so the first pass attaches all ten; a
    // later setViewModel gives 0x1 and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      this.appleButton.setOnClickListener(this.clickCallback6);
      this.facebookButton.setOnClickListener(this.clickCallback4);
      this.functionContainer.setOnClickListener(this.clickCallback3);
      this.functionDim.setOnClickListener(this.clickCallback2);
      this.googleButton.setOnClickListener(this.clickCallback5);
      this.kakaoButton.setOnClickListener(this.clickCallback9);
      this.lineButton.setOnClickListener(this.clickCallback7);
      this.loginButton.setOnClickListener(this.clickCallback1);
      this.loginPolicyCheckbox.setOnClickListener(this.clickCallback10);
      this.twitterButton.setOnClickListener(this.clickCallback8);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings pass, and again after any
      // setViewModel or invalidateAll.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because 0x2 already
      // covers everything executeBindings does.
      dirtyFlags = 0x2L;
    }
    this.requestRebind();
  }

  public void setViewModel(@Nullable LoginViewModel viewModel) {
    // onItemClick reads mViewModel, so the new model receives the next click even before any
    // rebind runs.
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  // Every source id forwards the click to the view model.
  @Override
  public final void onItemClick(int sourceId, View callbackArg) {
    switch (sourceId) {
      case 1: {
        // Reading the field once into a local means the null check and the call see the same
        // object. With no view model set the click is dropped, and any id outside 1 to 10 falls
        // through the switch with no action.
        LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onClick(callbackArg);
        }
        break;
      }
      case 2: {
        LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onClick(callbackArg);
        }
        break;
      }
      case 3: {
        LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onClick(callbackArg);
        }
        break;
      }
      case 4: {
        LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onClick(callbackArg);
        }
        break;
      }
      case 5: {
        LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onClick(callbackArg);
        }
        break;
      }
      case 6: {
        LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onClick(callbackArg);
        }
        break;
      }
      case 7: {
        LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onClick(callbackArg);
        }
        break;
      }
      case 8: {
        LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onClick(callbackArg);
        }
        break;
      }
      case 9: {
        LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onClick(callbackArg);
        }
        break;
      }
      case 10: {
        LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onClick(callbackArg);
        }
        break;
      }
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever handled here.
    return false;
  }
}
