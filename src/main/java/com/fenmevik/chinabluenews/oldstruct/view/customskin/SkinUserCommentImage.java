/*
 * Shows a quality comment's decoration image with Glide. The view is hidden when the URL is empty
 * and visible again once one is loaded.
 */
package com.fenmevik.chinabluenews.oldstruct.view.customskin;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fenmevik.chinabluenews.utils.ThemeManager;

/**
 * The decoration image of a quality user comment; hidden when the comment has none.
 */
public class SkinUserCommentImage extends SkinMaskImageView {

    public SkinUserCommentImage(Context context) {
        super(context);
    }

    public SkinUserCommentImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCustomQualityCommentImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            setVisibility(View.GONE);
            return;
        }
        // Visibility is set back because this view may have been hidden for an earlier comment
        // with no image.
        setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(imageUrl).into(this);
    }

    public boolean isShowingNightMode() {
        if (ThemeManager.getInstance().isShowingNightMode()) {
            // isViewNightMode is declared in SkinMaskImageView. A null value follows the app's
            // night mode; a set value applies only while the app is in night mode, and day mode
            // always gives false.
            return isViewNightMode == null ? true : isViewNightMode;
        }
        return false;
    }
}
