/*
 * Binds one permission row: inflate builds it from item_permission, and the constructor stores its
 * two TextViews and one ImageView as final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class PermissionItemBinding extends ViewDataBinding {
  public final TextView contentText;

  public final ImageView permissionImage;

  public final TextView titleText;

  /**
   * Arguments are positional, with contentText first and titleText last. Both are TextViews, so
   * swapping them still compiles but exchanges what the two fields show; callers must keep this
   * order.
   */
  public PermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, ImageView permissionImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.permissionImage = permissionImage;
    this.titleText = titleText;
  }

  public static PermissionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (PermissionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_permission, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
