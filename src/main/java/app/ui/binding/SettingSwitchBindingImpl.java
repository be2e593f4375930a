/*
 * Binds the switch setting row layout, which has no variables. mapBindings locates five views, the
 * root in slot 0 and four by id, and the four go to the parent in the order container, divider,
 * switch, text. executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;
import com.alraro.android.elvilia.widget.OESwitchCompatSetting;

public class SettingSwitchBindingImpl extends SettingSwitchBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Slot numbers here must agree with the array indexes cast in the constructor: 1 container, 2
    // text, 3 switch, 4 divider.
    viewsWithIds.put(R.id.item_main_container, 1);
    viewsWithIds.put(R.id.item_setting_text, 2);
    viewsWithIds.put(R.id.item_setting_switch, 3);
    viewsWithIds.put(R.id.item_setting_div, 4);
  }

  public final ConstraintLayout settingRoot;

  public long dirtyFlags = -1L;

  public SettingSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, bindings(bindingComponent, root));
  }

  private SettingSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (FrameLayout) bindings[4], (OESwitchCompatSetting) bindings[3], (TextView) bindings[2]);
    // The root is kept separately here, its layout tag is cleared, and setRootTag then tags it
    // with this binding.
    this.settingRoot = (ConstraintLayout) bindings[0];
    this.settingRoot.setTag(null);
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
      // Any nonzero value marks a pending pass; 0x2 is the only value set after construction.
      dirtyFlags = 0x2L;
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
