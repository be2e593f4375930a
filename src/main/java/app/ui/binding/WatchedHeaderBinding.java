/*
 * Declares the watched list header binding, which has no view fields, together with an inflate
 * helper that builds it from item_watched_header using the default binding component and casts the
 * result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class WatchedHeaderBinding extends ViewDataBinding {
  public WatchedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static WatchedHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (WatchedHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_watched_header, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
