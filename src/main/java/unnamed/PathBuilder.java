/*
 * Holds a path's operations and shadow operations in lists, plus its start and end points and the
 * shadow's current and final angles. reset empties both lists and starts over, while connectShadow
 * only turns the shadow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A path as a list of operations, with the shadow operations drawn along it, the angle its shadow
 * faces and the point the path ends at.
 */
public final class PathBuilder {
    public final List<ArcSegment> operations = new ArrayList<>();
    public final List<ArcShadow> shadowOperations = new ArrayList<>();
    public float startY;
    public float endX;
    public float endY;
    public float shadowAngle;
    public float endShadowAngle;

    /**
     * Starts again at (0, startY), the shadow facing startAngle and meant to end at
     * startAngle + sweepAngle.
     */
    public void reset(float startY, float startAngle, float sweepAngle) {
        operations.clear();
        shadowOperations.clear();
        this.startY = startY;
        // Nothing has been drawn yet, so the end point is the start point (0, startY).
        endX = 0f;
        endY = startY;
        shadowAngle = startAngle;
        // Example: startAngle 180 with sweepAngle 90 leaves the shadow facing 180 and sets the end
        // angle to 270.
        endShadowAngle = startAngle + sweepAngle;
    }

    /**
     * Turns the shadow to face angle before the next shadow operation.
     */
    public void connectShadow(float angle) {
        shadowAngle = angle;
    }
}
