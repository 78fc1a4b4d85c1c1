package com.fenmevik.chinabluenews.oldstruct.view.customskin;

import android.content.Context;

/**
 * A skin pager title that switches colour when its page is half entered or half left.
 */
public class SkinColorFlipPagerTitleView extends SkinSimplePagerTitleView {
    private static final float FLIP_FRACTION = 0.5f;

    public SkinColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent >= FLIP_FRACTION ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= FLIP_FRACTION ? mSelectedColor : mNormalColor);
    }
}
