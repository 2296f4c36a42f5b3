/*
 * Suspension state for setDouble on the Flutter shared-preferences registrar. It keeps the resumed
 * result and a label, and when resumed it calls setDouble again with null, 0.0 and itself as
 * continuation.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesApiRegistrar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetDoubleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SharedPreferencesApiRegistrar registrar;

    public SetDoubleContinuation(SharedPreferencesApiRegistrar registrar, Continuation completion) {
        super(completion);
        this.registrar = registrar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.registrar.setDouble(null, 0.0, this);
    }
}
