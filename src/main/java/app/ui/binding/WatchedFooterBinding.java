/*
 * Declares the watched list footer binding, which has no view fields, and a static inflate helper
 * that inflates item_watched_footer with the default binding component and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class WatchedFooterBinding extends ViewDataBinding {
  public WatchedFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static WatchedFooterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (WatchedFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_watched_footer, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
