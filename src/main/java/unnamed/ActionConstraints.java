/*
 * Caps how many actions a place may hold: HEADER allows one and ACTION_STRIP four. validate throws
 * IllegalArgumentException through Support when a list is longer.
 */
package unnamed;

import androidx.car.app.model.Action;

import java.util.List;

/**
 * How many actions a place may hold.
 */
public final class ActionConstraints {
    public static final ActionConstraints HEADER = new ActionConstraints(1);
    public static final ActionConstraints ACTION_STRIP = new ActionConstraints(4);

    public final int maxActions;

    public ActionConstraints(int maxActions) {
        this.maxActions = maxActions;
    }

    public void validate(List<Action> actions) {
        // A list exactly at the cap passes, and an empty list always passes.
        if (actions.size() > maxActions) {
            Support.illegalArgument("At most " + maxActions + " action(s) allowed, got " + actions.size());
        }
    }
}
