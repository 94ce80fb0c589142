/*
 * Extends okio's Timeout with hooks a subclass must supply: enter and exit around an operation, a
 * timed-out check and the exception to throw.
 */
package unnamed;

import java.io.IOException;

import okio.Timeout;

/**
 * A timeout that is entered before and exited after each operation it guards.
 */
public abstract class AsyncTimeout extends Timeout {
    public abstract void enter();

    public abstract void exit(boolean completed) throws IOException;

    public abstract boolean timedOut();

    public abstract IOException newTimeoutException(IOException cause);
}
