// Stand-in for the Firebase Realtime Database SDK, which is not served: path helpers of the
// in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

final class Paths {
    private Paths() {
    }

    /**
     * Keys holding . # $ [ or ] pass here, but the SDK throws on them.
     */
    static String normalize(String path) {
        if (path == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            if (builder.length() > 0) builder.append('/');
            builder.append(segment);
        }
        return builder.toString();
    }

    static List<String> segments(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : normalize(path).split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    static String lastSegment(String path) {
        List<String> segments = segments(path);
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    // true when one path is the other or lies under it
    static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }
}
