package io.flutter.plugins.sharedpreferences;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import unnamed.SetDoubleContinuation;

/**
 * Stand-in for the shared_preferences plugin's API registrar: setDouble stores the double as its
 * decimal string, off the calling thread, in the shape a compiled suspend function has.
 */
public final class SharedPreferencesApiRegistrar {
    public final SharedPreferences prefs;

    public SharedPreferencesApiRegistrar(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public Object setDouble(String key, double value, Continuation<? super Unit> continuation) {
        SetDoubleContinuation frame;
        if (continuation instanceof SetDoubleContinuation && (((SetDoubleContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SetDoubleContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SetDoubleContinuation(this, continuation);
        }
        ResultKt.throwOnFailure(frame.result);
        if (frame.label == 0) {
            frame.label = 1;
            new Thread(() -> frame.resumeWith(prefs.edit().putString(key, Double.toString(value)).commit())).start();
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        return Unit.INSTANCE;
    }
}
