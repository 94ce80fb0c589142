// Stand-in for Google Play services tasks (not available here): a listener waiting on a task.
package com.google.android.gms.tasks;

public interface zzq<T> {
    void a(Task<T> task);

    void cancel();
}
