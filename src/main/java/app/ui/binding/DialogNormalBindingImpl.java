/*
 * Binding for the plain dialog layout. It maps six views from the root, gives five to the base
 * class and keeps the root container itself. It declares no variables, so a rebind only clears the
 * dirty flag. mDirtyFlags is read and written under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;
import com.alraro.android.elvilia.widget.OEButton;

public class DialogNormalBindingImpl extends DialogNormalBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the bindings array; slot 0 is the root, which has no entry
	 * here.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.dialog_container, 1);
		sViewsWithIds.put(R.id.dialog_title, 2);
		sViewsWithIds.put(R.id.dialog_message, 3);
		sViewsWithIds.put(R.id.dialog_normal_cancel_button, 4);
		sViewsWithIds.put(R.id.dialog_normal_confirm_button, 5);
	}

	public long mDirtyFlags = -1L;
	public final ConstraintLayout mDialogContainer;

	public DialogNormalBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Six slots: the root plus the five id'd views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,6, sIncludes, sViewsWithIds));
	}

	// Receives the views already mapped from the root
	private DialogNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 means no observable local fields. Slots 1 to 5 go to the base class, not in slot
		// order.
		super(bindingComponent,root,0,(ConstraintLayout) bindings[1], (TextView) bindings[3], (OEButton) bindings[4], (OEButton) bindings[5], (TextView) bindings[2]);
		this.mDialogContainer = (ConstraintLayout) bindings[0];
		// Clears the root's layout tag, which only served to locate it during mapping.
		this.mDialogContainer.setTag(null);
		// Lets data binding find this binding again from its root view.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Value 1 is the only dirty bit; there are no variables to track.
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
		// No layout variables exist, so every id is reported as unhandled.
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Nothing to bind; this just marks the bindings current.
			this.mDirtyFlags = 0L;
		}
	}
}
