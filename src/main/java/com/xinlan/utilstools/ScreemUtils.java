/*
 * Reads screen size from the system display metrics and converts dp values to pixels.
 */
package com.xinlan.utilstools;

import android.content.res.Resources;

/**
 * Size of the screen, and dp to px.
 */
public class ScreemUtils {

	public static int getWidthInPx() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getHeightInPx() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	public static int dip2px(float dpValue) {
		// Adding 0.5 rounds positive results to the nearest pixel, e.g. 10 dp at density 2.75
		// gives 27.5 + 0.5, so 28.
		return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}
}
