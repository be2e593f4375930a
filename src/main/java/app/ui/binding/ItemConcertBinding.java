/*
 * Wraps the item_concert layout and keeps only its thumbnail image as a final field. The static
 * inflate method inflates that layout and returns the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;

public abstract class ItemConcertBinding extends ViewDataBinding {

    public final ImageView thumbnail;

    public ItemConcertBinding(Object dataBindingComponent, View view, int localFieldCount, ImageView imageView) {
        super(dataBindingComponent, view, localFieldCount);
        this.thumbnail = imageView;
    }

    /**
     * Uses the default binding component and passes attachToParent through unchanged. The cast
     * throws ClassCastException if the layout's binding is not an ItemConcertBinding.
     */
    public static ItemConcertBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (ItemConcertBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_concert, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
