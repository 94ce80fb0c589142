package unnamed;

/**
 * The one string-builder helper; the others hand on to it.
 */
public class StringBuilders {

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
