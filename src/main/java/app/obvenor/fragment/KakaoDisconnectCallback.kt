/*
 * Reacts to a Kakao unlink request started by SLKakaoFragment. Success or a closed session opens a
 * new KAKAO_TALK session, whose outcome reaches the fragment's session callback.
 */
package app.obvenor.fragment

import app.auth.model.SLResultData
import com.kakao.auth.AuthType
import com.kakao.auth.Session
import com.kakao.network.ErrorResult
import com.kakao.usermgmt.callback.UnLinkResponseCallback
import com.alraro.android.slmobilesdk.base.enum_.ProviderType

class KakaoDisconnectCallback(private val fragment: SLKakaoFragment) : UnLinkResponseCallback() {
    override fun onSuccess(result: Long?) {
        Session.getCurrentSession().close()
        Session.getCurrentSession().open(AuthType.KAKAO_TALK, fragment)
    }

    override fun onSessionClosed(errorResult: ErrorResult) {
        Session.getCurrentSession().open(AuthType.KAKAO_TALK, fragment)
    }

    override fun onFailure(errorResult: ErrorResult) {
        // Passes Kakao's own error code and message through, not an SLError code.
        val data = SLResultData(errorResult.errorCode, ProviderType.KAKAO, errorResult.errorMessage, null)
        fragment.finishWithResult(false, data)
    }
}
