package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Firestore query: equality filters and one order. Ordering on a field leaves out
 * the documents that lack it.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collection;
    private final Map<String, Object> filters;
    private final String orderField;
    private final Direction direction;

    Query(FirebaseFirestore firestore, String collection) {
        this(firestore, collection, new LinkedHashMap<>(), null, Direction.ASCENDING);
    }

    private Query(FirebaseFirestore firestore, String collection, Map<String, Object> filters,
                  String orderField, Direction direction) {
        this.firestore = firestore;
        this.collection = collection;
        this.filters = filters;
        this.orderField = orderField;
        this.direction = direction;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new LinkedHashMap<>(filters);
        more.put(field, value);
        return new Query(firestore, collection, more, orderField, direction);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, collection, filters, field, direction);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        // The listener's error argument is always null in this stub, while Firestore can pass one.
        return firestore.listen(() -> listener.onEvent(new QuerySnapshot(run()), null));
    }

    @SuppressWarnings("unchecked")
    private List<DocumentSnapshot> run() {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : firestore.documents.entrySet()) {
            String path = document.getKey();
            Map<String, Object> fields = document.getValue();
            if (!path.startsWith(collection + "/") || path.indexOf('/', collection.length() + 1) >= 0
                    || (orderField != null && !fields.containsKey(orderField))) {
                continue;
            }
            boolean matches = true;
            for (Map.Entry<String, Object> filter : filters.entrySet()) {
                // A null filter value throws NullPointerException here, unlike Firestore, which
                // matches fields holding null.
                matches &= filter.getValue().equals(fields.get(filter.getKey()));
            }
            if (matches) {
                found.add(fields);
            }
        }
        if (orderField != null) {
            // Values of mixed types throw ClassCastException here, while Firestore orders them by
            // type.
            found.sort((a, b) -> ((Comparable<Object>) a.get(orderField)).compareTo(b.get(orderField)));
            if (direction == Direction.DESCENDING) {
                Collections.reverse(found);
            }
        }
        List<DocumentSnapshot> snapshots = new ArrayList<>();
        for (Map<String, Object> fields : found) {
            snapshots.add(new DocumentSnapshot(fields));
        }
        return snapshots;
    }
}
