/*
 * Draws a comment bubble background. If a URL is given, GlideUtil loads a nine-patch picture from
 * it; otherwise a default resource is used. The default is also used whenever this view counts as
 * being in night mode.
 */
package com.fenmevik.chinabluenews.oldstruct.view.customskin;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.loadimage.image.GlideUtil;

import skin.support.widget.SkinCompatRelativeLayout;

/**
 * A comment bubble whose background is a nine-patch picture from a URL, or a default bubble; in
 * night mode the default bubble is always used.
 */
public class SkinNicePicRelativeLayout extends SkinCompatRelativeLayout {
    /**
     * Null means the view follows the app theme. True or false set by startViewNightMode replaces
     * that choice, but only while the app theme is in night mode.
     */
    private Boolean isViewNightMode = null;

    public SkinNicePicRelativeLayout(Context context) {
        super(context);
    }

    public SkinNicePicRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadNineBackground(String imageUrl, int defaultBg) {
        // An empty URL, or night mode, sets defaultBg directly. GlideUtil also receives defaultBg
        // for the remote case.
        if (TextUtils.isEmpty(imageUrl) || isShowingNightMode()) {
            setBackgroundResource(defaultBg);
        } else {
            GlideUtil.loadNineBackground(getContext(), this, imageUrl, defaultBg);
        }
    }

    public void startViewNightMode(boolean isNightMode) {
        isViewNightMode = isNightMode;
    }

    private boolean isShowingNightMode() {
        if (ThemeManager.getInstance().isShowingNightMode()) {
            // Example: with the app in night mode, a null field gives true and
            // startViewNightMode(false) gives false. With the app in day mode the result is always
            // false.
            return isViewNightMode == null ? true : isViewNightMode;
        }
        return false;
    }
}
