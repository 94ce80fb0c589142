/*
 * Mutable response value paired with a Builder that copies every field from an existing response.
 * A caller can change some fields and build a new Response without altering the original object.
 */
package unnamed;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.ResponseBody;

/**
 * A response to a request; Builder builds one.
 */
public class Response {
    public Request request;
    public int code;
    public Handshake handshake;
    public Headers headers;
    public ResponseBody body;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;

    public static class Builder {
        public Request request;
        public int code;
        public Handshake handshake;
        public Headers headers;
        public ResponseBody body;
        public long sentRequestAtMillis;
        public long receivedResponseAtMillis;

        /**
         * Copies all seven fields, so a rebuilt response keeps the same request, handshake,
         * headers, body and timestamps unless a field is reassigned first.
         */
        public Builder(Response response) {
            request = response.request;
            code = response.code;
            handshake = response.handshake;
            headers = response.headers;
            body = response.body;
            sentRequestAtMillis = response.sentRequestAtMillis;
            receivedResponseAtMillis = response.receivedResponseAtMillis;
        }

        /**
         * Each call returns a new Response, but the headers and body objects are the builder's own
         * references, not copies.
         */
        public Response build() {
            Response response = new Response();
            response.request = request;
            response.code = code;
            response.handshake = handshake;
            response.headers = headers;
            response.body = body;
            response.sentRequestAtMillis = sentRequestAtMillis;
            response.receivedResponseAtMillis = receivedResponseAtMillis;
            return response;
        }
    }
}
