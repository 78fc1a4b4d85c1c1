/*
 * Tells whether a service with the given class name is among the running services that
 * ActivityManager reports.
 */
package com.soldemex.trafficsound.utils;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceUtils {

    /**
     * Whether a service of this class name runs in the app.
     */
    @SuppressWarnings("deprecation")
    public static boolean isRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list rather than a capped number.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            // The name must match exactly, package included.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
