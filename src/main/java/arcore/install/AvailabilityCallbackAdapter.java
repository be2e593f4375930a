/*
 * Copies an availability result into a shared AvailabilityState and clears its fetching flag,
 * locking the state so readers locking it see both changes together.
 */
package arcore.install;

import com.google.ar.core.ArCoreApk;

public final class AvailabilityCallbackAdapter implements InstallStatusCallback {
    public final AvailabilityState target;
    public AvailabilityCallbackAdapter(AvailabilityState state) {
        target = state;
    }

    @Override
    public final void onAvailability(ArCoreApk.Availability availability) {
        synchronized (target) {
            target.availability = availability;
            target.fetching = false;
        }
    }
}
