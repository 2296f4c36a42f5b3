/*
 * Ties the screen's preference listener and refresh timer to its lifecycle; events other than
 * start and stop are ignored.
 */
package unnamed;

/**
 * Listens for stored unit data while the screen is started; on stop also drops a queued refreshTask.
 */
public final class ScreenLifecycleObserver implements LifecycleTracker.Observer {
    public final GridHomeScreen screen;

    public ScreenLifecycleObserver(GridHomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onStateChanged(HasLifecycle owner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            // The listener is registered only while the screen is started, so changes made while
            // it is stopped are not heard.
            screen.unitRepository.prefs.registerOnSharedPreferenceChangeListener(screen.updateTask);
        } else if (event == LifecycleEvent.ON_STOP) {
            screen.unitRepository.prefs.unregisterOnSharedPreferenceChangeListener(screen.updateTask);
            // Removing refreshTask on stop keeps the delayed task from redrawing a stopped screen.
            screen.handler.removeCallbacks(screen.refreshTask);
        }
    }
}
