/*
 * Concrete binding for the past-item row. It finds nine inner views by id, passes them with the
 * root container to the base constructor and binds nothing: it has no variables and no observed
 * fields, and executeBindings only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public class ItemPastBinding extends ItemPastBaseBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Each id maps to a slot of the ten-slot array; slot 0 is the root, which the constructor
		// passes as the container.
		sViewsWithIds.put(R.id.item_image_container, 1);
		sViewsWithIds.put(R.id.item_top_image_container, 2);
		sViewsWithIds.put(R.id.item_top_image, 3);
		sViewsWithIds.put(R.id.item_bottom_image, 4);
		sViewsWithIds.put(R.id.item_status_text, 5);
		sViewsWithIds.put(R.id.item_contents_container, 6);
		sViewsWithIds.put(R.id.item_title_text, 7);
		sViewsWithIds.put(R.id.item_contents_text, 8);
		sViewsWithIds.put(R.id.item_date_text, 9);
	}

	public long mDirtyFlags = -1L;

	public ItemPastBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,10, sIncludes, sViewsWithIds));
	}

	// Receives the views already mapped from the root
	private ItemPastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are reordered to the base's parameter order: bindings[4], the bottom image id,
		// goes first as bottom, and bindings[3], the top image id, goes second to last as
		// topImage, which the base stores as mItemImage.
		super(bindingComponent,root,0, (ImageView) bindings[4], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[9], (ConstraintLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[7], (ImageView) bindings[3], (ConstraintLayout) bindings[2]);
		// The container is the one view mapped from its tag; the rest were found by id.
		this.mItemContainer.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Any nonzero value marks a pending bind until executeBindings clears it.
			this.mDirtyFlags = 2L;
		}
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables exist for this layout, so every id is rejected.
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			this.mDirtyFlags = 0L;
		}
	}
}
