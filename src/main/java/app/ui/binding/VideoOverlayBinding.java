/*
 * Declares the overlay binding base for the video player controls, heart animations, like counter,
 * channel lists and admin message. DefaultTimeBar comes from the ExoPlayer UI library and
 * LottieAnimationView from Lottie. Only the binding component, root and field count reach
 * ViewDataBinding, so code that drives these controls must locate them from getRoot(), for example
 * with findViewById.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.alraro.android.elvilia.widget.OERecyclerView;

/**
 * Binding for the video controller overlay. It accepts many views, including the player controls,
 * heart animations and channel list, but stores none of them, so callers cannot reach those views
 * through this binding's fields.
 */
public abstract class VideoOverlayBinding extends ViewDataBinding {
  /**
   * All twenty-nine view arguments are ignored, so passing null for any of them has no effect
   * here.
   */
  public VideoOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout barMargin, ConstraintLayout exoDurationContainer,
      ImageButton exoPause, ImageButton exoPlay, TextView exoPosition,
      DefaultTimeBar exoProgress, ConstraintLayout exoVideoBottom, OERecyclerView overlayChannelRecyclerview,
      ConstraintLayout overlayChannelRecyclerviewContainer, FrameLayout overlayChannelRecyclerviewLayer,
      ConstraintLayout overlayChatBaseButton, TextView overlayChatBaseText,
      LottieAnimationView overlayHeartButton, LottieAnimationView overlayHeartButtonClick,
      ConstraintLayout overlayHeartContainer, FrameLayout overlayHeartView,
      ConstraintLayout overlayInitPlayButton, ConstraintLayout overlayTouchLayer,
      ConstraintLayout playPause, Button settingBitRate, ConstraintLayout videoControllerContainer,
      ImageView videoExit, TextView videoLikeCounter, ConstraintLayout videoLikeCounterContainer,
      ConstraintLayout seasonLayout, ConstraintLayout videoOverlayAdminContainer,
      TextView videoOverlayAdminMessage, ImageView videoOverlayClose, OERecyclerView videoOverlayRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
