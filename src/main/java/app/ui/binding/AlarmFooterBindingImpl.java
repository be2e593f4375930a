/*
 * Concrete alarm footer binding with no variables, observed fields or expressions. The constructor
 * maps only the root, clears its tag, registers this binding on it and calls invalidateAll, so
 * each rebind cycle just moves dirtyFlags from 1 to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AlarmFooterBindingImpl extends AlarmFooterBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes =
     null;

  public static final SparseIntArray sViewsWithIds =
     null;

  public final View rootView;

  /**
   * Nonzero marks a pending rebind: invalidateAll sets 1 and executeBindings sets 0.
   */
  public long dirtyFlags = -1L;

  public AlarmFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // One slot and no id table, so only bindings[0], the root view, is filled.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.rootView = (View) bindings[0];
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
