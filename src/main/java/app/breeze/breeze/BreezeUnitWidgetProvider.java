/*
 * Drives a home-screen widget for each unit from values in the HomeWidgetPreferences file.
 * onUpdate draws each widget id in one of three states: unconfigured (a placeholder that opens
 * UnitConfigActivity), unpaired (every tap opens the app on the unit), or paired (mode, status and
 * four control buttons). applyStateStyle recolours the surface for on or off, controlPendingIntent
 * builds background broadcasts to the home_widget receiver, and launchPendingIntent builds
 * MainActivity launches. onEnabled separately reloads stored update times from
 * InternalHomeWidgetPreferences and reschedules those still in the future.
 */
package app.breeze.breeze;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import es.antonborri.home_widget.HomeWidgetBackgroundReceiver;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityOptionsHelpers;
import unnamed.CollectionHelpers;
import unnamed.EmptyCollection;
import unnamed.Equality;
import unnamed.KeyValuePair;
import unnamed.MapHelpers;
import unnamed.StringHelpers;
import unnamed.UpdateScheduler;

/**
 * Home screen control widget for a single unit.
 *
 * Each widget instance is bound to one unit, whose id is read from
 * `widget.<appWidgetId>` in the `HomeWidgetPreferences` file; the unit's
 * state is read from `state.<unit id>` in the same file.
 *
 * Control buttons (power / tempUp / tempDown / refresh) are sent as
 * background broadcasts to the home_widget background receiver.
 */
public final class BreezeUnitWidgetProvider extends AppWidgetProvider {
  /**
   * The same file name is used by UnitConfigActivity, which reads the unit list from it; onUpdate
   * reads widget bindings, the paired flag and unit state here.
   */
  private static final String PREFS = "HomeWidgetPreferences";

  /**
   * Lookup is exact and case-sensitive, so a mode of "cool" misses this map and takes the
   * lowercase fallback in onUpdate.
   */
  public static final Map<String, Integer> modeLabels = MapHelpers.mapOf(new KeyValuePair[] {
    new KeyValuePair("AUTO", R.string.widget_mode_auto),
    new KeyValuePair("COOL", R.string.widget_mode_cool),
    new KeyValuePair("DRY", R.string.widget_mode_dry),
    new KeyValuePair("HEAT", R.string.widget_mode_heat),
    new KeyValuePair("FAN_ONLY", R.string.widget_mode_fan)
  });

  @Override
  public final void onEnabled(Context context) {
    super.onEnabled(context);
    // The class name keys the stored schedule, so each provider class keeps its own list.
    String name = BreezeUnitWidgetProvider.class.getName();

    // Restore the stored update times that still lie in the future.
    String stored = context.getSharedPreferences("InternalHomeWidgetPreferences", Context.MODE_PRIVATE)
      .getString("scheduledUpdates.".concat(name), null);
    // Stays empty when nothing is stored or the JSON fails to parse; a non-numeric element makes
    // getLong throw and drops the whole list.
    Iterable scheduled = EmptyCollection.INSTANCE;
    if (stored != null) {
      try {
        JSONArray array = new JSONArray(stored);
        ArrayList<Long> times = new ArrayList<>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
          times.add(Long.valueOf(array.getLong(i)));
        }
        scheduled = CollectionHelpers.toList(times);
      } catch (JSONException ignored) {
        // Keep the empty schedule.
      }
    }

    // Only times strictly after now survive: with stored [1000, 5000] and now 3000, pending
    // becomes [5000], and a time equal to now is dropped.
    long now = System.currentTimeMillis();
    ArrayList pending = new ArrayList<>();
    for (Object time : scheduled) {
      if (((Number) time).longValue() > now) {
        pending.add(time);
      }
    }
    // With nothing left the stored entry is cleared; otherwise the trimmed list is written back
    // before scheduling, so past times are not reloaded next time.
    if (pending.isEmpty()) {
      UpdateScheduler.clearScheduledUpdates(context, name);
    } else {
      UpdateScheduler.saveScheduledUpdates(context, name, pending);
      UpdateScheduler.scheduleUpdates(context, name, pending);
    }
  }

  @Override
  public final void onUpdate(
    Context context,
    AppWidgetManager appWidgetManager,
    int[] appWidgetIds
  ) {
    super.onUpdate(context, appWidgetManager, appWidgetIds);

    SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

    // Each id gets a fresh RemoteViews and its own updateAppWidget call, so settings for one
    // widget never carry into the next.
    for (int appWidgetId : appWidgetIds) {
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.breeze_widget);
      // Bindings are keyed per widget id, e.g. widget.42; null means this widget has not been
      // configured.
      String unitId = prefs.getString("widget." + appWidgetId, null);

      if (unitId == null) {
        // Not configured yet — show a placeholder and a tap-to-configure.
        views.setTextViewText(R.id.widget_name, context.getString(R.string.widget_label));
        views.setTextViewText(R.id.widget_temp, context.getString(R.string.widget_dash));
        views.setTextViewText(R.id.widget_mode, context.getString(R.string.widget_not_configured));
        views.setViewVisibility(R.id.widget_btn_power, View.GONE);
        views.setViewVisibility(R.id.widget_btn_minus, View.GONE);
        views.setViewVisibility(R.id.widget_btn_plus, View.GONE);
        views.setViewVisibility(R.id.widget_btn_refresh, View.GONE);
        views.setViewVisibility(R.id.widget_status, View.GONE);
        applyStateStyle(context, views, /*isOn=*/false);
        Intent configure = new Intent(context, UnitConfigActivity.class);
        configure.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The per-widget data uri and request code keep each widget's configure PendingIntent
        // distinct; without them FLAG_UPDATE_CURRENT would let widgets share one intent and
        // overwrite each other's EXTRA_APPWIDGET_ID.
        configure.setData(Uri.parse("breeze://configure/" + appWidgetId));
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        views.setOnClickPendingIntent(
          R.id.widget_root,
          PendingIntent.getActivity(context, appWidgetId, configure, flags)
        );
        appWidgetManager.updateAppWidget(appWidgetId, views);
        continue;
      }

      // Pairing is one flag for all units, not per unit; a missing flag or any value other than
      // "0" counts as paired.
      boolean isUnpaired = Equality.areEqual(prefs.getString("paired", "1"), "0");

      // Per-unit state.
      String name = context.getString(R.string.widget_label);
      String mode = "";
      // NaN marks an unknown target so the temperature shows the dash; optDouble also yields NaN
      // for a non-numeric target.
      double target = Double.NaN;
      boolean isOn = false;
      boolean isOnline = true;
      String stateJson = prefs.getString("state." + unitId, null);
      // Only the JSONObject constructor can fail on malformed text, and then every field keeps its
      // default; the opt reads that follow do not throw.
      if (stateJson != null) {
        try {
          JSONObject state = new JSONObject(stateJson);
          name = state.optString("name", name);
          isOn = state.optBoolean("power", false);
          isOnline = state.optBoolean("online", true);
          if (state.has("target")) target = state.optDouble("target");
          mode = state.optString("mode", "");
        } catch (Exception ignored) {
          // Leave defaults; show whatever we have.
        }
      }

      views.setTextViewText(R.id.widget_name, name);
      // Locale.US guarantees a '.' in the formatted text, which is then swapped for the localised
      // separator: 21.46 gives "21.5°" and, with a "," separator, "21,5°".
      views.setTextViewText(
        R.id.widget_temp,
        Double.isNaN(target)
          ? context.getString(R.string.widget_dash)
          : StringHelpers.replace(
            String.format(Locale.US, "%.1f\u00b0", target),
            ".", context.getString(R.string.widget_decimal_separator)
          )
      );
      // Set explicitly rather than left to the layout default, since the same widget may earlier
      // have been drawn with them hidden.
      views.setViewVisibility(R.id.widget_btn_power, View.VISIBLE);
      views.setViewVisibility(R.id.widget_btn_minus, View.VISIBLE);
      views.setViewVisibility(R.id.widget_btn_plus, View.VISIBLE);
      views.setViewVisibility(R.id.widget_btn_refresh, View.VISIBLE);
      // Unpaired units send no control broadcasts: the status pill is hidden and every tap target,
      // controls included, opens the app on this unit.
      if (isUnpaired) {
        views.setTextViewText(R.id.widget_mode, context.getString(R.string.widget_open_app));
        views.setViewVisibility(R.id.widget_status, View.GONE);

        PendingIntent openApp = launchPendingIntent(
          context,
          Uri.parse("homeWidget://open?unit=" + unitId)
        );
        for (int id : new int[] {
          R.id.widget_root,
          R.id.widget_btn_power,
          R.id.widget_btn_minus,
          R.id.widget_btn_plus,
          R.id.widget_btn_refresh
        }) {
          views.setOnClickPendingIntent(id, openApp);
        }
        applyStateStyle(context, views, /*isOn=*/false);
      } else {
        // Localised short mode word via the string table; unknown modes fall
        // back to a plain lowercase string.
        Integer modeRes = modeLabels.get(mode);
        // Unknown modes show lowercased, e.g. "ECO" becomes "eco"; an empty or absent mode ends up
        // as the dash.
        String displayMode = modeRes != null
          ? context.getString(modeRes)
          : mode.toLowerCase(Locale.US);
        if (displayMode.length() == 0) displayMode = context.getString(R.string.widget_dash);
        views.setTextViewText(R.id.widget_mode, displayMode);
        views.setViewVisibility(R.id.widget_status, View.VISIBLE);
        // Offline takes precedence over power, so power true with online false reads as offline.
        views.setTextViewText(
          R.id.widget_status,
          context.getString(!isOnline
            ? R.string.widget_state_offline
            : isOn ? R.string.widget_state_on : R.string.widget_state_off)
        );
        // Styled as on only when both powered and online, so an offline unit that reports power
        // still looks off.
        applyStateStyle(context, views, isOn && isOnline);

        // Control buttons send background broadcasts; the rest of the widget
        // opens the app on this unit.
        views.setOnClickPendingIntent(R.id.widget_btn_power, controlPendingIntent(context, unitId, "power", appWidgetId));
        views.setOnClickPendingIntent(R.id.widget_btn_minus, controlPendingIntent(context, unitId, "tempDown", appWidgetId));
        views.setOnClickPendingIntent(R.id.widget_btn_plus, controlPendingIntent(context, unitId, "tempUp", appWidgetId));
        views.setOnClickPendingIntent(R.id.widget_btn_refresh, controlPendingIntent(context, unitId, "refresh", appWidgetId));

        PendingIntent openApp = launchPendingIntent(
          context,
          Uri.parse("homeWidget://open?unit=" + unitId)
        );
        // Only the root opens the app here; taps on the buttons go to their own control intents.
        views.setOnClickPendingIntent(R.id.widget_root, openApp);
      }

      appWidgetManager.updateAppWidget(appWidgetId, views);
    }
  }

  /**
   * Restyle the widget surface to its on/off state.
   */
  public static void applyStateStyle(
    Context context,
    RemoteViews views,
    boolean isOn
  ) {
    // Every property set in this method gets a value in both branches, so redrawing from on to off
    // overwrites all earlier styling.
    views.setInt(
      R.id.widget_root,
      "setBackgroundResource",
      isOn ? R.drawable.breeze_widget_bg_on : R.drawable.breeze_widget_bg_off
    );
    // Status pill background and text.
    views.setInt(
      R.id.widget_status,
      "setBackgroundResource",
      isOn ? R.drawable.breeze_widget_status_on : R.drawable.breeze_widget_status_off
    );
    views.setTextColor(
      R.id.widget_status,
      context.getColor(isOn ? R.color.widget_status_on_text : R.color.widget_status_off_text)
    );

    // Foreground text — name + temp are primary when on / muted when off;
    // mode is secondary when on / muted when off.
    int foreground = context.getColor(
      isOn ? R.color.widget_text_primary : R.color.widget_text_muted
    );
    views.setTextColor(R.id.widget_name, foreground);
    views.setTextColor(R.id.widget_temp, foreground);
    views.setTextColor(
      R.id.widget_mode,
      context.getColor(isOn ? R.color.widget_text_secondary : R.color.widget_text_muted)
    );

    // Power button background and glyph tint.
    views.setInt(
      R.id.widget_btn_power,
      "setBackgroundResource",
      isOn ? R.drawable.breeze_widget_btn_power_on : R.drawable.breeze_widget_btn_bg
    );
    // When on, the power glyph reuses the status pill's on-text colour so the two match.
    views.setInt(
      R.id.widget_btn_power,
      "setColorFilter",
      context.getColor(isOn ? R.color.widget_status_on_text : R.color.widget_icon)
    );
  }

  /**
   * Builds the broadcast for one control button of one widget, encoding action, unit and widget id
   * as query parameters of the data uri.
   */
  public static PendingIntent controlPendingIntent(
    Context context,
    String unitId,
    String action,
    int appWidgetId
  ) {
    // The broadcast carries the unit and the firing widget id to the
    // home_widget background receiver.
    Uri uri = Uri.parse("homeWidget://control?action=" + action + "&unit=" + unitId + "&wid=" + appWidgetId);
    // All controls share request code 0; they stay separate PendingIntents only because the data
    // uri differs by action, unit and widget id, which intent matching compares.
    Intent intent = new Intent(context, HomeWidgetBackgroundReceiver.class);
    intent.setData(uri);
    intent.setAction("es.antonborri.home_widget.action.BACKGROUND");
    return PendingIntent.getBroadcast(
      context,
      0,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
    );
  }

  /** Builds the intent that opens {@link MainActivity} with the given uri. */
  private static PendingIntent launchPendingIntent(Context context, Uri uri) {
    // With request code 0 and a uri carrying only the unit, two widgets bound to the same unit
    // share one PendingIntent, whose intents are identical anyway.
    Intent intent = new Intent(context, MainActivity.class);
    intent.setData(uri);
    intent.setAction("es.antonborri.home_widget.action.LAUNCH");
    int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    int sdk = Build.VERSION.SDK_INT;
    // Below API 34 no options bundle is passed; from API 34 the helper matching the running level
    // fills one.
    if (sdk < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return PendingIntent.getActivity(context, 0, intent, flags);
    }
    ActivityOptions options = ActivityOptions.makeBasic();
    if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      ActivityOptionsHelpers.applyApi35Options(options);
    } else if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      ActivityOptionsHelpers.applyApi34Options(options);
    }
    return PendingIntent.getActivity(context, 0, intent, flags, options.toBundle());
  }
}
