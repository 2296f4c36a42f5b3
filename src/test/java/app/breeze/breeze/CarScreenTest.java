/*
 * Robolectric tests that start BreezeCarAppService inside a CarHost, feed it lifecycle events and
 * clicks, and inspect the template it last produced. Every case reads unit data that setUp stores
 * in HomeWidgetPreferences, and later edits to those preferences are expected to redraw a started
 * screen.
 */
package app.breeze.breeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.car.app.AppManager;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.GridItem;
import androidx.car.app.model.GridTemplate;
import androidx.car.app.model.MessageTemplate;

import carhost.CarHost;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CarTemplate;
import unnamed.LifecycleEvent;
import unnamed.LifecycleState;

@RunWith(RobolectricTestRunner.class)
public class CarScreenTest {
  private Application app;
  private SharedPreferences prefs;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    prefs = app.getSharedPreferences("HomeWidgetPreferences", 0);
    // Unit a's stored name "Living" overrides the list name "Hall", b is powered but offline, and
    // c has neither state nor name, so the screen falls back to showing its id "c".
    prefs.edit()
        .putString("unit_list", "[{\"id\":\"a\",\"name\":\"Hall\"},{\"id\":\"b\",\"name\":\"Bed\"},{\"id\":\"c\"}]")
        .putString("state.a", "{\"name\":\"Living\",\"power\":true}")
        .putString("state.b", "{\"power\":true,\"online\":false}")
        .commit();
  }

  private CarHost started() {
    CarHost host = new CarHost(app, Robolectric.setupService(BreezeCarAppService.class));
    // Rendering only happens in the started state; lifecyclesDriveSessionAndScreen shows that a
    // stopped screen keeps its old template.
    host.send(LifecycleEvent.ON_START);
    return host;
  }

  private static GridTemplate grid(CarHost host) {
    return (GridTemplate) host.template;
  }

  private static GridItem item(CarHost host) {
    return (GridItem) grid(host).itemList.getItems().get(0);
  }

  private static void assertShows(CarHost host, String title, String state, String hint) {
    assertEquals(title, grid(host).title.toString());
    assertEquals(state, item(host).title.toString());
    assertEquals(hint, item(host).text.toString());
  }

  private static void navigate(CarHost host, int action) {
    // Action 0 steps to the previous unit and action 1 to the next; both wrap around the list.
    host.click(grid(host).actionStrip.getActions().get(action).onClick);
  }

  @Test
  public void showsTheSelectedUnit() {
    CarHost host = started();
    assertShows(host, "Living", "On", "Tap to turn off");
    assertSame(CarColor.GREEN, item(host).image.tint);
    // With more than one unit the strip holds both navigation actions.
    assertEquals(2, grid(host).actionStrip.getActions().size());
  }

  @Test
  public void messagesWhenNotPairedOrWithoutUnits() {
    // A "paired" value of "0" switches the screen to the pairing message before any unit is shown.
    prefs.edit().putString("paired", "0").commit();
    CarHost host = started();
    assertEquals("Pair the app on your phone first", ((MessageTemplate) host.template).message.toString());
    // A change of the stored data redraws the started screen.
    prefs.edit().remove("paired").putString("unit_list", "[]").commit();
    assertEquals("No units found", ((MessageTemplate) host.template).message.toString());
  }

  @Test
  public void tapTogglesPowerUntilRefresh() {
    CarHost host = started();
    // The tap flips power locally at once and broadcasts a power control for unit a with wid=0.
    host.click(item(host).onClick);
    assertShows(host, "Living", "Off", "Tap to turn on");
    assertSame(CarColor.RED, item(host).image.tint);
    Intent sent = shadowOf(app).getBroadcastIntents().get(0);
    assertEquals("homeWidget://control?action=power&unit=a&wid=0", sent.getDataString());
    // After five seconds the local override lapses and the stored state, still power true, shows
    // again.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertShows(host, "Living", "On", "Tap to turn off");
  }

  @Test
  public void navigationWrapsAndDropsTheOverride() {
    CarHost host = started();
    host.click(item(host).onClick);
    // Trace: from a at index 0, previous wraps to c at index 2 (no state, so Off and Offline);
    // next returns to a with the override gone; next again reaches b.
    navigate(host, 0);
    assertShows(host, "c", "Off", "Offline");
    navigate(host, 1);
    assertShows(host, "Living", "On", "Tap to turn off");
    navigate(host, 1);
    assertShows(host, "Bed", "On", "Offline");
  }

  @Test
  public void shrunkListFallsBackToTheFirstUnitWithoutNavigation() {
    CarHost host = started();
    navigate(host, 0);
    // Index 2 no longer exists in a one-unit list, so selection falls back to 0, and with a single
    // unit the action strip is omitted.
    prefs.edit().putString("unit_list", "[{\"id\":\"b\"}]").commit();
    assertEquals(0, host.screen.selectedIndex);
    assertShows(host, "b", "On", "Offline");
    assertNull(grid(host).actionStrip);
  }

  @Test(expected = IllegalArgumentException.class)
  public void titleOfTwoLinesIsRefused() {
    prefs.edit().putString("state.a", "{\"name\":\"Living\\nRoom\"}").commit();
    // A line break in the unit name makes start fail with IllegalArgumentException.
    started();
  }

  @Test
  public void lifecyclesDriveSessionAndScreen() {
    CarHost host = started();
    assertEquals(LifecycleState.STARTED, host.session.getLifecycle().state);
    assertEquals(LifecycleState.STARTED, host.screen.getLifecycle().state);
    host.click(item(host).onClick);
    // While stopped, the lapsing override, a data change and an explicit invalidateTemplate must
    // all leave the template object untouched.
    host.send(LifecycleEvent.ON_STOP);
    CarTemplate stopped = host.template;
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    prefs.edit().putString("state.a", "{}").commit();
    host.screen.invalidateTemplate();
    assertSame(stopped, host.template);
    host.send(LifecycleEvent.ON_START);
    // Restarting redraws with the changes made while stopped.
    assertNotSame(stopped, host.template);
    host.send(LifecycleEvent.ON_DESTROY);
    assertEquals(LifecycleState.DESTROYED, host.session.getLifecycle().state);
    // Destroying the session must detach the host from the app manager's dispatcher.
    assertNull(host.session.carContext.getCarService(AppManager.class).hostDispatcher.host);
  }
}
