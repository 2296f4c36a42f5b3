package unnamed;

/**
 * Callbacks with no members of their own; only the type is used.
 */
public interface BaseCallbacks {
}
