package com.google.firebase.storage;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for a Storage reference: a path in the stand-in's bucket.
 */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path.startsWith("/") ? path : "/" + path;
    }

    public String getPath() {
        return path;
    }

    /** Opens the stored file, as a download of it would. */
    public InputStream openStream() throws IOException {
        InputStream stream = StorageReference.class.getResourceAsStream("/storage" + path);
        if (stream == null) {
            throw new FileNotFoundException("Object does not exist at location " + path);
        }
        return stream;
    }
}
