// Stand-in for ARCore (com.google.ar:core): the copies of its install and face internals under
// arcore/install need members the served jar hides, so ARCore counts as a device here, one that
// has ARCore installed. Only the members the app calls.
package com.google.ar.core;

public class AugmentedFace {
    private final long nativeHandle;
    private final Session session;

    public AugmentedFace(long nativeHandle, Session session) {
        this.nativeHandle = nativeHandle;
        this.session = session;
    }
}
