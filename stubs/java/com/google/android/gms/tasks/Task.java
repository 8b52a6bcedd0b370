package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play services' Task, already complete: listeners are called on the main thread.
 */
public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /** Always true: the stand-in's work cannot fail. */
    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
