/*
 * Puts an activity's window into full screen, first finding the Activity behind a possibly wrapped
 * Context.
 */
package com.tencent.liteav.demo.superplayer.model.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 全屏时隐藏 ActionBar 与状态栏
 */
public class NiceUtil {

    /**
     * Unwraps ContextWrapper layers recursively until it finds an Activity. Returns null for a
     * null context or for one that wraps no Activity, such as the application context.
     */
    private static Activity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static void hideActionBar(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) return;
        if (activity instanceof AppCompatActivity) {
            ActionBar ab = ((AppCompatActivity) activity).getSupportActionBar();
            if (ab != null) {
                // Disabling the animation makes the bar disappear at once.
                ab.setShowHideAnimationEnabled(false);
                ab.hide();
            }
        }
        // Applied to any Activity found, AppCompat or not, to hide the status bar.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
