package unnamed;

/**
 * Callbacks for adding and removing a TrackedRequest; build creates one from its Builder.
 */
public interface RequestTracker {
    void onAdded(TrackedRequest request);

    TrackedRequest build(TrackedRequest.Builder builder);

    void onRemoved(TrackedRequest request);
}
