/*
 * Abstract data binding for the item_video_channel_header_h layout, with no view fields. Its
 * static inflate passes the inflater, parent and attach flag to inflateInternal with the default
 * binding component, and casts the returned binding to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;


public abstract class VideoChannelHeaderHBinding extends ViewDataBinding {
    public VideoChannelHeaderHBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * A null root is allowed. The inflated view then gets no layout parameters from a parent.
     */
    @NonNull
    public static VideoChannelHeaderHBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToParent) {
        return (VideoChannelHeaderHBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video_channel_header_h, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
