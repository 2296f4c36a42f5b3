/*
 * Holds a fixed list and, as a suspend function written out as a state machine, emits every
 * element into a sink from a new thread. When the thread is done it resumes the caller's frame,
 * and that second call returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A flow of the values the caller hands in.
 */
public final class FlowSource {
    /**
     * Elements are emitted in list order, with nulls and duplicates included.
     */
    public final List<?> values;

    public FlowSource(List<?> values) {
        this.values = values;
    }

    /**
     * Suspending: emits every value into sink, in order, off the calling thread. The caller must be
     * a compiled suspend function, since SuspendingCallContinuation takes a ContinuationImpl.
     */
    public Object collect(FlowSink sink, Continuation<? super Unit> continuation) {
        SuspendingCallContinuation frame;
        // A frame of this type with the label's sign bit set marks a resumption: the bit is
        // cleared and the saved frame is reused.
        if (continuation instanceof SuspendingCallContinuation
                && (((SuspendingCallContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingCallContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            // Any other continuation is cast to ContinuationImpl, so a continuation of another
            // kind throws ClassCastException here.
            frame = new SuspendingCallContinuation(this, (ContinuationImpl) continuation);
        }
        ResultKt.throwOnFailure(frame.result);
        if (frame.label == 0) {
            frame.savedSink = sink;
            frame.label = 1;
            new Thread(() -> {
                for (Object value : values) {
                    sink.emit(value);
                }
                // Emits run on the new thread, so the sink is called from that thread. The caller
                // resumes only after the last emit.
                frame.resumeWith(Unit.INSTANCE);
            }).start();
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        // Reached on resumption. An empty list still goes through the thread and the suspension.
        return Unit.INSTANCE;
    }
}
