/*
 * Pairs a shadow with the one ArcSegment it follows, fixed at construction.
 */
package unnamed;

/**
 * The shadow drawn along an arc.
 */
public final class ArcShadow {
    public final ArcSegment arc;

    public ArcShadow(ArcSegment arc) {
        this.arc = arc;
    }
}
