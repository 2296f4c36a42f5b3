/*
 * Single process-wide AtomicBoolean, starting false and shared through a static field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StartedFlag {
    public static final AtomicBoolean started = new AtomicBoolean(false);
}
