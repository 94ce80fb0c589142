/*
 * Only onSuccess must be written. By default an error flows from onError into onFailure, which
 * does nothing, so unhandled errors are silently dropped.
 */
package unnamed;

import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;

/**
 * The answer of one API call. ApiResponseCallback reports errors to onError, which hands on to
 * onFailure for callbacks that handle them there.
 */
public interface ResponseCallback<T extends BaseResponse> {
    void onSuccess(T response);

    default void onError(String message, int errorCode) {
        onFailure(message, errorCode);
    }

    default void onFailure(String message, int errorCode) {
    }
}
