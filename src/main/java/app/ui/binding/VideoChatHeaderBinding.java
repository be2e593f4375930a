/*
 * Inflates the item_video_chat_header layout with the default binding component and returns its
 * binding, which holds no view fields. attachToRoot decides whether the header is added to root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;

public abstract class VideoChatHeaderBinding extends ViewDataBinding {

    public static VideoChatHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (VideoChatHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video_chat_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public VideoChatHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
