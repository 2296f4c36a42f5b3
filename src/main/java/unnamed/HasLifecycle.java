/*
 * Implemented by owners whose LifecycleTracker others observe; the tracker passes its owner to
 * every observer.
 */
package unnamed;

/**
 * Something with a lifecycle that can be observed.
 */
public interface HasLifecycle {
    LifecycleTracker getLifecycle();
}
