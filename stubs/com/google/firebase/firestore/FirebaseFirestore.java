// Stand-in for Firebase Firestore (not served here): a document store kept in this process. Writes are
// kept and reads return them; snapshot listeners get the current state when added and again after each
// change that alters what they watch, posted to the main looper as the SDK delivers them. Tasks are
// real play-services Tasks, already complete.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

public class FirebaseFirestore {
    static final Gson GSON = new Gson();
    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Runnable> watchers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseFirestore() {
    }

    /**
     * Needs no initialised FirebaseApp, whereas the SDK's getInstance throws when the default app
     * has not been initialised.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /**
     * Any path is accepted; the SDK throws IllegalArgumentException for a collection path with an
     * even number of segments.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized DocumentSnapshot read(String path) {
        Map<String, Object> data = documents.get(path);
        return new DocumentSnapshot(path, data == null ? null : copy(data));
    }

    synchronized List<QueryDocumentSnapshot> readCollection(String collectionPath) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            if (e.getKey().substring(0, e.getKey().lastIndexOf('/')).equals(collectionPath)) {
                result.add(new QueryDocumentSnapshot(e.getKey(), copy(e.getValue())));
            }
        }
        return result;
    }

    void write(String path, Object data, boolean merge) {
        Map<String, Object> values = copy(data);
        synchronized (this) {
            Map<String, Object> old = documents.get(path);
            if (merge && old != null) {
                mergeInto(old, values);
            } else {
                documents.put(path, values);
            }
            for (Runnable watcher : new ArrayList<>(watchers)) {
                watcher.run();
            }
        }
    }

    /** Keeps a watcher that posts a new snapshot to the listener whenever it differs from the last one. */
    synchronized <T> ListenerRegistration watch(Supplier<T> snapshot, EventListener<T> listener) {
        Object[] last = new Object[1];
        boolean[] removed = new boolean[1];
        Runnable watcher = () -> {
            T current = snapshot.get();
            if (last[0] == null || !last[0].equals(current)) {
                last[0] = current;
                mainHandler.post(() -> {
                    if (!removed[0]) {
                        // The error passed is always null; the SDK passes an exception here, for
                        // example when the rules deny the read.
                        listener.onEvent(current, null);
                    }
                });
            }
        };
        watchers.add(watcher);
        watcher.run();
        return () -> {
            synchronized (FirebaseFirestore.this) {
                removed[0] = true;
                watchers.remove(watcher);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static void mergeInto(Map<String, Object> target, Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object old = target.get(e.getKey());
            if (old instanceof Map && e.getValue() instanceof Map) {
                mergeInto((Map<String, Object>) old, (Map<String, Object>) e.getValue());
            } else {
                target.put(e.getKey(), e.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Object data) {
        return (Map<String, Object>) toValue(data);
    }

    /** Turns a value into the stored kinds: null, Boolean, Long, Double, String, maps and lists of them. */
    private static Object toValue(Object o) {
        if (o == null || o instanceof Boolean || o instanceof String) {
            return o;
        }
        if (o instanceof Long || o instanceof Integer || o instanceof Short || o instanceof Byte) {
            return ((Number) o).longValue();
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        if (o instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                map.put(String.valueOf(e.getKey()), toValue(e.getValue()));
            }
            return map;
        }
        if (o instanceof Iterable) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Iterable<?>) o) {
                list.add(toValue(item));
            }
            return list;
        }
        // Other objects go through Gson, which maps every non-transient field by its name, unlike
        // the SDK, which maps public fields and getters and honours @PropertyName and @Exclude.
        return fromJson(GSON.toJsonTree(o));
    }

    private static Object fromJson(JsonElement json) {
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                map.put(e.getKey(), fromJson(e.getValue()));
            }
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) json) {
                list.add(fromJson(item));
            }
            return list;
        }
        if (json.isJsonNull()) {
            return null;
        }
        JsonPrimitive p = (JsonPrimitive) json;
        return p.isBoolean() ? p.getAsBoolean() : p.isString() ? p.getAsString() : toValue(p.getAsNumber());
    }
}
