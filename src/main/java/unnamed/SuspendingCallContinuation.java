/*
 * Suspension state for FlowSource.collect. Besides the result and label it keeps three saved
 * objects, a ValueRef and a FlowSink, and resuming calls collect on the same source with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public Object saved0;
    public Object saved1;
    public Object saved2;
    public ValueRef savedRef;
    public FlowSink savedSink;
    public Object result;
    public int label;
    public final FlowSource source;

    public SuspendingCallContinuation(FlowSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
