package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Resumes the delegate but reports its own context instead of the delegate's.
 */
public final class DelegatingContinuation implements Continuation, StackFrame {

    public final Continuation delegate;
    public final ExecutionContext context;

    public DelegatingContinuation(ExecutionContext context, Continuation delegate) {
        super();
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final StackFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        // Only a delegate that is itself a StackFrame continues the caller chain. Otherwise the
        // chain ends here.
        return delegate instanceof StackFrame ? (StackFrame) delegate : null;
    }

    @Override
    public final ExecutionContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
