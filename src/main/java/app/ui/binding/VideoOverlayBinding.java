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
 * Binding for the player screen. It accepts many views, including the player controls, loading
 * animations and episode lists, but stores none of them, so callers cannot reach those views
 * through this binding's fields.
 */
public abstract class VideoOverlayBinding extends ViewDataBinding {
  /**
   * Every view argument is discarded, and only the binding component, root and field count reach
   * the superclass.
   */
  public VideoOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, ConstraintLayout playerControlRight,
      ImageButton playerControlBackBtn, ImageButton playerControlPlayBtn, TextView exoPosition,
      DefaultTimeBar exoProgress, ConstraintLayout controls, OERecyclerView recyclerView,
      ConstraintLayout playerControlBottom, FrameLayout playerEndedContainer,
      ConstraintLayout playerControlTop, TextView playerNicknameText,
      LottieAnimationView playerLoadingImage, LottieAnimationView playerHeadsetMagicEffect,
      ConstraintLayout playerBgVisualizerLayout, FrameLayout playerVideoSurfaceView,
      ConstraintLayout playerHeadsetVisualizerLayout, ConstraintLayout playerHeadsetMainEffect,
      ConstraintLayout playerEndedLayout, Button restartBtn, ConstraintLayout episodesLayout,
      ImageView seasonImage, TextView seasonNameText, ConstraintLayout nextEpisodesContainer,
      ConstraintLayout seasonLayout, ConstraintLayout playerErrorContainer,
      TextView errorMessageText, ImageView playerErrorInfoImage, OERecyclerView seasonRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
