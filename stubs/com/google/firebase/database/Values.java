// Stand-in for the Firebase Realtime Database SDK, which is not served: the values of the
// in-memory tree, held as the SDK hands them out (Map, String, Long, Double, Boolean).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts values into nested LinkedHashMaps with String, Long, Double and Boolean leaves, reads
 * and writes paths in them, and deep-copies maps. Arrays become maps keyed by index and are read
 * back as maps, unlike the Firebase SDK, which hands array-like children back as a List.
 */
final class Values {
    private static final Gson gson = new Gson();

    private Values() {
    }

    static Object at(Object node, String path) {
        Object current = node;
        for (String segment : Paths.segments(path)) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return current;
    }

    // Returns the tree with value set at segments[index..]; null removes the key and empty maps
    // vanish, as in the database.
    @SuppressWarnings("unchecked")
    static Object put(Object node, List<String> segments, int index, Object value) {
        if (index == segments.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new LinkedHashMap<>();
        String key = segments.get(index);
        Object child = put(map.get(key), segments, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    static Object fromObject(Object value) {
        if (value == null) {
            return null;
        }
        return fromJson(gson.toJsonTree(value));
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                Object child = fromJson(entry.getValue());
                if (child != null) map.put(entry.getKey(), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonArray()) {
            // arrays are stored as maps keyed by index
            Map<String, Object> map = new LinkedHashMap<>();
            JsonArray array = (JsonArray) element;
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i));
                if (child != null) map.put(String.valueOf(i), child);
            }
            return map.isEmpty() ? null : map;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double number = primitive.getAsDouble();
            if (number == Math.rint(number) && !Double.isInfinite(number) && Math.abs(number) < 9.0E15) {
                return primitive.getAsLong();
            }
            return number;
        }
        return primitive.getAsString();
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                copy.put(entry.getKey(), copy(entry.getValue()));
            }
            return copy;
        }
        return value;
    }

    static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
