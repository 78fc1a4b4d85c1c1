package com.xinlan.utilstools;

import android.os.Build;

/**
 * The device and its Android version, as shown in feedback and the personal information page.
 */
public class SystemUtls {

    /**
     * The device model, e.g. "Pixel 6".
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * The Android version, e.g. "13".
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
