package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;

/**
 * The app's DrawerLayout (the right-hand menu of the main page and the play lists of the audio
 * pages). Its right edge, from which a swipe opens the drawer, can be widened to a share of the
 * width (setCustomRightEdgeSize, setHandlePosition). Touch errors of the support drawer (pointer
 * index out of range on multi-touch) are swallowed.
 */
public class XDrawerLayout extends DrawerLayout {

    public XDrawerLayout(Context context) {
        super(context);
    }

    public XDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Makes the right edge that opens the drawer displayWidthPercentage (0..1) of the screen
     * width wide. Returns whether it could be set.
     */
    public static boolean setCustomRightEdgeSize(DrawerLayout drawerLayout, float displayWidthPercentage) {
        if (drawerLayout == null) {
            return false;
        }
        int width = drawerLayout.getResources().getDisplayMetrics().widthPixels;
        return setRightEdgeSize(drawerLayout, (int) (width * displayWidthPercentage));
    }

    /**
     * Makes the right edge that opens the drawer percent (0..100) of the screen width wide.
     */
    public void setHandlePosition(int percent) {
        int clamped = Math.max(0, Math.min(100, percent));
        setCustomRightEdgeSize(this, clamped / 100f);
    }

    private static boolean setRightEdgeSize(DrawerLayout drawerLayout, int edgeSize) {
        try {
            Field draggerField = DrawerLayout.class.getDeclaredField("mRightDragger");
            draggerField.setAccessible(true);
            ViewDragHelper dragger = (ViewDragHelper) draggerField.get(drawerLayout);
            Field edgeField = ViewDragHelper.class.getDeclaredField("mEdgeSize");
            edgeField.setAccessible(true);
            edgeField.setInt(dragger, Math.max(0, edgeSize));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }
}
