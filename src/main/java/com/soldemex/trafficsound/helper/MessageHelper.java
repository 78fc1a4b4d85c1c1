/*
 * Shows a short toast through ToastHelper.
 */
package com.soldemex.trafficsound.helper;

import android.content.Context;

public class MessageHelper {

    public static void showMessage(Context context, String message) {
        ToastHelper.show(context, message);
    }
}
