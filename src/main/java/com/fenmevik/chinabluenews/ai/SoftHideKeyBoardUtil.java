package com.fenmevik.chinabluenews.ai;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps the content above the soft keyboard in screens drawn behind the status bar, where
 * adjustResize does not work: the content is resized to the part of the window left visible.
 */
public class SoftHideKeyBoardUtil {
    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mLayoutParams;
    private final boolean mFullScreen;
    private int mUsableHeightPrevious;

    /**
     * @param fullScreen whether the window has no status bar (the visible part then starts at 0)
     */
    public static void assistActivity(Activity activity, boolean fullScreen) {
        new SoftHideKeyBoardUtil(activity, fullScreen);
    }

    private SoftHideKeyBoardUtil(Activity activity, boolean fullScreen) {
        mFullScreen = fullScreen;
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeight = mFullScreen ? r.bottom - r.top : r.bottom;
        if (usableHeight != mUsableHeightPrevious) {
            int fullHeight = mChildOfContent.getRootView().getHeight();
            // More than a quarter of the screen hidden means the keyboard is up.
            mLayoutParams.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : FrameLayout.LayoutParams.MATCH_PARENT;
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeight;
        }
    }
}
