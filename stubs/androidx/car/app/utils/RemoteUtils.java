package androidx.car.app.utils;

import android.util.Log;

import java.util.concurrent.Callable;

/**
 * Stand-in for the car app library's remote-call helper: runs a host call and logs its failure.
 */
public final class RemoteUtils {
    public static void dispatchCallToHost(String name, Callable<?> call) {
        try {
            call.call();
        } catch (Exception e) {
            Log.e("CarApp", "Host call " + name + " failed", e);
        }
    }
}
