/*
 * Binds a permission row in two steps. The public constructor maps the view tree into four slots,
 * and the private one casts slots 1 to 3 for the base class, keeps slot 0 as rootLayout, tags the
 * root with this binding and invalidates. There are no expressions, so rebinding only zeroes
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public class PermissionItemBindingImpl extends PermissionItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes =
     null;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Assigns slots by id: item_permission_image goes to 1, item_permission_text to 2 and
    // item_permission_content_text to 3. Slot 0 is the root, which gives four slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_permission_image, 1);
    sViewsWithIds.put(R.id.item_permission_text, 2);
    sViewsWithIds.put(R.id.item_permission_content_text, 3);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public PermissionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  // the views are mapped once, before the super constructor receives them
  private PermissionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Tracing the casts: bindings[3], the item_permission_content_text view, becomes contentText;
    // bindings[1] becomes permissionImage; and bindings[2], item_permission_text, becomes
    // titleText.
    super(bindingComponent, root, 0, (TextView) bindings[3],
        (ImageView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
