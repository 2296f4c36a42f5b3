/*
 * Grows a min/max box in place: each include maps one point through the shared matrix and
 * stretches the caller's bounds array to cover it.
 */
package unnamed;

/**
 * Widens bounds (minX, maxX, minY, maxY) by points mapped through a column-major 4x4 transform.
 */
public final class BoundsAccumulator {
    public final boolean affine;
    public final double[] transform;
    public final double[] bounds;

    public BoundsAccumulator(boolean affine, double[] transform, double[] bounds) {
        this.affine = affine;
        this.transform = transform;
        this.bounds = bounds;
    }

    public void include(double x, double y) {
        double[] m = transform;
        // With affine set, the bottom row is skipped and w is taken as 1; otherwise both
        // coordinates are divided by w, the perspective step.
        double w = affine ? 1.0 : m[3] * x + m[7] * y + m[15];
        double mappedX = (m[0] * x + m[4] * y + m[12]) / w;
        double mappedY = (m[1] * x + m[5] * y + m[13]) / w;
        // To get the box of the points alone, bounds should start at +infinity and -infinity.
        // Example: the identity matrix and point (2, 3) with bounds [0, 1, 0, 1] give [0, 2, 0,
        // 3].
        bounds[0] = Math.min(bounds[0], mappedX);
        bounds[1] = Math.max(bounds[1], mappedX);
        bounds[2] = Math.min(bounds[2], mappedY);
        bounds[3] = Math.max(bounds[3], mappedY);
    }
}
