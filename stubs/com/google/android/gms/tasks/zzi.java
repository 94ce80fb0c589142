// Stand-in for Google Play services tasks (not available here): runs an OnCompleteListener.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class zzi<T> implements zzq<T> {
    private final Executor executor;
    private OnCompleteListener<T> listener;

    public zzi(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(final Task<T> task) {
        executor.execute(() -> {
            OnCompleteListener<T> current;
            synchronized (this) {
                current = listener;
            }
            if (current != null) {
                current.onComplete(task);
            }
        });
    }

    @Override
    public synchronized void cancel() {
        listener = null;
    }
}
