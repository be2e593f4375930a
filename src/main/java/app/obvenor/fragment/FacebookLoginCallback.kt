/*
 * Turns the Facebook SDK's login outcome into an SLResultData tagged FACEBOOK and hands it to the
 * owning fragment, which reports it and closes its host. All three callbacks funnel into
 * deliverResult, whose first argument selects the success or failure shape.
 */
package app.obvenor.fragment

import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.alraro.android.slmobilesdk.base.SLError
import com.alraro.android.slmobilesdk.base.enum_.ProviderType
import app.auth.model.SLResultData

class FacebookLoginCallback(private val fragment: SLFacebookSignInFragment) :
    FacebookCallback<LoginResult> {
    override fun onCancel() {
        deliverResult(false, SLError.ErrorCode.USER_CANCELED.code)
    }

    override fun onSuccess(result: LoginResult) {
        deliverResult(true, result.accessToken.token, result.accessToken.userId)
    }

    override fun onError(error: FacebookException) {
        // Clears the SDK's current access token so a failed attempt leaves no token set.
        AccessToken.setCurrentAccessToken(null)
        deliverResult(false, SLError.ErrorCode.FACEBOOK_LOGIN_ERROR.code, error.message ?: "")
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliverResult(vararg params: Any?) {
        when (params[0] as Boolean) {
            true -> {
                val resultData = SLResultData(
                    SLError.ErrorCode.SUCCESS.code,
                    ProviderType.FACEBOOK,
                    params[1] as String,
                    params[2] as String
                )
                fragment.finishWithResult(true, resultData)
            }
            false -> {
                val resultData = SLResultData(
                    params[1] as Int,
                    ProviderType.FACEBOOK, null, null
                )
                fragment.finishWithResult(false, resultData)
            }
        }
    }
}
