/*
 * Holds the reserved item's images, container and texts as final fields set once by the
 * constructor. It also offers a static inflate for R.layout.item_reserved that uses the default
 * binding component.
 */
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

public abstract class ItemReservedBinding extends ViewDataBinding {

    public final ImageView bottomImage;

    public final ConstraintLayout container;

    public final TextView titleText;

    public final TextView contentsText;

    public final TextView dateText;

    public final TextView statusText;

    public final ImageView topImage;

    /**
     * Takes ten views in argument order and keeps seven; itemContentsContainer, itemImageContainer
     * and itemTopImageContainer are dropped. Names change on the way, for example itemTitleText
     * becomes titleText, so callers must pass views by position rather than by field order.
     */
    public ItemReservedBinding(Object dataBindingComponent, View view, int localFieldCount, ImageView itemBottomImage, ConstraintLayout container, ConstraintLayout itemContentsContainer, TextView itemContentsText, TextView itemDateText, ConstraintLayout itemImageContainer, TextView itemStatusText, TextView itemTitleText, ImageView itemTopImage, ConstraintLayout itemTopImageContainer) {
        super(dataBindingComponent, view, localFieldCount);
        this.bottomImage = itemBottomImage;
        this.container = container;
        this.titleText = itemTitleText;
        this.contentsText = itemContentsText;
        this.dateText = itemDateText;
        this.statusText = itemStatusText;
        this.topImage = itemTopImage;
    }

    public static ItemReservedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (ItemReservedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_reserved, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
