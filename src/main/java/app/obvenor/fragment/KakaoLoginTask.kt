/*
 * Opens a KAKAO_TALK session once a Kakao logout finishes, so the LOGIN flow starts from a
 * logged-out state.
 */
package app.obvenor.fragment

import com.kakao.auth.AuthType
import com.kakao.auth.Session
import com.kakao.usermgmt.callback.LogoutResponseCallback

class KakaoLoginTask(private val fragment: SLKakaoFragment) : LogoutResponseCallback() {
    override fun onCompleteLogout() {
        Session.getCurrentSession().open(AuthType.KAKAO_TALK, fragment);
    }
}
