/*
 * Suspension state for FlowUtils.collectSuspending, holding a ValueRef, a PendingValue, the
 * resumed result and a label; resuming calls that function again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation extends ContinuationImpl {
    public ValueRef ref;
    public PendingValue pending;
    public Object result;
    public int label;

    public SuspendResultContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.collectSuspending(null, this);
    }
}
