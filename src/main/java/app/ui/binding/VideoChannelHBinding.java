/*
 * Binds a channel item from item_video_channel_h, keeping its container, image and text in
 * rootLayout, channelImage and channelText. The two FrameLayout arguments, the dim layer and the
 * select-image layer, are not stored, so showing or hiding them means finding them through the
 * root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class VideoChannelHBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView channelImage;

  public final TextView channelText;

  public VideoChannelHBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemVideoChannelContainer, FrameLayout itemVideoChannelDim, ImageView itemVideoChannelImage,
      FrameLayout itemVideoChannelSelectImage, TextView itemVideoChannelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = itemVideoChannelContainer;
    this.channelImage = itemVideoChannelImage;
    this.channelText = itemVideoChannelText;
  }

  /**
   * Uses the default binding component; attachToRoot controls whether the new item joins root or
   * only takes its layout parameters.
   */
  public static VideoChannelHBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (VideoChannelHBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video_channel_h, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
