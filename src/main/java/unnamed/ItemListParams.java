/*
 * Collects untyped items in the order added; build passes this object itself to ItemList's
 * constructor.
 */
package unnamed;

import androidx.car.app.model.ItemList;

import java.util.ArrayList;
import java.util.List;

public final class ItemListParams {
    public final List<Object> items = new ArrayList<>();

    public ItemList build() {
        return new ItemList(this);
    }
}
