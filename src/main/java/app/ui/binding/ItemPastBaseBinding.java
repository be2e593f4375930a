/*
 * Base binding for a past-item row holding its two images, four texts and outer container. inflate
 * builds it from the item_past layout with the default binding component, and the concrete
 * subclass maps the layout's views into the constructor's arguments.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class ItemPastBaseBinding extends ViewDataBinding {
	public final ImageView mBottomImage;
	public final TextView mContentsText;
	public final TextView mDateText;
	public final ConstraintLayout mItemContainer;
	public final ImageView mItemImage;
	public final TextView mStatusText;
	public final TextView mTitleText;

	public ItemPastBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView bottom, ConstraintLayout container, ConstraintLayout contents, TextView contentsText, TextView dateText, ConstraintLayout imgContainer, TextView statusText, TextView titleText, ImageView topImage, ConstraintLayout topImgContainer) {
		super(bindingComponent, root, localFieldCount);
		// Field names differ from argument names here: mItemImage comes from topImage and
		// mBottomImage from bottom, and the three inner containers are not stored.
		this.mItemImage = topImage;
		this.mItemContainer = container;
		this.mDateText = dateText;
		this.mContentsText = contentsText;
		this.mStatusText = statusText;
		this.mTitleText = titleText;
		this.mBottomImage = bottom;
	}

	public static ItemPastBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// The cast holds only if the item_past layout produces a binding of this type.
		return (ItemPastBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_past, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
