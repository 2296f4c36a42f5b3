/*
 * Pairs a coroutine context with a Throwable. fold, plus, get and minusKey all forward straight to
 * the delegate, so for lookups and folds the wrapper behaves exactly like that context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineContextWrapper implements CoroutineContext {
    public final CoroutineContext delegate;
    public final Throwable error;

    public CoroutineContextWrapper(CoroutineContext delegate, Throwable error) {
        super();
        this.delegate = delegate;
        this.error = error;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // The result is the delegate's own combination, so neither the wrapper nor its error is
        // carried into the returned context.
        return this.delegate.plus(context);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.delegate.minusKey(key);
    }
}
