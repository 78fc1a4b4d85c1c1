// Stand-in for MZBannerView (com.zhouwei.mzbanner, the app-customised copy), which no registry here serves: only the members this app calls, written from its callers.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;

/** The app's customised banner; it works as the in-tree MzBannerView2 does (BannerPageClickListener is inherited from it). */
public class CustomMZBannerView<T> extends MzBannerView2<T> {
    public CustomMZBannerView(Context context) {
        super(context);
    }

    public CustomMZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
