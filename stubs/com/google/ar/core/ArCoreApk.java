// Stand-in for ARCore (com.google.ar:core): the copies of its install and face internals under
// arcore/install need members the served jar hides, so ARCore counts as a device here, one that
// has ARCore installed unless a test sets another availability. Only the members the app calls.
package com.google.ar.core;

import android.app.Activity;
import android.content.Context;

public class ArCoreApk {
    private static final ArCoreApk instance = new ArCoreApk();
    private Availability availability = Availability.SUPPORTED_INSTALLED;

    public static ArCoreApk getInstance() {
        return instance;
    }

    public Availability checkAvailability(Context context) {
        return availability;
    }

    /** What this device answers; a test's own call makes it a device without ARCore. */
    public void setAvailability(Availability availability) {
        this.availability = availability;
    }

    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall) {
        // Always INSTALLED in this stub. ARCore itself may answer INSTALL_REQUESTED and start its
        // own install flow.
        return InstallStatus.INSTALLED;
    }

    public enum Availability {
        UNKNOWN_ERROR,
        UNKNOWN_CHECKING,
        UNKNOWN_TIMED_OUT,
        UNSUPPORTED_DEVICE_NOT_CAPABLE,
        SUPPORTED_NOT_INSTALLED,
        SUPPORTED_APK_TOO_OLD,
        SUPPORTED_INSTALLED;

        public boolean isTransient() {
            return this == UNKNOWN_CHECKING;
        }

        public boolean isSupported() {
            return this == SUPPORTED_NOT_INSTALLED || this == SUPPORTED_APK_TOO_OLD || this == SUPPORTED_INSTALLED;
        }
    }

    public enum InstallStatus {
        INSTALLED,
        INSTALL_REQUESTED
    }
}
