/*
 * Abstract interceptor chain whose public fields hold the current request, both allocations and
 * three timeouts; subclasses implement proceed to hand these on to the next step.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * A chain that carries its request, allocation, stream allocation and timeouts to the next
 * interceptor.
 */
public abstract class RealInterceptorChain implements Interceptor.Chain {
    public Request request;
    public Allocation allocation;
    public StreamAllocation streamAllocation;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public abstract Response proceed(Request request, Allocation allocation, Exchange exchange) throws IOException;
}
