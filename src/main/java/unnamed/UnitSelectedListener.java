/*
 * Handles a tap in the unit picker: stores the chosen unit id under "widget.<appWidgetId>", has
 * BreezeUnitWidgetProvider redraw only that widget, then returns RESULT_OK with the widget id and
 * closes the picker.
 */
package unnamed;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.breeze.breeze.BreezeUnitWidgetProvider;
import app.breeze.breeze.UnitConfigActivity;

import java.util.List;

/**
 * Binds the picked unit to the activity's widget, redraws that widget and finishes with RESULT_OK.
 */
public final class UnitSelectedListener implements AdapterView.OnItemClickListener {
    public final SharedPreferences prefs;
    public final UnitConfigActivity activity;
    public final List<String> ids;

    public UnitSelectedListener(SharedPreferences prefs, UnitConfigActivity activity, List<String> ids) {
        this.prefs = prefs;
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int appWidgetId = activity.appWidgetId;
        // commit() writes synchronously, so the redraw two lines down already finds the new
        // binding; position indexes ids, so ids must list the picker rows in the same order.
        prefs.edit().putString("widget." + appWidgetId, ids.get(position)).commit();
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        new BreezeUnitWidgetProvider().onUpdate(activity, manager, new int[] {appWidgetId});
        activity.setResult(Activity.RESULT_OK,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        activity.finish();
    }
}
