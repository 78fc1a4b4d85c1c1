// Stand-in for SmartSwipe (com.billy.android.swipe), which no registry here serves: only the members this app calls, written from its callers.
package com.billy.android.swipe.consumer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;

/** Opens a drawer view that slides in over the content from its side (only the right one is set by this app). */
public class DrawerConsumer extends SwipeConsumer {
    protected View mRightDrawerView;
    protected int mScrimColor;
    protected int mShadowSize;

    public DrawerConsumer setRightDrawerView(View drawerView) {
        mRightDrawerView = drawerView;
        if (mWrapper != null) {
            addDrawer();
        }
        return this;
    }

    /** The drawer of a direction (DIRECTION_RIGHT), or null. */
    public View getDrawerView(int direction) {
        // This stub keeps a drawer only for the right side and gives null for every other
        // direction, while the library holds one drawer for each of the four directions.
        return direction == DIRECTION_RIGHT ? mRightDrawerView : null;
    }

    public DrawerConsumer setScrimColor(int scrimColor) {
        mScrimColor = scrimColor;
        return this;
    }

    /**
     * The size is stored but never drawn in this stub, whereas the library paints a shadow of this
     * size beside the drawer.
     */
    public DrawerConsumer setShadowSize(int shadowSize) {
        mShadowSize = shadowSize;
        return this;
    }

    @Override
    protected void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        super.onAttachToWrapper(wrapper);
        addDrawer();
    }

    @Override
    protected void onDetachFromWrapper() {
        if (mRightDrawerView != null && mRightDrawerView.getParent() == mWrapper) {
            mWrapper.removeView(mRightDrawerView);
        }
        super.onDetachFromWrapper();
    }

    private void addDrawer() {
        if (mRightDrawerView != null && mRightDrawerView.getParent() == null) {
            mWrapper.addView(mRightDrawerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRightDrawerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getOpenDistance() {
        View drawer = getDrawerView(mDirection);
        return drawer != null ? drawer.getWidth() : super.getOpenDistance();
    }

    @Override
    protected void onDisplayDistanceChanged(int dx, int dy) {
        if (mRightDrawerView != null && mWrapper != null) {
            mRightDrawerView.setVisibility(dx < 0 ? View.VISIBLE : View.INVISIBLE);
            mRightDrawerView.setTranslationX(mWrapper.getWidth() - mRightDrawerView.getLeft() + dx);
        }
    }

    @Override
    protected void drawScrim(Canvas canvas) {
        if (mProgress > 0 && Color.alpha(mScrimColor) > 0) {
            int alpha = (int) (Color.alpha(mScrimColor) * mProgress);
            canvas.drawColor((alpha << 24) | (mScrimColor & 0xFFFFFF));
        }
    }
}
