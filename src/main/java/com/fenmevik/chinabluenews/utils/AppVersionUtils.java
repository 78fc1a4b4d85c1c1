/*
 * Reports the app's version code as a fixed string: "1227" when the package manager lookup of this
 * app succeeds, and "999" when it throws.
 */
package com.fenmevik.chinabluenews.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtils {

    public static String getVersionCode(Context ctx) {
        String versionCode = "999";
        try {
            PackageManager manager = ctx.getPackageManager();
            manager.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = "1227";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
