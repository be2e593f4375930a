/*
 * Holds the typed views of a full confirm dialog layout: a title, a message and a confirm button.
 * A subclass looks the views up and passes them in through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.widget.OEButton;

public abstract class DialogFullConfirmBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageView;

    @NonNull
    public final OEButton confirmButton;

    @NonNull
    public final TextView titleView;

    /**
     * buttonContainer and dialogContainer are accepted but kept in no field of this class; only
     * the three views below are stored, after the base ViewDataBinding constructor has run.
     */
    public DialogFullConfirmBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, ConstraintLayout buttonContainer, ConstraintLayout dialogContainer,
                              TextView messageView, OEButton confirmButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
    }
}
