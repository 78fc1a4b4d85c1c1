/*
 * Lets a MagicIndicator's background follow the skin library. A SkinCompatBackgroundHelper records
 * the background from the layout attributes and from every later setBackgroundResource call.
 * applySkin then reapplies that resource from the current skin.
 */
package com.fenmevik.chinabluenews.oldstruct.view.customskin;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * A MagicIndicator whose background follows the skin.
 */
public class SkinMagicIndicator extends MagicIndicator implements SkinCompatSupportable {
    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    public SkinMagicIndicator(Context context) {
        this(context, null);
    }

    /**
     * The helper is built only after super returns. Any setBackgroundResource call made during the
     * super constructor therefore finds the field null, which is why the checks below exist.
     */
    public SkinMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, 0);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void applySkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
    }
}
