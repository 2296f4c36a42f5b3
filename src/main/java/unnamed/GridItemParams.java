/*
 * Mutable holder for one grid item's image, image type, title, text and click delegate; every
 * field is null or zero until set.
 */
package unnamed;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.OnClickDelegateImpl;

public final class GridItemParams {
    public int imageType;
    public CarIcon image;
    public CarText title;
    public CarText text;
    public OnClickDelegateImpl onClick;
}
