// Stand-in for the Firebase Realtime Database SDK (com.google.firebase:firebase-database), which is
// not served. One in-memory JSON tree per process: references read and write it, and value
// listeners hear the current value when added and every change at or under their path afterwards,
// on the main thread, as the SDK delivers them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    // the whole tree: nested Map<String, Object> with String, Long, Double and Boolean leaves
    private Object root;

    private final Map<ValueEventListener, Registration> registrations = new LinkedHashMap<>();
    private Handler mainHandler;

    private static final class Registration {
        final String path;
        Object lastValue;
        boolean delivered;

        Registration(String path) {
            this.path = path;
        }
    }

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Paths.normalize(path));
    }

    synchronized Object read(String path) {
        return Values.copy(Values.at(root, path));
    }

    void write(String path, Object value) {
        List<Runnable> deliveries = new ArrayList<>();
        synchronized (this) {
            root = Values.put(root, Paths.segments(path), 0, Values.fromObject(value));
            for (Map.Entry<ValueEventListener, Registration> entry : registrations.entrySet()) {
                Registration registration = entry.getValue();
                if (Paths.related(registration.path, path)) {
                    Runnable delivery = changedDelivery(entry.getKey(), registration);
                    if (delivery != null) deliveries.add(delivery);
                }
            }
        }
        for (Runnable delivery : deliveries) {
            post(delivery);
        }
    }

    void addListener(String path, ValueEventListener listener) {
        Runnable delivery;
        synchronized (this) {
            Registration registration = new Registration(path);
            registrations.put(listener, registration);
            delivery = changedDelivery(listener, registration);
        }
        post(delivery);
    }

    synchronized void removeListener(ValueEventListener listener) {
        registrations.remove(listener);
    }

    // A listener hears a value once when added and then only when its value differs from the last
    // one it heard.
    private Runnable changedDelivery(final ValueEventListener listener, final Registration registration) {
        final Object value = Values.copy(Values.at(root, registration.path));
        if (registration.delivered && Values.equal(registration.lastValue, value)) {
            return null;
        }
        registration.delivered = true;
        registration.lastValue = value;
        final DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(this, registration.path), value);
        return () -> {
            synchronized (FirebaseDatabase.this) {
                if (registrations.get(listener) != registration) return;
            }
            listener.onDataChange(snapshot);
        };
    }

    private synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
