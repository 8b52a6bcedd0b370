package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage: its bucket is the folder storage/ in stubs/data, on the class path.
 */
public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference(String location) {
        return new StorageReference(location);
    }
}
