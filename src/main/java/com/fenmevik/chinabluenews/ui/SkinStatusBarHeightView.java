/*
 * Lets a status-bar-height view take part in skin switching. All constructors lead into the
 * three-argument one, which creates the background helper and reads the background attributes.
 * Later, applySkin and setBackgroundResource pass through that helper.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.fenmevik.chinabluenews.utils.statusbar.StatusBarHeightView;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * A StatusBarHeightView whose background follows the skin (day / night).
 */
public class SkinStatusBarHeightView extends StatusBarHeightView implements SkinCompatSupportable {

    private final SkinCompatBackgroundHelper mBackgroundTintHelper;

    public SkinStatusBarHeightView(Context context) {
        this(context, null);
    }

    public SkinStatusBarHeightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinStatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // The helper is still null if this runs from inside the superclass constructor, because
        // the final field is only assigned after super returns.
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
