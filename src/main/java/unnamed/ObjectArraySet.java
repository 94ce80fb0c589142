package unnamed;

import java.util.HashSet;

/**
 * A set of objects.
 */
public class ObjectArraySet<E> extends HashSet<E> {
}
