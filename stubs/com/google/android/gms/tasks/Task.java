// Stand-in for Google Play services tasks (not available here): the result of an asynchronous call.
package com.google.android.gms.tasks;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract Exception getException();

    /** The result; throws the failure if it is an X, else wrapped in a RuntimeException. */
    public abstract <X extends Throwable> T getResult(Class<X> type) throws X;
}
