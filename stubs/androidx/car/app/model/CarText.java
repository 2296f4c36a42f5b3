package androidx.car.app.model;

/**
 * Stand-in for the car app library's CarText: plain text.
 */
public final class CarText {
    private final String text;

    private CarText(String text) {
        this.text = text;
    }

    public static CarText create(String text) {
        return new CarText(text);
    }

    public boolean isEmpty() {
        return text.isEmpty();
    }

    @Override
    public String toString() {
        return text;
    }
}
