/*
 * Lets a request's caller receive the failure text and numeric code.
 */
package unnamed;

/**
 * Told when a request of type T fails.
 */
public interface ErrorCallback<T> {
    void onError(String message, int errorCode);
}
