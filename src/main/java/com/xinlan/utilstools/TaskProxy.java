package com.xinlan.utilstools;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread after a delay.
 */
public class TaskProxy {

	private static final Handler sHandler = new Handler(Looper.getMainLooper());

	public static void postDelayed(Runnable runnable, long delayMillis) {
		sHandler.postDelayed(runnable, delayMillis);
	}
}
