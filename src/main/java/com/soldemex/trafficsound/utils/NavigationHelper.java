/*
 * Starts the target screen with three int extras under the given keys.
 */
package com.soldemex.trafficsound.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens a screen with three extras; with finish set, the calling screen closes.
 */
public class NavigationHelper {

    public static void navigateWithExtras(Context context, Class<?> target, String key1, int value1,
                                          String key2, int value2, String key3, int value3, boolean finish) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        intent.putExtra(key3, value3);
        context.startActivity(intent);
        // Only an Activity can be finished; with any other context the flag is ignored and only
        // the start happens.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
