/*
 * Offers only size and toObjects, unlike Firestore's QuerySnapshot, which iterates.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firestore's query result: the matching documents in the query's order.
 */
public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public int size() {
        return documents.size();
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> objects = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            objects.add(document.toObject(clazz));
        }
        return objects;
    }
}
