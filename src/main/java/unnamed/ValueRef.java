/*
 * Mutable single-slot holder; value stays null until something assigns it.
 */
package unnamed;

/**
 * A value that a collector fills in.
 */
public final class ValueRef {
    public Object value;
}
