/*
 * Returns the display width and height in pixels from the system Resources, with no Context
 * needed.
 */
package top.onecity.lxh.framelibrary.photolayout;

import android.content.res.Resources;

/**
 * Screen sizes for the photo picker.
 */
public class BGAPhotoPickerUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
