/*
 * Declares the VideoChannelFooterH binding, which has no view fields, and an inflate helper that
 * inflates item_video_channel_footer_h using the default component and casts the result to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class VideoChannelFooterHBinding extends ViewDataBinding {
  public VideoChannelFooterHBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static VideoChannelFooterHBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (VideoChannelFooterHBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_video_channel_footer_h, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
