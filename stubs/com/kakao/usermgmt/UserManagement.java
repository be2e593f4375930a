// Stand-in for the Kakao SDK v1, which is not served: logout and unlink end the stand-in session
// at once.
package com.kakao.usermgmt;

import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.UnLinkResponseCallback;

public class UserManagement {
    private static final UserManagement instance = new UserManagement();

    public static UserManagement getInstance() {
        return instance;
    }

    public void requestLogout(LogoutResponseCallback callback) {
        Session.getCurrentSession().close();
        callback.onCompleteLogout();
    }

    /** Unlinking needs an open session; without one the callback hears that the session is closed. */
    public void requestUnlink(UnLinkResponseCallback callback) {
        Session session = Session.getCurrentSession();
        if (!session.isOpened()) {
            callback.onSessionClosed(new ErrorResult(-401, "session is closed"));
            return;
        }
        session.close();
        callback.onSuccess(Session.STAND_IN_USER_ID);
    }
}
