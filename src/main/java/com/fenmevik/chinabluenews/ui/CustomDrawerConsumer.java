package com.fenmevik.chinabluenews.ui;

import com.billy.android.swipe.consumer.DrawerConsumer;

/**
 * The SmartSwipe drawer of the right-hand menus. setHandlePosition sets how far from the right
 * edge (percent of the wrapped view's width) a swipe may start to open it.
 */
public class CustomDrawerConsumer extends DrawerConsumer {

    private int mHandlePercent = -1;

    /**
     * Swipes starting within percent (0..100) of the width from the edge open the drawer.
     */
    public CustomDrawerConsumer setHandlePosition(int percent) {
        mHandlePercent = Math.max(0, Math.min(100, percent));
        if (getWrapper() != null && getWrapper().getWidth() > 0) {
            setEdgeSize(getWrapper().getWidth() * mHandlePercent / 100);
        } else if (getWrapper() != null) {
            int width = getWrapper().getResources().getDisplayMetrics().widthPixels;
            setEdgeSize(width * mHandlePercent / 100);
        }
        return this;
    }

    public int getHandlePosition() {
        return mHandlePercent;
    }
}
