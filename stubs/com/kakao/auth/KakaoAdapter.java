// Stand-in for the Kakao SDK v1, which is not served: only the members the app calls.
package com.kakao.auth;

public abstract class KakaoAdapter {
    public abstract IApplicationConfig getApplicationConfig();
}
