/*
 * Listens from the owner's ON_START to ON_STOP; each snapshot replaces all models and redraws
 * every row.
 */
package com.firebase.ui.firestore;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FirebaseUI's adapter: listens to its query while the owner is started and binds
 * each parsed model.
 */
public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements LifecycleObserver {
    private final FirestoreRecyclerOptions<T> options;
    private List<T> models = new ArrayList<>();
    private ListenerRegistration registration;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        this.options = options;
        if (options.owner != null) {
            options.owner.getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void startListening() {
        if (registration == null) {
            registration = options.query.addSnapshotListener((snapshot, error) -> {
                // Errors are dropped here, unlike FirebaseUI, which passes them to the adapter's
                // onError.
                if (error == null) {
                    models = snapshot.toObjects(options.modelClass);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopListening() {
        if (registration != null) {
            registration.remove();
            registration = null;
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, models.get(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
