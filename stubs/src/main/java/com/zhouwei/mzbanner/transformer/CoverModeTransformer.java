// Stand-in for MZBannerView (com.zhouwei.mzbanner, the app-customised copy), which no registry here serves: only the members this app calls, written from its callers.
package com.zhouwei.mzbanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Side pages shrink and slide coverWidth pixels under the middle page, which is drawn on top. */
public class CoverModeTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;
    private final int coverWidth;

    public CoverModeTransformer(ViewPager pager, int coverWidth) {
        this.coverWidth = coverWidth;
    }

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(-Math.signum(position) * coverWidth * distance);
        page.setTranslationZ(1f - distance);
    }
}
