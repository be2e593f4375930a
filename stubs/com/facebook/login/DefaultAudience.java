// Stand-in for the Facebook Login SDK, which is not served: only the members the app calls.
package com.facebook.login;

public enum DefaultAudience {
    NONE,
    ONLY_ME,
    FRIENDS,
    EVERYONE
}
