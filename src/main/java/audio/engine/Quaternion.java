/*
 * Wraps a native quaternion built from four floats that this object owns. release, also run from
 * finalize, deletes it once and zeroes the handle; toString reads its text from native code.
 */
package audio.engine;

import com.twobigears.audio360.Audio360JNI;

public class Quaternion {
	public transient long nativeHandle;
	public transient boolean ownsNative;

	public Quaternion(float x, float y, float z, float w) {
		long handle = Audio360JNI.new_TBQuat__SWIG_1(x, y, z, w);
		ownsNative = true;
		nativeHandle = handle;

	}
	public synchronized void release() {
		if(nativeHandle != 0) {
			if(ownsNative) {
				ownsNative = false;
				Audio360JNI.delete_TBQuat(nativeHandle);
			}
			nativeHandle = 0;
		}
	}

	@Override
	public void finalize() {
		release();
	}

	/**
	 * Passes the current handle, which release sets to 0, so text should be taken before
	 * releasing.
	 */
	@Override
	public String toString() {
		return Audio360JNI.TBQuat_toString__SWIG_1(nativeHandle, this);
	}

}
