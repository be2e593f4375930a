// Stand-in for ARCore (com.google.ar:core): the copies of its install and face internals under
// arcore/install need members the served jar hides, so ARCore counts as a device here, one that
// has ARCore installed. Only the members the app calls.
package com.google.ar.core.exceptions;

public class UnavailableUserDeclinedInstallationException extends UnavailableException {
    public UnavailableUserDeclinedInstallationException() {
        super("The user declined the installation of ARCore");
    }
}
