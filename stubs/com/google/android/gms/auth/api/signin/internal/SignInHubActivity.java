// Stand-in for Google Sign-In (play-services-auth), which is not served: the sign-in activity
// answers at once with a stand-in account whose ID token names the provider and the stand-in user.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONException;

public class SignInHubActivity extends Activity {
    public static final String STAND_IN_USER_ID = "stand-in-user-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // zaa is the served class's public reader of its own JSON form.
            GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"" + STAND_IN_USER_ID + "\","
                    + "\"tokenId\":\"google-id-token-" + STAND_IN_USER_ID + "\","
                    + "\"email\":\"" + STAND_IN_USER_ID + "@example.com\",\"displayName\":\"Stand-in User\","
                    + "\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\","
                    + "\"obfuscatedIdentifier\":\"" + STAND_IN_USER_ID + "\",\"grantedScopes\":[]}");
            setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        } catch (JSONException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
