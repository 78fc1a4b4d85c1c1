/*
 * Helpers for reaching activities. findActivity unwraps a context to its Activity. getActivitys
 * scans a static list of live activities that init keeps up to date, adding each activity when it
 * is created and removing it when it is destroyed, so it only sees activities created after init
 * ran. toHexEncoding formats a colour int as text.
 */
package top.onecity.lxh.baselibrary.ioc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the activity behind a context, and the running activities of a class (init must be
 * called once by the Application).
 */
public class ViewUtils {

    /**
     * Kept in creation order, which is why getActivitys lists the oldest first.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }
        });
    }

    /**
     * Walks the ContextWrapper chain to the Activity; null when there is none.
     */
    public static Activity findActivity(Context context) {
        // Activity is itself a ContextWrapper; a context that is not a wrapper, or null, ends the
        // walk and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static AppCompatActivity findAppCompatActivity(Context context) {
        Activity activity = findActivity(context);
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    /**
     * The running activities whose simple class name is the given one, oldest first.
     */
    public static List<Activity> getActivitys(String simpleName) {
        List<Activity> list = new ArrayList<>();
        for (Activity activity : sActivities) {
            // Matched on the simple name only, so same-named classes in different packages both
            // match.
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                list.add(activity);
            }
        }
        return list;
    }

    /**
     * A colour as "#RRGGBB".
     */
    public static String toHexEncoding(int color) {
        // Masking with 0xFFFFFF drops the alpha byte and %06X zero-pads, so 0xFF00FF00 gives
        // "#00FF00" and 0x80 gives "#000080".
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
