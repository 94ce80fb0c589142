/*
 * Picks a fixed avatar colour for each e-mail from a palette of twelve.
 */
package unnamed;

public class ColorUtils {
    public static final String[] COLORS = {"#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
            "#009688", "#4CAF50", "#FF9800", "#FF5722", "#795548", "#607D8B"};

    /**
     * The avatar colour of an e-mail, always the same for the same e-mail.
     */
    public static String colorFor(String email) {
        // hashCode may be negative, so the remainder spans -11..11 and abs maps it into 0..11; a
        // hash of -25 gives index 1. email must not be null.
        return COLORS[Math.abs(email.hashCode() % COLORS.length)];
    }
}
