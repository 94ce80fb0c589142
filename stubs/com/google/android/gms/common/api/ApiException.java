// Stand-in for Google Play services (not available here): a failed call.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.statusCode + "");
        this.status = status;
    }

    public int getStatusCode() {
        return status.statusCode;
    }
}
