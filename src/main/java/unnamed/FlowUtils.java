/*
 * Collects a FlowSource into a ValueRef through a PendingValue sink and returns what the ref holds
 * at the end, suspending while the source emits on its own thread.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class FlowUtils {
    /**
     * Suspending, read from SuspendResultContinuation's saved ValueRef and PendingValue: collects
     * source into a ValueRef and returns the last value emitted, or null when there is none.
     */
    public static Object collectSuspending(FlowSource source, Continuation<Object> continuation) {
        SuspendResultContinuation frame;
        // The same resumption test as the other suspending helpers: a set sign bit means this
        // frame is being resumed, and the bit is cleared.
        if (continuation instanceof SuspendResultContinuation
                && (((SuspendResultContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendResultContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendResultContinuation(continuation);
        }
        ResultKt.throwOnFailure(frame.result);
        if (frame.label == 0) {
            // The ref and the sink live in the frame, so the resumed call can read the value they
            // gathered.
            frame.ref = new ValueRef();
            frame.pending = new PendingValue(frame.ref);
            frame.label = 1;
            // The frame itself is the continuation passed to collect, so the resume comes back
            // here with label 1. If collect does not suspend, the value is read at once.
            if (source.collect(frame.pending, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        // With values [a, b, c] the sink overwrites three times and c is returned. An empty source
        // leaves null, as does a source whose last value is null.
        return frame.ref.value;
    }
}
