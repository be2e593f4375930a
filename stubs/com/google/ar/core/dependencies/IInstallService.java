// Stand-in for ARCore (com.google.ar:core): the copies of its install and face internals under
// arcore/install need members the served jar hides, so ARCore counts as a device here. These are
// the AIDL helpers of its install service.
package com.google.ar.core.dependencies;

import android.os.IBinder;
import android.os.IInterface;

public interface IInstallService extends IInterface {
    String DESCRIPTOR = "com.google.ar.core.services.IInstallService";

    abstract class Stub {
        public static class Proxy extends BaseProxy implements IInstallService {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}
