package arcore.install;

import com.google.ar.core.ArCoreApk;

/** Receives an ARCore availability result. */
public interface InstallStatusCallback {
    /**
     * Invoked with the ARCore availability that was determined.
     */
    public abstract void onAvailability(ArCoreApk.Availability availability);
}
