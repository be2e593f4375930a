/*
 * Declares the permission list footer binding, which has no view fields, and a static inflate
 * helper that inflates item_permission_footer with the default binding component and casts the
 * result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class PermissionFooterBinding extends ViewDataBinding {
  public PermissionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static PermissionFooterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (PermissionFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_permission_footer,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
