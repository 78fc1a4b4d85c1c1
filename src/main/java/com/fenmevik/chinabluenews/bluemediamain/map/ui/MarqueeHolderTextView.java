package com.fenmevik.chinabluenews.bluemediamain.map.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.NavigationTopBgManager;
import com.fenmevik.chinabluenews.ui.CustomMarqueeTextView;
import com.fenmevik.chinabluenews.utils.SkinDownloadManager;

/**
 * A marquee title of the news-flash rows. It knows its column and row, so when the skin changes it
 * picks its colour again: white on the first row of a big top-banner column while a skin or the
 * festival style is shown, dark otherwise (the rule MarqueeListHolder applies when binding).
 */
public class MarqueeHolderTextView extends CustomMarqueeTextView {

    private String mNavigationId;
    private int mPosition;

    public MarqueeHolderTextView(Context context) {
        super(context);
    }

    public MarqueeHolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeHolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(String navigationId, int position) {
        mNavigationId = navigationId;
        mPosition = position;
    }

    static boolean isLightOnBanner(String navigationId, int position) {
        return NavigationTopBgManager.getInstance().isTopBannerBigStyle(navigationId)
                && position == 0
                && (SkinDownloadManager.getInstance().isSkinApplyed()
                || NavigationTopBgManager.getInstance().isOpenFestivalStyle());
    }

    @Override
    public void applySkin() {
        super.applySkin();
        setTextColor(isLightOnBanner(mNavigationId, mPosition) ? Color.parseColor("#ffffff") : Color.parseColor("#171F26"));
    }
}
