// Stand-in for the LINE SDK, which is not served: the login intent opens the stand-in
// authentication activity, which answers at once.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

public final class LineLoginApi {
    private LineLoginApi() {
    }

    /**
     * The params argument is ignored in this stub, while the LINE SDK builds the login request
     * from its scopes.
     */
    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(context, LineAuthenticationActivity.class)
                .putExtra(LineAuthenticationActivity.EXTRA_CHANNEL_ID, channelId);
    }

    /** No answer from the authentication activity counts as cancelled. */
    public static LineLoginResult getLoginResultFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra(LineAuthenticationActivity.EXTRA_ID_TOKEN);
        if (idToken == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, LineApiError.DEFAULT);
        }
        return new LineLoginResult(LineApiResponseCode.SUCCESS, new LineIdToken(idToken), LineApiError.DEFAULT);
    }
}
