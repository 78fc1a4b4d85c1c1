/*
 * Reports whether Build.MANUFACTURER matches oppo, realme or oneplus, ignoring case.
 */
package com.xinlan.utilstools.statistics;

import android.os.Build;

/**
 * The device maker.
 */
public class OSUtils {

	public static boolean isOppo() {
		return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "realme".equalsIgnoreCase(Build.MANUFACTURER)
				|| "oneplus".equalsIgnoreCase(Build.MANUFACTURER);
	}
}
