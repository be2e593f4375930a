/*
 * Typed holder for a text setting row. inflate builds it from item_setting_text with the default
 * binding component, and a subclass passes the row's views to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

/**
 * Holds the icon, label, divider and value of a text setting row. The itemMainContainer argument is
 * not stored.
 */
public abstract class SettingTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView settingLabel;

  @NonNull
  public final FrameLayout settingDivider;

  @NonNull
  public final TextView settingValue;

  /**
   * Fields take different names from their arguments: itemSettingButton becomes settingIcon,
   * itemSettingContentText settingLabel, itemSettingDiv settingDivider and itemSettingText
   * settingValue. Callers must keep the argument order when this changes.
   */
  public SettingTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemMainContainer, ImageView itemSettingButton, TextView itemSettingContentText,
      FrameLayout itemSettingDiv, TextView itemSettingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingIcon = itemSettingButton;
    this.settingLabel = itemSettingContentText;
    this.settingDivider = itemSettingDiv;
    this.settingValue = itemSettingText;
  }

  @NonNull
  public static SettingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast succeeds only if the layout's binding class extends this one.
    return (SettingTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_setting_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
