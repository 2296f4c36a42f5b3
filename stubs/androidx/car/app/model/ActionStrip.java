package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionStripParams;

/**
 * Stand-in for the car app library's ActionStrip.
 */
public final class ActionStrip {
    private final List<Action> actions;

    public ActionStrip(ActionStripParams params) {
        this.actions = new ArrayList<>(params.actions);
    }

    /**
     * Mutable, unlike the library's unmodifiable list.
     */
    public List<Action> getActions() {
        return actions;
    }
}
