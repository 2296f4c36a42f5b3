/*
 * Accepts a CarColor only if its type is in a fixed set; STANDARD allows the types of CarColor.RED
 * and CarColor.GREEN.
 */
package unnamed;

import androidx.car.app.model.CarColor;

/**
 * Which colour types are allowed.
 */
public final class ColorConstraints {
    public static final ColorConstraints STANDARD =
            new ColorConstraints(CarColor.RED.type, CarColor.GREEN.type);

    public final int[] allowedTypes;

    public ColorConstraints(int... allowedTypes) {
        this.allowedTypes = allowedTypes;
    }

    public void validate(CarColor color) {
        for (int type : allowedTypes) {
            if (color.type == type) {
                return;
            }
        }
        // Reached only when no allowed type matched, so an empty allowed set rejects every color.
        Support.illegalArgument("Car color type is not allowed: " + color.type);
    }
}
