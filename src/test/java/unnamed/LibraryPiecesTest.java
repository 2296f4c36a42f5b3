/*
 * Robolectric tests that each exercise one small library helper in isolation: foreground-service
 * refusal handling, the process-name check, adapter observer notifications, edit-text callbacks
 * run per type, hash table arithmetic, a rounded-corner path, one-shot consumption of restored
 * state, and two plain holders. Each test sets up only the Android objects its helper touches.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
  @Test
  public void foregroundRefusalsAreLoggedOrPassedOn() {
    SystemForegroundService service = Robolectric.setupService(SystemForegroundService.class);
    Notification notification = new Notification();
    for (RuntimeException refusal : new RuntimeException[] {
        new ForegroundServiceStartNotAllowedException("not now"), new SecurityException("no type")}) {
      shadowOf(service).setThrowInStartForeground(refusal);
      ForegroundServiceHelper.startForegroundSafely(service, 1, notification, 0);
      ShadowLog.LogItem logged = ShadowLog.getLogsForTag(SystemForegroundService.TAG).get(0);
      assertEquals(Log.WARN, logged.type);
      assertSame(refusal, logged.throwable);
      // Clearing the log lets the next iteration read its own entry at index 0.
      ShadowLog.clear();
      assertSame(refusal, assertThrows(RuntimeException.class,
          () -> ForegroundServiceHelper.startForegroundInternal(service, 1, notification, 0)));
    }
  }

  @Test
  public void isCurrentProcessComparesWithTheApplication() {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(ProcessUtils.isCurrentProcess(app, new WorkConfiguration()));
    // The check compares the running process with ApplicationInfo.processName, so renaming it to a
    // ":remote" process makes the answer false.
    app.getApplicationInfo().processName = "app.breeze.breeze:remote";
    assertFalse(ProcessUtils.isCurrentProcess(app, new WorkConfiguration()));
  }

  @Test
  public void observerSetsValidityAndNotifies() {
    ObservedAdapter adapter = new ObservedAdapter() {
      public int getCount() { return 0; }
      public Object getItem(int position) { return null; }
      public long getItemId(int position) { return position; }
      public View getView(int position, View view, ViewGroup parent) { return view; }
    };
    StringBuilder told = new StringBuilder();
    adapter.registerDataSetObserver(new DataSetObserver() {
      public void onChanged() { told.append("changed:").append(adapter.dataValid).append(' '); }
      public void onInvalidated() { told.append("invalidated:").append(adapter.dataValid); }
    });
    AdapterDataObserver observer = new AdapterDataObserver(adapter);
    // onChanged marks the data valid before notifying and onInvalidated marks it invalid, which
    // the observer records as seen from inside the callbacks.
    observer.onChanged();
    observer.onInvalidated();
    assertEquals("changed:true invalidated:false", told.toString());
  }

  @Test
  public void onlyTypeOneProcessesTheEditTexts() {
    EditText editText = new EditText(RuntimeEnvironment.getApplication());
    editText.setText("cool");
    editText.setSelection(2);
    editText.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
    // Type 0 must leave the text alone; type 1 reapplies the AllCaps filter to "cool" while
    // keeping the cursor at 2.
    new EditTextCallbackRunnable(Collections.singletonList(new EditTextInitCallback(editText)), 0, null).run();
    assertEquals("cool", editText.getText().toString());
    new EditTextCallbackRunnable(Collections.singletonList(new EditTextInitCallback(editText)), 1, null).run();
    assertEquals("COOL", editText.getText().toString());
    assertEquals(2, editText.getSelectionStart());
  }

  @Test
  public void hashTableMathExamples() {
    long[] metadata = {0x80FE_0005_8080_8080L, 0, 0};
    // After conversion the last word must equal the first, as the expected values require.
    HashTableMath.convertAllToDeleted(metadata, 7);
    assertEquals(0x8080_FEFE_8080_8080L, metadata[0]);
    assertEquals(0xFF00_0000_0000_0000L, metadata[1]);
    assertEquals(metadata[0], metadata[2]);
    assertEquals(2, HashTableMath.findFirstEmpty(new long[] {0xFFFF_FFFF_FF80_0505L}, 0, 8));
    assertEquals(-1, HashTableMath.findFirstEmpty(new long[] {0x0505L}, 0, 2));
    // Expected values per call: growCapacity 7 gives 8 and 15 gives 17, lowBitMask 10 gives 15 and
    // 0 gives 0, maxLoadFor 16 gives 14 and 7 gives 6.
    assertArrayEquals(new int[] {8, 17, 15, 0, 14, 6}, new int[] {HashTableMath.growCapacity(7),
        HashTableMath.growCapacity(15), HashTableMath.lowBitMask(10), HashTableMath.lowBitMask(0),
        HashTableMath.maxLoadFor(16), HashTableMath.maxLoadFor(7)});
  }

  @Test
  public void roundedCornerEndsAtTheTopOfItsArc() {
    PathBuilder path = new PathBuilder();
    // With 0.5 and 20 the corner ends at (10, 0); the arc's bounds reach 20 on the right, the
    // shadow path reuses the same arc object, and its angle is 270.
    new RoundedCornerShape().addCorner(path, 0.5f, 20f);
    assertEquals(10f, path.endX, 1e-4f);
    assertEquals(0f, path.endY, 1e-4f);
    assertEquals(20f, path.operations.get(0).right, 0f);
    assertSame(path.operations.get(0), path.shadowOperations.get(0).arc);
    assertEquals(270f, path.shadowAngle, 0f);
  }

  @Test
  public void restoredStateIsConsumedOnce() {
    RestoredStateStore store = new RestoredStateStore();
    // Consuming before any state is restored throws IllegalStateException.
    assertThrows(IllegalStateException.class, () -> store.consumeRestoredStateForKey("a"));
    Bundle state = new Bundle();
    Bundle first = new Bundle();
    state.putBundle("a", first);
    state.putBundle("b", new Bundle());
    store.restoredState = state;
    store.restored = true;
    assertSame(first, store.consumeRestoredStateForKey("a"));
    // Each key comes back once and then yields null; after the last key is taken the whole bundle
    // is dropped.
    assertNull(store.consumeRestoredStateForKey("a"));
    store.consumeRestoredStateForKey("b");
    assertNull(store.restoredState);
    assertNull(store.consumeRestoredStateForKey("b"));
  }

  @Test
  public void holdersAsGiven() {
    IntHolder holder = new IntHolder();
    holder.value = 42;
    // toString is the plain decimal value, and the shared started flag begins false.
    assertEquals("42", holder.toString());
    assertTrue(StartedFlag.started.compareAndSet(false, true));
  }
}
