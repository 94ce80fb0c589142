/*
 * Holds an HTTP/2 connection's writers; pushRequests keeps ids in insertion order and ignores
 * duplicates.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An HTTP/2 connection: its frame writer, push writer and the ids of pending push requests.
 */
public class Http2Connection {
    public WriterImpl writer;
    public WriterImpl frameWriter;
    public final Set<Integer> pushRequests = new LinkedHashSet<>();
}
