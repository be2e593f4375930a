/*
 * Base binding for the login screen, keeping the views the login logic reaches: the sign-in image
 * buttons, the main login button and its container, the policy check box and message, the root and
 * the two function containers. The constructor receives the layout's views in a fixed order and
 * keeps thirteen of them. The per-button containers and texts, the top and bottom login
 * containers, the logo and the two footer texts are accepted but dropped.
 */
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
 * Holds the login screen's buttons, containers and check box. Only some constructor arguments are
 * stored.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
	public final OEButton loginButton;
	public final OEImageButton twitterButton;
	public final ConstraintLayout loginButtonContainer;
	public final TextView loginPolicyMessage;
	public final OEImageButton lineButton;
	public final ConstraintLayout rootContainer;
	public final ConstraintLayout functionDim;
	public final OEImageButton kakaoButton;
	public final OEImageButton googleButton;
	public final OEImageButton facebookButton;
	public final OEImageButton appleButton;
	public final ConstraintLayout functionContainer;
	/**
	 * Not final and never assigned in this class, so it stays null until something sets it.
	 */
	public LoginViewModel mViewModel;
	public final CheckBox loginPolicyCheckbox;

	/**
	 * Parameter order must match the subclass that calls it.
	 */
	public ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount, OEImageButton appleButton, ConstraintLayout appleButtonContainer, TextView appleButtonText, OEImageButton facebookButton, ConstraintLayout facebookButtonContainer, TextView facebookButtonText, ConstraintLayout functionContainer, ConstraintLayout functionDim, OEImageButton googleButton, ConstraintLayout googleButtonContainer, TextView googleButtonText, OEImageButton kakaoButton, ConstraintLayout kakaoButtonContainer, TextView kakaoButtonText, OEImageButton lineButton, ConstraintLayout lineButtonContainer, TextView lineButtonText, OEButton loginButton, ConstraintLayout loginButtonContainer, ConstraintLayout loginContainerBottom, ConstraintLayout loginContainerTop, CheckBox loginPolicyCheckbox, TextView loginPolicyMessage, ConstraintLayout rootContainer, ImageView logoImage, TextView settingCopyright, TextView settingHomepage, OEImageButton twitterButton, ConstraintLayout twitterButtonContainer, TextView twitterButtonText) {
		// localFieldCount goes unchanged to the base class, which sizes its table of observed
		// fields from it.
		super(bindingComponent, root, localFieldCount);
		// Each field takes the view at its matching argument, for example appleButton takes the
		// first image button and twitterButton the last.
		this.appleButton = appleButton;
		this.facebookButton = facebookButton;
		this.functionContainer = functionContainer;
		this.functionDim = functionDim;
		this.googleButton = googleButton;
		this.kakaoButton = kakaoButton;
		this.lineButton = lineButton;
		this.loginButton = loginButton;
		this.loginButtonContainer = loginButtonContainer;
		this.loginPolicyCheckbox = loginPolicyCheckbox;
		this.loginPolicyMessage = loginPolicyMessage;
		this.rootContainer = rootContainer;
		this.twitterButton = twitterButton;
	}
}
