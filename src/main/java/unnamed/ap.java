package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Objects;
import java.util.logging.Logger;

/**
 * Sends the request through the chain's stream allocation and builds the response from what comes
 * back. a only changes how a 101 reply is handled.
 */
public final class ap implements tn {
    public final boolean a;

    public ap(boolean forWebSocket) {
        this.a = forWebSocket;
    }

    @Override public ao a(tn.a chain) throws IOException {
        ep realChain = (ep) chain;
        so streamAllocation = realChain.c;
        // The chain must carry a stream allocation. Without one there is nothing to write to, so
        // this fails at once.
        if (streamAllocation == null) {
            throw new IllegalStateException();
        }
        yn request = realChain.e;

        // Taken before the headers go out, so the sent time spans the whole exchange.
        long sentRequestMillis = System.currentTimeMillis();
        try {
            Objects.requireNonNull(streamAllocation.c);
            streamAllocation.e.b(request);
            Objects.requireNonNull(streamAllocation.c);
        } catch (IOException e) {
            Objects.requireNonNull(streamAllocation.c);
            // Each I/O failure is handed to streamAllocation.e before it is rethrown.
            streamAllocation.e(e);
            throw e;
        }

        ao.a responseBuilder = null;
        boolean responseHeadersStarted = false;
        if (eh.h(request.b) && request.d != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return what
            // we did get (such as a 4xx response) without ever transmitting the request body.
            if ("100-continue".equalsIgnoreCase(request.c.c("Expect"))) {
                try {
                    streamAllocation.e.c();
                } catch (IOException e) {
                    Objects.requireNonNull(streamAllocation.c);
                    streamAllocation.e(e);
                    throw e;
                }
                Objects.requireNonNull(streamAllocation.c);
                // A non-null builder here means a response was read before any body was sent, so
                // the body is skipped below.
                responseBuilder = streamAllocation.d(true);
                responseHeadersStarted = true;
            }

            if (responseBuilder == null) {
                // Write the request body if the "Expect: 100-continue" expectation was met.
                if (request.d.isDuplex()) {
                    // Duplex bodies are written without closing the sink.
                    try {
                        streamAllocation.e.c();
                    } catch (IOException e) {
                        Objects.requireNonNull(streamAllocation.c);
                        streamAllocation.e(e);
                        throw e;
                    }
                    kr requestBody = streamAllocation.c(request, true);
                    Logger logger = cr.a;
                    gr bufferedRequestBody = new gr(requestBody);
                    request.d.writeTo(bufferedRequestBody);
                } else {
                    // Write the request body if the "Expect: 100-continue" expectation was met.
                    kr requestBody = streamAllocation.c(request, false);
                    Logger logger = cr.a;
                    gr bufferedRequestBody = new gr(requestBody);
                    request.d.writeTo(bufferedRequestBody);
                    bufferedRequestBody.close();
                }
            } else {
                // The body is never sent in this branch. h().i() runs on the connection unless
                // b().g() is true.
                streamAllocation.a.d(streamAllocation, true, false, null);
                if (!streamAllocation.b().g()) {
                    streamAllocation.e.h().i();
                }
            }
        } else {
            streamAllocation.a.d(streamAllocation, true, false, null);
        }

        // Duplex bodies stay open while the response is read, so e.a() is skipped for them.
        if (request.d == null || !request.d.isDuplex()) {
            try {
                streamAllocation.e.a();
            } catch (IOException e) {
                Objects.requireNonNull(streamAllocation.c);
                streamAllocation.e(e);
                throw e;
            }
        }

        if (!responseHeadersStarted) {
            Objects.requireNonNull(streamAllocation.c);
        }
        if (responseBuilder == null) {
            responseBuilder = streamAllocation.d(false);
        }

        // These four fields are set the same way after every header read; keep this in step with
        // the block below.
        responseBuilder.a = request;
        responseBuilder.e = streamAllocation.b().f;
        responseBuilder.k = sentRequestMillis;
        responseBuilder.l = System.currentTimeMillis();

        ao response = responseBuilder.a();
        int code = response.d;
        // Only one extra read is made. A second 100 in a row is returned as the response.
        if (code == 100) {
            // server sent a 100-continue even though we did not request one.
            // try again to read the actual response
            responseBuilder = streamAllocation.d(false);

            responseBuilder.a = request;
            responseBuilder.e = streamAllocation.b().f;
            responseBuilder.k = sentRequestMillis;
            responseBuilder.l = System.currentTimeMillis();

            response = responseBuilder.a();
            code = response.d;
        }

        Objects.requireNonNull(streamAllocation.c);

        // Needs both a and code 101; a 101 without a still gets a streamed body.
        if (a && code == 101) {
            // Upgrade responses get an empty body.
            responseBuilder = new ao.a(response);
            responseBuilder.g = ho.d;
            response = responseBuilder.a();
        } else {
            responseBuilder = new ao.a(response);
            try {
                Objects.requireNonNull(streamAllocation.c);
                String contentType = response.g.c("Content-Type");
                long contentLength = streamAllocation.e.d(response);
                lr source = streamAllocation.new b(streamAllocation.e.e(response), contentLength);
                Logger logger = cr.a;
                hr fileSource = new hr(source);
                responseBuilder.g = new fp(contentType, contentLength, fileSource);
            } catch (IOException e) {
                Objects.requireNonNull(streamAllocation.c);
                streamAllocation.e(e);
                throw e;
            }
            response = responseBuilder.a();
        }

        // A "close" value in either header set runs h().i() on the connection.
        if ("close".equalsIgnoreCase(response.b.c.c("Connection"))
                || "close".equalsIgnoreCase(response.g.c("Connection"))) {
            streamAllocation.e.h().i();
        }

        // 204 and 205 must not carry a body. Only a positive length is rejected, so 0 and -1 pass.
        if ((code == 204 || code == 205) && response.h.contentLength() > 0) {
            throw new ProtocolException(
                    "HTTP " + code + " had non-zero Content-Length: " + response.h.contentLength());
        }

        return response;
    }
}
