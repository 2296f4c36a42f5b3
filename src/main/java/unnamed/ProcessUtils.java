/*
 * Decides whether the current process is the application's main process by comparing its name with
 * the process name in ApplicationInfo. On API 28 and later the name comes from Api28Helper.
 * Earlier versions read it reflectively from ActivityThread.currentProcessName; if that fails or
 * yields no String, the name is taken from the running-process entry whose pid matches.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class ProcessUtils {

    public static final String TAG = WorkLogger.tagWithPrefix("ProcessUtils");

    public static final boolean isCurrentProcess(Context context, WorkConfiguration configuration) {
        String processName = null;
        lookup:
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Api28Helper.getProcessName();
            } else {
                try {
                    Class activityThread = Class.forName("android.app.ActivityThread", false,
                            WorkManagerFacade.class.getClassLoader());
                    Method currentProcessName = activityThread.getDeclaredMethod("currentProcessName", new Class[0]);
                    currentProcessName.setAccessible(true);
                    Object result = currentProcessName.invoke(null, new Object[0]);
                    // A null result throws here and is caught below, so it takes the same fallback
                    // path as a reflection failure.
                    Objects.requireNonNull(result);
                    if (result instanceof String) {
                        processName = (String) result;
                        // Leaving the labeled block skips the pid scan once reflection has
                        // produced a name.
                        break lookup;
                    }
                } catch (Throwable e) {
                    WorkLogger.get().error(TAG, "Unable to check ActivityThread for processName", e);
                }

                // Fall back to matching our pid among the running processes.
                int myPid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                // getRunningAppProcesses can return null. In that case, as when no pid matches,
                // processName stays null and the comparison below decides the result.
                if (processes != null) {
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
                    ActivityManager.RunningAppProcessInfo info;
                    while (true) {
                        if (!iterator.hasNext()) {
                            info = null;
                            break;
                        }

                        info = iterator.next();
                        if (info.pid == myPid) {
                            break;
                        }
                    }

                    if (info != null) {
                        processName = info.processName;
                    }
                }
            }
        }

        return Equality.areEqual(processName, context.getApplicationInfo().processName);
    }
}
