package androidx.car.app.hardware.common;

/**
 * Stand-in for the car app library's car hardware reading; only the type is used.
 */
public final class CarValue {
}
