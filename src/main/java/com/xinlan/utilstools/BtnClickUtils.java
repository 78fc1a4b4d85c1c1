package com.xinlan.utilstools;

import java.util.HashMap;
import java.util.Map;

/**
 * Guards against repeated taps and repeated calls.
 */
public class BtnClickUtils {

	private static long lastClickTime;
	private static long lastTooFastClickTime;
	private static final Map<String, Long> lastTimes = new HashMap<>();

	/**
	 * True when the previous call was less than 500 ms ago.
	 */
	public static synchronized boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * True when the previous call was less than 300 ms ago.
	 */
	public static synchronized boolean isTooFastDoubleClick() {
		long time = System.currentTimeMillis();
		if (time - lastTooFastClickTime < 300) {
			return true;
		}
		lastTooFastClickTime = time;
		return false;
	}

	/**
	 * True when the previous call with the same tag was less than interval ms ago.
	 */
	public static synchronized boolean isFastClick(long interval, String tag) {
		long time = System.currentTimeMillis();
		Long last = lastTimes.get(tag);
		if (last != null && time - last < interval) {
			return true;
		}
		lastTimes.put(tag, time);
		return false;
	}
}
