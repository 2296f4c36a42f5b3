package androidx.car.app.model;

/**
 * Stand-in for the car app library's click listener.
 */
public interface OnClickListener {
    void onClick();
}
