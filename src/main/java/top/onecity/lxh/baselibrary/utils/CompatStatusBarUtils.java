package top.onecity.lxh.baselibrary.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Colour of the status bar's icons and text.
 */
public class CompatStatusBarUtils {

    /**
     * true: dark text for a light status bar; false: light text.
     */
    public static void setStatusTextColor(boolean useDark, Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (useDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
