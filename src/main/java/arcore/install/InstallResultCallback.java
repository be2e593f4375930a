package arcore.install;

/** Hears how an ARCore install request ended. */
public interface InstallResultCallback {
    /**
     * Invoked when the install flow could not be started.
     */
    public abstract void onInstallFailed(Exception exception);
}
