/*
 * Base for the video gallery binding. It holds the remain-section views that the concrete binding
 * fills and updates, plus the view model it binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.setting.model.VideoGalleryViewModel;

/**
 * Shared fields for the video gallery layout; viewModel is assigned by the concrete binding's
 * setViewModel.
 */
public abstract class FragmentVideoGalleryBinding extends ViewDataBinding {
   public final TextView remainCautionText;
   public final ConstraintLayout remainContainer;
   public final TextView remainTitleText;
   public final TextView remainValueText;
   public VideoGalleryViewModel viewModel;

   /**
    * cautionLabel and titleLabel are accepted but not kept, so they cannot be reached from this
    * type.
    */
   public FragmentVideoGalleryBinding(Object bindingComponent, View root, int localFieldCount, TextView cautionLabel, TextView remainTitleText, TextView titleLabel, TextView remainCautionText, TextView remainValueText, ConstraintLayout remainContainer) {
      super(bindingComponent, root, localFieldCount);
      this.remainTitleText = remainTitleText;
      this.remainCautionText = remainCautionText;
      this.remainValueText = remainValueText;
      this.remainContainer = remainContainer;
   }
}
