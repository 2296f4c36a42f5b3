/*
 * Holds the icon and click delegate for an action; build passes this object itself to Action's
 * constructor.
 */
package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.OnClickDelegateImpl;

public final class ActionParams {
    public CarIcon icon;
    public OnClickDelegateImpl onClick;

    public Action build() {
        return new Action(this);
    }
}
