package com.fenmevik.chinabluenews.base;

import android.app.Activity;
import android.view.Window;

/**
 * Dialog windows that look like part of their activity.
 */
public class BaseDialogUtils {

    /**
     * Gives the dialog window the activity's system bar state (e.g. hidden navigation bar), so
     * showing the dialog does not bring the bars back.
     */
    public static void syncSystemUiVisibility(Activity activity, Window window) {
        if (activity == null || window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
    }
}
