/*
 * Each scroll change goes first to the single position listener, then to every status listener as
 * onScrolling, and restarts one delayed onScrollStop check. Each change cancels the pending check
 * before posting it again, so the stop callback fires once per pause, not once per scroll step.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * The scroll view of a news detail. It reports every scroll position, and tells status listeners
 * while it scrolls and once it has stood still for STOP_DELAY ms.
 */
public class DetailScrollView extends NestedScrollView {
    /**
     * Debounce window in ms: changes at 0, 60 and 130 ms give a single onScrollStop at about 230
     * ms.
     */
    private static final long STOP_DELAY = 100;
    private ScrollViewListener mScrollViewListener;
    private final List<OnScrollStatusListener> mStatusListeners = new ArrayList<>();
    private final Runnable mStopCheck = new Runnable() {
        @Override
        public void run() {
            for (OnScrollStatusListener listener : mStatusListeners) {
                listener.onScrollStop();
            }
        }
    };

    public DetailScrollView(Context context) {
        super(context);
    }

    public DetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        mScrollViewListener = scrollViewListener;
    }

    public void addOnScrollStatusListener(OnScrollStatusListener listener) {
        mStatusListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(l, t);
        }
        // With no status listeners nothing is posted, so a view used only for positions schedules
        // no stop checks.
        if (!mStatusListeners.isEmpty()) {
            for (OnScrollStatusListener listener : mStatusListeners) {
                listener.onScrolling();
            }
            // Removing the check before posting keeps at most one pending check, the one from the
            // latest change.
            removeCallbacks(mStopCheck);
            postDelayed(mStopCheck, STOP_DELAY);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(int x, int y);
    }

    public interface OnScrollStatusListener {
        void onScrollStop();

        void onScrolling();
    }
}
