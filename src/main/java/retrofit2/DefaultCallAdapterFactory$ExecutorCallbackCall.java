/*
 * Keeps the wrapped delegate call in a final field and leaves every Call method, clone included,
 * to subclasses.
 */
package retrofit2;

/**
 * A call whose callbacks run on an executor; delegate is the call that does the work.
 */
public abstract class DefaultCallAdapterFactory$ExecutorCallbackCall<T> implements Call<T> {
    public final Call<T> delegate;

    public DefaultCallAdapterFactory$ExecutorCallbackCall(Call<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public abstract Call<T> clone();
}
