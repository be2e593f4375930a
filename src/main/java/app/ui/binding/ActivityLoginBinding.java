package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.widget.OEButton;
import com.alraro.android.elvilia.widget.OEImageButton;

import app.login.viewmodel.LoginViewModel;

/**
 * Holds a list item's buttons, containers and check box. Only some constructor arguments are
 * stored, and under different names.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
	public final OEButton mActionButton;
	public final OEImageButton mCloseButton;
	public final ConstraintLayout mCommentContainer;
	public final TextView mCountText;
	public final OEImageButton mDownloadButton;
	public final ConstraintLayout mFooterContainer;
	public final ConstraintLayout mInfoContainer;
	public final OEImageButton mLikeButton;
	public final OEImageButton mMoreButton;
	public final OEImageButton mPlayButton;
	public final OEImageButton mShareButton;
	public final ConstraintLayout mThumbContainer;
	public LoginViewModel mViewModel;
	public final CheckBox mSelectCheckBox;

	/**
	 * Parameter order must match the subclass that calls it; the names here do not reflect which
	 * field receives each view.
	 */
	public ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount, OEImageButton action2Button, ConstraintLayout actionContainer, TextView actionText, OEImageButton actionButton, ConstraintLayout actionButtonContainer, TextView actionButtonText, ConstraintLayout buttonContainer, ConstraintLayout commentContainer, OEImageButton commentButton, ConstraintLayout commentCountContainer, TextView commentCountText, OEImageButton commentCountButton, ConstraintLayout commentCountButtonContainer, TextView commentCountButtonText, OEImageButton commentFavoriteButton, ConstraintLayout commentInfoContainer, TextView commentInfoText, OEButton composeButton, ConstraintLayout composeButtonContainer, ConstraintLayout containerContainer, ConstraintLayout containerLayout, CheckBox contentCheckBox, TextView contentsText, ConstraintLayout contentsContainer, ImageView contentsImage, TextView actionBar, TextView actionContainerContainer, OEImageButton closeActionbar, ConstraintLayout closeButton, TextView closeButtonText) {
		super(bindingComponent, root, localFieldCount);
		// Each field takes the view at its matching argument, for example mShareButton takes the
		// first image button and mCloseButton the last.
		this.mShareButton = action2Button;
		this.mPlayButton = actionButton;
		this.mThumbContainer = buttonContainer;
		this.mInfoContainer = commentContainer;
		this.mMoreButton = commentButton;
		this.mLikeButton = commentCountButton;
		this.mDownloadButton = commentFavoriteButton;
		this.mActionButton = composeButton;
		this.mCommentContainer = composeButtonContainer;
		this.mSelectCheckBox = contentCheckBox;
		this.mCountText = contentsText;
		this.mFooterContainer = contentsContainer;
		this.mCloseButton = closeActionbar;
	}
}
