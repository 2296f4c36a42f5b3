/*
 * Builds an insertion-ordered map from key-value pairs. A repeated key keeps its first position
 * but takes the last value, and the casts to K and V are unchecked.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapHelpers {
    /**
     * A map of the pairs in their order; a later pair with the same key replaces an earlier one.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> mapOf(KeyValuePair[] pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (KeyValuePair pair : pairs) {
            map.put((K) pair.key, (V) pair.value);
        }
        return map;
    }
}
