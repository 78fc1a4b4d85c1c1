package com.fenmevik.chinabluenews.bluemediamain.map;

import android.view.View;

/**
 * The home tabs lay their pager under a floating navigation bar. Each page moves its content down
 * by the bar's height (px, "margin_to_top"), so the first row starts below the bar.
 */
public class NewsFragmentHeightManager {

    public static void marginToTopRoot(View root, int marginToTop) {
        if (root == null || marginToTop <= 0) {
            return;
        }
        root.setPadding(root.getPaddingLeft(), marginToTop, root.getPaddingRight(), root.getPaddingBottom());
    }
}
