/*
 * A skin-compatible image view that, after the base skin is applied, sets the night-mask colour as
 * a filter while the app shows night mode, and colour zero otherwise. While the context intercepts
 * night mode, the filter is left unchanged.
 */
package com.fenmevik.chinabluenews.oldstruct.view.customskin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.soldemex.trafficsound.R;

import skin.support.app.CustomSkinUtils;
import skin.support.widget.SkinCompatImageView;

public class ThemeCoverSkinImageView extends SkinCompatImageView {
    public ThemeCoverSkinImageView(Context context) {
        super(context);
    }

    public ThemeCoverSkinImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNightColor();
    }

    public ThemeCoverSkinImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This constructor and the two-argument one apply the mask during construction; the
        // one-argument one leaves it to the next applySkin.
        setNightColor();
    }

    @Override
    public void applySkin() {
        super.applySkin();
        setNightColor();
    }

    private void setNightColor(){
        // With the intercept active, the method returns before touching the filter.
        if(CustomSkinUtils.isInterceptForNightMode(getContext()))
            return;
        boolean isNight = ThemeManager.getInstance().isShowingNightMode();
        // A zero colour gives a fully transparent filter, leaving the image as drawn.
        setColorFilter(isNight?ContextCompat.getColor(getContext(), R.color.theme_night_mask_night):0);
    }
}
