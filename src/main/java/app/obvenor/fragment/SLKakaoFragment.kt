/*
 * Performs a Kakao login, relogin or logout picked by the fragment's arguments. onCreate
 * initializes the Kakao SDK and makes sessionCallback the session's only callback. It then starts
 * a logout or unlink request whose callback class continues the flow. Login results reach
 * onActivityResult, which forwards them to the Kakao session. The session then calls
 * sessionCallback to finish the fragment with an access token or an error code.
 */
package app.obvenor.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.auth.model.SLResultData
import app.res.SLMobileSdk
import com.kakao.auth.IApplicationConfig
import com.kakao.auth.ISessionCallback
import com.kakao.auth.KakaoAdapter
import com.kakao.auth.KakaoSDK
import com.kakao.auth.Session
import com.kakao.usermgmt.UserManagement
import com.kakao.util.exception.KakaoException
import com.alraro.android.slmobilesdk.base.SLError
import com.alraro.android.slmobilesdk.base.enum_.ActionType
import com.alraro.android.slmobilesdk.base.enum_.ProviderType

class SLKakaoFragment : SLBaseFragment() {

    private val logTag: String = SLKakaoFragment::class.java.simpleName

    /**
     * Maps session events to results: an opened session returns its access token, a cancel returns
     * USER_CANCELED, and any other failure returns KAKAO_LOGIN_ERROR.
     */
    private val sessionCallback = object : ISessionCallback {
        override fun onSessionOpened() {
            val data = SLResultData(SLError.ErrorCode.SUCCESS.code, ProviderType.KAKAO, Session.getCurrentSession().tokenInfo.accessToken, null)
            finishWithResult(true, data)
        }

        override fun onSessionOpenFailed(exception: KakaoException) {
            if (exception.errorType == KakaoException.ErrorType.CANCELED_OPERATION) {
                val data = SLResultData(SLError.ErrorCode.USER_CANCELED.code, ProviderType.KAKAO, null, null)
                finishWithResult(false, data)
            } else {
                val data = SLResultData(SLError.ErrorCode.KAKAO_LOGIN_ERROR.code, ProviderType.KAKAO, null, null)
                finishWithResult(false, data)
            }
        }
    }

    override fun getLayoutResId() = 0

    override fun shouldShowProgress() = false

    override fun onRootViewReady() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding lets the Kakao session complete a login started by Session.open and notify
        // sessionCallback.
        Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val actionType = arguments?.get("extra_action") as ActionType

        try {
            // A later fragment instance finds the SDK already initialized; that exception is only
            // printed and the flow continues.
            KakaoSDK.init(KakaoSdkAdapter());
        } catch (e: KakaoSDK.AlreadyInitializedException) {
            e.printStackTrace()
        }

        // Clearing first drops callbacks left by earlier instances, so only this fragment receives
        // session events.
        Session.getCurrentSession().clearCallbacks()
        Session.getCurrentSession().addCallback(sessionCallback)

        if (activity == null) return

        if (actionType == ActionType.LOGIN) {
            // log out first; the session is opened once the logout completes
            UserManagement.getInstance().requestLogout(KakaoLoginTask(this))
        } else if (actionType == ActionType.LOGOUT_AND_LOGIN) {
            // Unlinks the account; KakaoDisconnectCallback then reopens the session or finishes
            // with the error.
            UserManagement.getInstance().requestUnlink(KakaoDisconnectCallback(this))
        } else if (actionType == ActionType.LOGOUT) {
            UserManagement.getInstance().requestLogout(KakaoLogoutTask(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the shared session no longer calls into a destroyed fragment.
        Session.getCurrentSession().removeCallback(sessionCallback)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Supplies the Kakao SDK with its application config at init.
     */
    internal class KakaoSdkAdapter : KakaoAdapter() {
        override fun getApplicationConfig(): IApplicationConfig {
            return KakaoContextProvider
        }
    }

    /**
     * Gives Kakao SLMobileSdk.appContext instead of this fragment's context.
     */
    object KakaoContextProvider : IApplicationConfig {
        override fun getApplicationContext(): Context {
            return SLMobileSdk.appContext
        }
    }
}
