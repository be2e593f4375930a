/*
 * Binding for a layout with no variables or expressions: it maps a root container and one inner
 * container, tags itself on the root and keeps only a pending-bind flag. executeBindings has
 * nothing to update and just clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public class DividerBindingImpl extends DividerBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slot 1 is found by id and passed to the base class; slot 0 is the root container kept
		// below.
		sViewsWithIds.put(R.id.item_main_container, 1);
	}

	public long mDirtyFlags = -1L;
	public final ConstraintLayout mMainContainer;

	public DividerBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,2, sIncludes, sViewsWithIds));
	}

	// Receives the views already mapped from the root
	private DividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent,root,0,(ConstraintLayout) bindings[1]);
		this.mMainContainer = (ConstraintLayout) bindings[0];
		this.mMainContainer.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Any nonzero value works here; it keeps hasPendingBindings true until the next
			// executeBindings clears it.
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
		// No variables are declared, so every id is rejected.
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
