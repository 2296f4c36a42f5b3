/*
 * Serves both as a typed host call, whose dispatch acts only for type 2, and as the home of throw
 * helpers that the constraint classes call.
 */
package unnamed;

import androidx.car.app.IAppHost;

/**
 * Error helpers, and host calls by type: type 2 asks the host to invalidate; other types are only
 * built.
 */
public final class Support {
    public final int type;

    public Support(int type) {
        this.type = type;
    }

    public void dispatch(IAppHost host) {
        if (type == 2) {
            host.invalidate();
        }
    }

    /**
     * These helpers always throw, so code after a call never runs, though the compiler cannot tell
     * that.
     */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
