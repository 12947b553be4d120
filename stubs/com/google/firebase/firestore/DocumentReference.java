// Stand-in for Firebase Firestore (not served here): a document path in the in-process store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.read(path));
    }

    public Task<Void> set(Object data) {
        firestore.write(path, data, false);
        return Tasks.forResult(null);
    }

    /**
     * Ignores options and always merges, whereas the SDK's mergeFields options merge only the
     * named fields.
     */
    public Task<Void> set(Object data, SetOptions options) {
        firestore.write(path, data, true);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.watch(() -> firestore.read(path), listener);
    }
}
