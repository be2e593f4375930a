/*
 * Binds the main header layout, which has a single view and nothing to bind. The dirty mask only
 * records a pending invalidation, which executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MainHeaderBinding extends MainHeaderBaseBinding {
   public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   /**
    * No view-id lookups: the one slot is the root view.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = null;
   public final View container;
   public long mDirtyFlags;

   public MainHeaderBinding(DataBindingComponent bindingComponent, View root) {
      // One slot, index 0, holding the root.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
   }

   private MainHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      this.mDirtyFlags = -1L;
      // The root is held as a plain View.
      this.container = (View)bindings[0];
      this.container.setTag(null);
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
         // Bit 1 is the only flag used.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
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
         // Nothing is bound, so clearing the mask is the whole pass.
         this.mDirtyFlags = 0L;
      }
   }
}
