/*
 * Process-wide logger shared through get(), with a fixed INFO threshold; tagWithPrefix puts "WM-"
 * before a tag.
 */
package unnamed;

import android.util.Log;

/**
 * WorkManager's logger: logs messages at or above its level (a Log priority).
 */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger(Log.INFO);

    public final int level;

    public WorkLogger(int level) {
        this.level = level;
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    public static String tagWithPrefix(String tag) {
        return "WM-" + tag;
    }

    public void error(String tag, String message, Throwable error) {
        // Log priorities rise from VERBOSE to ASSERT, so errors print for any level up to ERROR.
        if (level <= Log.ERROR) {
            Log.e(tag, message, error);
        }
    }
}
