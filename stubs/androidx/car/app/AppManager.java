package androidx.car.app;

/**
 * Stand-in for the car app library's app manager: holds the host dispatcher.
 */
public final class AppManager {
    public final HostDispatcher hostDispatcher;

    public AppManager(HostDispatcher hostDispatcher) {
        this.hostDispatcher = hostDispatcher;
    }
}
