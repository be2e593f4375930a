/*
 * Keeps a raw native settings pointer and a flag saying whether this wrapper owns it. Release,
 * also run from finalize, deletes the native object only when owned and then zeroes the handle, so
 * later calls do nothing.
 */
package audio.engine;

import com.twobigears.audio360.Audio360JNI;

public class AudioSettings {
	public transient long nativeHandle;
	public transient boolean ownsNative;

	public AudioSettings(long handle, boolean owns) {
		ownsNative = owns;
		nativeHandle = handle;
	}

	public synchronized void release() {
		if(nativeHandle != 0) {
			if(ownsNative) {
				ownsNative = false;
				Audio360JNI.delete_AudioSettings(nativeHandle);
			}
			nativeHandle = 0;
		}
	}

	@Override
	public void finalize() {
		release();
	}
}
