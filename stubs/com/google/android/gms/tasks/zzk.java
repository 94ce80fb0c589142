// Stand-in for Google Play services tasks (not available here): runs an OnFailureListener.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class zzk<T> implements zzq<T> {
    private final Executor executor;
    private OnFailureListener listener;

    public zzk(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(final Task<T> task) {
        if (task.isSuccessful()) {
            return;
        }
        executor.execute(() -> {
            OnFailureListener current;
            synchronized (this) {
                current = listener;
            }
            if (current != null) {
                current.onFailure(task.getException());
            }
        });
    }

    @Override
    public synchronized void cancel() {
        listener = null;
    }
}
