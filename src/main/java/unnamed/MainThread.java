/*
 * Runs a task on the main thread: synchronously when already there, and from another thread it
 * returns before the task runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThread {
    /**
     * Runs at once on the main thread, else posts to it.
     */
    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
