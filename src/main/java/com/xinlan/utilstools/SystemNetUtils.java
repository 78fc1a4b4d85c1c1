/*
 * Reports whether the device has a connected active network and, if so, whether it is Wi-Fi or
 * another type. Both public checks share one lookup that returns null for a null context or a
 * missing connectivity service, and both treat null as not connected.
 */
package com.xinlan.utilstools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device.
 */
public class SystemNetUtils {

	/**
	 * No network.
	 */
	public static final int NETWORK_NONE = 0;
	public static final int NETWORK_WIFI = 1;
	public static final int NETWORK_MOBILE = 2;

	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected();
	}

	/**
	 * NETWORK_WIFI, NETWORK_MOBILE or NETWORK_NONE.
	 */
	public static int getConnectType(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		if (info == null || !info.isConnected()) {
			return NETWORK_NONE;
		}
		// Any connected type other than Wi-Fi, Ethernet included, is reported as NETWORK_MOBILE.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
	}

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		// A null context gives no network instead of an exception.
		if (context == null) {
			return null;
		}
		ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager != null ? manager.getActiveNetworkInfo() : null;
	}
}
