// Stand-in for the Firebase Realtime Database SDK, which is not served: a location in the
// in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String child = Paths.normalize(pathString);
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    // null for the root, as in the SDK
    public String getKey() {
        return Paths.lastSegment(path);
    }

    public Task<Void> setValue(Object value) {
        // The task is complete on return here. The SDK completes it only once the server has
        // accepted the write.
        database.write(path, value);
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }

    @Override
    public String toString() {
        return "stand-in://database/" + path;
    }
}
