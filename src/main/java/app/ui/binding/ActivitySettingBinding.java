/*
 * Gives the settings screen typed access to its root layout, top bar, back button and
 * OERecyclerView list, plus a view model slot. A subclass passes every inflated view to the
 * constructor by position. The constructor first runs the ViewDataBinding super constructor and
 * then copies four of those views into final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.setting.SettingViewModel;

import com.alraro.android.elvilia.widget.OERecyclerView;

/**
 * Binding for the settings screen. The title, copyright and homepage views are accepted but not
 * kept as fields.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout settingTopBar;

  public final ImageView settingBackButton;

  public final OERecyclerView recyclerView;

  /**
   * Not final and never set here, so it holds null until other code assigns it.
   */
  public SettingViewModel listViewModel;

  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout settingTopBar, ImageView settingBackButton,
      TextView settingCopyright, TextView settingHomepage, OERecyclerView recyclerView, TextView settingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.settingTopBar = settingTopBar;
    this.settingBackButton = settingBackButton;
    this.recyclerView = recyclerView;
  }
}
