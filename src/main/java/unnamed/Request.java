package unnamed;

/**
 * The request a RealInterceptorChain carries.
 */
public class Request {
    public String method;
}
