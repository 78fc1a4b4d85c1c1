// Stand-in for Android-skin-support 4.x (skin.support), which no registry here serves: only the members this app calls, written from its callers.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;

import skin.support.SkinCompatManager;

/** Resource look-up through the current skin: a user-theme image, else "name_&lt;skin&gt;", else the resource itself. */
public class SkinCompatResources {
    static int getTargetResId(Context context, int resId) {
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (manager == null || TextUtils.isEmpty(manager.getCurSkinName())
                || manager.getCurSkinStrategy() != SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN) {
            return 0;
        }
        Resources res = context.getResources();
        try {
            return res.getIdentifier(res.getResourceEntryName(resId) + "_" + manager.getCurSkinName(),
                    res.getResourceTypeName(resId), res.getResourcePackageName(resId));
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    public static int getColor(Context context, int resId) {
        return getColorStateList(context, resId).getDefaultColor();
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        // Colours skip the user theme in this stub, unlike the library, which looks for a
        // user-theme colour first; only drawables consult it here.
        int targetResId = getTargetResId(context, resId);
        return AppCompatResources.getColorStateList(context, targetResId != 0 ? targetResId : resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return getDrawableCompat(context, resId);
    }

    public static Drawable getDrawableCompat(Context context, int resId) {
        Drawable userDrawable = SkinCompatUserThemeManager.get().getDrawable(context, resId);
        if (userDrawable != null) return userDrawable;
        int targetResId = getTargetResId(context, resId);
        return AppCompatResources.getDrawable(context, targetResId != 0 ? targetResId : resId);
    }
}
