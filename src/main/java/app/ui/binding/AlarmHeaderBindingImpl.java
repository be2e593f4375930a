/*
 * Alarm header binding whose layout has no bound variables or expressions. Construction maps the
 * single root slot, clears the root's tag, stores this binding on the root and requests a rebind.
 * That rebind only resets dirtyFlags and leaves every view as inflated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AlarmHeaderBindingImpl extends AlarmHeaderBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes =
     null;

  public static final SparseIntArray sViewsWithIds =
     null;

  public final View rootView;

  /**
   * Holds -1 only during construction; invalidateAll then sets 1, which hasPendingBindings reports
   * as pending until executeBindings sets 0.
   */
  public long dirtyFlags = -1L;

  public AlarmHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.rootView = (View) bindings[0];
    // Clears the root's plain tag, which mapBindings has already read.
    this.rootView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
