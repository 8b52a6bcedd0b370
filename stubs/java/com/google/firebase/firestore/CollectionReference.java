package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's collection: a query over all its documents that also names them.
 */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String collection) {
        super(firestore, collection);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collection + "/" + documentPath);
    }
}
