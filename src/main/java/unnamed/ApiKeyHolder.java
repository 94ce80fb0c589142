/*
 * A single static, mutable key shared across the process, null until it is assigned.
 */
package unnamed;

/**
 * The player API key the login answers with.
 */
public class ApiKeyHolder {
    public static String apiKey;
}
