/*
 * Holds a native memory-settings pointer and an ownership flag; release, also run from finalize,
 * deletes the native object only when owned, then zeroes the handle so repeated calls are no-ops.
 */
package audio.engine;

import com.twobigears.audio360.Audio360JNI;

public class MemorySettings {
	public transient long nativeHandle;
	public transient boolean ownsNative;

	public MemorySettings(long handle, boolean owns) {
		this.ownsNative = owns;
		this.nativeHandle = handle;
	}

	public synchronized void release() {
		if(nativeHandle != 0) {
			if(ownsNative) {
				ownsNative = false;
				Audio360JNI.delete_MemorySettings(nativeHandle);
			}
			nativeHandle = 0;
		}
	}

	@Override
	public void finalize() {
		release();
	}
}
