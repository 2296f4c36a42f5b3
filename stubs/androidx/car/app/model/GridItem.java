package androidx.car.app.model;

import unnamed.GridItemParams;

/**
 * Stand-in for the car app library's GridItem.
 */
public final class GridItem {
    /**
     * Public fields, where the library has getters.
     */
    public final CarIcon image;
    public final CarText title;
    public final CarText text;
    public final OnClickDelegateImpl onClick;

    public GridItem(GridItemParams params) {
        this.image = params.image;
        this.title = params.title;
        this.text = params.text;
        this.onClick = params.onClick;
    }
}
