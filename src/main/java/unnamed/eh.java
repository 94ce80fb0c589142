package unnamed;

/**
 * HTTP method rules.
 */
public final class eh {
    public static boolean h(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }
}
