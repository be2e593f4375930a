/*
 * Declares the alarm header binding, a ViewDataBinding subtype with no view fields, together with
 * an inflate helper that builds it from item_alarm_header using the default binding component and
 * casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class AlarmHeaderBinding extends ViewDataBinding {
  public AlarmHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AlarmHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (AlarmHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm_header, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
