/*
 * Redraws the screen on any preference change, whatever the key. ScreenLifecycleObserver registers
 * it on start and removes it on stop.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Type 0, the screen's updateTask: redraws when the stored unit data changes.
 */
public final class ScreenCallback implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * type is stored but not read.
     */
    public final int type;
    public final GridHomeScreen screen;

    public ScreenCallback(int type, GridHomeScreen screen) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        screen.invalidateTemplate();
    }
}
