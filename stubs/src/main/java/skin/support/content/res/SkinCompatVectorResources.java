// Stand-in for Android-skin-support 4.x (skin.support), which no registry here serves: only the members this app calls, written from its callers.
package skin.support.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SkinCompatVectorResources {
    public static Drawable getDrawableCompat(Context context, int resId) {
        return SkinCompatResources.getDrawableCompat(context, resId);
    }

    /** The skin's replacement for resId, or resId itself. */
    public static int getTargetResId(Context context, int resId) {
        int targetResId = SkinCompatResources.getTargetResId(context, resId);
        return targetResId != 0 ? targetResId : resId;
    }
}
