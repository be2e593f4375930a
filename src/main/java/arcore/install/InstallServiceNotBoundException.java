package arcore.install;

public final class InstallServiceNotBoundException extends Exception {
    /**
     * Thrown when an install call is attempted without a bound service.
     */
    public InstallServiceNotBoundException() {
        super("InstallService not bound");
    }
}
