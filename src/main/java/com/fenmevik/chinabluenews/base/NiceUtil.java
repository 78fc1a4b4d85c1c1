/*
 * Finds the Activity behind a Context and switches that activity between full screen and normal,
 * by hiding or showing the support action bar and setting or clearing the window's fullscreen
 * flag. Both switches go through getAppCompActivity, which calls scanForActivity. A context that
 * leads to no AppCompatActivity makes them do nothing.
 */
package com.fenmevik.chinabluenews.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Helpers of the full-screen players: the activity behind a context, and hiding its action bar and
 * status bar.
 */
public class NiceUtil {

    /**
     * Unwraps ContextWrapper layers one base context at a time until an Activity turns up. For
     * example, a ContextThemeWrapper around an activity yields that activity, while an application
     * context ends at a base that is neither an Activity nor a wrapper and yields null.
     */
    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static AppCompatActivity getAppCompActivity(Context context) {
        Activity activity = scanForActivity(context);
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    /**
     * Full screen: no action bar, no status bar.
     */
    public static void hideActionBar(Context context) {
        AppCompatActivity activity = getAppCompActivity(context);
        if (activity == null) {
            return;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // Animation is off, so the bar disappears at once, together with the window flag set
            // below.
            actionBar.setShowHideAnimationEnabled(false);
            actionBar.hide();
        }
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void showActionBar(Context context) {
        AppCompatActivity activity = getAppCompActivity(context);
        if (activity == null) {
            return;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setShowHideAnimationEnabled(false);
            actionBar.show();
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
