/*
 * Binds the empty-list item layout, which has no variables. Three views are located and passed to
 * the parent binding, and executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public class ItemPastEmptyBindingImpl extends ItemPastEmptyBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Slots 1 and 2 are found by id; slot 0 is the root, which is passed on as mContainer.
    viewsWithIds.put(R.id.item_nothing_container, 1);
    viewsWithIds.put(R.id.item_empty_text, 2);
  }

  public long dirtyFlags = -1L;

  public ItemPastEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, bindings(bindingComponent, root));
  }

  private ItemPastEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (ConstraintLayout) bindings[1]);
    // Clears the root's layout tag before setRootTag tags the root with this binding.
    this.mContainer.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
    return ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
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
      // The value 0x2 means nothing beyond being nonzero, which keeps hasPendingBindings true
      // until the next pass.
      dirtyFlags = 0x2L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id is rejected, and onFieldChange likewise handles nothing.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
