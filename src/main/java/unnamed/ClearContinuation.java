/*
 * Suspension state for the clear call on SharedPreferencesBackend. It keeps the resumed result and
 * a label, and when resumed it calls clear again with null arguments and itself as continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SharedPreferencesBackend backend;

    public ClearContinuation(SharedPreferencesBackend backend, Continuation completion) {
        super(completion);
        this.backend = backend;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.backend.clear(null, null, this);
    }
}
