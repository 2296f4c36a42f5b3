package androidx.work.impl.foreground;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for WorkManager's foreground service: a plain Service with its log tag.
 */
public class SystemForegroundService extends Service {
    public static final String TAG = "WM-SystemFgService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
