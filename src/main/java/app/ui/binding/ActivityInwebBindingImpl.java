/*
 * Binds the view model's title LiveData to the title text and sends taps on the close image to the
 * view model's back handler. Pending work lives in mDirtyFlags under the instance lock: bit 1
 * marks a title change, bit 2 a new view model and bit 4 a full invalidation. Setters and change
 * callbacks set bits and request a rebind, and executeBindings takes and clears them in one step
 * before it touches any view. The top bar height and the click listener are applied only when bit
 * 4 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alraro.android.elvilia.BR;
import com.alraro.android.elvilia.R;

import app.ar.ViewBindingAdapters;
import app.ui.click.PositionClickListener;
import app.webview.InWebViewModel;

public class ActivityInwebBindingImpl extends ActivityInwebBinding implements PositionClickListener.OnPositionClickListener {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// The fragment container is looked up by id into slot 4 of the five-slot array; slots 0 to
		// 3 are the views the constructor casts as root container, top bar, title and close image.
		sViewsWithIds.put(R.id.inweb_fragment, 4);
	}

	/**
	 * Built once in the constructor with this binding as its callback, and attached to the close
	 * image on the initial bind.
	 */
	public final View.OnClickListener mClickListener;
	/**
	 * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 4.
	 */
	public long mDirtyFlags = -1L;

	public ActivityInwebBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,5, sIncludes, sViewsWithIds));
	}

	// Receives the views already mapped from the root
	private ActivityInwebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 reserves one observed-field slot, index 0, which executeBindings uses for the
		// title LiveData.
		super(bindingComponent,root,1, (ConstraintLayout) bindings[1], (ImageView) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
		// Clears the binding tags the mapping step used to find these views.
		this.mTopBar.setTag(null);
		this.mImage.setTag(null);
		this.mTitleText.setTag(null);
		this.mRootContainer.setTag(null);
		// Stores this binding on the root under the library's dataBinding id, so it can be
		// recovered from the view.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		this.mClickListener = new PositionClickListener(this, 1);
		// Runs last, after the views and the listener exist, so the first executeBindings finds
		// them set.
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 4L;
		}
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return this.mDirtyFlags != 0L;
		}
	}

	/**
	 * Only index 0 is tracked; it sets bit 1, so the next pass rereads the title without repeating
	 * the initial-only work.
	 */
	public final boolean onLiveDataChanged(int index) {
		boolean changed;
		switch(index) {
			case 0:
				synchronized(this) {
					this.mDirtyFlags |= 1L;
				}

				changed = true;
				break;
			default:
				changed = false;
		}

		return changed;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
			case 0:
				return this.onLiveDataChanged(fieldId);
			default:
				return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId) {
			case BR.viewModel:
				this.setViewModel((InWebViewModel)variable);
				return true;
			default:
				return false;
		}
	}

	/**
	 * Bit 2 makes the next pass reread the title and register on the new model's LiveData; a null
	 * model leaves the title null.
	 */
	public void setViewModel(InWebViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized(this) {
			this.mDirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Reading and clearing in one locked step keeps bits set during this pass for the next one
		// instead of losing them.
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		String title = null;
		InWebViewModel viewModel = this.mViewModel;
		// Example: a fresh binding given a view model holds 4 | 2 = 6, so 6 & 7 = 6 rebinds the
		// title; a later title change alone leaves 1, so 1 & 7 = 1 reruns only the title work and
		// 1 & 4 = 0 skips the initial block.
		long titleFlags = dirtyFlags & 7L;
		LiveData<String> titleData;
		if(titleFlags != 0L) {
			if(viewModel != null) {
				titleData = viewModel.getTitle();
			} else {
				titleData = null;
			}

			// Called with null too, which drops the registration on the previous model's title.
			this.updateLiveDataRegistration(0, titleData);
			if(titleData != null) {
				title = titleData.getValue();
			}
		}

		// Only invalidateAll sets bit 4, so this block runs on the first pass and after full
		// invalidations, not on title or model changes.
		long initialFlags = dirtyFlags & 4L;
		if(initialFlags != 0L) {
			ViewBindingAdapters.applyStatusBarHeight(this.mTopBar, Float.valueOf(60.0F));
			this.mImage.setOnClickListener(this.mClickListener);
		}

		if(titleFlags != 0L) {
			// title is still null here when the model or its LiveData is null, so the text is set
			// to null.
			TextViewBindingAdapter.setText(this.mTitleText, title);
		}

	}

	/**
	 * The position is ignored, and with no view model the tap does nothing.
	 */
	@Override
	public final void onItemClick(int position, View view) {
		boolean hasViewModel = true;
		InWebViewModel viewModel = this.mViewModel;
		if(viewModel == null) {
			hasViewModel = false;
		}

		if(hasViewModel) {
			viewModel.onBackClick(view);
		}

	}
}
