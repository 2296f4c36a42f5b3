/*
 * A shared, stateless Iterable whose iterator is always empty; every instance behaves the same, so
 * INSTANCE is enough.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * An Iterable with no elements.
 */
public final class EmptyCollection implements Iterable<Object> {
    public static final EmptyCollection INSTANCE = new EmptyCollection();

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }
}
