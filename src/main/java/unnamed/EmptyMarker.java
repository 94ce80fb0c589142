/*
 * Empty interface that exposes one shared anonymous instance, EMPTY, which has no members.
 */
package unnamed;

public interface EmptyMarker {

    EmptyMarker EMPTY = new EmptyMarker() {
    };
}
