package audio.engine;

import com.twobigears.audio360.Audio360JNI;

/**
 * Wrapper around a native audio engine handle.
 */
public class AudioEngine {
	public transient long nativeHandle;
	public transient boolean ownsNative;

	/**
	 * With owns false, release only zeroes the handle and never deletes the native engine.
	 */
	public AudioEngine(long handle, boolean owns) {
		ownsNative = owns;
		nativeHandle = handle;
	}

	/**
	 * Called implicitly when finalising, but can be called manually to free
	 * the native memory.
	 */
	public synchronized void release() {
		// ownsNative is cleared before the delete call, and synchronized keeps a concurrent
		// finalize out, so the native object is freed at most once. Later calls see handle 0 and
		// do nothing.
		if (nativeHandle != 0) {
			if (ownsNative) {
				ownsNative = false;
				Audio360JNI.delete_AudioEngine(nativeHandle);
			}
			nativeHandle = 0;
		}
	}

	@Override
	public void finalize() {
		release();
	}

}
