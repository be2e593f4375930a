/*
 * Gives a web page screen its URL as LiveData, fixed settings and listener objects, and fetches
 * SSO tokens for the stored account. setUrl updates what URL observers see. getSsoTokens asks
 * ApiRepository for tokens, passing the token that AccountStore holds for the application context.
 */
package app.webview

import android.app.Application
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.AccountStore
import app.data.repository.ApiRepository
import app.paging.WebChromeListener
import app.paging.WebViewListener
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.model.SsoTokenModel

class WebPageViewModel(
    application: Application,
    contract: WebPageViewModel.InWebContract
) : AppViewModel(application) {

    interface InWebContract

    private val context = getApplication<Application>().applicationContext

    /**
     * Observers see the initial value until setUrl is first called.
     */
    private val urlData = MutableLiveData("")

    val url: LiveData<String> get() = urlData

    /**
     * A constant; it is never changed.
     */
    val mode = "NORMAL"

    /**
     * No agent of its own: null keeps the web view's default user agent.
     */
    val userAgent: String? = null

    /**
     * Created once per view model, so the page keeps the same listener for the view model's
     * whole life.
     */
    val webViewListener: WebViewListener = WebViewDelegate()

    fun setUrl(url: String) {
        urlData.value = url
    }

    /**
     * Calls the repository again on every call and returns whatever LiveData it supplies, so
     * observe the returned object itself.
     */
    fun getSsoTokens(): MutableLiveData<SsoTokenModel> = ApiRepository.getInstance().fetchSsoToken(AccountStore.getToken(context))

    fun onStart() {
    }

    fun onStop() {
    }

    /**
     * Nothing in this view model creates or holds an instance of this delegate.
     */
    class WebChromeDelegate : WebChromeListener {

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // Returns true for every file chooser request and passes nothing to filePathCallback
            // here.
            return true
        }
    }

    class WebViewDelegate : WebViewListener
}
