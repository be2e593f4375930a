/*
 * Gives the video screen typed references to its player view, recycler list, Lottie heart views
 * and layout containers, plus a slot for a VideoViewModel. The class neither inflates nor binds
 * anything itself. A subclass built on ViewDataBinding supplies the views through the long
 * constructor, which copies a chosen subset into final fields once; they are never reassigned
 * afterwards.
 */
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

import app.ui.setting.model.VideoViewModel;

/**
 * Holds the views of the video screen. Several constructor arguments are accepted but not
 * kept as fields, so only the views listed here can be reached through this binding.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  public final OERecyclerView recyclerView;

  public final ConstraintLayout concertInfoContents;

  public final LottieAnimationView heartButton;

  public final LottieAnimationView heartButtonClick;

  public final ConstraintLayout liveContainer;

  public final ImageView liveOval;

  public final ImageView loadingHeart;

  public final ConstraintLayout video360;

  public final TextView videoCaption;

  public final ConstraintLayout videoCaptionContainer;

  public final ConstraintLayout videoChannelContainer;

  public final ConstraintLayout timeContainer;

  public final ConstraintLayout videoContentsContainer;

  public final ConstraintLayout videoHeartContainer;

  public final ConstraintLayout videoVideoContainer;

  /**
   * Plain mutable field with no setter. Nothing in this class reads it, observes it or requests a
   * rebind when it is assigned, so assigning it alone refreshes no view.
   */
  public VideoViewModel viewModel;

  /**
   * Declared after viewModel but filled from the last constructor argument. Field order here has
   * no effect on the argument order the constructor expects.
   */
  public final PlayerView videoView;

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
    // super must run first. bindingComponent, root and localFieldCount go straight to
    // ViewDataBinding and are not kept in this class.
    super(bindingComponent, root, localFieldCount);
    // Each kept argument is stored as passed, with no null check, so a null view from the caller
    // stays null in its field. liveText is dropped as well, alongside the arguments the
    // constructor comment lists.
    this.recyclerView = recyclerView;
    this.concertInfoContents = concertInfoContents;
    this.heartButton = heartButton;
    this.heartButtonClick = heartButtonClick;
    this.liveContainer = liveContainer;
    this.liveOval = liveOval;
    this.loadingHeart = loadingHeart;
    this.video360 = video360;
    this.videoCaption = videoCaption;
    this.videoCaptionContainer = videoCaptionContainer;
    this.videoChannelContainer = videoChannelContainer;
    this.timeContainer = timeContainer;
    this.videoContentsContainer = videoContentsContainer;
    this.videoHeartContainer = videoHeartContainer;
    this.videoVideoContainer = videoVideoContainer;
    this.videoView = videoView;
  }
}
