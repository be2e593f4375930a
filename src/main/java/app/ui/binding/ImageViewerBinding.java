/*
 * Binds the image viewer layout, which has no variables or observed fields. The constructor maps
 * four view slots into ImageViewerBaseBinding. The only bound work is a call to
 * ViewBindingAdapters.applyStatusBarHeight on the bottom container, made when an invalidation is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

import app.ar.ViewBindingAdapters;

public class ImageViewerBinding extends ImageViewerBaseBinding {
   public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   /**
    * Slots 2 and 3 are found by view id; slots 0 and 1, the two containers, have their tags
    * cleared in the constructor.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      VIEWS_WITH_IDS.put(R.id.viewer_image, 2);
      VIEWS_WITH_IDS.put(R.id.image_viewer_back, 3);
   }

   public ImageViewerBinding(DataBindingComponent bindingComponent, View root) {
      // Four slots, 0 to 3.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
   }

   private ImageViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 3, the back button, fills closeButton and slot 2, the viewer image, fills viewerImage;
      // the base fields follow the constructor order, not the view ids.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[1], (ImageView)bindings[3], (ImageView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.topContainer.setTag(null);
      this.bottomContainer.setTag(null);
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
         // Bit 1 is the only flag, and it gates the bottom container call in executeBindings.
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
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // Snapshot and clear under the lock, so an invalidation arriving mid-pass is kept for the
         // next one.
         this.mDirtyFlags = 0L;
      }

      if((dirtyFlags & 1L) != 0L) {
         // Runs once per invalidation, with the container and the value 60; the constructor's
         // invalidateAll makes the first pass do it.
         ViewBindingAdapters.applyStatusBarHeight(this.bottomContainer, 60.0F);
      }

   }
}
