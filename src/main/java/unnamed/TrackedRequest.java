package unnamed;

/**
 * A request a RequestTracker is told about; Builder makes one.
 */
public interface TrackedRequest {
    interface Builder {
    }
}
