// Stand-in for the Facebook Login SDK, which is not served: only the members the app calls.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    /** No activity result belongs to the stand-in, whose login answers at once. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Never handles a result, unlike the SDK's.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
