/*
 * Binds one alarm pager page. inflate turns item_alarm_viewpager into a binding with the default
 * component, and the constructor copies the views into final fields so callers can set the page
 * text without view lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

/**
 * Binding for an alarm pager page that keeps its root, title and contents views. The text container
 * is accepted but dropped.
 */
public abstract class AlarmViewPagerBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView itemContentsText;

  public final TextView itemTitleText;

  public AlarmViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView itemContentsText, ConstraintLayout itemTextContainer,
      TextView itemTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.itemContentsText = itemContentsText;
    this.itemTitleText = itemTitleText;
  }

  /**
   * With attachToRoot true the page is added to root; with false, root only supplies layout
   * parameters, following LayoutInflater's rules.
   */
  public static AlarmViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (AlarmViewPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm_viewpager, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
