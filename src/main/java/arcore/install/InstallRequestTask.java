/*
 * Sends a one-way install request to the bound install service and sets up a fallback. It writes
 * the app's package name, one bundle naming com.google.ar.core, an empty options bundle and a
 * callback object into a parcel, then transacts code 1 without waiting for a reply. An
 * AtomicBoolean is shared by the RequestInstallCallback and by an InstallTimeoutTask posted three
 * seconds later, which acts only if the flag is still false. The Handler binds to the calling
 * thread's Looper, so run needs a thread that has one. If the transaction throws RemoteException,
 * it goes straight to InstallServiceClient.assertArCoreProvided.
 */
package arcore.install;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.ar.core.dependencies.BaseProxy;
import com.google.ar.core.dependencies.Codecs;
import com.google.ar.core.dependencies.IInstallService;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InstallRequestTask implements Runnable {
    public final InstallServiceClient installer;
    public final Activity activity;
    public final InstallResultCallback callback;

    public InstallRequestTask(InstallServiceClient installService, Activity activity, InstallResultCallback callback) {
        this.installer = installService;
        this.activity = activity;
        this.callback = callback;
    }

    public final void run() {
        try {
            // The same flag goes to both the callback and the timeout task.
            AtomicBoolean done = new AtomicBoolean(false);
            IInstallService binder = this.installer.installService;
            String appPackage = this.activity.getApplicationInfo().packageName;
            Bundle request = new Bundle();
            request.putCharSequence("package.name", "com.google.ar.core");
            List<Bundle> bundles = Collections.singletonList(request);
            Bundle options = new Bundle();
            RequestInstallCallback requestCallback = new RequestInstallCallback(this, done);
            // The cast requires installService to be the stub's proxy class; any other
            // implementation throws ClassCastException, which the RemoteException handler does not
            // catch.
            BaseProxy proxy = (IInstallService.Stub.Proxy) binder;
            Parcel parcel = proxy.obtainParcel();
            parcel.writeString(appPackage);
            parcel.writeTypedList(bundles);
            Codecs.writeParcelable(parcel, options);
            // Parcel data is read back in write order, so the string, list, options and callback
            // must stay in this sequence.
            Codecs.writeInterface(parcel, requestCallback);
            // One-way call: the result arrives through requestCallback.
            try {
                // With FLAG_ONEWAY no reply parcel is passed and the call does
                // not wait for the service.
                proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                // The finally block recycles the parcel even when transact throws.
                parcel.recycle();
            }
            (new Handler()).postDelayed(new InstallTimeoutTask(this, done), 3000L);
        } catch (RemoteException e) {
            // Any remote failure skips the timeout and takes the fallback path at once.
            Log.w("ARCore-InstallService", "requestInstall threw, launching fullscreen.", e);
            InstallServiceClient.assertArCoreProvided(this.activity, this.callback);
        }

    }
}
