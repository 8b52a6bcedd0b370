package com.google.firebase.firestore;

/**
 * Stand-in for the error that a Firestore listener receives.
 */
public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
