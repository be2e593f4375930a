/*
 * Shows one web page inside a WebViewFragment hosted by this activity. onCreate reads the title,
 * URL and the sso and zoom flags from the "extra_fragment_data" bundle of the launching intent and
 * passes the title to the view model. It copies the rest under the fragment's own keys before
 * adding the fragment to the inweb_fragment container. Back presses walk the web view's history
 * first and close the activity, with a slide-down exit, only once there is no earlier page.
 * closeWithTransition closes with the same animation pair.
 */
package com.alraro.android.elvilia.activity

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ar.DimenUtils
import app.ui.binding.ActivityInwebBinding
import app.webview.login.WebViewFragment
import app.webview.InWebViewModel
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.webkit.OEBaseWebView

class InWebViewActivity : AppCompatActivity() {

    private val logTag: String = InWebViewActivity::class.java.simpleName

    private lateinit var viewModel: InWebViewModel
    private lateinit var dataBinding: ActivityInwebBinding
    private lateinit var fragmentManager: FragmentManager
    private lateinit var webViewFragment: WebViewFragment

    private var title: String? = null
    private var url: String? = null
    private var sso: Boolean = false
    private var zoom: Boolean = false

    /**
     * If the fragment's binding or its web view is null, the apply block does not run, so a back
     * press at that moment does nothing.
     */
    override fun onBackPressed() {
        webViewFragment.dataBinding?.mWebView?.apply {
            if (canGoBack()) {
                goBack()
            } else {
                super@InWebViewActivity.onBackPressed()
                // Called right after the finish triggered by super, this pairs no_change for the
                // screen underneath with slide_in_down for this one.
                overridePendingTransition(R.anim.no_change, R.anim.slide_in_down)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        DimenUtils.DisplayUtil.setStatusBarColor(this, Color.TRANSPARENT)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_inweb)

        // The factory ignores modelClass and always builds InWebViewModel with the back handler,
        // so the unchecked cast holds only for this get call.
        viewModel = ViewModelProvider(this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return InWebViewModel(application, InWebViewActivityBackHandler(this@InWebViewActivity)) as T
            }
        }).get(InWebViewModel::class.java)

        dataBinding.setVariable(BR.viewModel, viewModel)
        dataBinding.lifecycleOwner = this

        // The intent uses "extra_activity_*" keys while the fragment reads "extra_fragment_*"
        // keys, so the values are copied across below; a missing boolean reads as false.
        intent.getBundleExtra("extra_fragment_data")?.also {
            title = it.getString("extra_activity_title")
            url = it.getString("extra_activity_url")
            sso = it.getBoolean("extra_activity_sso")
            zoom = it.getBoolean("extra_activity_zoom")
        } ?: finish()

        title?.also {
            viewModel.setTitle(it)
        }

        fragmentManager = supportFragmentManager
        webViewFragment = WebViewFragment()
        webViewFragment.arguments = Bundle().apply {
            putBundle("extra_fragment_data", Bundle().apply {
                putString("extra_fragment_url", url)
                // The fragment is always opened with the SCHEMA web view type, whatever the caller
                // passed.
                putSerializable("extra_fragment_type", OEBaseWebView.WebViewType.SCHEMA)
                putBoolean("extra_fragment_sso", sso)
                putBoolean("extra_fragment_zoom", zoom)
            })
        }

        fragmentManager.beginTransaction().apply {
            add(R.id.inweb_fragment, webViewFragment, null)
        }.commit()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Uses the same animation pair as the back path, so both ways of leaving look alike.
     */
    fun closeWithTransition() {
        finish()
        overridePendingTransition(R.anim.no_change, R.anim.slide_in_down)
    }
}
