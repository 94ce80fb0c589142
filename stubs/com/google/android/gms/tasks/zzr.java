// Stand-in for Google Play services tasks (not available here): the listeners waiting on a task.
package com.google.android.gms.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

public final class zzr<T> {
    private final Queue<zzq<T>> queue = new ArrayDeque<>();

    public synchronized void b(zzq<T> listener) {
        queue.add(listener);
    }

    /** Hands the completed task to each waiting listener once. */
    void a(Task<T> task) {
        zzq<T> listener;
        while ((listener = poll()) != null) {
            listener.a(task);
        }
    }

    private synchronized zzq<T> poll() {
        return queue.poll();
    }
}
