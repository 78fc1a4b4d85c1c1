// Stand-in for Android-skin-support 4.x (skin.support), which no registry here serves: only the members this app calls, written from its callers.
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.HashMap;

import skin.support.SkinCompatManager;

/** Images from files that stand in for drawable resources (by entry name) until cleared; apply() re-skins. */
public class SkinCompatUserThemeManager {
    private static final SkinCompatUserThemeManager INSTANCE = new SkinCompatUserThemeManager();
    private final HashMap<String, String> mDrawablePaths = new HashMap<>();

    public static SkinCompatUserThemeManager get() {
        return INSTANCE;
    }

    public void addDrawablePath(int drawableRes, String drawablePath) {
        if (drawablePath == null || !new File(drawablePath).exists()) return;
        Context context = SkinCompatManager.getInstance().getContext();
        mDrawablePaths.put(context.getResources().getResourceEntryName(drawableRes), drawablePath);
    }

    public String getDrawablePath(String drawableName) {
        return mDrawablePaths.get(drawableName);
    }

    public void clearDrawables() {
        mDrawablePaths.clear();
    }

    public void apply() {
        SkinCompatManager.getInstance().notifyUpdateSkin();
    }

    Drawable getDrawable(Context context, int resId) {
        if (mDrawablePaths.isEmpty()) return null;
        try {
            String path = mDrawablePaths.get(context.getResources().getResourceEntryName(resId));
            return path == null ? null : Drawable.createFromPath(path);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
