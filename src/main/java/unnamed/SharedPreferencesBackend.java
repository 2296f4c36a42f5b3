/*
 * Wraps one SharedPreferences and offers a suspending clear written out as a state machine. The
 * first call starts a thread that edits and commits, then suspends; the resumed call returns Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The shared_preferences plugin's store, kept in one SharedPreferences file.
 */
public final class SharedPreferencesBackend {
    public final SharedPreferences prefs;

    public SharedPreferencesBackend(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Suspending clear, read from ClearContinuation: removes the keys in allowList, or every key
     * when it is null, off the calling thread; options are the plugin's per-call options, unused.
     */
    public Object clear(List<String> allowList, Object options, Continuation<? super Unit> continuation) {
        ClearContinuation frame;
        // Resumption test: a ClearContinuation whose label has the sign bit set is reused after
        // the bit is cleared. Otherwise a new frame wraps the caller.
        if (continuation instanceof ClearContinuation && (((ClearContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ClearContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ClearContinuation(this, continuation);
        }
        // A failed result is rethrown here on resume.
        ResultKt.throwOnFailure(frame.result);
        if (frame.label == 0) {
            frame.label = 1;
            new Thread(() -> {
                SharedPreferences.Editor editor = prefs.edit();
                // A null allowList clears every key. An empty list removes nothing but still
                // commits, and keys that are not present are passed over without error.
                if (allowList == null) {
                    editor.clear();
                } else {
                    for (String key : allowList) {
                        editor.remove(key);
                    }
                }
                // commit writes synchronously, which is why it runs on the new thread; its boolean
                // result is handed on as the resume value.
                frame.resumeWith(editor.commit());
            }).start();
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        // The resumed call returns Unit whatever commit reported.
        return Unit.INSTANCE;
    }
}
