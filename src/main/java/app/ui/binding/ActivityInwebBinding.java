/*
 * Base binding for a screen with a top bar, a close image and a title text, keeping those views
 * and the view model it binds; the frame layout argument is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.webview.InWebViewModel;

public abstract class ActivityInwebBinding extends ViewDataBinding {
	public final ConstraintLayout mRootContainer;
	public final ImageView mImage;
	public final ConstraintLayout mTopBar;
	public final TextView mTitleText;
	/**
	 * Not final and left null here; the subclass's setViewModel assigns it.
	 */
	public InWebViewModel mViewModel;

	public ActivityInwebBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout topBar, ImageView closeImage, FrameLayout inWebFragment, TextView titleText, ConstraintLayout rootContainer) {
		super(bindingComponent, root, localFieldCount);
		this.mTopBar = topBar;
		this.mImage = closeImage;
		this.mTitleText = titleText;
		this.mRootContainer = rootContainer;
	}
}
