// Stand-in for Google Play services tasks (not available here): the result of an asynchronous call.
package com.google.android.gms.tasks;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract Exception getException();

    /** The result; throws the failure when it is a type, else wrapped. */
    public abstract <X extends Throwable> T getResult(Class<X> type) throws X;
}
