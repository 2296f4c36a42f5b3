package app.breeze.breeze;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.UnitSelectedListener;

/**
 * Per-widget unit picker for {@link BreezeUnitWidgetProvider}. Reads the unit
 * list from the `HomeWidgetPreferences` file and hands the selection to
 * {@link UnitSelectedListener}.
 */
public final class UnitConfigActivity extends Activity {
  public static final int DEFAULT_VALUE = 0;
  private static final String PREFS = "HomeWidgetPreferences";

  /**
   * Stays INVALID_APPWIDGET_ID until read from the launching intent.
   */
  public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // If the user backs out without binding, the system must treat this as a
    // cancelled placement and tear down the partially-allocated widget slot.
    setResult(RESULT_CANCELED);
    setContentView(R.layout.breeze_widget_config);

    Intent intent = getIntent();
    // A missing intent, missing extras or missing id all yield INVALID_APPWIDGET_ID. The activity
    // then finishes with the cancelled result.
    appWidgetId = (intent != null && intent.getExtras() != null)
      ? intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
      : AppWidgetManager.INVALID_APPWIDGET_ID;

    if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
      finish();
      return;
    }

    SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
    ArrayList<String> ids = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();

    String raw = prefs.getString("unit_list", null);
    if (raw != null) {
      try {
        JSONArray arr = new JSONArray(raw);
        for (int i = 0; i < arr.length(); i++) {
          JSONObject item = arr.getJSONObject(i);
          // getString throws for an entry without `id`, ending the loop. Entries before it stay
          // listed. The id is added before the name, and optString cannot throw, so ids and names
          // always keep the same length and order.
          String id = item.getString("id");
          ids.add(id);
          names.add(item.optString("name", id));
        }
      } catch (Exception ignored) {
        // Fall through; the empty state is the right fallback.
      }
    }

    TextView empty = findViewById(R.id.config_empty);
    ListView list = findViewById(R.id.config_list);

    // Nothing to pick: the empty message is shown and the result stays cancelled.
    if (names.isEmpty()) {
      empty.setVisibility(View.VISIBLE);
      list.setVisibility(View.GONE);
      return;
    }

    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
    list.setAdapter(adapter);
    // The listener receives ids in the same order as the displayed names, so a clicked position
    // indexes the matching id.
    list.setOnItemClickListener(new UnitSelectedListener(prefs, this, ids));
  }
}
