// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: only the members this app calls, written from its callers.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSize {
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeCompat.autoConvertDensity(activity.getResources(), sizeInDp, isBaseOnWidth);
    }

    /** Gives the activity the system density back. */
    public static void cancelAdapt(Activity activity) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        AutoSizeCompat.setDensity(activity.getResources().getDisplayMetrics(), system.density, system.scaledDensity);
    }
}
