package unnamed;

/**
 * The interceptor chain: c is its exchange, e its request.
 */
public class ep implements tn.a {
    public so c;
    public yn e;
}
