// Stand-in for the Kakao SDK v1, which is not served: only the members the app calls.
package com.kakao.auth;

import android.content.Context;

public interface IApplicationConfig {
    Context getApplicationContext();
}
