/*
 * Converts dp to pixels by the display density, rounding to the nearest: 3 dp at density 1.5 gives
 * 5.
 */
package com.fenmevik.chinabluenews.ui.verticaltablayout.util;

import android.content.Context;

/**
 * dp to px.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
