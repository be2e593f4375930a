/*
 * Stores each availability result into a caller-supplied AtomicReference so another thread can
 * read it; a later result replaces the earlier one.
 */
package arcore.install;

import com.google.ar.core.ArCoreApk;

import java.util.concurrent.atomic.AtomicReference;

public final class AvailabilityRef implements InstallStatusCallback {
    public final AtomicReference holder;

    public AvailabilityRef(AtomicReference atomicReference) {
        this.holder = atomicReference;
    }

    @Override
    public final void onAvailability(ArCoreApk.Availability availability) {
        this.holder.set(availability);
    }
}
