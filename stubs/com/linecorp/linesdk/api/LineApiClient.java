// Stand-in for the LINE SDK, which is not served: only the members the app calls.
package com.linecorp.linesdk.api;

import com.linecorp.linesdk.LineApiResponse;

public interface LineApiClient {
    LineApiResponse<?> logout();
}
