/*
 * Checks car icons: every icon needs a non-zero resource id, and a tint is rejected where
 * allowTint is false, as in ACTION.
 */
package unnamed;

import androidx.car.app.model.CarIcon;
import androidx.core.graphics.drawable.IconCompat;

/**
 * Icons must name a resource; only DEFAULT icons may be tinted.
 */
public final class IconConstraints {
    public static final IconConstraints DEFAULT = new IconConstraints(true);
    public static final IconConstraints ACTION = new IconConstraints(false);

    public final boolean allowTint;

    public IconConstraints(boolean allowTint) {
        this.allowTint = allowTint;
    }

    public void validateIcon(IconCompat icon) {
        // Only a zero resId fails. Any other value passes without a check that it names a real
        // resource.
        if (icon.resId == 0) {
            Support.illegalArgument("Icon must name a resource");
        }
    }

    public void validate(CarIcon icon) {
        validateIcon(icon.icon);
        // The resource check runs first, so an untinted icon without a resource still fails. A
        // DEFAULT icon may carry any tint.
        if (!allowTint && icon.tint != null) {
            Support.illegalArgument("This icon must not be tinted");
        }
    }
}
