/*
 * Allocates a native engine-initialisation object in the constructor and owns it, so release or
 * finalize deletes it once. getAudioSettings hands out a wrapper over a pointer read from this
 * object, without taking ownership.
 */
package audio.engine;

import com.twobigears.audio360.Audio360JNI;

/**
 * Initialisation settings for the AudioEngine
 */
public class EngineInitSettings {
	public transient long nativeHandle;
	public transient boolean ownsNative;

	public EngineInitSettings() {
		long handle = Audio360JNI.new_EngineInitSettings();
		ownsNative = true;
		nativeHandle = handle;
	}

	/**
	 * Synchronized so two threads can't both see a nonzero owned handle and delete it twice; the
	 * flag is cleared before the delete call.
	 */
	public synchronized void release() {
		if(nativeHandle != 0) {
			if(ownsNative) {
				ownsNative = false;
				Audio360JNI.delete_EngineInitSettings(nativeHandle);
			}
			nativeHandle = 0;
		}
	}

	/**
	 * The wrapper is built with owns set to false, so calling release on it only zeroes its handle
	 * and never deletes the native memory; a zero pointer gives null rather than a wrapper over
	 * address 0.
	 */
	public AudioSettings getAudioSettings() {
		long ptr = Audio360JNI.EngineInitSettings_audioSettings_get(nativeHandle, this);
		return (ptr == 0) ? null : new AudioSettings(ptr, false);
	}
	@Override
	public void finalize() {
		release();
	}
}
