/*
 * Immutable holder for an integer API error code, fixed at construction.
 */
package evdero.hdcstudio.dev.evdero.eventbus;

public class ApiErrorEvent {

    public final int errorCode;

    public ApiErrorEvent(int errorCode) {
        this.errorCode = errorCode;
    }
}
