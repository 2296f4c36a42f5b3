package androidx.car.app;

import android.content.Context;
import android.content.ContextWrapper;

import unnamed.LifecycleEvent;
import unnamed.LifecycleTracker;

/**
 * Stand-in for the car app library's car context: a ContextWrapper the host attaches to the app,
 * whose app manager is b(b.class). Its session's lifecycle drives it: on destroy it drops the host.
 */
public class i extends ContextWrapper {
    private final b appManager;

    public i(LifecycleTracker lifecycle, j hostDispatcher) {
        super(null);
        this.appManager = new b(hostDispatcher);
        lifecycle.addObserver((owner, event) -> {
            if (event == LifecycleEvent.ON_DESTROY) {
                hostDispatcher.host = null;
            }
        });
    }

    public void attach(Context base) {
        attachBaseContext(base);
    }

    public <T> T b(Class<T> service) {
        return service.cast(appManager);
    }
}
