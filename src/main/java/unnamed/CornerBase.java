package unnamed;

/**
 * Draws one corner of a shape into a PathBuilder; also the null checks its users share.
 */
public abstract class CornerBase {
    public abstract void addCorner(PathBuilder path, float interpolation, float radius);

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return Equality.areEqual(first, second);
    }
}
