package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemListParams;

/**
 * Stand-in for the car app library's ItemList.
 */
public final class ItemList {
    private final List<Object> items;

    public ItemList(ItemListParams params) {
        this.items = new ArrayList<>(params.items);
    }

    /**
     * Mutable, unlike the library's unmodifiable list.
     */
    public List<Object> getItems() {
        return items;
    }
}
