package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

/**
 * Stand-in for Firestore's document reference. Two references are equal when their paths are.
 */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Task<DocumentSnapshot> get() {
        return new Task<>(snapshot());
    }

    /** Replaces the document's fields; its listeners hear of it. */
    public Task<Void> set(Map<String, Object> data) {
        firestore.set(path, data);
        return new Task<>(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(() -> listener.onEvent(snapshot(), null));
    }

    private DocumentSnapshot snapshot() {
        return new DocumentSnapshot(firestore.documents.get(path));
    }

    @Override
    public boolean equals(Object other) {
        // Compares paths only, unlike Firestore, which also requires both references to come from
        // the same database instance.
        return other instanceof DocumentReference && path.equals(((DocumentReference) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
