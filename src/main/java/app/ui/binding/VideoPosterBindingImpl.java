/*
 * Concrete binding for a poster item. It maps a root container and two images, passes the images
 * to the base class and binds nothing. executeBindings only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public class VideoPosterBindingImpl extends VideoPosterBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slot 1 holds the placeholder image and slot 2 the main image; slot 0 is the root
		// container.
		sViewsWithIds.put(R.id.item_placeholder_image, 1);
		sViewsWithIds.put(R.id.item_main_image, 2);
	}

	public long mDirtyFlags = -1L;
	public final ConstraintLayout mRootContainer;

	public VideoPosterBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,3, sIncludes, sViewsWithIds));
	}

	// Receives the views already mapped from the root
	private VideoPosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The main image, slot 2, is passed before the placeholder, slot 1, to match the base
		// constructor's parameter order.
		super(bindingComponent,root,0, (ImageView) bindings[2], (ImageView) bindings[1]);
		this.mRootContainer = (ConstraintLayout) bindings[0];
		this.mRootContainer.setTag(null);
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
