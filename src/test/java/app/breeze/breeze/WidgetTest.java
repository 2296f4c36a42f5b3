/*
 * Robolectric tests for the unit home-screen widget and its picker: widgets are created through
 * ShadowAppWidgetManager, bound by writing "widget.<id>" and "state.<id>" into
 * HomeWidgetPreferences, redrawn by sending BreezeUnitWidgetProvider an APPWIDGET_UPDATE, and then
 * read back from the rendered view. They cover formatting and fallbacks, tap targets,
 * scheduled-update cleanup in onEnabled, the UnitConfigActivity binding flow, and the launcher
 * entry into MainActivity.
 */
package app.breeze.breeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import es.antonborri.home_widget.HomeWidgetBackgroundReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
  private Application app;
  private SharedPreferences prefs;
  private ShadowAppWidgetManager widgets;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    prefs = app.getSharedPreferences("HomeWidgetPreferences", 0);
    widgets = shadowOf(AppWidgetManager.getInstance(app));
  }

  /** A widget bound to unit u1 with the given state JSON (none when null), as Android updates it. */
  private View bound(String state) {
    int id = widgets.createWidget(BreezeUnitWidgetProvider.class, R.layout.breeze_widget);
    // Passing null to putString removes "state.u1", so a null state means no stored state at all.
    prefs.edit().putString("widget." + id, "u1").putString("state.u1", state).commit();
    // Delivering the update through onReceive follows the same path as a system broadcast,
    // including extracting EXTRA_APPWIDGET_IDS.
    new BreezeUnitWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
    return widgets.getViewFor(id);
  }

  private static String text(View widget, int id) {
    return ((TextView) widget.findViewById(id)).getText().toString();
  }

  private static int color(View widget, int id) {
    return ((TextView) widget.findViewById(id)).getCurrentTextColor();
  }

  @Test
  public void boundWidgetShowsItsUnit() {
    View widget = bound("{\"name\":\"Living\",\"power\":true,\"target\":21.5,\"mode\":\"COOL\"}");
    assertEquals("Living", text(widget, R.id.widget_name));
    // Target 21.5 is shown with a degree sign, and mode COOL is title-cased to "Cool".
    assertEquals("21.5\u00b0", text(widget, R.id.widget_temp));
    assertEquals("Cool", text(widget, R.id.widget_mode));
    assertEquals("On", text(widget, R.id.widget_status));
    assertEquals(app.getColor(R.color.widget_text_primary), color(widget, R.id.widget_name));
    assertEquals(app.getColor(R.color.widget_status_on_text), color(widget, R.id.widget_status));
  }

  @Test
  public void modeAndStateFallbacks() {
    // An unknown mode is lowercased instead of mapped, offline outranks power in the status and
    // mutes the name color, and a missing target becomes an en dash.
    View unknown = bound("{\"power\":true,\"online\":false,\"mode\":\"ECO\"}");
    assertEquals("eco", text(unknown, R.id.widget_mode));
    assertEquals("Offline", text(unknown, R.id.widget_status));
    assertEquals(app.getColor(R.color.widget_text_muted), color(unknown, R.id.widget_name));
    assertEquals("\u2013", text(unknown, R.id.widget_temp));

    // An empty mode, no stored state and unparsable JSON must all give the default label, a dash
    // for mode and Off.
    for (String state : new String[] {"{\"mode\":\"\"}", null, "{broken"}) {
      View widget = bound(state);
      assertEquals(app.getString(R.string.widget_label), text(widget, R.id.widget_name));
      assertEquals("\u2013", text(widget, R.id.widget_mode));
      assertEquals("Off", text(widget, R.id.widget_status));
    }
  }

  @Test
  public void unboundWidgetOpensThePicker() {
    // No "widget.<id>" key is written, so the widget renders unbound: a hint and no power button.
    int id = widgets.createWidget(BreezeUnitWidgetProvider.class, R.layout.breeze_widget);
    View widget = widgets.getViewFor(id);
    assertEquals("Tap to choose a unit", text(widget, R.id.widget_mode));
    assertEquals(View.GONE, widget.findViewById(R.id.widget_btn_power).getVisibility());
    // A tap anywhere on an unbound widget opens the picker carrying the widget id.
    widget.performClick();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(UnitConfigActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(id, started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
  }

  @Test
  public void notPairedEveryTapOpensTheApp() {
    prefs.edit().putString("paired", "0").commit();
    View widget = bound("{\"power\":true}");
    assertEquals("Open the app to pair", text(widget, R.id.widget_mode));
    // Unpaired, even the power button opens MainActivity with an open link for the unit instead of
    // sending a control.
    widget.findViewById(R.id.widget_btn_power).performClick();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("homeWidget://open?unit=u1", started.getDataString());
  }

  @Test
  public void buttonsBroadcastControls() {
    View widget = bound("{\"power\":true}");
    widget.findViewById(R.id.widget_btn_plus).performClick();
    // Controls are broadcasts to HomeWidgetBackgroundReceiver, not activity starts; the wid value
    // depends on the created id, so only the prefix is compared.
    Intent sent = shadowOf(app).getBroadcastIntents().get(0);
    assertEquals(HomeWidgetBackgroundReceiver.class.getName(), sent.getComponent().getClassName());
    assertTrue(sent.getDataString().startsWith("homeWidget://control?action=tempUp&unit=u1&wid="));
  }

  @Test
  public void onEnabledKeepsOnlyFutureTimes() {
    SharedPreferences internal = app.getSharedPreferences("InternalHomeWidgetPreferences", 0);
    String key = "scheduledUpdates." + BreezeUnitWidgetProvider.class.getName();
    long future = System.currentTimeMillis() + 60_000;
    // 1000 ms after the epoch is long past, while future lies a minute ahead; onEnabled must drop
    // the past time, save the rest and set one alarm for it.
    internal.edit().putString(key, "[1000," + future + "]").commit();
    new BreezeUnitWidgetProvider().onEnabled(app);
    assertEquals("[" + future + "]", internal.getString(key, null));
    AlarmManager alarms = app.getSystemService(AlarmManager.class);
    assertEquals(future, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);

    // When every time is past, the key is removed and no alarm remains, matching
    // clearScheduledUpdates.
    internal.edit().putString(key, "[1000]").commit();
    new BreezeUnitWidgetProvider().onEnabled(app);
    assertNull(internal.getString(key, null));
    assertNull(shadowOf(alarms).getNextScheduledAlarm());
  }

  private ActivityController<UnitConfigActivity> picker(int appWidgetId) {
    return Robolectric.buildActivity(UnitConfigActivity.class,
        new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)).create();
  }

  @Test
  public void pickerBindsTheWidget() {
    // The entry without an id is skipped, leaving one row, so row 0 is unit a.
    prefs.edit().putString("unit_list", "[{\"id\":\"a\",\"name\":\"Hall\"},{\"name\":\"x\"},{\"id\":\"c\"}]").commit();
    int id = widgets.createWidget(BreezeUnitWidgetProvider.class, R.layout.breeze_widget);
    UnitConfigActivity activity = picker(id).get();
    ListView list = activity.findViewById(R.id.config_list);
    assertEquals(1, list.getAdapter().getCount());
    list.performItemClick(null, 0, 0);
    assertEquals("a", prefs.getString("widget." + id, null));
    // Binding redraws the widget immediately; with no state.a stored it reads Off.
    assertEquals("Off", text(widgets.getViewFor(id), R.id.widget_status));
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void pickerWithoutUnitsOrWidget() {
    // A valid widget id with no units shows the empty view and leaves the result cancelled, so the
    // host discards the widget if the user backs out.
    UnitConfigActivity empty = picker(7).get();
    assertEquals(View.VISIBLE, empty.findViewById(R.id.config_empty).getVisibility());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).getResultCode());
    UnitConfigActivity noWidget = picker(AppWidgetManager.INVALID_APPWIDGET_ID).get();
    // An invalid widget id makes the picker finish at once, cancelled.
    assertTrue(noWidget.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(noWidget).getResultCode());
  }

  @Test
  public void mainActivityOpens() {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    assertTrue(Robolectric.buildActivity(MainActivity.class, launch).setup().get().getWindow() != null);
    // A deep-link intent must reach MainActivity with its data unchanged.
    Intent open = new Intent(app, MainActivity.class).setData(android.net.Uri.parse("homeWidget://open?unit=u1"));
    assertEquals("homeWidget://open?unit=u1",
        Robolectric.buildActivity(MainActivity.class, open).setup().get().getIntent().getDataString());
  }
}
