/*
 * Replaces every literal, non-regex match. An empty target inserts the replacement at every
 * position, both ends included.
 */
package unnamed;

public abstract class StringHelpers {
    /**
     * Replaces every occurrence of target in text.
     */
    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
