/*
 * Holds the bottom sheet's coordinator layout and sheet layout as final fields set once by the
 * constructor. The other constructor arguments go only to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout sheetLayout;

  public BottomSheetBinding(Object bindingComponent, View root, int localFieldCount,
      CoordinatorLayout coordinatorLayout, LinearLayout sheetLayout) {
    super(bindingComponent, root, localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.sheetLayout = sheetLayout;
  }
}
