/*
 * Stores the type and id as given, immutably; both are plain ints with no checks.
 */
package unnamed;

/**
 * Where edits go: a type and, for a framework client, its id.
 */
public final class EditingTarget {
    public final int type;
    public final int id;

    public EditingTarget(int type, int id) {
        this.type = type;
        this.id = id;
    }
}
