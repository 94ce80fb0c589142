// Stand-in for Google Play services tasks (not available here): executors for task listeners.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /** The main thread. */
    public static final Executor MAIN_THREAD = new Handler(Looper.getMainLooper())::post;
}
