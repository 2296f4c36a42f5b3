/*
 * Mutable holder for a grid template's title, header action, item list and action strip; all
 * fields start null.
 */
package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarText;
import androidx.car.app.model.ItemList;

public final class GridTemplateParams {
    public CarText title;
    public Action headerAction;
    public ItemList itemList;
    public ActionStrip actionStrip;
}
