/*
 * Runs the login screen: it shows the policy message and a provider panel, and turns a third-party
 * sign-in result into an app account before opening the main screen. The activity builds
 * LoginViewModel through a factory that wraps the activity in a LoginActivityContract, and the
 * provider callback classes later get the activity back from that contract. A successful provider
 * token goes to the companion login or twitterLogin functions. These clear the account
 * preferences, observe LiveData from the view model and let ResponseHandler pick success, failure
 * or maintenance from the HTTP code. On success the account JSON is saved under "account_data",
 * the deep link data from the launch intent is passed on, and the activity finishes. The companion
 * functions read lateinit fields, so onCreate must have run before any callback fires.
 */
package com.alraro.android.elvilia.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.gson.Gson
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.AccountModel
import com.alraro.android.elvilia.model.header.AccountHeaderModel
import com.alraro.android.elvilia.util.OEURLSpan
import com.alraro.android.slmobilesdk.base.SLError
import app.databinding.ResponseHandler
import app.account.AccountStore
import app.account.WebInfoStore
import app.ar.DialogHelper
import app.ar.OEUtils
import app.login.viewmodel.LoginViewModel
import app.scheme.SchemeHandler
import app.obvenor.callback.LoginCallback
import app.auth.model.SLResult
import com.alraro.android.elvilia.activity.LoginActivity.Companion.login
import com.alraro.android.elvilia.activity.LoginActivity.Companion.twitterLogin
import app.ui.binding.ActivityLoginBinding
import app.ui.dialog.OEDialogConfirm
import app.ui.dialog.OEDialog
import app.ui.dialog.NetworkDialog

/**
 * Only the companion functions and the callbacks that go through them start a login. The activity
 * keeps the bound views and the deep link that was carried in by the launch intent.
 */
class LoginActivity : BaseActivity() {

    /**
     * This is set in onCreate. Reading it earlier, for example from a companion function, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LoginViewModel
    private lateinit var dataBinding: ActivityLoginBinding

    /**
     * This stays null unless the launch bundle carries the key. It is passed unchanged, under the
     * same key, to the main activity.
     */
    private var deepLinkData: String? = null

    /**
     * When the provider panel is open, back closes the panel and its dim instead of leaving the
     * screen. A second press then takes the normal back path.
     */
    override fun onBackPressed() {
        if (dataBinding.functionContainer.visibility == View.VISIBLE) {
            setFunctionContainerVisible(this, false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory also acts as the contract's Outer, so objects built from
        // LoginActivityContract(this) can reach this activity through getActivity.
        val factory = object : ViewModelProvider.Factory, LoginActivityContract.Outer {
            override fun getActivity(): LoginActivity = this@LoginActivity

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // create ignores modelClass and always builds a LoginViewModel. The unchecked cast
                // holds only because the single get call asks for that class.
                return LoginViewModel(application, LoginActivityContract(this)) as T
            }
        }


        // ViewModelProvider keeps the instance across configuration changes, so the factory runs
        // only when no LoginViewModel is stored for this activity yet.
        viewModel = ViewModelProvider(this, factory).get(LoginViewModel::class.java)
        dataBinding = DataBindingUtil.setContentView<ActivityLoginBinding>(
            this, R.layout.activity_login)
        dataBinding.setVariable(BR.viewModel, viewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        dataBinding.lifecycleOwner = this

        // Terms page link shown in the policy message
        val inwebTitle = getString(R.string.setting_terms)
        val inwebUrl = WebInfoStore.instance.getTerms(this)

        // The boolean argument is passed as it stands. The result is used as the href of the link
        // below.
        val inwebInfo: String = SchemeHandler.buildInwebUrl(inwebTitle, inwebUrl, false)
        // The body string gets exactly one argument, the anchor markup. If the body had no format
        // specifier, String.format would drop the extra argument and no link would appear.
        dataBinding.loginPolicyMessage.text = OEURLSpan.build(String.format(getString(R.string.message_login_check_policy_body), " <a href='$inwebInfo'>${getString(R.string.message_login_check_policy_link)}</a>"))
        // A TextView does not respond to taps on spans until a LinkMovementMethod is set.
        dataBinding.loginPolicyMessage.movementMethod = LinkMovementMethod()

        // The buttons start fully transparent so the 700 ms fade from 0 to 1 does not flash them
        // at full opacity first.
        dataBinding.loginButtonContainer.alpha = 0F
        var anim = ObjectAnimator.ofFloat(dataBinding.loginButtonContainer, "alpha", 0.0f, 1.0f)
        anim.duration = 700
        anim.start()

        val intent = intent
        if (intent != null) {
            // The bundle and both of its strings are optional. Each missing one is skipped without
            // error.
            val bundle = intent.getBundleExtra("extra_scheme_data_bundle")
            if (bundle != null) {
                deepLinkData = bundle.getString("extra_deep_link_data")
                // The notice dialog appears only when the error key is present. A blank message is
                // replaced by an empty string, and confirming does nothing beyond closing the
                // dialog.
                bundle.getString("extra_error_message")?.apply {
                    DialogHelper.showDialog(this@LoginActivity,
                        getString(R.string.dialog_title_notice),
                        if (this.isBlank()) "" else this,
                        object : OEDialogConfirm.ActionListener {
                            override fun onConfirm() {
                            }
                        })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The slide targets only the container, so sibling views change without animation.
     */
    fun animateFunctionContainer(show: Boolean) {
        val container = dataBinding.functionContainer
        val sceneRoot = dataBinding.rootContainer
        val slideTransition = Slide(Gravity.BOTTOM)
        slideTransition.duration = 400
        slideTransition.addTarget(container)

        // The visibility change has to come after beginDelayedTransition, so the transition
        // records the start state before the change and animates to the end state.
        TransitionManager.beginDelayedTransition(sceneRoot, slideTransition)
        container.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Shows or hides the provider container together with the dim behind it.
         */
        fun setFunctionContainerVisible(activity: LoginActivity, visible: Boolean) {
            // The dim switches at once. Only the container slides in or out over 400 ms.
            activity.dataBinding.functionDim.visibility = if (visible) View.VISIBLE else View.GONE
            activity.animateFunctionContainer(visible)
        }

        /**
         * This exposes the private binding to code outside the activity.
         */
        fun getDataBinding(activity: LoginActivity): ActivityLoginBinding = activity.dataBinding

        /**
         * This starts a login for a non-Twitter provider. The provider string and token go to
         * updateAccount as an AccountHeaderModel, and the function calls itself again for every
         * retry the user chooses.
         */
        fun login(activity: LoginActivity, provider: String, token: String) {
            val preferences = activity.getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            // clear removes every key in this preferences file, not just account_data. Because
            // apply updates the in-memory copy at once, the read below sees the cleared state.
            editor.clear()
            editor.apply()

            activity.showLoading(activity)
            var json: String? = null
            // Any exception from the read is swallowed and leaves json null, for example the
            // ClassCastException getString throws when the stored value is not a String. That
            // sends the flow to the network path.
            try {
                json = activity.getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
                    .getString("account_data", null)
            } catch (ignore: Exception) {
            }

            // A null or empty string both count as "no cached account". Any other stored text
            // skips the request entirely.
            if (json == null || json == "") {
                activity.viewModel.updateAccount(AccountHeaderModel(provider, token))
                // The observer is tied to this activity's lifecycle, so callbacks stop once the
                // activity is destroyed. updateAccount sets a new LiveData on each call, so a retry's
                // observer gets only the retry's response.
                activity.viewModel.getAccount().observe(activity, object : Observer<AccountModel> {
                    override fun onChanged(t: AccountModel?) {
                        // The loading indicator is hidden on every emission. A null model then
                        // does nothing more, so no dialog or navigation follows.
                        activity.hideLoading()
                        t?.apply {
                            ResponseHandler.handleResponse(activity, this.httpCode, object : ResponseHandler.ResponseCallback {
                                override fun onFailure() {
                                    val title = activity.getString(R.string.dialog_title_notice)
                                    // The server's error text is preferred. The generic retry
                                    // string is used only when it is null.
                                    val message = this@apply.errorMessage ?: activity.getString(R.string.error_message_retry)
                                    OEDialog(activity, object : OEDialog.DialogListener {
                                        override fun onPositive() {
                                            // Retrying runs the whole login again: the preferences
                                            // are cleared, the loading indicator is shown and a
                                            // new observer is added.
                                            login(activity, provider, token)
                                        }

                                        override fun onNegative() {
                                            // Declining the retry does not return to the login
                                            // screen. It calls OEUtils.killApp.
                                            OEUtils.killApp()
                                        }
                                    }).show(title, message)
                                }

                                override fun onSuccess() {
                                    // The whole AccountModel is serialized. This is the JSON that
                                    // the cache check above reads under "account_data".
                                    val json: String? = Gson().toJson(t)
                                    val pref: SharedPreferences = activity.getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
                                    val editor = pref.edit()
                                    editor.putString("account_data", json)
                                    editor.apply()

                                    val bundle = Bundle().apply {
                                        this.putString("extra_deep_link_data", activity.deepLinkData)
                                    }

                                    // The deep link data, which may be null, travels in a new
                                    // bundle so the main activity can act on it after login.
                                    OEUtils.openMainActivity(activity, bundle)
                                    // Finishing removes the login screen from the back stack, so
                                    // back from the main screen does not return here.
                                    activity.finish()
                                }

                                override fun onMaintenance() {
                                    // Confirming only opens the Wi-Fi settings and starts no new
                                    // request. Cancelling retries the same provider and token.
                                    DialogHelper.showNetworkErrorDialog(activity,
                                        object : NetworkDialog.NetworkListener {
                                            override fun onConfirm() {
                                                OEUtils.openWifiSettings(activity)
                                            }

                                            override fun onCancel() {
                                                login(activity, provider, token)
                                            }
                                        })
                                }
                            })
                        }
                    }
                })
            } else {
                // This path reuses the stored account without a request. It navigates exactly as
                // the success branch does.
                activity.hideLoading()

                val bundle = Bundle().apply {
                    this.putString("extra_deep_link_data", activity.deepLinkData)
                }

                OEUtils.openMainActivity(activity, bundle)
                activity.finish()
            }
        }

        /**
         * This is a two-step login. refreshToken exchanges the provider token, then loadAccount
         * fetches the account with the token that came back. Every retry, at either step, starts
         * again from refreshToken with the original token.
         */
        fun twitterLogin(activity: LoginActivity, token: String) {
            val preferences = activity.getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.clear()
            editor.apply()

            activity.showLoading(activity)

            // Here the loading indicator is hidden inside each branch, not on emission. A null
            // response is ignored by the apply block.
            activity.viewModel.refreshToken(token).observe(activity, Observer {
                it?.apply {
                    ResponseHandler.handleResponse(activity, this.httpCode, object : ResponseHandler.ResponseCallback {
                        override fun onFailure() {
                            activity.hideLoading()
                            val title = activity.getString(R.string.dialog_title_notice)
                            // Here it is the refresh response, so its error message is shown, not
                            // an account message.
                            val message = it.errorMessage ?: activity.getString(R.string.error_message_retry)
                            OEDialog(activity, object : OEDialog.DialogListener {
                                override fun onPositive() {
                                    twitterLogin(activity, token)
                                }

                                override fun onNegative() {
                                    OEUtils.killApp()
                                }
                            }).show(title, message)
                        }

                        override fun onSuccess() {
                            // If the refresh response has no token, an empty string is sent to
                            // loadAccount.
                            activity.viewModel.loadAccount(it.token ?: "").observe(activity, Observer { account ->
                                account?.apply {
                                    ResponseHandler.handleResponse(activity, this.httpCode, object : ResponseHandler.ResponseCallback {
                                        override fun onFailure() {
                                            activity.hideLoading()
                                            val title = activity.getString(R.string.dialog_title_notice)
                                            // The account response's error message is shown.
                                            val message = this@apply.errorMessage ?: activity.getString(R.string.error_message_retry)
                                            OEDialog(activity, object : OEDialog.DialogListener {
                                                override fun onPositive() {
                                                    twitterLogin(activity, token)
                                                }

                                                override fun onNegative() {
                                                    OEUtils.killApp()
                                                }
                                            }).show(title, message)
                                        }

                                        override fun onSuccess() {
                                            activity.hideLoading()
                                            // The account model is serialized and cached just as
                                            // in login, so later readers of "account_data" see the
                                            // same format.
                                            val json: String? = Gson().toJson(account)
                                            val pref: SharedPreferences = activity.getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
                                            val editor = pref.edit()
                                            editor.putString("account_data", json)
                                            editor.apply()
                                            // Both tokens come from the refresh response, not from
                                            // the account. Each one is stored only when non-null,
                                            // so a missing value leaves what AccountStore already
                                            // holds.
                                            it.token?.apply {
                                                AccountStore.instance.setToken(activity, this)
                                            }
                                            it.refreshToken?.apply {
                                                AccountStore.instance.setRefreshToken(activity, this)
                                            }

                                            val bundle = Bundle().apply {
                                                this.putString("extra_deep_link_data", activity.deepLinkData)
                                            }

                                            OEUtils.openMainActivity(activity, bundle)
                                            activity.finish()
                                        }

                                        // This step's maintenance handling matches the refresh
                                        // step, but a cancel restarts from the refresh step rather
                                        // than repeating only the account load.
                                        override fun onMaintenance() {
                                            activity.hideLoading()
                                            DialogHelper.showNetworkErrorDialog(activity,
                                                    object : NetworkDialog.NetworkListener {
                                                        override fun onConfirm() {
                                                            OEUtils.openWifiSettings(activity)
                                                        }

                                                        override fun onCancel() {
                                                            twitterLogin(activity, token)
                                                        }
                                                    })
                                        }
                                    })
                                }
                            })
                        }

                        // A maintenance result at the refresh step never reaches loadAccount.
                        // Cancelling restarts twitterLogin with the same token.
                        override fun onMaintenance() {
                            activity.hideLoading()
                            DialogHelper.showNetworkErrorDialog(activity,
                                    object : NetworkDialog.NetworkListener {
                                        override fun onConfirm() {
                                            OEUtils.openWifiSettings(activity)
                                        }

                                        override fun onCancel() {
                                            twitterLogin(activity, token)
                                        }
                                    })
                        }
                    })
                }
            })
        }
    }
}

/**
 * This adapts a sign-in result to login with the provider string "google". The activity is taken
 * from the contract once, at construction, and kept for the callback's whole life.
 */
class GoogleLoginCallback constructor(contract: LoginActivityContract) : LoginCallback {
    private val activity = contract.getOuter().getActivity()

    override fun onResult(result: SLResult?) {
        // A null result, or a success without a token, is dropped without feedback.
        if (result != null) {
            if (result.isSucceed) {
                result.data?.token?.apply {
                    login(activity, "google", this)
                }
            } else {
                // A user cancel ends quietly. Every other failure shows the same generic notice,
                // and the result's own error details are not shown.
                if (result.data?.code == SLError.ErrorCode.USER_CANCELED.code)
                    return

                DialogHelper.showDialog(activity,
                        activity.getString(R.string.dialog_title_notice), activity.getString(R.string.error_login_third_party_token),
                        object : OEDialogConfirm.ActionListener {
                            override fun onConfirm() {
                            }
                        })
            }
        }
    }
}

/**
 * This works exactly like the callback above, except that it passes the provider string "apple" to
 * login.
 */
class AppleLoginCallback constructor(contract: LoginActivityContract) : LoginCallback {
    private val activity = contract.getOuter().getActivity()

    override fun onResult(result: SLResult?) {
        if (result != null) {
            if (result.isSucceed) {
                result.data?.token?.apply {
                    login(activity, "apple", this)
                }
            } else {
                // Cancelling is not treated as an error. Only other failure codes bring up the
                // notice.
                if (result.data?.code == SLError.ErrorCode.USER_CANCELED.code)
                    return

                DialogHelper.showDialog(activity,
                        activity.getString(R.string.dialog_title_notice), activity.getString(R.string.error_login_third_party_token),
                        object : OEDialogConfirm.ActionListener {
                            override fun onConfirm() {
                            }
                        })
            }
        }
    }
}

/**
 * This follows the same result handling, except that it passes the provider string "line" to
 * login.
 */
class LineLoginCallback constructor(contract: LoginActivityContract) : LoginCallback {
    private val activity = contract.getOuter().getActivity()

    override fun onResult(result: SLResult?) {
        if (result != null) {
            if (result.isSucceed) {
                result.data?.token?.apply {
                    login(activity, "line", this)
                }
            } else {
                // A user cancel returns without a dialog. Any other error shows the shared
                // third-party token message.
                if (result.data?.code == SLError.ErrorCode.USER_CANCELED.code)
                    return

                DialogHelper.showDialog(activity,
                        activity.getString(R.string.dialog_title_notice), activity.getString(R.string.error_login_third_party_token),
                        object : OEDialogConfirm.ActionListener {
                            override fun onConfirm() {
                            }
                        })
            }
        }
    }
}

/**
 * This handles results the same way and passes the provider string "kakao" to login.
 */
class KakaoLoginCallback constructor(contract: LoginActivityContract) : LoginCallback {
    private val activity = contract.getOuter().getActivity()

    override fun onResult(result: SLResult?) {
        if (result != null) {
            if (result.isSucceed) {
                result.data?.token?.apply {
                    login(activity, "kakao", this)
                }
            } else {
                // A cancel is silent. All other failures share one notice whose confirm button
                // only closes it.
                if (result.data?.code == SLError.ErrorCode.USER_CANCELED.code)
                    return

                DialogHelper.showDialog(activity,
                        activity.getString(R.string.dialog_title_notice), activity.getString(R.string.error_login_third_party_token),
                        object : OEDialogConfirm.ActionListener {
                            override fun onConfirm() {
                            }
                        })
            }
        }
    }
}

/**
 * This handles results the same way and passes the provider string "facebook" to login.
 */
class FacebookLoginCallback constructor(contract: LoginActivityContract) : LoginCallback {
    private val activity = contract.getOuter().getActivity()

    override fun onResult(result: SLResult?) {
        if (result != null) {
            if (result.isSucceed) {
                result.data?.token?.apply {
                    login(activity, "facebook", this)
                }
            } else {
                // A user cancel returns early. Other failure codes show the generic notice.
                if (result.data?.code == SLError.ErrorCode.USER_CANCELED.code)
                    return

                DialogHelper.showDialog(activity,
                        activity.getString(R.string.dialog_title_notice), activity.getString(R.string.error_login_third_party_token),
                        object : OEDialogConfirm.ActionListener {
                            override fun onConfirm() {
                            }
                        })
            }
        }
    }
}

/**
 * Unlike the other callbacks, this one sends the token to twitterLogin, which takes no provider
 * string and uses the two-step refresh and account-load flow.
 */
class TwitterLoginCallback constructor(contract: LoginActivityContract) : LoginCallback {
    private val activity = contract.getOuter().getActivity()

    override fun onResult(result: SLResult?) {
        if (result != null) {
            if (result.isSucceed) {
                result.data?.token?.apply {
                    twitterLogin(activity, this)
                }
            } else {
                // As with the other callbacks, a cancel returns silently and any other failure
                // shows the generic token error notice.
                if (result.data?.code == SLError.ErrorCode.USER_CANCELED.code)
                    return

                DialogHelper.showDialog(activity,
                        activity.getString(R.string.dialog_title_notice), activity.getString(R.string.error_login_third_party_token),
                        object : OEDialogConfirm.ActionListener {
                            override fun onConfirm() {
                            }
                        })
            }
        }
    }
}
