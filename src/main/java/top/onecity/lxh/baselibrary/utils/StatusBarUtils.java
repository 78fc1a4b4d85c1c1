/*
 * Reads the status bar height in pixels from the platform's dimension resource, or returns 0 when
 * that resource is not found.
 */
package top.onecity.lxh.baselibrary.utils;

import android.content.Context;

/**
 * Height of the status bar.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
