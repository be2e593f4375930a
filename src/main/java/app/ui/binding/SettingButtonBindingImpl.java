/*
 * Binds the setting button item layout, which has no variables or observed fields. The constructor
 * maps five view slots, gives four to SettingButtonBinding and keeps the root container.
 * invalidateAll marks bit 2, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public class SettingButtonBindingImpl extends SettingButtonBinding {
   public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   /**
    * Slots 1 to 4 are found by view id; slot 0 is the root.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public final ConstraintLayout mboundView0;
   public long mDirtyFlags;

   static {
      VIEWS_WITH_IDS.put(R.id.item_main_container, 1);
      VIEWS_WITH_IDS.put(R.id.item_setting_text, 2);
      VIEWS_WITH_IDS.put(R.id.item_setting_button, 3);
      VIEWS_WITH_IDS.put(R.id.item_setting_div, 4);
   }

   public SettingButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
   }

   private SettingButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The argument order follows the base constructor: slot 1 as the ConstraintLayout, 3 as the
      // ImageView, 4 as the FrameLayout and 2 as the TextView.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (ImageView)bindings[3], (FrameLayout)bindings[4], (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      // The root is not a base field, so it is held here.
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag(null);
      // Lets DataBindingUtil.getBinding on the root return this binding.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 2 is the only flag this binding sets.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variables to set, so every id returns false.
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // No views are bound, so the pass only makes hasPendingBindings false again.
         this.mDirtyFlags = 0L;
      }
   }
}
