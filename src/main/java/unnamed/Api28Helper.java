/*
 * Returns the current process's name through the static Application.getProcessName call.
 */
package unnamed;

import android.app.Application;

public abstract class Api28Helper {
    public static String getProcessName() {
        return Application.getProcessName();
    }
}
