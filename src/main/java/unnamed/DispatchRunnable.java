/*
 * Wraps one lifecycle event so it can be run later and applied to the screen's lifecycleRegistry.
 */
package unnamed;

/**
 * Type 10: hands the event to the screen's lifecycle.
 */
public final class DispatchRunnable implements Runnable {
    public final GridHomeScreen screen;
    /**
     * type is stored, but run does not read it.
     */
    public final int type;
    public final LifecycleEvent event;

    public DispatchRunnable(GridHomeScreen screen, int type, LifecycleEvent event) {
        this.screen = screen;
        this.type = type;
        this.event = event;
    }

    @Override
    public void run() {
        screen.lifecycleRegistry.handleEvent(event);
    }
}
