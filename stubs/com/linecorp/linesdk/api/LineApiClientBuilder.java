// Stand-in for the LINE SDK, which is not served: only the members the app calls.
package com.linecorp.linesdk.api;

import android.content.Context;

import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;

public class LineApiClientBuilder {
    public LineApiClientBuilder(Context context, String channelId) {
    }

    /** The stand-in client's logout succeeds at once. */
    public LineApiClient build() {
        return () -> new LineApiResponse<>(LineApiResponseCode.SUCCESS, null);
    }
}
