// Stand-in for ARCore (com.google.ar:core): the copies of its install and face internals under
// arcore/install need members the served jar hides, so ARCore counts as a device here. These are
// the AIDL helpers of its install service.
package com.google.ar.core.dependencies;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IInstallServiceCallback extends IInterface {
    String DESCRIPTOR = "com.google.ar.core.services.IInstallServiceCallback";

    /** The install service's answer to a request-install call. */
    void onRequestInstall(Bundle result) throws RemoteException;

    abstract class Stub extends Binder implements IInstallServiceCallback {
        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                onRequestInstall(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
