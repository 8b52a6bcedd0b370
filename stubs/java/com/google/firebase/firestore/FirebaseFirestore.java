package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for Cloud Firestore: an in-memory database loaded from firestore.json (stubs/data, on
 * the class path). Its file holds collections of documents; a field {"$ref": "path"} is a document
 * reference and {"$date": "yyyy-MM-dd"} a date. Listeners hear from it on the main thread.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Documents by path ("collection/id"), in the order they are stored. */
    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private final List<Runnable> listeners = new ArrayList<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    private FirebaseFirestore() {
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream("/firestore.json")) {
            JSONObject collections = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (Iterator<String> c = collections.keys(); c.hasNext(); ) {
                String collection = c.next();
                JSONObject docs = collections.getJSONObject(collection);
                for (Iterator<String> d = docs.keys(); d.hasNext(); ) {
                    String id = d.next();
                    documents.put(collection + "/" + id, fields(docs.getJSONObject(id)));
                }
            }
        } catch (IOException | JSONException | ParseException e) {
            throw new IllegalStateException("Cannot load firestore.json", e);
        }
    }

    private Map<String, Object> fields(JSONObject json) throws JSONException, ParseException {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Iterator<String> k = json.keys(); k.hasNext(); ) {
            String key = k.next();
            Object value = json.get(key);
            if (value instanceof JSONObject && ((JSONObject) value).has("$ref")) {
                value = new DocumentReference(this, ((JSONObject) value).getString("$ref"));
            } else if (value instanceof JSONObject) {
                value = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(((JSONObject) value).getString("$date"));
            } else if (value instanceof Integer) {
                value = ((Integer) value).longValue();
            }
            fields.put(key, value);
        }
        return fields;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Runs onChange on the main thread now and after every change, until the registration is removed. */
    ListenerRegistration listen(Runnable onChange) {
        listeners.add(onChange);
        deliver(onChange);
        return () -> listeners.remove(onChange);
    }

    private void deliver(Runnable onChange) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(onChange)) {
                onChange.run();
            }
        });
    }

    void set(String path, Map<String, Object> data) {
        documents.put(path, new LinkedHashMap<>(data));
        for (Runnable listener : new ArrayList<>(listeners)) {
            deliver(listener);
        }
    }
}
