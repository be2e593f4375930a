package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.widget.OEButton;

/**
 * Base for the network dialog binding; the button and content containers and the wifi image are accepted but
 * not stored, so they cannot be reached from here.
 */
public abstract class DialogNetworkBinding extends ViewDataBinding {
   /**
    * Only these four views are kept. Code that needs the wifi image or a container has to reach it
    * through the root view.
    */
   public final OEButton cancelButton;
   public final OEButton confirmButton;
   public final TextView messageText;
   public final TextView titleText;

   /**
    * Argument order is fixed; a subclass swapping two TextViews or OEButtons still compiles.
    */
   public DialogNetworkBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout buttonContainer, ConstraintLayout contentContainer, TextView titleText, OEButton confirmButton, OEButton cancelButton, TextView messageText, ImageView wifiImage) {
      // localFieldCount goes straight to ViewDataBinding; DialogNetworkBindingImpl passes 0
      // because it observes nothing.
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.messageText = messageText;
   }
}
