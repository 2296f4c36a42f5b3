/*
 * Stores a widget provider's planned update times in SharedPreferences and mirrors them as RTC
 * alarms that rebroadcast APPWIDGET_UPDATE to that provider. scheduleUpdates and
 * clearScheduledUpdates both cancel through cancelAlarms, which depends on request codes running
 * 0, 1, 2 without gaps, the way scheduleUpdates creates them.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.json.JSONArray;

/**
 * Keeps a widget provider's update times as a JSON array under `scheduledUpdates.<provider class>`
 * in `InternalHomeWidgetPreferences`, with one alarm per time. Alarm i uses request code i.
 */
public abstract class UpdateScheduler {
    private static final String PREFS = "InternalHomeWidgetPreferences";

    public static void saveScheduledUpdates(Context context, String provider, List times) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("scheduledUpdates." + provider, new JSONArray(times).toString()).apply();
    }

    /**
     * Replaces the provider's alarms with one per time; each sends the provider APPWIDGET_UPDATE
     * for its widget ids at that time.
     */
    public static void scheduleUpdates(Context context, String provider, List times) {
        // Cancelling first removes alarms left over from an earlier, longer list; without it,
        // request codes at or above times.size() would keep firing.
        cancelAlarms(context, provider);
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        Intent intent = updateIntent(context, provider);
        for (int i = 0; i < times.size(); i++) {
            // The intents are otherwise equal, so the distinct request codes are what keep the
            // PendingIntents apart; FLAG_UPDATE_CURRENT refreshes the widget-id extra on a reused
            // one.
            PendingIntent update = PendingIntent.getBroadcast(context, i, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Each element must be a Number of epoch milliseconds; any other element throws
            // ClassCastException partway through, after earlier alarms are already set.
            alarms.set(AlarmManager.RTC, ((Number) times.get(i)).longValue(), update);
        }
    }

    public static void clearScheduledUpdates(Context context, String provider) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .remove("scheduledUpdates." + provider).apply();
        cancelAlarms(context, provider);
    }

    private static void cancelAlarms(Context context, String provider) {
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        Intent intent = updateIntent(context, provider);
        int flags = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent update;
        // FLAG_NO_CREATE yields null at the first unused code, which ends the walk;
        // update.cancel() also drops the PendingIntent itself, so a later walk stops there instead
        // of finding it again.
        for (int i = 0; (update = PendingIntent.getBroadcast(context, i, intent, flags)) != null; i++) {
            alarms.cancel(update);
            update.cancel();
        }
    }

    private static Intent updateIntent(Context context, String provider) {
        ComponentName component = new ComponentName(context, provider);
        // The widget ids are read when the intent is built, so each alarm carries the ids that
        // existed at scheduling time.
        return new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                        AppWidgetManager.getInstance(context).getAppWidgetIds(component));
    }
}
