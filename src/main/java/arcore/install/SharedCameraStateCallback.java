/*
 * Wraps a caller's CameraDevice.StateCallback so each camera event is posted to it on the caller's
 * Handler, while the SharedCamera is told about the event directly on the thread that delivered
 * it. Because post only queues the call, the caller's callback may run after the SharedCamera has
 * already handled the event.
 */
package arcore.install;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import com.google.ar.core.SharedCamera;

/** Callback for a shared camera. This callback triggers methods on the {@link
 * com.google.ar.core.SharedCamera} as well as the other specified {@link
 * android.hardware.camera2.CameraDevice.StateCallback}.
 */
public final class SharedCameraStateCallback extends CameraDevice.StateCallback {

  public final SharedCamera sharedCamera;
  public final Handler handler;
  public final CameraDevice.StateCallback callback;

  public SharedCameraStateCallback(
      SharedCamera sharedCamera, Handler handler, CameraDevice.StateCallback callback) {
    this.sharedCamera = sharedCamera;
    this.handler = handler;
    this.callback = callback;
  }

  @Override
  public final void onClosed(CameraDevice camera) {
    handler.post(() -> callback.onClosed(camera));
    sharedCamera.onDeviceClosed(camera);
  }

  @Override
  public final void onDisconnected(CameraDevice camera) {
    handler.post(() -> callback.onDisconnected(camera));
    sharedCamera.onDeviceDisconnected(camera);
  }

  @Override
  public final void onError(CameraDevice camera, int error) {
    handler.post(() -> callback.onError(camera, error));
    // An error closes the whole SharedCamera rather than passing the device to a per-device
    // handler.
    sharedCamera.close();
  }

  @Override
  public final void onOpened(CameraDevice camera) {
    // The device is stored before onDeviceOpened runs.
    sharedCamera.sharedCameraInfo.cameraDevice = camera;
    handler.post(() -> callback.onOpened(camera));
    sharedCamera.onDeviceOpened(camera);
    // The GPU surface texture and surface are read only after onDeviceOpened has run, and are
    // stored in that order.
    sharedCamera.sharedCameraInfo.gpuSurfaceTexture = sharedCamera.getGpuSurfaceTexture();
    sharedCamera.sharedCameraInfo.gpuSurface = sharedCamera.getGpuSurface();
  }
}
