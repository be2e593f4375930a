/*
 * Abstract binding for a dialog layout with a title, a message, and both cancel and confirm
 * buttons. The constructor keeps those four views in public final fields. The
 * dialogButtonContainer and dialogContainer layouts it receives go into no field, so callers reach
 * them only through the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.widget.OEButton;

public abstract class DialogFullBinding extends ViewDataBinding {
    public DialogFullBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ConstraintLayout dialogButtonContainer, @NonNull ConstraintLayout dialogContainer, @NonNull TextView dialogMessage, @NonNull OEButton dialogNormalCancelButton, @NonNull OEButton dialogNormalConfirmButton, @NonNull TextView dialogTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = dialogMessage;
        this.cancelButton = dialogNormalCancelButton;
        this.confirmButton = dialogNormalConfirmButton;
        this.titleView = dialogTitle;
    }
    @NonNull
    public final TextView messageView;
    @NonNull
    public final OEButton cancelButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final OEButton confirmButton;
}
