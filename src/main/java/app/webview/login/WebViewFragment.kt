/*
 * Shows pages in a data-bound web view inside a dialog fragment and chooses how each page is
 * loaded. A plain page is loaded by setting the view model's URL. An SSO page first waits for a
 * token, then SsoResultHandler builds the final URL. onCreateView inflates the binding, gets a
 * WebPageViewModel through WebViewModelFactory, and reads type, URL, SSO and zoom options from a
 * nested arguments bundle before calling loadUrl. loadUrl does nothing until the view model
 * exists. Pause and resume are passed on to both the web view and the view model.
 */
package app.webview.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.ResponseHandler
import app.ui.binding.WebViewBaseBinding
import app.ui.base.BaseDialogFragment
import app.webview.WebPageViewModel
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.SsoTokenModel
import com.alraro.android.elvilia.webkit.OEBaseWebView

class WebViewFragment : BaseDialogFragment() {

    lateinit var dataBinding: WebViewBaseBinding
    lateinit var viewModel: WebPageViewModel

    /**
     * Nested options bundle taken from the arguments, set only in onCreateView.
     */
    private var fragmentData: Bundle? = null

    /**
     * Carries the requested url and sso flag so the result handler can build the redirect or retry
     * the same load.
     */
    class SsoTokenObserver(val fragment: WebViewFragment, val url: String, val sso: Boolean) :
        Observer<SsoTokenModel?> {

        override fun onChanged(model: SsoTokenModel?) {
            val context = fragment.context

            // Nothing happens if the fragment is detached (no context) or a null model is emitted.
            if (context != null && model != null) {
                ResponseHandler.handleResponse(
                    context,
                    model.httpCode,
                    SsoResultHandler(context, this, model)
                )
            }
        }

    }

    /**
     * Ignores modelClass and always returns a WebPageViewModel through an unchecked cast, each
     * time with a new callback.
     */
    class WebViewModelFactory(private val activity: FragmentActivity) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val application = activity.application
            val callback = WebViewModelCallback()

            return WebPageViewModel(application, callback) as T
        }

        /**
         * Declares no members of its own.
         */
        class WebViewModelCallback : WebPageViewModel.InWebContract

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false)

        activity?.let {
            // The view model is scoped to this fragment through ViewModelProvider, and it is
            // assigned only while an activity is attached.
            viewModel = ViewModelProvider(
                this,
                WebViewModelFactory(it)
            ).get(WebPageViewModel::class.java)
        }

        // binding variable id of the view model
        dataBinding.setVariable(BR.viewModel, viewModel)
        // Gives LiveData used by the layout bindings a lifecycle, so bound views update.
        dataBinding.lifecycleOwner = this

        arguments?.let {
            // All page options come from this nested bundle, so without it nothing is loaded.
            fragmentData = it.getBundle("extra_fragment_data")

            fragmentData?.let { param ->
                dataBinding.mWebView.setType(param.getSerializable("extra_fragment_type") as OEBaseWebView.WebViewType)

                val url = param.getString("extra_fragment_url")
                val sso = param.getBoolean("extra_fragment_sso")
                val zoom = param.getBoolean("extra_fragment_zoom")

                dataBinding.mWebView.setSupportZoom(zoom)

                // With no url, the web view stays empty.
                url?.let { loadUrl(it, sso) }
            }
        }

        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        dataBinding.mWebView.onPause()
        // WebView.pauseTimers acts process-wide, not just on this view.
        dataBinding.mWebView.pauseTimers()
        if (::viewModel.isInitialized) {
            viewModel.onStop()
        }
    }

    override fun onResume() {
        super.onResume()
        dataBinding.mWebView.onResume()
        dataBinding.mWebView.resumeTimers()
        if (::viewModel.isInitialized) {
            viewModel.onStart()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard covers saving state before onCreateView has created the binding.
        if (::dataBinding.isInitialized) {
            dataBinding.mWebView.saveState(outState)
        }
    }

    fun loadUrl(url: String, sso: Boolean) {
        if (::viewModel.isInitialized) {
            if (sso) {
                // Each SSO call registers a new SsoTokenObserver owned by this fragment, including
                // retries from the maintenance dialog.
                viewModel.getSsoTokens().observe(this, SsoTokenObserver(this, url, sso))
            } else {
                viewModel.setUrl(url)
            }
        }
    }

    override fun clearViews() {
        // Destroys the web view, so it must not be used afterwards.
        dataBinding.mWebView.destroy()
    }

    companion object {
        private val TAG = WebViewFragment::class.java.simpleName
    }

}
