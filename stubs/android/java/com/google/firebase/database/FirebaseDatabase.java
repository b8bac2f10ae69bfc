// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database, not served; the
// real one syncs with Google's servers). A small in-memory replacement written from the app's
// callers (ChatActivity, Controller: getInstance().getReference()); getReference(path) lets a test
// reach a path directly.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One JSON-like tree shared by the whole process, so a test writing "as the rider" to a path is
 * heard by the app's listeners on that path. Keys sort as the real database sorts them: keys that
 * are 32-bit integers first, by number, then the rest as text. Listeners are called on the main
 * thread, in the order the changes were made.
 */
public final class FirebaseDatabase {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Comparator<String> KEY_ORDER = FirebaseDatabase::compareKeys;
    private static FirebaseDatabase instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<Listening> listenings = new ArrayList<>();
    /**
     * The whole tree lives only in this field, so nothing reaches a server and every value is lost
     * when the process ends, unlike the public class, which syncs with its server and keeps data
     * across runs.
     */
    private Object root;
    private long lastPushTime = -1;
    private final int[] pushSuffix = new int[12];

    private FirebaseDatabase() {
    }

    /**
     * No FirebaseApp has to be set up first in this stub, unlike the public class, where
     * getInstance throws IllegalStateException when the default app has not been initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** 8 characters of the time in ms, then 12 that are random, or one more than the last id's within one ms. */
    synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = pushSuffix.length - 1;
            while (i >= 0 && pushSuffix[i] == PUSH_CHARS.length() - 1) {
                pushSuffix[i--] = 0;
            }
            if (i >= 0) {
                pushSuffix[i]++;
            }
        } else {
            lastPushTime = now;
            for (int i = 0; i < pushSuffix.length; i++) {
                pushSuffix[i] = random.nextInt(PUSH_CHARS.length());
            }
        }
        char[] id = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (time % PUSH_CHARS.length()));
            time /= PUSH_CHARS.length();
        }
        for (int i = 0; i < pushSuffix.length; i++) {
            id[8 + i] = PUSH_CHARS.charAt(pushSuffix[i]);
        }
        return new String(id);
    }

    /** Applies the writes (path to value, null removing), tells the listeners, then completes. */
    Task<Void> write(Map<List<String>, Object> writes) {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        synchronized (this) {
            for (Map.Entry<List<String>, Object> entry : writes.entrySet()) {
                root = put(root, entry.getKey(), 0, plain(entry.getValue()));
            }
            for (Listening listening : new ArrayList<>(listenings)) {
                for (List<String> written : writes.keySet()) {
                    if (related(written, listening.ref.path())) {
                        listening.update(copy(get(listening.ref.path())));
                        break;
                    }
                }
            }
        }
        // The task always succeeds, on the next main-thread message; in the public class it
        // completes only once the server accepts the write, and it fails when security rules deny
        // the write.
        mainHandler.post(() -> done.setResult(null));
        return done.getTask();
    }

    /** A child listener stays registered; a value listener hears the value once. */
    synchronized void listen(DatabaseReference ref, ChildEventListener childListener, ValueEventListener valueListener) {
        Listening listening = new Listening(ref, childListener, valueListener);
        if (childListener != null) {
            listenings.add(listening);
        }
        listening.update(copy(get(ref.path())));
    }

    synchronized void unlisten(DatabaseReference ref, ChildEventListener childListener) {
        listenings.removeIf(listening -> listening.childListener == childListener && listening.ref.path().equals(ref.path()));
    }

    private final class Listening {
        final DatabaseReference ref;
        final ChildEventListener childListener;
        final ValueEventListener valueListener;
        Object seen;

        Listening(DatabaseReference ref, ChildEventListener childListener, ValueEventListener valueListener) {
            this.ref = ref;
            this.childListener = childListener;
            this.valueListener = valueListener;
        }

        /** Compares the new value with the one last heard and posts the events for the difference. */
        void update(Object now) {
            Object before = seen;
            seen = now;
            if (valueListener != null) {
                DataSnapshot snapshot = new DataSnapshot(ref, now);
                deliver(() -> valueListener.onDataChange(snapshot));
                return;
            }
            Map<String, Object> old = children(before);
            Map<String, Object> current = children(now);
            for (Map.Entry<String, Object> child : old.entrySet()) {
                if (!current.containsKey(child.getKey())) {
                    DataSnapshot snapshot = new DataSnapshot(ref.child(child.getKey()), child.getValue());
                    deliver(() -> childListener.onChildRemoved(snapshot));
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> child : current.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(ref.child(child.getKey()), child.getValue());
                String previousKey = previous;
                if (!old.containsKey(child.getKey())) {
                    deliver(() -> childListener.onChildAdded(snapshot, previousKey));
                } else if (!equal(old.get(child.getKey()), child.getValue())) {
                    deliver(() -> childListener.onChildChanged(snapshot, previousKey));
                }
                previous = child.getKey();
            }
        }

        private void deliver(Runnable event) {
            mainHandler.post(event);
        }
    }

    private Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEY_ORDER);
        // Keys are stored exactly as given and none is rejected, while the public
        // DatabaseReference.child throws DatabaseException for a path containing '.', '#', '$',
        // '[' or ']'.
        String key = path.get(depth);
        Object child = put(map.get(key), path, depth + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /** The stored form of a value: maps of String, Long, Double and Boolean; empty maps are nothing. */
    private Object plain(Object value) {
        // Gson turns an object into its fields by their Java names, private fields included. The
        // public class instead maps public getters and public fields and honours @PropertyName and
        // @Exclude, so an app class may be stored under other keys here.
        return value == null ? null : plain(gson.toJsonTree(value));
    }

    private static Object plain(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, JsonElement> child : ((JsonObject) element).entrySet()) {
                Object value = plain(child.getValue());
                if (value != null) {
                    map.put(child.getKey(), value);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonArray()) {
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            JsonArray array = (JsonArray) element;
            for (int i = 0; i < array.size(); i++) {
                Object value = plain(array.get(i));
                if (value != null) {
                    map.put(Integer.toString(i), value);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = (JsonPrimitive) element;
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                BigDecimal number = primitive.getAsBigDecimal();
                try {
                    return number.longValueExact();
                } catch (ArithmeticException notWhole) {
                    return number.doubleValue();
                }
            }
            return primitive.getAsString();
        }
        return null;
    }

    /** A copy that the app may change without touching the store. */
    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) {
            map.put((String) child.getKey(), copy(child.getValue()));
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    private static int compareKeys(String a, String b) {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        if (ia != null || ib != null) {
            return ia != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }
}
