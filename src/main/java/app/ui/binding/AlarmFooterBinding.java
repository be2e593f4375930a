/*
 * Declares the alarm footer binding, which exposes no views of its own, and a static inflate
 * helper that inflates item_alarm_footer under the given parent with the default binding component
 * and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class AlarmFooterBinding extends ViewDataBinding {
  public AlarmFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AlarmFooterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (AlarmFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm_footer, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
