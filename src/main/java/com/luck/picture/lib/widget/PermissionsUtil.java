/*
 * Checks whether every permission in a given array is already granted to the app, and holds three
 * ready-made permission groups to pass in: audio recording, location and external storage.
 */
package com.luck.picture.lib.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsUtil {

    public static String[] permissionsString = new String[]{
            Manifest.permission.RECORD_AUDIO
    };

    public static String[] locationString = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static String[] storageString = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns false at the first permission not granted. An empty array has nothing to fail, so it
     * returns true.
     */
    public static boolean checkPermissionAllGranted(Context context, String[] permissionString) {
        for (String permission : permissionString) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
