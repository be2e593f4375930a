/*
 * Runs after the install request's delay and, if the shared flag is still false, falls back to
 * InstallServiceClient.assertArCoreProvided with the request's activity and callback.
 */
package arcore.install;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InstallTimeoutTask implements Runnable {
    public final InstallRequestTask installRequest;
    public final AtomicBoolean launched;

    public InstallTimeoutTask(InstallRequestTask installRequestTask, AtomicBoolean atomicBoolean) {
        this.installRequest = installRequestTask;
        this.launched = atomicBoolean;
    }

    public final void run() {
        // getAndSet checks and sets in one atomic step, so a second run, or any other holder that
        // already claimed the flag, makes this a no-op.
        if (!this.launched.getAndSet(true)) {
            Log.w("ARCore-InstallService", "requestInstall timed out, launching fullscreen.");
            InstallServiceClient.assertArCoreProvided(this.installRequest.activity, this.installRequest.callback);
        }
    }
}
