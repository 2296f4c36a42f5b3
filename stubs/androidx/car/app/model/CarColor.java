package androidx.car.app.model;

/**
 * Stand-in for the car app library's CarColor: a standard colour named by its type.
 */
public final class CarColor {
    public static final CarColor RED = new CarColor(2);
    public static final CarColor GREEN = new CarColor(3);

    public final int type;

    public CarColor(int type) {
        this.type = type;
    }
}
