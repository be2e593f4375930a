// Stand-in for the Kakao SDK v1, which is not served: opening the session answers at once with a
// stand-in access token that names the provider and the stand-in user.
package com.kakao.auth;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class Session {
    public static final long STAND_IN_USER_ID = 1L;

    private static final Session currentSession = new Session();

    private final List<ISessionCallback> callbacks = new ArrayList<>();
    private AccessToken tokenInfo = new AccessToken(null);

    public static Session getCurrentSession() {
        return currentSession;
    }

    public AccessToken getTokenInfo() {
        return tokenInfo;
    }

    public boolean isOpened() {
        return tokenInfo.getAccessToken() != null;
    }

    public void addCallback(ISessionCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    public void clearCallbacks() {
        callbacks.clear();
    }

    /** No activity result belongs to the stand-in, whose login answers at once. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void open(AuthType authType, Fragment fragment) {
        tokenInfo = new AccessToken("kakao-access-token-" + STAND_IN_USER_ID);
        for (ISessionCallback callback : new ArrayList<>(callbacks)) {
            callback.onSessionOpened();
        }
    }

    public void close() {
        tokenInfo = new AccessToken(null);
    }

    public static class AccessToken {
        private final String accessToken;

        AccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }
}
