package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;

/**
 * Base binding for the reserved item. Only seven of the ten view arguments are kept as fields.
 */
public abstract class ItemReservedBinding extends ViewDataBinding {

    public final ImageView image;

    public final ConstraintLayout container;

    public final TextView titleText;

    public final TextView contentsText;

    public final TextView dateText;

    public final TextView statusText;

    public final ImageView bottomImage;

    /**
     * The three ConstraintLayout arguments after the first and the leading TextViews are
     * positional. The third and fourth ConstraintLayouts and the second ImageView are not all
     * stored, so their order only matters to subclasses.
     */
    public ItemReservedBinding(Object dataBindingComponent, View view, int localFieldCount, ImageView imageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, ConstraintLayout constraintLayout3, TextView textView3, TextView textView4, ImageView imageView2, ConstraintLayout constraintLayout4) {
        super(dataBindingComponent, view, localFieldCount);
        this.image = imageView;
        this.container = constraintLayout;
        this.titleText = textView4;
        this.contentsText = textView;
        this.dateText = textView2;
        this.statusText = textView3;
        this.bottomImage = imageView2;
    }

    public static ItemReservedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // inflate always uses item_reserved. Any other layout fails the cast.
        return (ItemReservedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_reserved, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
