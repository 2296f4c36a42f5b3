/*
 * Starts a WorkManager SystemForegroundService in the foreground with an explicit service type.
 * One entry point calls startForeground directly and lets exceptions propagate. The other catches
 * ForegroundServiceStartNotAllowedException and SecurityException and logs them, so its caller
 * continues without the service being foregrounded.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ForegroundServiceHelper {
    public static void startForegroundInternal(SystemForegroundService service, int id, Notification notification, int type) {
        service.startForeground(id, notification, type);
    }

    public static void startForegroundSafely(SystemForegroundService service, int id, Notification notification, int type) {
        try {
            service.startForeground(id, notification, type);
            return;
        } catch (ForegroundServiceStartNotAllowedException e) {
            // The warning is logged only when the level allows warnings.
            if (WorkLogger.get().level <= Log.WARN) {
                Log.w(SystemForegroundService.TAG, "Unable to start foreground service", e);
            }
        } catch (SecurityException e) {
            // Log.WARN is 5, so the VERBOSE, DEBUG, INFO and WARN levels all pass this check.
            if (WorkLogger.get().level <= Log.WARN) {
                Log.w(SystemForegroundService.TAG, "Unable to start foreground service", e);
            }
        }
    }
}
