// Stand-in for the audio360 (Two Big Ears) native library, which is not served: handles are plain
// numbers, and vectors and quaternions keep their values so their text form is real.
package com.twobigears.audio360;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Audio360JNI {
    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, float[]> values = new ConcurrentHashMap<>();

    /**
     * Handles here are counters that key stored floats, not native pointers as in the SWIG-wrapped
     * library.
     */
    private static long newHandle(float... value) {
        long handle = nextHandle.getAndIncrement();
        values.put(handle, value);
        return handle;
    }

    public static long new_EngineInitSettings() {
        return newHandle();
    }

    public static void delete_EngineInitSettings(long handle) {
        values.remove(handle);
    }

    /** Each settings object owns one audio settings object, found under the same handle. */
    public static long EngineInitSettings_audioSettings_get(long handle, Object settings) {
        return handle;
    }

    public static void delete_AudioSettings(long handle) {
    }

    public static void delete_MemorySettings(long handle) {
        values.remove(handle);
    }

    public static void delete_AudioEngine(long handle) {
        values.remove(handle);
    }

    public static long Object3D_SWIGUpcast(long handle) {
        return handle;
    }

    public static long SpatDecoderQueue_SWIGUpcast(long handle) {
        return handle;
    }

    public static long SpatDecoderInterface_SWIGUpcast(long handle) {
        return handle;
    }

    public static long new_TBVector__SWIG_1(float x, float y, float z) {
        return newHandle(x, y, z);
    }

    public static void delete_TBVector(long handle) {
        values.remove(handle);
    }

    public static String TBVector_toString__SWIG_1(long handle, Object vector) {
        return Arrays.toString(values.get(handle));
    }

    public static long new_TBQuat__SWIG_1(float x, float y, float z, float w) {
        return newHandle(x, y, z, w);
    }

    public static void delete_TBQuat(long handle) {
        values.remove(handle);
    }

    public static String TBQuat_toString__SWIG_1(long handle, Object quat) {
        return Arrays.toString(values.get(handle));
    }
}
