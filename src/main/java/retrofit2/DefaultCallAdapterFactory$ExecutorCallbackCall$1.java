/*
 * Holds only a reference to its enclosing ExecutorCallbackCall, set once in the constructor and
 * never changed.
 */
package retrofit2;

/**
 * The delegate's callback inside an ExecutorCallbackCall; this$0 is that call.
 */
public final class DefaultCallAdapterFactory$ExecutorCallbackCall$1 {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall<?> this$0;

    public DefaultCallAdapterFactory$ExecutorCallbackCall$1(DefaultCallAdapterFactory$ExecutorCallbackCall<?> this$0) {
        this.this$0 = this$0;
    }
}
