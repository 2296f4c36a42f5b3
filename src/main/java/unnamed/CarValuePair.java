/*
 * Mutable holder pairing two CarValue references, both starting null.
 */
package unnamed;

import androidx.car.app.hardware.common.CarValue;

public final class CarValuePair {
    public CarValue first;
    public CarValue second;
}
