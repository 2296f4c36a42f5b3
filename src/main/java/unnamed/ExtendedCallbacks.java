/*
 * Adds no members; implementing it means implementing BaseCallbacks alone.
 */
package unnamed;

public interface ExtendedCallbacks extends BaseCallbacks {
}
