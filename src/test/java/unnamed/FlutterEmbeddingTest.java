/*
 * Robolectric tests for SurfaceRenderView's surface callbacks and TextInputPlugin's handling of
 * client changes, editable rectangles and editing values. CountingInputMethodManager replaces the
 * input method manager's shadow so restartInput calls can be counted, and the xhdpi qualifier
 * fixes the screen density at 2, which scales the expected rectangles.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.editing.TextInputPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi", shadows = FlutterEmbeddingTest.CountingInputMethodManager.class)
public class FlutterEmbeddingTest {
  @Implements(InputMethodManager.class)
  public static class CountingInputMethodManager extends ShadowInputMethodManager {
    /**
     * Static so the test can read and reset it; it carries over between tests unless reset.
     */
    static int restarts;

    @Implementation
    @Override
    protected void restartInput(View view) {
      restarts++;
    }
  }

  /**
   * Drives every registered callback: creation only if asked, a size change always, destruction
   * only if asked.
   */
  private static void emit(SurfaceRenderView view, boolean created, int width, int height, boolean destroyed) {
    SurfaceHolder holder = view.getHolder();
    for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
      if (created) callback.surfaceCreated(holder);
      callback.surfaceChanged(holder, 0, width, height);
      if (destroyed) callback.surfaceDestroyed(holder);
    }
  }

  @Test
  public void surfaceEventsReachTheRenderer() {
    SurfaceRenderView view = new SurfaceRenderView(RuntimeEnvironment.getApplication());
    FlutterRenderer renderer = view.renderer = new FlutterRenderer();
    // Creation with a renderer attached starts rendering and passes the 640-pixel width through.
    emit(view, true, 640, 480, false);
    assertTrue(view.surfaceAvailable);
    assertTrue(renderer.rendering);
    assertEquals(640, renderer.flutterJNI.width);
    emit(view, false, 640, 480, true);
    assertFalse(view.surfaceAvailable);
    assertFalse(renderer.rendering);
  }

  @Test
  public void surfaceEventsWhilePausedOrWithoutRenderer() {
    SurfaceRenderView view = new SurfaceRenderView(RuntimeEnvironment.getApplication());
    // Without a renderer the view still records that a surface is available.
    emit(view, true, 640, 480, false);
    assertTrue(view.surfaceAvailable);
    FlutterRenderer renderer = view.renderer = new FlutterRenderer();
    view.paused = true;
    // While paused, surface events must not reach the renderer: nothing renders and the width
    // stays 0.
    emit(view, true, 320, 200, false);
    assertFalse(renderer.rendering);
    assertEquals(0, renderer.flutterJNI.width);
    view.paused = false;
    emit(view, true, 320, 200, false);
    view.paused = true;
    // A paused destroy clears availability but leaves the renderer running, since the event never
    // reaches it.
    emit(view, false, 320, 200, true);
    assertFalse(view.surfaceAvailable);
    assertTrue(renderer.rendering);
  }

  private static TextInputPlugin plugin() {
    return new TextInputPlugin(new View(RuntimeEnvironment.getApplication()));
  }

  @Test
  public void setClientSwitchesBuffers() {
    TextInputPlugin plugin = plugin();
    TextInputChannelAdapter adapter = new TextInputChannelAdapter(plugin);
    EditingStateBuffer old = plugin.editable;
    plugin.lastClientRect = new Rect();
    InputConfiguration configuration = new InputConfiguration();
    configuration.autofill = new AutofillSpec();
    configuration.autofill.editState = new EditState("hi", 2, 2, -1, -1);
    // Switching client moves the plugin's listener to a new buffer seeded from the autofill state
    // and forgets the previous client's rectangle.
    adapter.setClient(7, configuration);
    assertEquals(7, plugin.inputTarget.id);
    assertSame(configuration, plugin.configuration);
    assertEquals("hi", plugin.editable.text);
    assertNull(plugin.lastClientRect);
    assertFalse(old.listeners.contains(plugin));
    assertTrue(plugin.editable.listeners.contains(plugin));
  }

  @Test
  public void editableRectUnderAffineAndPerspectiveTransforms() {
    TextInputPlugin plugin = plugin();
    TextInputChannelAdapter adapter = new TextInputChannelAdapter(plugin);
    double[] transform = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 10.3, 5.2, 0, 1};
    // Trace: the 5 by 5 box moved by 10.3, 5.2 spans 10.3 to 15.3 and 5.2 to 10.2; doubled for
    // density that is 20.6 to 30.6 by 10.4 to 20.4, and rounding outward gives (20, 10, 31, 21).
    adapter.updateEditableRect(5, 5, transform);
    assertEquals(new Rect(20, 10, 31, 21), plugin.lastClientRect);
    transform = new double[] {1, 0, 0, 0.25, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    // The fourth entry feeds x into w, so the corner at x = 4 has w = 2 and lands at (2, 0) and
    // (2, 3); bounds 0 to 2 by 0 to 6, doubled, give (0, 0, 4, 12).
    adapter.updateEditableRect(4, 6, transform);
    assertEquals(new Rect(0, 0, 4, 12), plugin.lastClientRect);
  }

  @Test
  public void editingValueRestartsOnlyWhenComposingTextChanged() {
    TextInputPlugin plugin = plugin();
    TextInputChannelAdapter adapter = new TextInputChannelAdapter(plugin);
    adapter.setClient(1, new InputConfiguration());
    // Reset after setClient so only the editing updates below are counted.
    CountingInputMethodManager.restarts = 0;
    adapter.updateEditingValue(new EditState("ab", 2, 2, 0, 2));
    assertEquals(1, CountingInputMethodManager.restarts);
    // Composing text "ab" is unchanged despite the prefix, so no restart; changing it to "ac"
    // restarts once more.
    adapter.updateEditingValue(new EditState("xab", 3, 3, 1, 3));
    assertEquals(1, CountingInputMethodManager.restarts);
    adapter.updateEditingValue(new EditState("xac", 3, 3, 1, 3));
    assertEquals(2, CountingInputMethodManager.restarts);
    assertEquals("xac", plugin.editable.text);
  }
}
