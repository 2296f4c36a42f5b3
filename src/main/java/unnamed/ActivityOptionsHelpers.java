/*
 * Sets the background activity start mode on ActivityOptions to allowed, once for the sender side
 * and once for the creator side.
 */
package unnamed;

import android.app.ActivityOptions;

/**
 * Lets a PendingIntent made with these options start its activity from the background.
 */
public abstract class ActivityOptionsHelpers {
    public static void applyApi34Options(ActivityOptions options) {
        // Applies when the PendingIntent is sent with these options.
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void applyApi35Options(ActivityOptions options) {
        // Applies on behalf of the app that created the PendingIntent.
        options.setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
