/*
 * Ends the LOGOUT flow: once Kakao finishes logging out, the fragment's host is finished.
 */
package app.obvenor.fragment

import com.kakao.usermgmt.callback.LogoutResponseCallback

class KakaoLogoutTask(private val fragment: SLKakaoFragment) : LogoutResponseCallback() {
    override fun onCompleteLogout() {
        fragment.finishHost()
    }
}
