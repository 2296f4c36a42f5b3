package unnamed;

/**
 * Every context operation goes to delegate. error is kept alongside but is not read by these
 * methods.
 */
public final class CoroutineContextWrapper implements ExecutionContext {
    public final ExecutionContext delegate;
    public final Throwable error;

    public CoroutineContextWrapper(ExecutionContext delegate, Throwable error) {
        super();
        this.delegate = delegate;
        this.error = error;
    }

    @Override
    public final Object fold(Object initial, PairFunction operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return this.delegate.plus(context);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return this.delegate.get(key);
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return this.delegate.minusKey(key);
    }
}
