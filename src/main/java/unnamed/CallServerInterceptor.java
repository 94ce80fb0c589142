/*
 * The last step of the chain. It writes the request headers and any body through the stream
 * allocation's codec, reads the response headers and attaches a body that streams from the
 * connection. The request is written and finished before the response is read; only an Expect:
 * 100-continue request reads headers before its body is decided. Every I/O failure goes to
 * trackFailure before it is rethrown, and the connection takes no new exchanges when either side
 * asks to close or when a skipped body leaves a non-multiplexed connection behind.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Objects;

import okhttp3.internal.Util;
import okhttp3.internal.http.HttpMethod;
import okhttp3.internal.http.RealResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * Sends the request through the chain's stream allocation and builds the response from what comes
 * back. forWebSocket only changes how a 101 reply is handled.
 */
public final class CallServerInterceptor implements Interceptor {
    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        // The cast requires a RealInterceptorChain; any other chain throws ClassCastException
        // here.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        // Every write and read below goes through this allocation's codec, and failures are
        // reported back to it.
        StreamAllocation streamAllocation = realChain.streamAllocation;
        // The chain must carry a stream allocation. Without one there is nothing to write to, so
        // this fails at once.
        if (streamAllocation == null) {
            throw new IllegalStateException();
        }
        Request request = realChain.request;

        // Taken before the headers go out, so the sent time spans the whole exchange.
        long sentRequestMillis = System.currentTimeMillis();
        try {
            // These requireNonNull calls only check that an event listener is present. They throw
            // NullPointerException when it is missing and send no events.
            Objects.requireNonNull(streamAllocation.eventListener);
            streamAllocation.codec.writeRequestHeaders(request);
            Objects.requireNonNull(streamAllocation.eventListener);
        } catch (IOException e) {
            Objects.requireNonNull(streamAllocation.eventListener);
            // Each I/O failure is handed to trackFailure before it is rethrown.
            streamAllocation.trackFailure(e);
            throw e;
        }

        Response.Builder responseBuilder = null;
        boolean responseHeadersStarted = false;
        // Only a method that allows a body and actually carries one reaches the write path; GET
        // and HEAD go to the outer else.
        if (HttpMethod.permitsRequestBody(request.method) && request.body != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return what
            // we did get (such as a 4xx response) without ever transmitting the request body.
            if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
                try {
                    // Flushing sends the headers now so the server can answer before any body is
                    // written.
                    streamAllocation.codec.flushRequest();
                } catch (IOException e) {
                    Objects.requireNonNull(streamAllocation.eventListener);
                    streamAllocation.trackFailure(e);
                    throw e;
                }
                Objects.requireNonNull(streamAllocation.eventListener);
                // A non-null builder here means a response was read before any body was sent, so
                // the body is skipped below.
                responseBuilder = streamAllocation.readResponseHeaders(true);
                // Records that headers were already read here, which skips the listener check
                // before the later read.
                responseHeadersStarted = true;
            }

            if (responseBuilder == null) {
                // Write the request body if the "Expect: 100-continue" expectation was met.
                if (request.body.isDuplex()) {
                    // Duplex bodies are written without closing the sink.
                    try {
                        streamAllocation.codec.flushRequest();
                    } catch (IOException e) {
                        Objects.requireNonNull(streamAllocation.eventListener);
                        streamAllocation.trackFailure(e);
                        throw e;
                    }
                    Sink requestBody = streamAllocation.createRequestBody(request, true);
                    BufferedSink bufferedRequestBody = Okio.buffer(requestBody);
                    request.body.writeTo(bufferedRequestBody);
                } else {
                    // Write the request body if the "Expect: 100-continue" expectation was met.
                    Sink requestBody = streamAllocation.createRequestBody(request, false);
                    BufferedSink bufferedRequestBody = Okio.buffer(requestBody);
                    request.body.writeTo(bufferedRequestBody);
                    // Closing the buffer flushes the bytes that are left and ends the body before
                    // finishRequest runs.
                    bufferedRequestBody.close();
                }
            } else {
                // The body is never sent in this branch. noNewExchanges() runs on the connection
                // unless it is multiplexed.
                streamAllocation.transmitter.exchangeMessageDone(streamAllocation, true, false, null);
                if (!streamAllocation.connection().isMultiplexed()) {
                    streamAllocation.codec.connection().noNewExchanges();
                }
            }
        } else {
            // The same completion call as when a body is skipped, made here because there is no
            // body to write.
            streamAllocation.transmitter.exchangeMessageDone(streamAllocation, true, false, null);
        }

        // Duplex bodies stay open while the response is read, so finishRequest() is skipped.
        if (request.body == null || !request.body.isDuplex()) {
            try {
                streamAllocation.codec.finishRequest();
            } catch (IOException e) {
                Objects.requireNonNull(streamAllocation.eventListener);
                streamAllocation.trackFailure(e);
                throw e;
            }
        }

        if (!responseHeadersStarted) {
            Objects.requireNonNull(streamAllocation.eventListener);
        }
        if (responseBuilder == null) {
            // Skipped when the 100-continue path already produced a builder; that response is used
            // instead.
            responseBuilder = streamAllocation.readResponseHeaders(false);
        }

        // These four fields are set the same way after every header read; keep this in step with
        // the block below.
        responseBuilder.request = request;
        // handshake is null on a plain HTTP connection, since no TLS handshake took place.
        responseBuilder.handshake = streamAllocation.connection().handshake;
        responseBuilder.sentRequestAtMillis = sentRequestMillis;
        // Taken once the headers have arrived, so the gap from sentRequestMillis covers the write
        // and the server's wait.
        responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();

        Response response = responseBuilder.build();
        // code is replaced when a 100 is read past, so the checks below see the final status.
        int code = response.code;
        // Only one extra read is made. A second 100 in a row is returned as the response.
        if (code == 100) {
            // server sent a 100-continue even though we did not request one.
            // try again to read the actual response
            responseBuilder = streamAllocation.readResponseHeaders(false);

            responseBuilder.request = request;
            responseBuilder.handshake = streamAllocation.connection().handshake;
            responseBuilder.sentRequestAtMillis = sentRequestMillis;
            responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();

            response = responseBuilder.build();
            code = response.code;
        }

        Objects.requireNonNull(streamAllocation.eventListener);

        // Needs both forWebSocket and code 101; a 101 without it still gets a streamed body.
        if (forWebSocket && code == 101) {
            // Upgrade responses get an empty body.
            responseBuilder = new Response.Builder(response);
            // Example: an upgrade that returns 101 keeps its status and headers but gets
            // Util.EMPTY_RESPONSE as its body.
            responseBuilder.body = Util.EMPTY_RESPONSE;
            response = responseBuilder.build();
        } else {
            // A copy of the built response, so only its body is changed.
            responseBuilder = new Response.Builder(response);
            try {
                Objects.requireNonNull(streamAllocation.eventListener);
                String contentType = response.headers.get("Content-Type");
                // The declared length, -1 when none is known; the source and the body both carry
                // it.
                long contentLength = streamAllocation.codec.reportedContentLength(response);
                Source source = streamAllocation.new ResponseBodySource(
                        streamAllocation.codec.openResponseBodySource(response), contentLength);
                BufferedSource bufferedSource = Okio.buffer(source);
                responseBuilder.body = new RealResponseBody(contentType, contentLength, bufferedSource);
            } catch (IOException e) {
                Objects.requireNonNull(streamAllocation.eventListener);
                streamAllocation.trackFailure(e);
                throw e;
            }
            response = responseBuilder.build();
        }

        // A "close" value in either header set runs noNewExchanges() on the connection.
        if ("close".equalsIgnoreCase(response.request.headers.get("Connection"))
                || "close".equalsIgnoreCase(response.headers.get("Connection"))) {
            // Reading this response still works; only later exchanges must use another connection.
            streamAllocation.codec.connection().noNewExchanges();
        }

        // 204 and 205 must not carry a body. Only a positive length is rejected, so 0 and -1 pass.
        if ((code == 204 || code == 205) && response.body.contentLength() > 0) {
            throw new ProtocolException(
                    "HTTP " + code + " had non-zero Content-Length: " + response.body.contentLength());
        }

        return response;
    }
}
