package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.PorterDuff;

/**
 * Stand-in for androidx.core's IconCompat: an icon named by a package's drawable resource.
 */
public final class IconCompat {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public final String resPackage;
    public final int resId;

    private IconCompat(String resPackage, int resId) {
        this.resPackage = resPackage;
        this.resId = resId;
    }

    /**
     * This stub ignores resources and accepts a zero resource ID, unlike androidx.core, which
     * rejects it.
     */
    public static IconCompat createWithResource(Resources resources, String resPackage, int resId) {
        return new IconCompat(resPackage, resId);
    }
}
