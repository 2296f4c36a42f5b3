/*
 * Copies any Iterable into a new ArrayList that can be changed apart from the source; an empty
 * Iterable gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionHelpers {
    /**
     * A new list holding the elements in iteration order.
     */
    public static <T> List<T> toList(Iterable<T> elements) {
        List<T> list = new ArrayList<>();
        for (T element : elements) {
            list.add(element);
        }
        return list;
    }
}
