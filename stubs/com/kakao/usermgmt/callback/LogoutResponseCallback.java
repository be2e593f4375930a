// Stand-in for the Kakao SDK v1, which is not served: only the members the app calls.
package com.kakao.usermgmt.callback;

public abstract class LogoutResponseCallback {
    public abstract void onCompleteLogout();
}
