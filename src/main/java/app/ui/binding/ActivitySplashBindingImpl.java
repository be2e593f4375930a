/*
 * Binds the splash layout in two construction steps: the public constructor maps the view tree,
 * and the private one casts the mapped views for the base class, registers this binding on the
 * root and marks it dirty. No expressions are evaluated, and executeBindings only clears the dirty
 * state, so a rebind changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.splash.TokenViewModel;

import com.alraro.android.elvilia.BR;
import com.alraro.android.elvilia.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes =
     null;

  /**
   * Gives the view with id splash_fragment slot 1 of the mapped array; slot 0 is the root, which
   * is why mapBindings is asked for 2 slots.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.splash_fragment, 1);
  }

  /**
   * All bits are set until the constructor's invalidateAll writes 2; hasPendingBindings reports
   * true while it is nonzero, and executeBindings writes 0.
   */
  public long dirtyFlags = -1L;

  public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  // the views are mapped once, before the super constructor receives them
  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
        (FrameLayout) bindings[1]);
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil find this binding again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returns true for the view model id; a non-null value of another type makes the cast below
    // throw ClassCastException, while null passes.
    if (BR.viewModel == variableId) {
      // the value is only type-checked, it is not kept
      TokenViewModel viewModel = (TokenViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
