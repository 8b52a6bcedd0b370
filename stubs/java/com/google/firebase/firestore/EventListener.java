package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's listener: a value, or the error that stopped it.
 */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
