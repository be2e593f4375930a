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
   * The argument order must match what the generated subclass passes. channelInfoContainer,
   * heartContainer, the overlay chat views and buttons and videoBottomFragment are dropped after
   * the call.
   */
  public ActivityVideoBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout channelInfoContainer, OERecyclerView recyclerView,
      ConstraintLayout concertInfoContents, LottieAnimationView heartButton,
      LottieAnimationView heartButtonClick, FrameLayout heartContainer,
      ConstraintLayout liveContainer, ImageView liveOval, TextView liveText,
      ImageView loadingHeart, ConstraintLayout overlayChatContents, ConstraintLayout overlayChatEditContainer,
      ChatEditText overlayChatEditView, ConstraintLayout overlayChatRoot, ImageButton overlayChatSendButton,
      ImageButton overlayChatStickerButton, ConstraintLayout video360, FrameLayout videoBottomFragment,
      TextView videoCaption, ConstraintLayout videoCaptionContainer,
      ConstraintLayout videoChannelContainer, ConstraintLayout timeContainer,
      ConstraintLayout videoContentsContainer, ConstraintLayout videoHeartContainer, ConstraintLayout videoVideoContainer,
      PlayerView videoView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.overlayContainer = concertInfoContents;
    this.heartAnimation = heartButton;
    this.heartClickAnimation = heartButtonClick;
    this.heartContainer = liveContainer;
    this.closeButton = liveOval;
    this.messageIcon = loadingHeart;
    this.channelContainer = video360;
    this.counterText = videoCaption;
    this.controllerContainer = videoCaptionContainer;
    this.bottomContainer = videoChannelContainer;
    this.timeContainer = timeContainer;
    // The contents, heart and video containers are exposed as likeContainer, chatContainer and
    // adminContainer.
    likeContainer = videoContentsContainer;
    chatContainer = videoHeartContainer;
    adminContainer = videoVideoContainer;
    this.playerView = videoView;
  }
}
