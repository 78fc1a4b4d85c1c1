// Stand-in for Android-skin-support 4.x (skin.support), which no registry here serves: only the members this app calls, written from its callers.
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import skin.support.app.SkinLayoutInflater;
import skin.support.widget.SkinCompatSupportable;

/**
 * Holds the current skin. Only skins built into the app are loaded (strategy BUILD_IN: resource
 * "name" is replaced by "name_&lt;skin&gt;" where the app has one); skin packages from assets or
 * files are not read, and loading one reports failure. A skin change re-applies every
 * SkinCompatSupportable view (and activity) of the live activities, at once and, for a new skin, again on the main
 * thread as the library's load task ends.
 */
public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static volatile SkinCompatManager sInstance;

    private final Context mAppContext;
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private final Set<Activity> mActivities = java.util.Collections.newSetFromMap(new WeakHashMap<>());
    private String mSkinName = "";
    private int mStrategy = SKIN_LOADER_STRATEGY_NONE;

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext();
    }

    public static SkinCompatManager init(Context context) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) sInstance = new SkinCompatManager(context);
            }
        }
        return sInstance;
    }

    public static SkinCompatManager withoutActivity(Application application) {
        init(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sInstance.mActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sInstance.mActivities.remove(activity);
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
        });
        return sInstance;
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public Context getContext() {
        return mAppContext;
    }

    public String getCurSkinName() {
        return mSkinName;
    }

    public int getCurSkinStrategy() {
        return mStrategy;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    /** Used by the skin delegate while inflating: the first inflater that knows the tag makes the view. */
    public View createView(Context context, String name, AttributeSet attrs) {
        for (SkinLayoutInflater inflater : mInflaters) {
            View view = inflater.createView(context, name, attrs);
            if (view != null) return view;
        }
        return null;
    }

    private SharedPreferences prefs() {
        return mAppContext.getSharedPreferences("meta-data", Context.MODE_PRIVATE);
    }

    /** Loads the skin saved by the last successful load. */
    public void loadSkin() {
        loadSkin(prefs().getString("skin-name", ""), null, prefs().getInt("skin-strategy", SKIN_LOADER_STRATEGY_NONE));
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) listener.onStart();
        boolean isDefault = TextUtils.isEmpty(skinName) || strategy == SKIN_LOADER_STRATEGY_NONE;
        if (!isDefault && strategy != SKIN_LOADER_STRATEGY_BUILD_IN) {
            if (listener != null) listener.onFailed("skin packages are not supported: " + skinName);
            return;
        }
        boolean changed = !mSkinName.equals(isDefault ? "" : skinName);
        mSkinName = isDefault ? "" : skinName;
        mStrategy = isDefault ? SKIN_LOADER_STRATEGY_NONE : strategy;
        prefs().edit().putString("skin-name", mSkinName).putInt("skin-strategy", mStrategy).apply();
        notifyUpdateSkin();
        // and again as the library's load task ends, after the caller's own steps (浅色 drops the night skin, then stores its mode)
        if (changed) new android.os.Handler(android.os.Looper.getMainLooper()).post(this::notifyUpdateSkin);
        if (listener != null) listener.onSuccess();
    }

    public void restoreDefaultTheme() {
        loadSkin("", null, SKIN_LOADER_STRATEGY_NONE);
    }

    public void notifyUpdateSkin() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity instanceof SkinCompatSupportable) ((SkinCompatSupportable) activity).applySkin();
            if (activity.getWindow() != null) applySkin(activity.getWindow().peekDecorView());
        }
    }

    private static void applySkin(View view) {
        if (view == null) return;
        if (view instanceof SkinCompatSupportable) ((SkinCompatSupportable) view).applySkin();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) applySkin(group.getChildAt(i));
        }
    }
}
