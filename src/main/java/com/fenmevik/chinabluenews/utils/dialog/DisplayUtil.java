/*
 * Converts between dp and px using the density of the given context's resources, rounding to the
 * nearest whole number; nothing in this class assigns the static metric fields.
 */
package com.fenmevik.chinabluenews.utils.dialog;

import android.content.Context;

/**
 * dp/px conversion, and the screen metrics the app stores at start.
 */
public class DisplayUtil {

    public static float density;
    public static int densityDPI;
    public static int screenWidthPx;
    public static int screenhightPx;
    public static float screenWidthDip;
    public static float screenHightDip;

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds rather than truncates for non-negative input: 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding the other way: 28 px at density 2.75 gives 10.18 + 0.5, which casts to 10
        // dp.
        return (int) (pxValue / scale + 0.5f);
    }
}
