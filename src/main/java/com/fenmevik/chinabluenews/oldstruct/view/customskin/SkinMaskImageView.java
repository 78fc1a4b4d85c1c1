/*
 * An image view that overlays a night-mode mask colour filter while the app theme shows night
 * mode, unless skinning is prohibited by a layout attribute or by the setter. A per-view override
 * lets a caller turn the mask off or on while the app is in night mode; in day mode the view never
 * gets the mask. applySkin recomputes the filter from these three inputs.
 */
package com.fenmevik.chinabluenews.oldstruct.view.customskin;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.fenmevik.chinabluenews.utils.ThemeManager;

import skin.support.R;
import skin.support.app.CustomSkinSupport;
import skin.support.app.CustomSkinUtils;
import skin.support.widget.SkinCompatSupportable;

public class SkinMaskImageView extends AppCompatImageView implements SkinCompatSupportable,CustomSkinSupport {
    private boolean mIsProhibit;//禁止换肤

    public SkinMaskImageView(Context context) {
        this(context,null);
    }

    public SkinMaskImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinMaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = null;
        try {
            // Index 0 of this styleable is read as the prohibit flag, which stays false when the
            // attribute is absent.
            a = context.obtainStyledAttributes(attrs, R.styleable.CustomSkinLayout, defStyleAttr, 0);
            if (a.hasValue(0)) {
                mIsProhibit = a.getBoolean(0, false);
            }
        } finally {
            if (a != null) {
                a.recycle();
            }
        }

        // A prohibited view gets no filter at construction; it is not cleared here either.
        if(!mIsProhibit)
            setNightColor();
    }

    private void setNightColor(){
        // While the context intercepts night mode, the existing filter is left unchanged.
        if(CustomSkinUtils.isInterceptForNightMode(getContext()))
            return;
        boolean isNight = isShowingNightMode();
        setColorFilter(isNight ? ContextCompat.getColor(getContext(), com.soldemex.trafficsound.R.color.theme_night_mask_night):0);
    }

    @Override
    public void applySkin() {
        // A prohibited view has its filter reset to colour zero, which leaves the image looking as
        // drawn.
        if(!mIsProhibit)
            setNightColor();
        else
            setColorFilter(0);
    }

    @Override
    public void setIsProhibitSkin(boolean prohibit) {
        if(mIsProhibit == prohibit)
            return;

        this.mIsProhibit = prohibit;
        applySkin();
    }

    /**
     * Null follows the app theme. True or false is consulted only while the app shows night mode;
     * for example, app night mode with false gives no mask.
     */
    Boolean isViewNightMode = null;

    private boolean isShowingNightMode(){
        if(ThemeManager.getInstance().isShowingNightMode()){
            return isViewNightMode == null ? true : isViewNightMode;
        }
        return false;
    }

    /**
     * Stores the override and re-applies at once, while setViewNightMode only stores it until the
     * next applySkin.
     */
    public void startViewNightMode(boolean isViewNightMode) {
        this.isViewNightMode = isViewNightMode;
        applySkin();
    }

    public void setViewNightMode(Boolean viewNightMode) {
        isViewNightMode = viewNightMode;
    }
}
