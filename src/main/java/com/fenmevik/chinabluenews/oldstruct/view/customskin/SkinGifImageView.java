/*
 * An animated-GIF image view that takes part in skin switching. It records background, source and
 * tint resource ids, and applySkin re-resolves them against the active skin. For the source, a
 * skin-supplied asset path ending in .gif is decoded into a GifDrawable from that file. Otherwise,
 * a resource whose string value ends in .gif is loaded by its skin target id through the GIF
 * view's own resource loader, and anything else goes through the skin's drawable lookup.
 * Exceptions in these paths are swallowed, leaving the current image or background in place.
 */
package com.fenmevik.chinabluenews.oldstruct.view.customskin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.xinlan.utilstools.StringUtil;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import skin.support.R;
import skin.support.SkinCompatManager;
import skin.support.app.CustomSkinUtils;
import skin.support.content.res.SkinCompatResources;
import skin.support.content.res.SkinCompatUserThemeManager;
import skin.support.content.res.SkinCompatVectorResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinGifImageView extends GifImageView implements
        SkinCompatSupportable {
    /**
     * Zero marks "no resource" for every stored id below.
     */
    public static final int INVALID_ID = 0;

    private int mSrcResId = INVALID_ID;
    private int mBackgroundResId = INVALID_ID;

    /**
     * When nonzero this takes priority over mSrcResId in applySkin. No shown path stores a nonzero
     * value, and setImageResource resets it to INVALID_ID.
     */
    private int mSrcCompatResId = INVALID_ID;
    private int mSrcTintResId = INVALID_ID;

    public SkinGifImageView(Context context) {
        this(context, null);
    }

    public SkinGifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinGifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = null;
        try {
            // Reads index 0 as the source id and index 3 as the tint, falling back to index 1 when
            // index 3 is absent.
            a = getContext().obtainStyledAttributes(attrs, R.styleable.SkinCompatImageView, defStyleAttr, 0);
            mSrcResId = a.getResourceId(0, INVALID_ID);

            // tint, falling back to the secondary tint attribute
            mSrcTintResId = a.getResourceId(3, INVALID_ID);
            if (mSrcTintResId == INVALID_ID) {
                mSrcTintResId = a.getResourceId(1, INVALID_ID);
            }
        } finally {
            // The typed array is recycled in finally so it is released even if a lookup throws.
            if (a != null) {
                a.recycle();
            }
        }
        // The skin is applied once, after all ids are read, so the first drawn image already
        // reflects the active skin.
        applySkin();
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        // The id is stored after the platform has set the default drawable, so the skinned
        // drawable can then replace it.
        this.mBackgroundResId = resid;
        applyBackgroundSkin();
    }

    private void applyBackgroundSkin() {
        try{
            // When night mode is intercepted, the background set by the platform is kept
            // untouched.
            if (CustomSkinUtils.isInterceptForNightMode(getContext())) {
                return;
            }
            // The id is re-checked against the skin library; an invalid result stops the swap and
            // keeps the current background.
            mBackgroundResId = SkinCompatHelper.checkResourceId(mBackgroundResId);
            if (mBackgroundResId == INVALID_ID) {
                return;
            }

            // The current filter is captured before the drawable is replaced, because the new
            // drawable would otherwise come without it.
            ColorFilter cf = null;
            if (getBackground() != null) {
                // Keep hold of the current color filter
                cf = getBackground().getColorFilter();
            }

            Drawable d = SkinCompatVectorResources.getDrawableCompat(getContext(), mBackgroundResId);
            if (d != null) {
                // keep the padding across the background change
                int paddingLeft = getPaddingLeft();
                int paddingTop = getPaddingTop();
                int paddingRight = getPaddingRight();
                int paddingBottom = getPaddingBottom();
                ViewCompat.setBackground(this, d);

                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }

            // Restore the color filter
            if (cf != null) {
                getBackground().setColorFilter(cf);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        try {
            // The compat id is cleared so that this plain resource id becomes the one applySkin
            // re-skins.
            super.setImageResource(resId);
            this.mSrcResId = resId;
            this.mSrcCompatResId = INVALID_ID;
            applySkin();
        }catch (Exception e){

        }
    }

    @Override
    public void applySkin() {
        // The background is handled first and has its own try block, so a failure there does not
        // block the source and tint.
        applyBackgroundSkin();
        try{
            mSrcCompatResId = SkinCompatHelper.checkResourceId(mSrcCompatResId);
            mSrcResId = SkinCompatHelper.checkResourceId(mSrcResId);
            int srcId = INVALID_ID;
            if (mSrcCompatResId != INVALID_ID) {
                // high priority
                srcId = mSrcCompatResId;
            } else if (mSrcResId != INVALID_ID) {
                // low priority
                srcId = mSrcResId;
            }
            if (srcId != INVALID_ID) {
                // The user theme is looked up by the resource's entry name rather than its numeric
                // id, and a non-empty result is treated as a file path.
                String assetPath = SkinCompatUserThemeManager.get().getDrawablePath(getEntryName(srcId));
                // Reading the resource as a string yields a value only for string-like resources.
                // A missing string returns null, and any other failure is caught below.
                String originName = getEntryString(srcId);
                if(StringUtil.isNotEmpty(assetPath)){
                    if(assetPath.endsWith(".gif")){
                        setImageDrawable(new GifDrawable(assetPath));
                    }else {
                        Drawable d = SkinCompatVectorResources.getDrawableCompat(getContext(), srcId);
                        setImageDrawable(d);
                    }
                }else if(StringUtil.isNotEmpty(originName)){
                    if(originName.endsWith(".gif")){
                        // This calls super.setImageResource, so the stored source id is not
                        // overwritten and applySkin is not re-entered.
                        int resId = SkinCompatVectorResources.getTargetResId(getContext(), srcId);
                        if(resId != INVALID_ID)
                            super.setImageResource(resId);
                    }else {
                        Drawable d = SkinCompatVectorResources.getDrawableCompat(getContext(), srcId);
                        setImageDrawable(d);
                    }
                }else {
                    Drawable d = SkinCompatVectorResources.getDrawableCompat(getContext(), srcId);
                    setImageDrawable(d);
                }

            }
            // The tint is re-resolved every time so that it follows the skin's colour state list;
            // when no tint id is stored, the existing tint list is left alone.
            mSrcTintResId = SkinCompatHelper.checkResourceId(mSrcTintResId);
            if (mSrcTintResId != INVALID_ID) {
                ColorStateList tintList = SkinCompatResources.getColorStateList(getContext(), mSrcTintResId);
                ImageViewCompat.setImageTintList(this, tintList);
            }
        }catch (Exception e){

        }
    }


    private String getEntryName(int rid){
        // The name is resolved through the skin manager's context, not the view's context.
        return SkinCompatManager.getInstance().getContext().getResources().getResourceEntryName(rid);
    }

    private String getEntryString(int rid){
        try {
            return SkinCompatManager.getInstance().getContext().getResources().getString(rid);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }



    /**
     * Sets the night-mask colour as a filter while night mode is shown, and a zero colour
     * otherwise; nothing changes while the context intercepts night mode.
     */
    private void setNightColor(){
        if(CustomSkinUtils.isInterceptForNightMode(getContext()))
            return;
        boolean isNight = ThemeManager.getInstance().isShowingNightMode();
        setColorFilter(isNight ? ContextCompat.getColor(getContext(), com.soldemex.trafficsound.R.color.theme_night_mask_night):0);
    }
}
