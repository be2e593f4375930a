/*
 * Returns one AugmentedFace per native handle, creating it on first request and reusing it from a
 * bounded cache. The synchronized lookup stops concurrent getAugmentedFace callers from building
 * two objects for one handle.
 */
package arcore.install;

import com.google.ar.core.AugmentedFace;
import com.google.ar.core.Session;

import java.util.Map;

public final class AugmentedFaceRegistry {
    public final Map<Long, AugmentedFace> cache;

    public AugmentedFaceRegistry() {
        this.cache = (new AugmentedFaceCache());
    }

    public final synchronized AugmentedFace getAugmentedFace(long handle, Session session) {
        AugmentedFace face = cache.get(handle);

        // A handle evicted from the ten-entry cache gets a new object here.
        if (face == null) {
            face = new AugmentedFace(handle, session);
            cache.put(handle, face);
        }

        return face;
    }
}
