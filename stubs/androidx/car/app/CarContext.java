package androidx.car.app;

import android.content.Context;
import android.content.ContextWrapper;

import unnamed.LifecycleEvent;
import unnamed.LifecycleTracker;

/**
 * Stand-in for the car app library's car context: a ContextWrapper the host attaches to the app,
 * whose app manager is getCarService(AppManager.class). Its session's lifecycle drives it: on
 * destroy it drops the host.
 */
public class CarContext extends ContextWrapper {
    private final AppManager appManager;

    public CarContext(LifecycleTracker lifecycle, HostDispatcher hostDispatcher) {
        super(null);
        this.appManager = new AppManager(hostDispatcher);
        lifecycle.addObserver((owner, event) -> {
            if (event == LifecycleEvent.ON_DESTROY) {
                hostDispatcher.host = null;
            }
        });
    }

    public void attach(Context base) {
        attachBaseContext(base);
    }

    /**
     * Any class other than AppManager fails the cast with ClassCastException here, unlike the car
     * app library, which throws IllegalArgumentException.
     */
    public <T> T getCarService(Class<T> service) {
        return service.cast(appManager);
    }
}
