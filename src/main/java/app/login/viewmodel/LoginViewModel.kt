/*
 * Drives the login screen by exposing account and token LiveData fetched through ApiRepository and
 * by routing clicks on the screen's views through onClick. A provider button starts that
 * provider's login only when policyChecked holds true, and only the policy checkbox sets that
 * value; otherwise the contract is asked to show the policy message. Before each provider login
 * the function container is hidden, and ObveNor is given the activity and a callback built around
 * the contract. The login button and the dim layer open and close the function container.
 */
package app.login.viewmodel

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.WebInfoStore
import app.data.repository.ApiRepository
import app.res.ObveNor
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.activity.AppleLoginCallback
import com.alraro.android.elvilia.activity.FacebookLoginCallback
import com.alraro.android.elvilia.activity.GoogleLoginCallback
import com.alraro.android.elvilia.activity.KakaoLoginCallback
import com.alraro.android.elvilia.activity.LineLoginCallback
import com.alraro.android.elvilia.activity.LoginActivity
import com.alraro.android.elvilia.activity.LoginActivityContract
import com.alraro.android.elvilia.activity.TwitterLoginCallback
import com.alraro.android.elvilia.model.AccountModel
import com.alraro.android.elvilia.model.TokenModel
import com.alraro.android.elvilia.model.header.AccountHeaderModel
import com.alraro.android.elvilia.model.header.TokenHeaderModel

class LoginViewModel(application: Application, private val contract: LoginContract) : AppViewModel(application) {
    /**
     * Starts as the repository's shared account result. updateAccount replaces the field, so
     * anything already observing the earlier LiveData from getAccount keeps that object and does
     * not see the new fetch.
     */
    private var account: MutableLiveData<AccountModel>
    /**
     * Has no value until the policy checkbox is first clicked, so every provider button shows the
     * policy message until the box has been checked.
     */
    private val policyChecked: MutableLiveData<Boolean>

    /**
     * Returns the repository's LiveData directly and leaves account untouched, so only this caller
     * sees the result.
     */
    fun loadAccount(sessionToken: String): MutableLiveData<AccountModel> {
        return ApiRepository.getInstance().fetchAccountBySession(sessionToken)
    }

    fun getAccount(): LiveData<AccountModel> {
        return account
    }

    fun updateAccount(accountHeaderModel: AccountHeaderModel) {
        account = ApiRepository.getInstance().fetchAccount(accountHeaderModel)
    }

    /**
     * The header is built with a null first field and the refresh token second; the returned
     * LiveData is not stored here.
     */
    fun refreshToken(refreshToken: String): MutableLiveData<TokenModel> {
        val tokenHeaderModel = TokenHeaderModel(null, refreshToken)
        return ApiRepository.getInstance().fetchToken(tokenHeaderModel)
    }

    fun onClick(v: View) {
        when (v.id) {
            // Comparing with true treats both an unset value and false as unchecked.
            R.id.google_button -> if (policyChecked.value == true) {
                val activityContract: LoginActivityContract =
                    contract as LoginActivityContract
                // The function container is hidden before the provider flow opens.
                LoginActivity.setFunctionContainerVisible(activityContract.getOuter().getActivity(), false)
                ObveNor.startGoogleLogin(
                    activityContract.getOuter().getActivity(),
                    GoogleLoginCallback(activityContract)
                )
            } else {
                (contract as LoginActivityContract).showPolicyMessage()
            }

            R.id.facebook_button -> if (policyChecked.value == true) {
                val activityContract: LoginActivityContract =
                    contract as LoginActivityContract
                LoginActivity.setFunctionContainerVisible(activityContract.getOuter().getActivity(), false)
                ObveNor.startFacebookLogin(
                    activityContract.getOuter().getActivity(),
                    FacebookLoginCallback(activityContract)
                )
            } else {
                (contract as LoginActivityContract).showPolicyMessage()
            }

            R.id.twitter_button -> if (policyChecked.value == true) {
                val activityContract: LoginActivityContract =
                    contract as LoginActivityContract
                LoginActivity.setFunctionContainerVisible(activityContract.getOuter().getActivity(), false)
                // Twitter and Apple also get a URL: the stored homepage URL with /twitterSignin or
                // /appleSignin appended.
                val url: String = WebInfoStore.getHomepageUrl(activityContract.getOuter().getActivity()) + "/twitterSignin"
                ObveNor.startTwitterLogin(
                    activityContract.getOuter().getActivity(),
                    url,
                    TwitterLoginCallback(activityContract)
                )
            } else {
                (contract as LoginActivityContract).showPolicyMessage()
            }

            R.id.apple_button -> if (policyChecked.value == true) {
                val activityContract: LoginActivityContract =
                    contract as LoginActivityContract
                LoginActivity.setFunctionContainerVisible(activityContract.getOuter().getActivity(), false)
                val url: String = WebInfoStore.getHomepageUrl(activityContract.getOuter().getActivity()) + "/appleSignin"
                ObveNor.startAppleLogin(
                    activityContract.getOuter().getActivity(),
                    url,
                    AppleLoginCallback(activityContract)
                )
            } else {
                (contract as LoginActivityContract).showPolicyMessage()
            }

            R.id.line_button -> if (policyChecked.value == true) {
                val activityContract: LoginActivityContract =
                    contract as LoginActivityContract
                LoginActivity.setFunctionContainerVisible(activityContract.getOuter().getActivity(), false)
                ObveNor.startLineLogin(
                    activityContract.getOuter().getActivity(),
                    LineLoginCallback(activityContract)
                )
            } else {
                (contract as LoginActivityContract).showPolicyMessage()
            }

            R.id.kakao_button -> if (policyChecked.value == true) {
                val activityContract: LoginActivityContract =
                    contract as LoginActivityContract
                LoginActivity.setFunctionContainerVisible(activityContract.getOuter().getActivity(), false)
                ObveNor.startDefaultLogin(
                    activityContract.getOuter().getActivity(),
                    KakaoLoginCallback(activityContract)
                )
            } else {
                (contract as LoginActivityContract).showPolicyMessage()
            }

            // Opens the function container. The dim layer is shown first, and then the container
            // animates in.
            R.id.login_button -> {
                val activityContract: LoginActivityContract =
                    contract as LoginActivityContract
                val functionDim: ViewGroup =
                    LoginActivity.getDataBinding(activityContract.getOuter().getActivity()).functionDim
                functionDim.setVisibility(View.VISIBLE)
                activityContract.getOuter().getActivity().animateFunctionContainer(true)
            }

            // A click updates the flag only when the view is a CheckBox, and its current checked
            // state replaces the stored value.
            R.id.login_policy_checkbox -> if (v is CheckBox) {
                policyChecked.value = v.isChecked
            }

            // Tapping the dim closes the container only while the container is visible; in any
            // other state the click does nothing.
            R.id.function_dim -> {
                val activityContract: LoginActivityContract =
                    contract as LoginActivityContract
                val functionContainer: ViewGroup =
                    LoginActivity.getDataBinding(activityContract.getOuter().getActivity()).functionContainer
                if (functionContainer.getVisibility() == View.VISIBLE) {
                    val functionDim: ViewGroup =
                        LoginActivity.getDataBinding(activityContract.getOuter().getActivity()).functionDim
                    functionDim.visibility = View.GONE
                    activityContract.getOuter().getActivity().animateFunctionContainer(false)
                }
            }
        }
    }

    /**
     * Marker interface. onClick still requires the concrete contract to be a
     * LoginActivityContract.
     */
    interface LoginContract

    init {
        getApplication<Application>().applicationContext
        // The initial account LiveData is the repository's shared result, not a new fetch.
        account = ApiRepository.getInstance().getAccountResult()
        policyChecked = MutableLiveData()
    }
}
