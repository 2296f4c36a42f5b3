/*
 * Collects actions in a list in the order they are added, duplicates included.
 */
package unnamed;

import androidx.car.app.model.Action;

import java.util.ArrayList;
import java.util.List;

public final class ActionStripParams {
    public final List<Action> actions = new ArrayList<>();

    public void addAction(Action action) {
        actions.add(action);
    }
}
