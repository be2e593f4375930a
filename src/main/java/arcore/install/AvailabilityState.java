package arcore.install;

import com.google.ar.core.ArCoreApk;

/**
 * The last ARCore availability delivered, and whether a check is still running.
 */
public final class AvailabilityState {
    /**
     * Null until a result is stored. fetching starts as false.
     */
    public ArCoreApk.Availability availability;
    public boolean fetching;
}
