/*
 * Robolectric tests that call suspend functions directly from Java with a Caller continuation,
 * asserting that each call suspends and then waiting on a latch for the value passed to
 * resumeWith. They cover context and continuation delegation, SharedPreferences clearing and
 * writing, file placement and flow collection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import io.flutter.plugins.sharedpreferences.SharedPreferencesApiRegistrar;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoroutinesTest {
  /** The caller of a suspend function: keeps what it is resumed with. */
  static final class Caller implements Continuation<Object> {
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * volatile because resumeWith may run on a worker thread while the test thread reads the field
     * after the latch opens.
     */
    private volatile Object result;

    @Override
    public CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
      this.result = result;
      done.countDown();
    }

    /** Checks that the call suspended, then waits for its result. */
    Object resultOf(Object call) throws InterruptedException {
      // A suspend call that suspends returns the COROUTINE_SUSPENDED marker; a direct return value
      // fails here, since the result would never reach resumeWith.
      assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), call);
      // The five-second bound turns a continuation that is never resumed into a test failure
      // instead of a hang.
      assertTrue(done.await(5, TimeUnit.SECONDS));
      return result;
    }
  }

  private static final CoroutineContext.Key<AbstractCoroutineContextElement> KEY = new CoroutineContext.Key<>() { };

  @Test
  public void wrapperAnswersFromItsDelegate() {
    CoroutineContext element = new AbstractCoroutineContextElement(KEY) { };
    // The wrapper answers every context query from its element, so get, minusKey, plus and fold
    // behave exactly as for a single-element context.
    CoroutineContextWrapper wrapper = new CoroutineContextWrapper(element, new Throwable());
    assertSame(element, wrapper.get(KEY));
    assertSame(EmptyCoroutineContext.INSTANCE, wrapper.minusKey(KEY));
    assertSame(element, wrapper.plus(EmptyCoroutineContext.INSTANCE));
    // fold visits the one element once: 0 becomes 1.
    assertEquals(1, wrapper.fold(0, (count, item) -> (Integer) count + 1));
  }

  @Test
  public void delegatingContinuationResumesItsDelegate() throws InterruptedException {
    Caller caller = new Caller();
    CoroutineContext own = new AbstractCoroutineContextElement(KEY) { };
    DelegatingContinuation plain = new DelegatingContinuation(own, caller);
    assertSame(own, plain.getContext());
    // A Caller is not a stack frame, so no caller frame is reported; a FileContinuation is, and is
    // returned as the frame.
    assertNull(plain.getCallerFrame());
    FileContinuation frame = new FileContinuation(caller);
    assertSame(frame, new DelegatingContinuation(own, frame).getCallerFrame());
    plain.resumeWith("done");
    assertEquals("done", caller.result);
  }

  private static SharedPreferences prefs() {
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", 0);
    // Three keys give the clear test one key that must survive a partial clear.
    prefs.edit().putString("a", "1").putString("b", "2").putString("c", "3").commit();
    return prefs;
  }

  @Test
  public void clearRemovesTheListedKeysOrAll() throws InterruptedException {
    SharedPreferences prefs = prefs();
    Caller listed = new Caller();
    // Clearing the listed keys a and c leaves only b and resumes with Unit; a null list then
    // clears everything.
    assertSame(Unit.INSTANCE, listed.resultOf(new SharedPreferencesBackend(prefs).clear(Arrays.asList("a", "c"), null, listed)));
    assertEquals(Collections.singleton("b"), prefs.getAll().keySet());
    Caller all = new Caller();
    all.resultOf(new SharedPreferencesBackend(prefs).clear(null, null, all));
    assertTrue(prefs.getAll().isEmpty());
  }

  @Test
  public void setDoubleReadsBack() throws InterruptedException {
    SharedPreferences prefs = prefs();
    Caller caller = new Caller();
    caller.resultOf(new SharedPreferencesApiRegistrar(prefs).setDouble("target", 21.5, caller));
    // The double is stored as a string that parses back to the same value.
    assertEquals(21.5, Double.parseDouble(prefs.getString("target", null)), 0.0);
  }

  @Test
  public void processReturnsTheFileInItsDirectory() throws InterruptedException {
    File directory = new File(RuntimeEnvironment.getApplication().getCacheDir(), "store");
    Caller caller = new Caller();
    // process must create the missing directory and resume with the file inside it.
    assertEquals(new File(directory, "units.json"), caller.resultOf(FileStorage.process(directory, "units.json", caller)));
    assertTrue(directory.isDirectory());
  }

  @Test
  public void collectSuspendingKeepsTheLastValue() throws InterruptedException {
    Caller caller = new Caller();
    // Collection keeps only the last emitted value, 3; an empty flow resumes with null.
    assertEquals(3, caller.resultOf(FlowUtils.collectSuspending(new FlowSource(Arrays.asList(1, 2, 3)), caller)));
    Caller empty = new Caller();
    assertNull(empty.resultOf(FlowUtils.collectSuspending(new FlowSource(Collections.emptyList()), empty)));
  }
}
