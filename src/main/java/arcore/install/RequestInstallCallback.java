package arcore.install;

import android.os.Bundle;
import android.util.Log;

import com.google.ar.core.dependencies.IInstallServiceCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receives the install service's answer to a request sent by InstallRequestTask.
 */
public final class RequestInstallCallback extends IInstallServiceCallback.Stub {
    public final InstallRequestTask installRequest;
    /**
     * Shared with the timeout task. Whichever side sets it first is the only one that acts.
     */
    public final AtomicBoolean launched;

    public RequestInstallCallback(InstallRequestTask installRequestTask, AtomicBoolean atomicBoolean) {
        this.installRequest = installRequestTask;
        this.launched = atomicBoolean;
    }

    @Override
    public final void onRequestInstall(Bundle result) {
        // Claims the shared flag, so the timeout task does nothing once an answer has arrived.
        if (this.launched.getAndSet(true)) {
            return;
        }
        // A missing bundle and a missing key both read as -100, so both take the fallback.
        int errorCode = result == null ? -100 : result.getInt("error.code", -100);
        // Zero needs nothing more. Any other code sends the user to the store page.
        if (errorCode != 0) {
            Log.w("ARCore-InstallService", "requestInstall = " + errorCode + ", launching fullscreen.");
            InstallServiceClient.assertArCoreProvided(this.installRequest.activity, this.installRequest.callback);
        }
    }
}
