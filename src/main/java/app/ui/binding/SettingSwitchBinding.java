/*
 * Typed holder for a switch setting row's container, divider, switch and label. inflate creates it
 * from item_setting_switch, and a subclass fills the four final fields through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;
import com.alraro.android.elvilia.widget.OESwitchCompatSetting;

public abstract class SettingSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout settingContainer;

  @NonNull
  public final FrameLayout settingDivider;

  @NonNull
  public final OESwitchCompatSetting settingSwitch;

  @NonNull
  public final TextView settingText;

  /**
   * Each argument is stored in the field of the same name.
   */
  public SettingSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout settingContainer, FrameLayout settingDivider,
      OESwitchCompatSetting settingSwitch, TextView settingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingContainer = settingContainer;
    this.settingDivider = settingDivider;
    this.settingSwitch = settingSwitch;
    this.settingText = settingText;
  }

  @NonNull
  public static SettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the inflated row is added
    // to root, and the cast relies on the layout's binding class extending this one.
    return (SettingSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_setting_switch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
