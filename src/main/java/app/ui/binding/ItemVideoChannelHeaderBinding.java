/*
 * Binding for the item_video_channel_header layout with no view fields. It only adds a static
 * inflate for that layout, which uses the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;

public abstract class ItemVideoChannelHeaderBinding extends ViewDataBinding {

    public ItemVideoChannelHeaderBinding(Object dataBindingComponent, View view, int localFieldCount) {
        super(dataBindingComponent, view, localFieldCount);
    }

    /**
     * The cast throws ClassCastException if the inflated layout yields another binding type.
     */
    public static ItemVideoChannelHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (ItemVideoChannelHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_video_channel_header, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
