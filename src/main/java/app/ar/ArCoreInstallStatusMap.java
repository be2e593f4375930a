/*
 * Maps each ArCoreApk.InstallStatus ordinal to a small case number for switching over install
 * status; the array has one slot per enum value, so any status not set below reads 0.
 */
package app.ar;

import com.google.ar.core.ArCoreApk;

public final class ArCoreInstallStatusMap {

    public static final int[] $SwitchMap$com$google$ar$core$ArCoreApk$InstallStatus = new int[ArCoreApk.InstallStatus.values().length];

    static {
        $SwitchMap$com$google$ar$core$ArCoreApk$InstallStatus[ArCoreApk.InstallStatus.INSTALLED.ordinal()] = 1;
        $SwitchMap$com$google$ar$core$ArCoreApk$InstallStatus[ArCoreApk.InstallStatus.INSTALL_REQUESTED.ordinal()] = 2;
    }
}
