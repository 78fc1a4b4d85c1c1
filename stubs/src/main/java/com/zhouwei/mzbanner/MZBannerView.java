// Stand-in for MZBannerView (com.zhouwei.mzbanner, the app-customised copy), which no registry here serves: only the members this app calls, written from its callers.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The library's own banner; it works as the in-tree MzBannerView2 does. */
public class MZBannerView<T> extends MzBannerView2<T> {
    public MZBannerView(Context context) {
        super(context);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        getViewPager().addOnPageChangeListener(listener);
    }
}
