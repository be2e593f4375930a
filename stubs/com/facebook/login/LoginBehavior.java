// Stand-in for the Facebook Login SDK, which is not served: only the members the app calls.
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK,
    NATIVE_ONLY,
    WEB_ONLY
}
