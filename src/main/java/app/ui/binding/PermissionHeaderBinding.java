/*
 * Binds the permission list header from item_permission_header. Its three fields are filled purely
 * by constructor argument position: the FrameLayout and the two TextViews. The outer
 * ConstraintLayout argument is discarded, so each field holds whatever view is passed in its slot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class PermissionHeaderBinding extends ViewDataBinding {
  public final FrameLayout rootFrame;

  public final TextView titleText;

  public final TextView contentText;

  public PermissionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemMainContainer, FrameLayout itemPermissionDiv, TextView itemPermissionHeaderContentText,
      TextView itemPermissionHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = itemPermissionDiv;
    this.titleText = itemPermissionHeaderContentText;
    this.contentText = itemPermissionHeaderText;
  }

  /**
   * Inflates with the default binding component; attachToRoot decides whether the view joins root
   * or only borrows its layout parameters.
   */
  public static PermissionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (PermissionHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_permission_header,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
