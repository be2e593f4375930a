/*
 * Base binding that keeps the web view and a web page view model field that is not set here.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.webkit.OEBaseWebView;

import app.webview.WebPageViewModel;

public abstract class WebViewBaseBinding extends ViewDataBinding {
	public final OEBaseWebView mWebView;
	public WebPageViewModel mViewModel;

	public WebViewBaseBinding(Object bindingComponent, View root, int localFieldCount, OEBaseWebView webView) {
		super(bindingComponent, root, localFieldCount);
		this.mWebView = webView;
	}
}
