package com.xinlan.utilstools;

import android.util.Log;

/**
 * Debug log under the tag "LogUtils".
 */
public class LogUtils {

	public static void d(String msg) {
		Log.d("LogUtils", String.valueOf(msg));
	}
}
