/*
 * Binds the network dialog layout, which has no variables or observed fields. The constructor maps
 * eight view slots, passes seven of them to DialogNetworkBinding and keeps the outer container
 * itself. The dirty mask only records a pending invalidation, and executeBindings clears it
 * without touching any view.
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
import com.alraro.android.elvilia.widget.OEButton;

public class DialogNetworkBindingImpl extends DialogNetworkBinding {
   public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   /**
    * Gives slots 1 to 7 by view id; slot 0 is the root container.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public final ConstraintLayout dialogContainer;
   public long mDirtyFlags;

   static {
      VIEWS_WITH_IDS.put(R.id.dialog_container, 1);
      VIEWS_WITH_IDS.put(R.id.dialog_wifi_image, 2);
      VIEWS_WITH_IDS.put(R.id.dialog_title, 3);
      VIEWS_WITH_IDS.put(R.id.dialog_message, 4);
      VIEWS_WITH_IDS.put(R.id.dialog_button_container, 5);
      VIEWS_WITH_IDS.put(R.id.dialog_normal_cancel_button, 6);
      VIEWS_WITH_IDS.put(R.id.dialog_normal_confirm_button, 7);
   }

   public DialogNetworkBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Eight slots: 0 for the root and 1 to 7 from VIEWS_WITH_IDS.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
   }

   private DialogNetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Order follows DialogNetworkBinding: slot 3, the title, fills titleText and slot 4, the
      // message view, fills messageText; slot 7, the confirm button, fills confirmButton and slot 6
      // fills cancelButton.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[5], (ConstraintLayout)bindings[1], (TextView)bindings[3], (OEButton)bindings[7], (OEButton)bindings[6], (TextView)bindings[4], (ImageView)bindings[2]);
      this.mDirtyFlags = -1L;
      // Slot 0 is not a field of the base class, so it is held here.
      this.dialogContainer = (ConstraintLayout)bindings[0];
      this.dialogContainer.setTag(null);
      // Lets DataBindingUtil.getBinding on the root find this binding.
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
         // Bit 1 is the only flag this binding uses.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // There are no layout variables, so every id is reported as not handled.
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No field is ever registered, so no change is handled.
      return false;
   }

   @Override
   public void executeBindings() {
      // Only clears the mask, which makes hasPendingBindings return false again.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
