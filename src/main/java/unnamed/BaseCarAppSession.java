/*
 * Base for a car app session that owns two lifecycle trackers and a CarContext built on the first.
 * Events passed to handleLifecycleEvent drive sessionLifecycle, which carries a SessionObserver
 * and backs the CarContext. getLifecycle instead exposes lifecycleRegistry, which nothing in this
 * class feeds.
 */
package unnamed;

import android.content.Intent;

import androidx.car.app.CarContext;
import androidx.car.app.HostDispatcher;

public abstract class BaseCarAppSession implements HasLifecycle {

    public final LifecycleTracker sessionLifecycle;
    public final LifecycleTracker lifecycleRegistry;
    public final CarContext carContext;

    public BaseCarAppSession() {
        SessionObserver observer = new SessionObserver(1, this);
        this.sessionLifecycle = new LifecycleTracker(this);
        this.lifecycleRegistry = new LifecycleTracker(this);
        this.sessionLifecycle.addObserver(observer);
        this.carContext = new CarContext(this.sessionLifecycle, new HostDispatcher());
    }

    @Override
    public final LifecycleTracker getLifecycle() {
        return this.lifecycleRegistry;
    }

    public final void handleLifecycleEvent(LifecycleEvent event) {
        this.sessionLifecycle.handleEvent(event);
    }

    /**
     * The host asks for the first screen once the session is created.
     */
    public abstract GridHomeScreen onCreateScreen(Intent intent);
}
