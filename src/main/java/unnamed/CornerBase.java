/*
 * Subclasses append one corner to the given PathBuilder; the base class holds no state.
 */
package unnamed;

/**
 * Draws one corner of a shape into a PathBuilder.
 */
public abstract class CornerBase {
    public abstract void addCorner(PathBuilder path, float interpolation, float radius);
}
