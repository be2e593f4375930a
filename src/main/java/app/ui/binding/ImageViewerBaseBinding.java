/*
 * Base for the image viewer binding, holding its two containers and two image views for the
 * concrete binding and its callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageViewerBaseBinding extends ViewDataBinding {
   public final ConstraintLayout bottomContainer;
   public final ImageView viewerImage;
   public final ImageView closeButton;
   public final ConstraintLayout topContainer;

   public ImageViewerBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout topContainer, ConstraintLayout bottomContainer, ImageView imageViewerBack, ImageView viewerImage) {
      super(bindingComponent, root, localFieldCount);
      this.topContainer = topContainer;
      this.bottomContainer = bottomContainer;
      // closeButton holds the view passed in as imageViewerBack.
      this.closeButton = imageViewerBack;
      this.viewerImage = viewerImage;
   }
}
