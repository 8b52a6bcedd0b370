/*
 * Carries the adapter's query, model class and owner. Here build never checks for a query, unlike
 * FirebaseUI, which throws IllegalStateException when none was set.
 */
package com.firebase.ui.firestore;

import android.arch.lifecycle.LifecycleOwner;

import com.google.firebase.firestore.Query;

/**
 * Stand-in for FirebaseUI's adapter options: the query, its model class and the lifecycle owner.
 */
public class FirestoreRecyclerOptions<T> {
    final Query query;
    final Class<T> modelClass;
    final LifecycleOwner owner;

    private FirestoreRecyclerOptions(Query query, Class<T> modelClass, LifecycleOwner owner) {
        this.query = query;
        this.modelClass = modelClass;
        this.owner = owner;
    }

    public static class Builder<T> {
        private Query query;
        private Class<T> modelClass;
        private LifecycleOwner owner;

        public Builder<T> setQuery(Query query, Class<T> modelClass) {
            this.query = query;
            this.modelClass = modelClass;
            return this;
        }

        public Builder<T> setLifecycleOwner(LifecycleOwner owner) {
            this.owner = owner;
            return this;
        }

        public FirestoreRecyclerOptions<T> build() {
            return new FirestoreRecyclerOptions<>(query, modelClass, owner);
        }
    }
}
