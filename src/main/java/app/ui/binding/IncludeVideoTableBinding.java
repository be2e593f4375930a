/*
 * Abstract typed holder for a four-value table layout tied to a VideoGalleryViewModel; a subclass
 * supplies the views and implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.setting.model.VideoGalleryViewModel;

public abstract class IncludeVideoTableBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView performerText;

  @NonNull
  public final TextView sponsorText;

  @NonNull
  public final TextView timeText;

  @Bindable
  public VideoGalleryViewModel viewModel;

  /**
   * Takes fourteen views but keeps only dateText, performerText, sponsorText and timeText; the six
   * layout containers and the four concert-named text views are dropped.
   */
  public IncludeVideoTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView concertEnterNum, TextView dateText, ConstraintLayout firstColumnLayout,
      ConstraintLayout oneLeftLayout, ConstraintLayout oneRightLayout, TextView concertPerformer,
      TextView performerText, ConstraintLayout secondColumnLayout, TextView concertSponsor,
      TextView sponsorText, TextView concertTime, TextView timeText, ConstraintLayout twoLeftLayout,
      ConstraintLayout twoRightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.performerText = performerText;
    this.timeText = timeText;
    this.sponsorText = sponsorText;
  }

  /**
   * This is the only setter declared; this class never writes viewModel itself.
   */
  public abstract void setViewModel(@Nullable VideoGalleryViewModel viewModel);
}
