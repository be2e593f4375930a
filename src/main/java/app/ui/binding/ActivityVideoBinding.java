package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.alraro.android.elvilia.widget.OERecyclerView;
import com.alraro.android.sticker.widget.ChatEditText;

import app.ui.setting.model.MainViewModel;

/**
 * Holds the views of the player overlay layout. Several constructor arguments are accepted but not
 * kept as fields, so only the views listed here can be reached through this binding.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  public final OERecyclerView recyclerView;

  public final ConstraintLayout overlayContainer;

  public final LottieAnimationView heartAnimation;

  public final LottieAnimationView heartClickAnimation;

  public final ConstraintLayout heartContainer;

  public final ImageView closeButton;

  public final ImageView messageIcon;

  public final ConstraintLayout channelContainer;

  public final TextView counterText;

  public final ConstraintLayout controllerContainer;

  public final ConstraintLayout bottomContainer;

  public final ConstraintLayout timeContainer;

  public final ConstraintLayout likeContainer;

  public final ConstraintLayout chatContainer;

  public final ConstraintLayout adminContainer;

  public MainViewModel viewModel;

  public final PlayerView playerView;

  /**
   * The argument order must match what the generated subclass passes. overlayLayout,
   * heartTouchLayer, the chat views, the send and setting buttons and initPlayButton are dropped
   * after the call.
   */
  public ActivityVideoBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout overlayLayout, OERecyclerView recyclerView,
      ConstraintLayout overlayContainer, LottieAnimationView heartAnimation,
      LottieAnimationView heartClickAnimation, FrameLayout heartTouchLayer,
      ConstraintLayout heartContainer, ImageView closeButton, TextView overlayChatBaseText,
      ImageView messageIcon, ConstraintLayout channelLayer, ConstraintLayout chatLayer,
      ChatEditText chatEditText, ConstraintLayout sendLayer, ImageButton sendButton,
      ImageButton settingButton, ConstraintLayout channelContainer, FrameLayout initPlayButton,
      TextView counterText, ConstraintLayout controllerContainer,
      ConstraintLayout bottomContainer, ConstraintLayout timeContainer,
      ConstraintLayout likeLayout, ConstraintLayout chatLayout, ConstraintLayout adminLayout,
      PlayerView playerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.overlayContainer = overlayContainer;
    this.heartAnimation = heartAnimation;
    this.heartClickAnimation = heartClickAnimation;
    this.heartContainer = heartContainer;
    this.closeButton = closeButton;
    this.messageIcon = messageIcon;
    this.channelContainer = channelContainer;
    this.counterText = counterText;
    this.controllerContainer = controllerContainer;
    this.bottomContainer = bottomContainer;
    this.timeContainer = timeContainer;
    // The like, chat and admin layouts are exposed under container names, so callers use
    // likeContainer, chatContainer and adminContainer.
    likeContainer = likeLayout;
    chatContainer = chatLayout;
    adminContainer = adminLayout;
    this.playerView = playerView;
  }
}
