/*
 * Declares the video channel footer binding, which has no view fields, plus an inflate helper that
 * inflates item_video_channel_footer with the default binding component and casts the result to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class VideoChannelFooterBinding extends ViewDataBinding {
  public VideoChannelFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static VideoChannelFooterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (VideoChannelFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video_channel_footer,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
