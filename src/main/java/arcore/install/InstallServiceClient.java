package arcore.install;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.ar.core.dependencies.IInstallService;

public final class InstallServiceClient {
    /** The bound install service; null until the service is bound. */
    public IInstallService installService;

    /**
     * The fullscreen fallback: opens ARCore's store page, and tells the callback when nothing can
     * open it.
     */
    public static void assertArCoreProvided(Activity activity, InstallResultCallback callback) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.ar.core")));
        } catch (ActivityNotFoundException e) {
            callback.onInstallFailed(e);
        }
    }
}
