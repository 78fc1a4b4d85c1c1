/*
 * Reports whether certain apps are installed by asking the PackageManager for an ApplicationInfo
 * under a fixed package name for each app.
 */
package top.onecity.lxh.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ShareAvailable {


    /**
     * A null context gives false. Any exception from the lookup, including the not-found error for
     * an unknown package, also gives false. GET_UNINSTALLED_PACKAGES makes the lookup match apps
     * that were uninstalled with their data kept. The three methods below repeat this with other
     * package names.
     */
    public static boolean isWeiXinAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo("com.tencent.mm", PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean isQQClientAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo("com.tencent.mobileqq", PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean isWeiBoAvilible(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo("com.sina.weibo", PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 判断钉钉客户端是否可用
     */
    public static boolean isDingDingClientAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo("com.alibaba.android.rimet", PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
            return false;
        }
        return true;
    }


}
