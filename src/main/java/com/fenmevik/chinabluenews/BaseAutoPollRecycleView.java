package com.fenmevik.chinabluenews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that advances by itself: while flipping, showNext() runs every flip interval
 * (what a step does is up to the subclass). With autoStart it flips while attached to a window.
 */
public class BaseAutoPollRecycleView extends RecyclerView {

    private int mFlipInterval = 3000;
    private boolean mAutoStart;
    private boolean mFlipping;
    private final Runnable mFlipRunnable = new Runnable() {
        @Override
        public void run() {
            if (mFlipping) {
                showNext();
                postDelayed(this, mFlipInterval);
            }
        }
    };

    public BaseAutoPollRecycleView(Context context) {
        this(context, null);
    }

    public BaseAutoPollRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAutoPollRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Set-up of subclasses, run from the constructor.
     */
    public void initView() {
    }

    public void setFlipInterval(int milliseconds) {
        mFlipInterval = milliseconds;
    }

    public void setAutoStart(boolean autoStart) {
        mAutoStart = autoStart;
    }

    public void startFlipping() {
        if (!mFlipping) {
            mFlipping = true;
            postDelayed(mFlipRunnable, mFlipInterval);
        }
    }

    public void stopFlipping() {
        mFlipping = false;
        removeCallbacks(mFlipRunnable);
    }

    /**
     * One step; nothing here.
     */
    public void showNext() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoStart) {
            startFlipping();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopFlipping();
        super.onDetachedFromWindow();
    }
}
