/*
 * Shows toasts either on a given context or, for the forms without one, on the application from
 * BaseApplication.getApp(). Every variant except showLong ends in show(Context, String), which
 * drops the call when the context or text is null and otherwise shows a short toast on the
 * application context. showLong bypasses that method: it shows a long toast on the application and
 * guards only a null text.
 */
package com.soldemex.trafficsound.utils;

import android.content.Context;
import android.widget.Toast;

import com.soldemex.common.base.BaseApplication;

/**
 * Short toasts; the forms without a context use the running application. The praise and like
 * variants show the given word like any other toast.
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null CharSequence is passed on as a null String, which show(Context, String) then ignores.
     */
    public static void show(CharSequence text) {
        show(BaseApplication.getApp(), text == null ? null : text.toString());
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showLong(String text) {
        if (text != null) {
            Toast.makeText(BaseApplication.getApp(), text, Toast.LENGTH_LONG).show();
        }
    }

    public static void showPraise(Context context, String text) {
        show(context, text);
    }

    public static void showBadAppraise(Context context, String text) {
        show(context, text);
    }

    public static void showLike(Context context, String text) {
        show(context, text);
    }

    public static void showDislike(Context context, String text) {
        show(context, text);
    }
}
