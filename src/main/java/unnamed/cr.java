package unnamed;

import java.util.logging.Logger;

/**
 * The I/O logger.
 */
public final class cr {
    public static final Logger a = Logger.getLogger(cr.class.getName());
}
