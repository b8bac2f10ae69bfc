// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database, not served). Written
// from the app's caller (ChatActivity: getValue(ChatModel.class), getRef); getKey, getChildren and
// exists let a test read back what the app wrote.
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A copy of the value at one location when an event fired. Values are Map (children), String,
 * Long, Double or Boolean; null when nothing is stored there.
 */
public final class DataSnapshot {

    private static final Gson GSON = new Gson();

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    /**
     * The value as the given type. A stored map is put into an object by its field names (through
     * Gson), so a class whose fields are named like the stored keys reads back what was written.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (valueType.isInstance(value)) {
            return valueType.cast(value);
        }
        // Gson fills fields by name and ignores getters, setters and @PropertyName, which the
        // SDK's class mapper uses.
        return GSON.fromJson(GSON.toJsonTree(value), valueType);
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return value != null;
    }

    /** The children in key order (push ids: oldest first). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) child.getKey()), child.getValue()));
            }
        }
        return children;
    }
}
