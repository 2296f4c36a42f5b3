/*
 * Clears the two fields PowerToggleListener sets, then asks the screen to redraw; type is stored
 * but never read.
 */
package unnamed;

/**
 * Type 0, the screen's refreshTask: drops the power override and redraws.
 */
public final class ScreenRunnable implements Runnable {
    public final GridHomeScreen screen;
    public final int type;

    public ScreenRunnable(GridHomeScreen screen, int type) {
        this.screen = screen;
        this.type = type;
    }

    @Override
    public void run() {
        screen.cachedPower = null;
        screen.pendingRefresh = false;
        screen.invalidateTemplate();
    }
}
