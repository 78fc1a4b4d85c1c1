/*
 * Classifies the active network connection as none, Wi-Fi or mobile, and names a mobile link's
 * generation from its radio subtype. Both public methods go through getActiveNetworkInfo. A null
 * context or a missing ConnectivityManager yields null there, which both methods treat as no
 * connection.
 */
package com.xinlan.utilstools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Kind of the network the device is connected over.
 */
public class NetTypeUtils {

    /**
     * The labels getNetType returns; two of them are user-facing Chinese text for "no network" and
     * "mobile network".
     */
    public static final String NET_NONE = "无网络";
    public static final String NET_WIFI = "WIFI";
    public static final String NET_2G = "2G";
    public static final String NET_3G = "3G";
    public static final String NET_4G = "4G";
    public static final String NET_5G = "5G";
    public static final String NET_MOBILE = "移动网络";

    /**
     * Whether the device is connected over mobile data (not Wi-Fi), so playing video costs data.
     */
    public static boolean isDataNetWork(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Wi-Fi, any other connection type, or no connection all give false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * "WIFI", "2G", "3G", "4G", "5G", "移动网络" (mobile of an unknown generation) or "无网络".
     */
    public static String getNetType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // No active network, or one that is not yet connected, counts as no network.
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NET_WIFI;
        }
        // Any connected type other than Wi-Fi or mobile data, such as Ethernet, gets the generic
        // mobile label.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NET_MOBILE;
        }
        // The mobile radio subtype picks the generation label.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NET_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NET_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is grouped with LTE here.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NET_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NET_5G;
            // Any subtype not listed above falls back to the generic mobile label.
            default:
                return NET_MOBILE;
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        // The application context is used, so the system service lookup does not depend on the
        // context passed in.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}
