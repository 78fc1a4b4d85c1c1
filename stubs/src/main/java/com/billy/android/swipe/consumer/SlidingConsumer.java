// Stand-in for SmartSwipe (com.billy.android.swipe), which no registry here serves: only the members this app calls, written from its callers.
package com.billy.android.swipe.consumer;

import android.view.View;

/** Like DrawerConsumer, but the content moves aside together with the drawer. */
public class SlidingConsumer extends DrawerConsumer {
    @Override
    protected void onDisplayDistanceChanged(int dx, int dy) {
        super.onDisplayDistanceChanged(dx, dy);
        View content = mWrapper == null ? null : mWrapper.getContentView();
        if (content != null) {
            content.setTranslationX(dx);
            content.setTranslationY(dy);
        }
    }
}
