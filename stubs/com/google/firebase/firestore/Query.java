// Stand-in for Firebase Firestore (not served here): the documents of one collection, optionally ordered
// by a field (documents without it are left out, as in the SDK); by document id otherwise.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String path;
    private final String orderField;
    private final Direction direction;

    Query(FirebaseFirestore firestore, String path, String orderField, Direction direction) {
        this.firestore = firestore;
        this.path = path;
        this.orderField = orderField;
        this.direction = direction;
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, path, field, direction);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.watch(this::run, listener);
    }

    private QuerySnapshot run() {
        List<QueryDocumentSnapshot> docs = firestore.readCollection(path);
        if (orderField != null) {
            List<QueryDocumentSnapshot> ordered = new ArrayList<>();
            for (QueryDocumentSnapshot doc : docs) {
                if (doc.getData().get(orderField) != null) {
                    ordered.add(doc);
                }
            }
            Comparator<QueryDocumentSnapshot> byField = (a, b) -> compare(a.getData().get(orderField), b.getData().get(orderField));
            // Ties keep document-id order in both directions, whereas the SDK breaks ties by id in
            // the query's direction.
            ordered.sort(direction == Direction.DESCENDING ? byField.reversed() : byField);
            docs = ordered;
        }
        return new QuerySnapshot(docs);
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a.getClass() == b.getClass() && a instanceof Comparable) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        // Two lists or two maps compare as equal here, while the SDK orders them element by
        // element.
        return a.getClass().getName().compareTo(b.getClass().getName());
    }
}
