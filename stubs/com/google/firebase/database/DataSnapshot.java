// Stand-in for the Firebase Realtime Database SDK, which is not served: an immutable copy of the
// value at one location.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Map;

public class DataSnapshot {
    private static final Gson gson = new Gson();

    private final DatabaseReference reference;
    private final Object value;

    DataSnapshot(DatabaseReference reference, Object value) {
        this.reference = reference;
        this.value = value;
    }

    public String getKey() {
        return reference.getKey();
    }

    public DatabaseReference getRef() {
        return reference;
    }

    public boolean exists() {
        return value != null;
    }

    public boolean hasChild(String path) {
        return Values.at(value, Paths.normalize(path)) != null;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(reference.child(path), Values.at(value, Paths.normalize(path)));
    }

    // Map<String, Object>, String, Long, Double, Boolean or null
    public Object getValue() {
        // Arrays come back here as maps keyed by index. The SDK hands out maps with sequential
        // integer keys as a List.
        return Values.copy(value);
    }

    // Maps the value onto the class by its field names, as the SDK maps onto bean properties.
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        try {
            return gson.fromJson(gson.toJsonTree(value), valueType);
        } catch (JsonParseException | IllegalStateException e) {
            throw new DatabaseException("Failed to convert value at " + reference + " to type " + valueType.getName(), e);
        }
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + (value instanceof Map ? gson.toJson(value) : value) + " }";
    }
}
