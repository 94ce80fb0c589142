// Stand-in for Google Play services tasks (not available here): the task implementation.
package com.google.android.gms.tasks;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public final class zzu<T> extends Task<T> {
    public final zzr<T> b = new zzr<>();
    private final Object lock = new Object();
    private boolean complete;
    private T result;
    private Exception exception;

    void setResult(T value) {
        synchronized (lock) {
            complete = true;
            result = value;
        }
        b.a(this);
    }

    /** Fails the task. */
    public void j(Exception e) {
        synchronized (lock) {
            complete = true;
            exception = e;
        }
        b.a(this);
    }

    /** Hands a completed task to the listeners added since. */
    public void l() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        b.a(this);
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (type.isInstance(exception)) {
                throw type.cast(exception);
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /** Cancels the listeners bound to an activity when it stops. */
    public static final class zza implements LifecycleEventObserver {
        private final List<zzq<?>> listeners = new ArrayList<>();

        public static zza k(Activity activity) {
            zza callback = new zza();
            ((LifecycleOwner) activity).getLifecycle().addObserver(callback);
            return callback;
        }

        public void l(zzq<?> listener) {
            listeners.add(listener);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_STOP) {
                for (zzq<?> listener : listeners) {
                    listener.cancel();
                }
                listeners.clear();
                source.getLifecycle().removeObserver(this);
            }
        }
    }
}
