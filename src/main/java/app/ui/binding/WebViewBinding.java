/*
 * Loads the view model's URL LiveData into a web view. When the view model changes or the binding
 * is invalidated, it also sets the user agent and installs new web view and chrome clients.
 * mDirtyFlags, guarded by the instance lock, uses bit 1 for a URL change, bit 2 for a new view
 * model and bit 4 for invalidateAll. Setters and change callbacks set bits and request a rebind,
 * and executeBindings takes and clears them before acting.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.alraro.android.elvilia.webkit.OEBaseWebView;

import app.paging.WebViewListener;
import app.webview.WebPageViewModel;
import app.elvilia.chat.webview.BaseWebChromeClient;
import app.elvilia.chat.webview.BaseWebViewClient;
import com.alraro.android.elvilia.BR;

public class WebViewBinding extends WebViewBaseBinding {
	public static final IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = null;

	public long mDirtyFlags = -1L;
	public final ConstraintLayout mWebContainer;

	public WebViewBinding(DataBindingComponent bindingComponent, View root) {
		// With no ids to look up, the two slots hold the container at 0 and the web view at 1.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,2, sIncludes, sViewsWithIds));
	}

	// Receives the views already mapped from the root
	private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 reserves one observed-field slot, index 0, used for the URL LiveData.
		super(bindingComponent,root,1, (OEBaseWebView) bindings[1]);
		this.mWebView.setTag(null);
		this.mWebContainer = (ConstraintLayout) bindings[0];
		this.mWebContainer.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 4 alone passes both the 7 and the 6 masks, so the first pass loads the URL and
			// installs the clients.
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
	 * Only index 0 is tracked; it sets bit 1, so the next pass reloads the URL but leaves the user
	 * agent and clients alone.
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
				this.setViewModel((WebPageViewModel)variable);
				return true;
			default:
				return false;
		}
	}

	/**
	 * Bit 2 makes the next pass register on the new model's URL, reload it and rebuild the
	 * clients.
	 */
	public void setViewModel(WebPageViewModel viewModel) {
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
		// Taking and clearing the flags in one locked step keeps bits set during this pass for the
		// next one.
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		WebPageViewModel viewModel = this.mViewModel;
		// Example: a URL change alone leaves 1, so 1 & 7 = 1 loads the new URL while 1 & 6 = 0
		// skips the clients; a new view model gives 2, which passes both masks.
		long urlFlags = dirtyFlags & 7L;
		String url;
		String userAgent;
		WebViewListener webViewListener;
		if(urlFlags != 0L) {
			LiveData<String> urlData;
			if(viewModel != null) {
				urlData = viewModel.getUrl();
			} else {
				urlData = null;
			}

			// Called with null too, which drops the registration on the previous model's URL.
			this.updateLiveDataRegistration(0, urlData);
			if(urlData != null) {
				url = urlData.getValue();
			} else {
				url = null;
			}

			// User agent and JS bridge are read only on view model change or initial bind, not
			// on URL-only changes.
			if((dirtyFlags & 6L) != 0L && viewModel != null) {
				userAgent = viewModel.getUserAgent();
				webViewListener = viewModel.getWebViewListener();
			} else {
				webViewListener = null;
				userAgent = null;
			}
		} else {
			webViewListener = null;
			url = null;
			userAgent = null;
		}

		if(urlFlags != 0L) {
			// Only a URL that is neither null nor blank is loaded
			if(!(url == null || kotlin.text.StringsKt.isBlank(url))) {
				// Every pass that passes the 7 mask reaches here, so a new view model or
				// invalidateAll also reloads the current URL.
				this.mWebView.loadUrl(url);
			}
		}

		if((dirtyFlags & 6L) != 0L) {
			// Runs on a null view model too, passing a null user agent and bridge.
			this.mWebView.setUserAgent(userAgent);
			Context context = this.mWebView.getContext();
			// New clients are built on each such pass, each given the web view's context; the
			// chrome client gets null as its second argument.
			this.mWebView.setWebViewClient(new BaseWebViewClient(context, webViewListener));
			Context chromeContext = this.mWebView.getContext();
			this.mWebView.setWebChromeClient(new BaseWebChromeClient(chromeContext, null));
		}

	}
}
