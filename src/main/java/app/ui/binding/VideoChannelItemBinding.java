/*
 * Abstract base for a video channel item binding: the constructor forwards the component, root and
 * local field count to ViewDataBinding and keeps the channel container, image and text as public
 * fields for callers to set. inflate builds item_video_channel through
 * ViewDataBinding.inflateInternal with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;

public abstract class VideoChannelItemBinding extends ViewDataBinding {
    public final ConstraintLayout channelContainer;
    public final TextView channelText;
    public final ImageView channelImage;

    /**
     * A caller must pass the views in this order, which places the two frames between the
     * container, image and text. The stored ones are assigned by name.
     */
    public VideoChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout channelContainer, FrameLayout itemVideoChannelDim,
            ImageView channelImage, FrameLayout itemVideoChannelSelect, TextView channelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelContainer = channelContainer;
        this.channelImage = channelImage;
        this.channelText = channelText;
    }

    public static VideoChannelItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return (VideoChannelItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_video_channel, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
