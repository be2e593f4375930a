/*
 * Holds final references to the guide dialog's two image buttons, title, message and confirm
 * button, each set once from a constructor argument. The button, dialog and guide container
 * arguments are accepted but not stored, so they can't be reached through this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.widget.OEButton;

public abstract class DialogGuideBinding extends ViewDataBinding {
    public final ImageView btnClick;
    public final ImageView btnDrag;
    public final TextView dialogMessage;
    public final OEButton dialogNormalConfirmButton;
    public final TextView dialogTitle;

    public DialogGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClick, ImageView btnDrag, ConstraintLayout dialogButtonContainer, ConstraintLayout dialogContainer, ConstraintLayout dialogGuideContainer, TextView dialogMessage, OEButton dialogNormalConfirmButton, TextView dialogTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClick = btnClick;
        this.btnDrag = btnDrag;
        this.dialogMessage = dialogMessage;
        this.dialogNormalConfirmButton = dialogNormalConfirmButton;
        this.dialogTitle = dialogTitle;
    }
}
