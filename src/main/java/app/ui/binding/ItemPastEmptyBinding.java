/*
 * Base binding for the empty-list row, keeping only its outer container; inflate builds it from
 * the item_past_empty layout with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class ItemPastEmptyBinding extends ViewDataBinding {
	public final ConstraintLayout mContainer;

	public ItemPastEmptyBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, TextView emptyText, ConstraintLayout itemContainer) {
		super(bindingComponent, root, localFieldCount);
		// The empty text and the item container arguments are not stored.
		this.mContainer = container;
	}

	public static ItemPastEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return (ItemPastEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_past_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
