/*
 * Binding for the item_concert_footer layout with no view fields. It adds only a static inflate,
 * which inflates that layout with the default binding component and casts the result, throwing
 * ClassCastException if the binding type differs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;

public abstract class ItemConcertFooterBinding extends ViewDataBinding {

    public ItemConcertFooterBinding(Object dataBindingComponent, View view, int localFieldCount) {
        super(dataBindingComponent, view, localFieldCount);
    }

    public static ItemConcertFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (ItemConcertFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_concert_footer, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
