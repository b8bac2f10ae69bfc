// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database, not served).
// Written from the app's callers (ChatActivity: child, push, setValue, addChildEventListener,
// removeEventListener; Controller: updateChildren); getKey and addListenerForSingleValueEvent let a test read back.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A location in the process-wide in-memory database of FirebaseDatabase. */
public final class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    List<String> path() {
        return path;
    }

    /** A location below this one; the path may have several parts separated by '/'. */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, join(path, pathString));
    }

    /** A new child whose key sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(database.nextPushId());
    }

    /** The last part of the path; null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Stores the value (Map, String, Boolean, number, list or an object, stored by its fields);
     * null removes the location. Listeners hear of it on the main thread.
     */
    public Task<Void> setValue(Object value) {
        return database.write(Collections.singletonMap(path, value));
    }

    /** Sets each child path given (relative to this location) in one write. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            // The SDK rejects an update where one path lies under another; here both apply, in map
            // order.
            writes.put(join(path, entry.getKey()), entry.getValue());
        }
        return database.write(writes);
    }

    /** Hears every child already here (in key order) and then every change to the children. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(this, listener, null);
        return listener;
    }

    /** Stops the listener added here from hearing further changes. */
    public void removeEventListener(ChildEventListener listener) {
        database.unlisten(this, listener);
    }

    /** Hears the value now, once (how a test reads back what the app wrote). */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, null, listener);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }

    private static List<String> join(List<String> base, String pathString) {
        List<String> joined = new ArrayList<>(base);
        // The SDK rejects '.', '#', '$', '[' and ']' in keys; this does not.
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                joined.add(part);
            }
        }
        return joined;
    }
}
