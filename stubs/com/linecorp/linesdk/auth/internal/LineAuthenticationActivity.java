// Stand-in for the LINE SDK, which is not served: the authentication activity answers at once
// with a stand-in ID token that names the provider and the stand-in user.
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LineAuthenticationActivity extends Activity {
    public static final String STAND_IN_USER_ID = "stand-in-user-1";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_ID_TOKEN = "id_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID_TOKEN, "line-id-token-" + STAND_IN_USER_ID));
        finish();
    }
}
