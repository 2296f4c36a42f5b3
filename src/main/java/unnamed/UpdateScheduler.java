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
        cancelAlarms(context, provider);
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        for (int i = 0; i < times.size(); i++) {
            PendingIntent update = updateIntent(context, provider, i, PendingIntent.FLAG_UPDATE_CURRENT);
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
        PendingIntent update;
        for (int i = 0; (update = updateIntent(context, provider, i, PendingIntent.FLAG_NO_CREATE)) != null; i++) {
            alarms.cancel(update);
            update.cancel();
        }
    }

    private static PendingIntent updateIntent(Context context, String provider, int requestCode, int flags) {
        ComponentName component = new ComponentName(context, provider);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                AppWidgetManager.getInstance(context).getAppWidgetIds(component));
        return PendingIntent.getBroadcast(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }
}
