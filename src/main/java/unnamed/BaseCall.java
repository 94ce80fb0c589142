package unnamed;

/**
 * A named task that can be cancelled.
 */
public abstract class BaseCall {
    public BaseCall(String name, Object[] args) {
    }

    public abstract void cancel();
}
