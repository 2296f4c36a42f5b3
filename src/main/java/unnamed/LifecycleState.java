/*
 * Declaration order runs from DESTROYED up to RESUMED, so comparing ordinals ranks states.
 */
package unnamed;

/**
 * Lifecycle states in order, so that compareTo tells whether one is at least another.
 */
public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
