// Stand-in for CameraView (cjt2325, com.cjt2325.cameralibrary), which no registry here serves: only the members this app calls, written from its callers.
package com.cjt2325.cameralibrary.util;

import android.os.Build;

public class DeviceUtil {
    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
