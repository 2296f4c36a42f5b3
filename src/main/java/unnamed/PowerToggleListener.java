/*
 * Works on shared fields of GridHomeScreen: it sets cachedPower and pendingRefresh, reschedules
 * refreshTask on the screen's handler and asks for a redraw. ScreenRunnable later clears both
 * fields.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.util.Log;

import androidx.car.app.model.OnClickListener;

import app.breeze.breeze.BreezeUnitWidgetProvider;

/**
 * A tap on the unit's grid item: shows the opposite of the displayed power state at once, sends the
 * unit's power control the way the widget's power button does, and lets refreshTask drop the
 * override after REFRESH_DELAY_MS.
 */
public final class PowerToggleListener implements OnClickListener {
    public static final long REFRESH_DELAY_MS = 5000;

    public final GridHomeScreen screen;
    public final DeviceUnit unit;
    public final boolean powerOn;

    public PowerToggleListener(GridHomeScreen screen, DeviceUnit unit, boolean powerOn) {
        this.screen = screen;
        this.unit = unit;
        this.powerOn = powerOn;
    }

    @Override
    public void onClick() {
        // powerOn is captured when the listener is built. The cache is set before sending, so the
        // redraw shows the new state even if sending fails.
        screen.cachedPower = !powerOn;
        try {
            BreezeUnitWidgetProvider.controlPendingIntent(screen.carContext, unit.id, "power",
                    AppWidgetManager.INVALID_APPWIDGET_ID).send();
        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent is only logged; the override and the refresh still go
            // ahead.
            Log.w("BreezeCar", "Power control not sent", e);
        }
        // Removing first means repeated taps restart the 5000 ms wait instead of queuing several
        // refreshes: taps at 0 s and 3 s clear the override at 8 s.
        screen.handler.removeCallbacks(screen.refreshTask);
        screen.handler.postDelayed(screen.refreshTask, REFRESH_DELAY_MS);
        screen.pendingRefresh = true;
        // The redraw comes last, after all shared state is set.
        screen.invalidateTemplate();
    }
}
