/*
 * A draggable floating button that follows the finger through a GestureDetector, glides to the
 * nearer side edge when moveToEdge is called, and on click closes the floating web window and
 * opens the news web page with the saved parameters. onDown records where the view and the finger
 * start, refreshes the parent size and stops any running glide. onScroll then offsets the view
 * from that start. moveToEdge relies on the size stored by the last onDown. A Y saved on entering
 * landscape is reused once by the next portrait snap.
 */
package com.fenmevik.chinabluenews.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.chinabluenews.web.FloatWebManager;
import com.fenmevik.chinabluenews.web.WebNewsIntentParam;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

public class XxlFloatView extends FrameLayout {
    /**
     * Set by updateSize to the parent width minus this view's width, which is the largest X that
     * keeps the view fully inside; it stays zero until the first press.
     */
    protected int mScreenWidth;
    private int mScreenHeight;
    public static final int MARGIN_EDGE = 13;
    protected MoveAnimator mMoveAnimator;
    private float mOriginalX;
    private float mOriginalY;
    private float mOriginalRawX;
    private float mOriginalRawY;
    /**
     * Y saved on entering landscape; zero means nothing is saved, so a saved Y of exactly zero is
     * ignored.
     */
    private float mPortraitY;
    private boolean isNearestLeft = true;
    private float mStatusBarHeight;
    GestureDetector gestureDetector;

    public XxlFloatView(Context context) {
        this(context, R.layout.item_float_xxl);
    }

    public XxlFloatView(Context context, int float_item_layout) {
        super(context, null);
        inflate(context, float_item_layout, this);
        initView();
    }

    private void initView() {
        mMoveAnimator = new MoveAnimator();
        mStatusBarHeight = StatusBarUtil.getStatusBarHeightForBigScreen(getContext());
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                //按下事件发生后，会第一时间回调这个函数
                changeOriginalTouchParams(e);
                // Refreshing the size on every press lets later snaps follow the current parent
                // size.
                updateSize();
                // Stops an unfinished glide so it does not pull the view away during a drag.
                if (mMoveAnimator != null) mMoveAnimator.stop();
                // Returning true here lets the detector go on to report scroll events for this
                // gesture.
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                //手指按下后，会立即回调这个函数
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                updateViewPosition(e2);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                //长按,会回调这个函数
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings are consumed without moving the view, so the view stays where the drag
                // left it.
                return true;
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWebManager floatWebManager = FloatWebManager.getInstance();
                WebNewsIntentParam mParam = floatWebManager.mParam;
                Activity activity = ViewUtils.findActivity(getContext());
                // Without saved parameters there is nothing to open, so the float is removed and
                // only a toast is shown.
                if (mParam == null) {
                    ToastUtils.show("异常错误", getContext());
                    if (activity != null)
                        FloatWebManager.getInstance().detach(activity);
                    return;
                }
                if (activity != null) {
                    // The float is marked as not open and detached from the current activity
                    // before the page is opened.
                    FloatWebManager.getInstance().setmIsOpenedFloat(false);
                    FloatWebManager.getInstance().detach(activity);
                }
                ARouter.getInstance()
                        .build("/news/webview_activity")
                        .withString("url", mParam.getmNewsPubId())
                        .withBoolean("share", mParam.isShare())
                        .withBoolean("isActivity", mParam.isActivity())
                        .withString("target", mParam.getmTarget())
                        .withString("isAddUser", mParam.getIsAddUser())
                        .withBoolean("is_boolead", true)
                        .navigation(getContext());
            }
        });
    }

    protected void updateViewPosition(MotionEvent e2) {
        // Moves by the finger's travel since onDown: for example, a view at X 100 and a press at
        // raw X 300, with the finger now at 350, gives X 150.
        setX(mOriginalX + e2.getRawX() - mOriginalRawX);
        float moveY = mOriginalY + e2.getRawY() - mOriginalRawY;
        setY(moveY);
    }

    protected void changeOriginalTouchParams(MotionEvent event) {
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
    }

    protected void updateSize() {
        ViewGroup parent = ((ViewGroup) getParent());
        if (parent != null) {
            mScreenWidth = parent.getWidth() - getWidth();
            mScreenHeight = parent.getHeight();
        }
    }

    public void moveToEdge() {
        moveToEdge(isNearestLeft(), false);
    }

    protected boolean isNearestLeft() {
        // For example, a parent 1080 wide and a view 180 wide give mScreenWidth 900 and middle
        // 450, so X 400 snaps left.
        int middle = mScreenWidth / 2;
        isNearestLeft = getX() < middle;
        return isNearestLeft;
    }

    public void moveToEdge(boolean isLeft, boolean isLandscape) {
        final float moveDistance;
        // The target is 13 px from the left edge, or 13 px short of the largest X on the right.
        moveDistance = isLeft ? MARGIN_EDGE : mScreenWidth - MARGIN_EDGE;
        float portraitY = getY();
        // Only a portrait snap reuses the saved Y, and it clears it afterwards so it applies once.
        if (!isLandscape && mPortraitY != 0) {
            portraitY = mPortraitY;
            clearPortraitY();
        }
        // Clamps Y between the status bar height and the parent height minus the view height minus
        // 46 dp. For example, with a parent 2000 tall, a view 180 tall and 46 dp equal to 138 px,
        // the ceiling is 1682. So Y 1900 becomes 1682.
        float y = Math.min(Math.max(mStatusBarHeight, portraitY), mScreenHeight - getHeight() - DisplayUtil.dip2px(getContext(), 106 - 60));
        mMoveAnimator.start(moveDistance, y);
    }

    protected void clearPortraitY() {
        mPortraitY = 0;
    }

    protected class MoveAnimator implements Runnable {
        private Handler handler = new Handler(Looper.getMainLooper());
        private float destinationX;
        private float destinationY;
        private long startingTime;

        void start(final float x, final float y) {
            destinationX = x;
            destinationY = y;
            startingTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Stops quietly if the view is no longer attached.
            if (getRootView() == null || getRootView().getParent() == null)
                return;
            // Progress rises from 0 to 1 over 400 ms. Each frame covers that fraction of the
            // remaining gap, so the motion eases out. At 400 ms the view lands exactly on the
            // target and reposting ends.
            float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
            float deltaX = (destinationX - getX()) * progress;
            float deltaY = (destinationY - getY()) * progress;
            move(deltaX, deltaY);
            if (progress < 1) {
                handler.post(this);
            }
        }

        protected void stop() {
            handler.removeCallbacks(this);
        }
    }

    protected void move(float deltaX, float deltaY) {
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getParent() != null) {
            // Entering landscape saves the current Y so that a later portrait snap can restore it.
            markPortraitY(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
            ((ViewGroup) getParent()).post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * enter landscape need mark Y
     */
    protected void markPortraitY(boolean isLandscape) {
        if (isLandscape) {
            mPortraitY = getY();
        }
    }
}
