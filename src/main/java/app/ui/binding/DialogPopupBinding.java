/*
 * Base binding for a popup dialog that keeps its image and two buttons; the container argument is
 * not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.widget.OEButton;

public abstract class DialogPopupBinding extends ViewDataBinding {
	public DialogPopupBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout dialogContainer, ImageView image, OEButton positiveButton, OEButton negativeButton) {
		super(bindingComponent, root, localFieldCount);
		this.mImage = image;
		this.mPositiveButton = positiveButton;
		this.mNegativeButton = negativeButton;
	}

	/**
	 * Declared after the constructor but final, so each must be assigned exactly once there, as
	 * the three assignments above do.
	 */
	public final OEButton mNegativeButton;
	public final ImageView mImage;
	public final OEButton mPositiveButton;
}
