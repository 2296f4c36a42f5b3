package androidx.car.app;

/**
 * Stand-in for the car app library's app manager: holds the host dispatcher in c.
 */
public final class b {
    public final j c;

    public b(j c) {
        this.c = c;
    }
}
