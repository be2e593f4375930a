/*
 * Binds the poster header layout, which has only its root view and no variables, so
 * executeBindings just clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VideoPosterHeaderBindingImpl extends VideoPosterHeaderBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    // No views are looked up by id, so mapBindings fills only slot 0, with the root.
    viewsWithIds = null;
  }

  public final View posterHeaderView;

  public long dirtyFlags = -1L;

  public VideoPosterHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, bindings(bindingComponent, root));
  }

  private VideoPosterHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 is the root; its layout tag is cleared and setRootTag then tags it with this binding.
    this.posterHeaderView = (View) bindings[0];
    this.posterHeaderView.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
    return ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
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
      // The flag stays nonzero until the next pass, which keeps hasPendingBindings true; the bit
      // carries no other meaning.
      dirtyFlags = 0x1L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
