/*
 * Abstract binding for a dialog layout with a title, a message and a single confirm button. The
 * constructor keeps only those three views in public final fields for callers to fill and wire up.
 * The dialogContainer layout it is given goes into no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.widget.OEButton;

public abstract class DialogConfirmBinding extends ViewDataBinding {
    public DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ConstraintLayout dialogContainer, @NonNull TextView dialogMessage, @NonNull OEButton dialogNormalConfirmButton, @NonNull TextView dialogTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = dialogMessage;
        this.confirmButton = dialogNormalConfirmButton;
        this.titleView = dialogTitle;
    }
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final OEButton confirmButton;
}
