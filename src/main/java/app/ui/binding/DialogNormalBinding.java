/*
 * Base binding for a dialog with a title, a message and two buttons; the constructor keeps these
 * four and drops the container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.widget.OEButton;

public abstract class DialogNormalBinding extends ViewDataBinding {
	public final OEButton mNegativeButton;
	public final TextView mMessageText;
	public final OEButton mPositiveButton;
	public final TextView mTitleText;

	public DialogNormalBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout dialogContainer, TextView dialogMessage, OEButton dialogNormalCancelButton, OEButton dialogNormalConfirmButton, TextView dialogTitle) {
		super(bindingComponent, root, localFieldCount);
		this.mTitleText = dialogTitle;
		// The confirm button becomes the positive button and the cancel button the negative one,
		// so callers reach them by role rather than by layout name.
		this.mPositiveButton = dialogNormalConfirmButton;
		this.mNegativeButton = dialogNormalCancelButton;
		this.mMessageText = dialogMessage;
	}
}
