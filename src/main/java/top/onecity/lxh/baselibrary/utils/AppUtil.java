/*
 * Static queries about the running app (debuggable flag, version code) and about the device (SIM
 * operator, manufacturer).
 */
package top.onecity.lxh.baselibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Facts about the app and the device.
 */
public class AppUtil {

    /**
     * True for a debuggable build.
     */
    public static boolean isDebug(Context context) {
        // A null context counts as not debuggable.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static int getVersionCode(Context context) {
        // Any failure, for example when the package info cannot be found, gives 0.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The SIM's operator code (MCC+MNC, e.g. "46000"), "" without a SIM.
     */
    public static String getSimOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager != null ? manager.getSimOperator() : null;
        // A missing TelephonyManager or a null operator becomes "", so callers need no null check.
        return operator == null ? "" : operator;
    }

    public static boolean isHUAWEIUI() {
        // Compared ignoring case, so "HUAWEI" and "Honor" both match.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
