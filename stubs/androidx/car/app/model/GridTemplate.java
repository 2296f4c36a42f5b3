package androidx.car.app.model;

import unnamed.CarTemplate;
import unnamed.GridTemplateParams;

/**
 * Stand-in for the car app library's GridTemplate.
 */
public final class GridTemplate implements CarTemplate {
    /**
     * Public fields, where the library has getters.
     */
    public final CarText title;
    public final ItemList itemList;
    public final ActionStrip actionStrip;

    public GridTemplate(GridTemplateParams params) {
        this.title = params.title;
        this.itemList = params.itemList;
        this.actionStrip = params.actionStrip;
    }
}
