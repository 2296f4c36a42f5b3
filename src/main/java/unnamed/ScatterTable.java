/*
 * Stores only a capacity given at construction; no slots are allocated here.
 */
package unnamed;

/**
 * A hash table of the given slot capacity.
 */
public final class ScatterTable {
    public final int capacity;

    public ScatterTable(int capacity) {
        this.capacity = capacity;
    }
}
