// Stand-in for ARCore (com.google.ar:core): the copies of its install and face internals under
// arcore/install need members the served jar hides, so ARCore counts as a device here, one that
// has ARCore installed. Only the members the app calls.
package com.google.ar.core;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.view.Surface;

/** A camera shared with AR: it only keeps the state of the camera device it is told about. */
public class SharedCamera {
    public final SharedCameraInfo sharedCameraInfo = new SharedCameraInfo();
    private boolean open;

    public void onDeviceOpened(CameraDevice camera) {
        open = true;
    }

    public void onDeviceClosed(CameraDevice camera) {
        open = false;
    }

    public void onDeviceDisconnected(CameraDevice camera) {
        open = false;
    }

    public void close() {
        open = false;
        sharedCameraInfo.cameraDevice = null;
    }

    /** No AR session renders to a GPU texture here. */
    public SurfaceTexture getGpuSurfaceTexture() {
        return null;
    }

    public Surface getGpuSurface() {
        return null;
    }

    public static class SharedCameraInfo {
        public CameraDevice cameraDevice;
        public SurfaceTexture gpuSurfaceTexture;
        public Surface gpuSurface;
    }
}
