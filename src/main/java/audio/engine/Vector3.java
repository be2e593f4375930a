/*
 * Wraps a native three-float vector that the constructor allocates and owns; release, also run
 * from finalize, deletes it once and zeroes the handle.
 */
package audio.engine;

import com.twobigears.audio360.Audio360JNI;

public class Vector3 {
	public transient long nativeHandle;
	public transient boolean ownsNative;

	public Vector3(float x, float y, float z) {
		long handle = Audio360JNI.new_TBVector__SWIG_1(x, y, z);
		ownsNative = true;
		nativeHandle = handle;

	}
	public synchronized void release() {
		if(nativeHandle != 0) {
			if(ownsNative) {
				ownsNative = false;
				Audio360JNI.delete_TBVector(nativeHandle);
			}
			nativeHandle = 0;
		}
	}

	@Override
	public void finalize() {
		release();
	}

	/**
	 * Text comes from native code using the current handle; release sets that handle to 0, so call
	 * this before releasing.
	 */
	@Override
	public String toString() {
		return Audio360JNI.TBVector_toString__SWIG_1(nativeHandle, this);
	}

}
