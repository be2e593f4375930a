/*
 * Binds the popup dialog layout, which has no variables. mapBindings locates five views, four by
 * id plus the root in slot 0, and the four are handed to the parent binding. Since nothing is
 * bound, executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;
import com.alraro.android.elvilia.widget.OEButton;

public class DialogPopupBindingImpl extends DialogPopupBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // These are slots 1 to 4; slot 0 is the root, which is not in this map.
    viewsWithIds.put(R.id.dialog_container, 1);
    viewsWithIds.put(R.id.dialog_image, 2);
    viewsWithIds.put(R.id.dialog_normal_cancel_button, 3);
    viewsWithIds.put(R.id.dialog_normal_confirm_button, 4);
  }

  public final ConstraintLayout dialogRoot;

  public long dirtyFlags = -1L;

  public DialogPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, bindings(bindingComponent, root));
  }

  private DialogPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (OEButton) bindings[3], (OEButton) bindings[4]);
    // The root is kept here and its tag cleared before setRootTag tags it with this binding.
    this.dialogRoot = (ConstraintLayout) bindings[0];
    this.dialogRoot.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
    return ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag used; any nonzero value makes hasPendingBindings return true
      // until the next pass.
      dirtyFlags = 0x1L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id is rejected.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
