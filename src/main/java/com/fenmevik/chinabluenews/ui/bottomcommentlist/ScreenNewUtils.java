/*
 * Both methods read the DisplayMetrics of the given context's resources, so the values follow that
 * context's configuration, such as its current orientation.
 */
package com.fenmevik.chinabluenews.ui.bottomcommentlist;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of the screen in px.
 */
public class ScreenNewUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
