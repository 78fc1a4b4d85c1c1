/*
 * RecyclerView that keeps the NoScrollViewPager found under vp_news_main from intercepting its
 * touch gestures, so swipes inside the list reach the list. setActivity must be called first to
 * look up that pager by id in the activity. Until then, events just pass through to RecyclerView.
 * During a gesture the list keeps asking the pager not to intercept, and it withdraws that request
 * when the gesture ends or is cancelled.
 */
package com.fenmevik.chinabluenews.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.soldemex.trafficsound.R;

public class HorizontalRecyclerView extends RecyclerView {
    private ViewParent mViewParent;
    private float x1;
    private float y1;


    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    /**
     * Null until setActivity finds a view with that id. While it is null, every call to get does
     * nothing.
     */
    NoScrollViewPager mainViewPager;
    /**
     * Every event, including ACTION_DOWN, first sets the disallow request, MOVE sets it again, and
     * UP or CANCEL clear it, so the pager can intercept again only between gestures. After that
     * the event is handled normally by RecyclerView.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        get(true);
        switch (ev.getAction()) {

            case MotionEvent.ACTION_MOVE:
                get(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                get(false);
                break;
            case MotionEvent.ACTION_UP:
                get(false);
                break;
        }


        return super.dispatchTouchEvent(ev);
    }

    /**
     * Applies the request to the pager itself rather than to this view's own parent chain.
     */
    private void get(boolean flag) {
        if (mainViewPager != null) {
            mainViewPager.requestDisallowInterceptTouchEvent(flag);
        }
    }
    /**
     * A null activity leaves any earlier pager reference in place.
     */
    public void setActivity(FragmentActivity activity) {
        if (activity != null) {
            mainViewPager = activity.findViewById(R.id.vp_news_main);
        }
    }
    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
