/*
 * Keeps at most ten AugmentedFace objects keyed by handle in access order, evicting the least
 * recently used after each insert that exceeds ten.
 */
package arcore.install;

import com.google.ar.core.AugmentedFace;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AugmentedFaceCache extends LinkedHashMap<Long, AugmentedFace> {
    @Override
    public final boolean removeEldestEntry(Map.Entry<Long, AugmentedFace> eldest) {
        return this.size() > 10;
    }

    public AugmentedFaceCache() {
        // The true third argument orders entries by access, so gets as well as puts move an entry
        // to the young end.
        super(1, 0.75f, true);
    }
}
