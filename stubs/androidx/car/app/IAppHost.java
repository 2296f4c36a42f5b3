package androidx.car.app;

/**
 * Stand-in for the car app library's app host interface: what the host does for the app.
 */
public interface IAppHost {
    void invalidate();
}
