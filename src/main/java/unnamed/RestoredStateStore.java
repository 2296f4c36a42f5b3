/*
 * Hands out restored saved-state bundles by key, each one at most once.
 */
package unnamed;

import android.os.Bundle;

public final class RestoredStateStore {

    public boolean attached;
    public boolean restored;
    public Object components;
    public Object restoredState;

    /**
     * Each call removes the key it reads, so a second call for the same key returns null, and once
     * the stored Bundle is empty it is dropped entirely. Calling before restored is set triggers
     * illegalState and returns null.
     */
    public Bundle consumeRestoredStateForKey(String key) {
        if (this.restored) {
            Bundle state = (Bundle) this.restoredState;
            if (state != null) {
                Bundle bundle = state.getBundle(key);
                Bundle remaining = (Bundle) this.restoredState;
                if (remaining != null) {
                    remaining.remove(key);
                }

                remaining = (Bundle) this.restoredState;
                if (remaining == null || remaining.isEmpty()) {
                    this.restoredState = null;
                }

                return bundle;
            }

            return null;
        }

        Support.illegalState("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        return null;
    }
}
