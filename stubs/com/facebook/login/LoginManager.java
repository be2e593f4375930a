// Stand-in for the Facebook Login SDK, which is not served: the login answers at once with a
// stand-in access token that names the provider and the stand-in user.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.HashSet;

/**
 * Logs in at once with no login screen: unlike the Facebook SDK, which answers through the
 * CallbackManager after its login activity, the registered callback succeeds synchronously, every
 * requested permission granted, and audience and behavior change nothing.
 */
public class LoginManager {
    public static final String STAND_IN_USER_ID = "stand-in-user-1";

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;
    private DefaultAudience defaultAudience = DefaultAudience.FRIENDS;
    private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public LoginManager setDefaultAudience(DefaultAudience defaultAudience) {
        this.defaultAudience = defaultAudience;
        return this;
    }

    public LoginManager setLoginBehavior(LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
        return this;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken token = new AccessToken("facebook-access-token-" + STAND_IN_USER_ID, STAND_IN_USER_ID);
        AccessToken.setCurrentAccessToken(token);
        if (callback != null) {
            callback.onSuccess(new LoginResult(token, new HashSet<>(permissions)));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
