// Stand-in for ARCore (com.google.ar:core): the copies of its install and face internals under
// arcore/install need members the served jar hides, so ARCore counts as a device here, one that
// has ARCore installed. Only the members the app calls.
package com.google.ar.core;

/** Only names the session a face belongs to; the app opens no AR session itself. */
public class Session {
}
