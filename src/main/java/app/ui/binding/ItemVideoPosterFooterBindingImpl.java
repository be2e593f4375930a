/*
 * Concrete binding for the video poster footer, which has no variables and no views found by id.
 * It keeps the root, tags itself on it and only tracks whether a bind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemVideoPosterFooterBindingImpl extends ItemVideoPosterFooterBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Null because no inner view is looked up by id; the one-slot array holds just the root.
	 */
	public static final SparseIntArray sViewsWithIds = null;

	public long mDirtyFlags = -1L;
	public final View mRoot;

	public ItemVideoPosterFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,1, sIncludes, sViewsWithIds));
	}

	// Receives the views already mapped from the root
	private ItemVideoPosterFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent,root,0);
		this.mRoot = (View) bindings[0];
		this.mRoot.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// One bit is enough since nothing else can change; executeBindings clears it.
			this.mDirtyFlags = 1L;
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
		// No variables exist here, so every id is rejected.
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
