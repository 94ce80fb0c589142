package unnamed;

/**
 * A named task that can be cancelled; the name is formatted from its arguments.
 */
public abstract class BaseCall {
    public final String name;

    public BaseCall(String name, Object[] args) {
        this.name = String.format(name, args);
    }

    public abstract void cancel();
}
