package com.fenmevik.chinabluenews.utils.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A pop-up laid over an activity (over the whole window with setOverScreen(true), else over its
 * content): a dimmed back view with the content view in the middle, flying in with a spring and
 * out again. The animation type of show / dismiss picks where it comes from and goes to: a
 * negative value from / to the top, 0 a zoom, a positive value from / to the bottom (-11 and 1 as
 * the callers use them).
 */
public class AnimDialogUtils {

    private final Activity mActivity;
    private FrameLayout mRootView;
    private LinearLayout mContainer;
    private View mContentView;
    private boolean mAnimBackViewTransparent;
    private boolean mDialogCloseable = true;
    private int mBackViewColor = Color.parseColor("#bf000000");
    private View.OnClickListener mOnCloseClickListener;
    private boolean mOverScreen = true;
    private boolean mShowing;

    private AnimDialogUtils(Activity activity) {
        mActivity = activity;
    }

    public static AnimDialogUtils getInstance(Activity activity) {
        return new AnimDialogUtils(activity);
    }

    /**
     * Whether the back view turns transparent at once while the dialog flies out.
     */
    public AnimDialogUtils setAnimBackViewTransparent(boolean transparent) {
        mAnimBackViewTransparent = transparent;
        return this;
    }

    /**
     * Whether a close button is shown under the content (and a tap on the back view closes).
     */
    public AnimDialogUtils setDialogCloseable(boolean closeable) {
        mDialogCloseable = closeable;
        return this;
    }

    public AnimDialogUtils setDialogBackViewColor(int color) {
        mBackViewColor = color;
        return this;
    }

    public AnimDialogUtils setOnCloseClickListener(View.OnClickListener listener) {
        mOnCloseClickListener = listener;
        return this;
    }

    public AnimDialogUtils setOverScreen(boolean overScreen) {
        mOverScreen = overScreen;
        return this;
    }

    /**
     * Builds the pop-up around contentView (not shown yet).
     */
    public AnimDialogUtils initView(View contentView) {
        mContentView = contentView;
        mRootView = new FrameLayout(mActivity);
        mRootView.setBackgroundColor(mBackViewColor);
        mRootView.setClickable(true);
        mContainer = new LinearLayout(mActivity);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        mContainer.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (mDialogCloseable) {
            TextView close = new TextView(mActivity);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            close.setGravity(Gravity.CENTER);
            close.setOnClickListener(v -> {
                if (mOnCloseClickListener != null) {
                    mOnCloseClickListener.onClick(v);
                }
                dismiss(1);
            });
            mContainer.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mRootView.setOnClickListener(v -> dismiss(1));
        }
        mRootView.addView(mContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return this;
    }

    /**
     * Shows the pop-up; bounciness and speed shape the spring (higher bounciness overshoots more,
     * higher speed is faster).
     */
    public void show(int animType, double bounciness, double speed) {
        if (mRootView == null || mShowing) {
            return;
        }
        ViewGroup parent = mOverScreen ? (ViewGroup) mActivity.getWindow().getDecorView() : mActivity.findViewById(android.R.id.content);
        if (parent == null) {
            return;
        }
        if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        parent.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mShowing = true;
        long duration = (long) Math.max(150, 600 / Math.max(0.5, speed));
        float tension = (float) Math.max(0.5, bounciness / 4);
        mRootView.setAlpha(0f);
        mRootView.animate().alpha(1f).setDuration(duration / 2).setListener(null).start();
        float height = mActivity.getResources().getDisplayMetrics().heightPixels;
        if (animType == 0) {
            mContainer.setScaleX(0f);
            mContainer.setScaleY(0f);
            mContainer.animate().scaleX(1f).scaleY(1f).setInterpolator(new OvershootInterpolator(tension)).setDuration(duration).start();
        } else {
            mContainer.setTranslationY(animType < 0 ? -height : height);
            mContainer.animate().translationY(0f).setInterpolator(new OvershootInterpolator(tension)).setDuration(duration).start();
        }
    }

    /**
     * Closes the pop-up with the animation of that type.
     */
    public void dismiss(int animType) {
        if (mRootView == null || !mShowing) {
            return;
        }
        mShowing = false;
        if (mAnimBackViewTransparent) {
            mRootView.setBackgroundColor(Color.TRANSPARENT);
        }
        float height = mActivity.getResources().getDisplayMetrics().heightPixels;
        final View root = mRootView;
        Animator.AnimatorListener remove = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (root.getParent() instanceof ViewGroup) {
                    ((ViewGroup) root.getParent()).removeView(root);
                }
            }
        };
        if (animType == 0) {
            mContainer.animate().scaleX(0f).scaleY(0f).setDuration(250).start();
        } else {
            mContainer.animate().translationY(animType < 0 ? -height : height).setDuration(250).start();
        }
        root.animate().alpha(0f).setDuration(250).setListener(remove).start();
    }

    public boolean isShowing() {
        return mShowing;
    }

    public View getContentView() {
        return mContentView;
    }
}
