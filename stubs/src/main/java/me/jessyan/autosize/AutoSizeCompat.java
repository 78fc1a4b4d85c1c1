// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: only the members this app calls, written from its callers.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    /**
     * Sets the density of these resources so that sizeInDp dp span the screen's width (or height,
     * when isBaseOnWidth is false).
     */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = screenSize / sizeInDp;
        setDensity(resources.getDisplayMetrics(), density, density * (system.scaledDensity / system.density));
    }

    static void setDensity(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
