package com.soldemex.trafficsound.adapter.Helper;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a horizontal RecyclerView into a pager: after init() it snaps one item at a time, reports
 * the page it comes to rest on, and reports taps on an item as the "click" event with the touch
 * point.
 */
public class RecycleViewHelper {

    private RecyclerView recyclerView;
    private ItemEventListener listener;
    private boolean initialized;

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setItemEventListener(ItemEventListener listener) {
        this.listener = listener;
    }

    /**
     * Call after the layout manager is set. A second call does nothing, so a rebound holder keeps
     * one set of listeners.
     */
    public void init() {
        if (initialized) return;
        initialized = true;
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                View snapView = snapHelper.findSnapView(rv.getLayoutManager());
                if (newState == RecyclerView.SCROLL_STATE_IDLE && snapView != null && listener != null) {
                    listener.onPageSelected(rv.getLayoutManager().getPosition(snapView));
                }
            }
        });
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    listener.onItemEvent(child, "click", position, recyclerView.getAdapter().getItemViewType(position),
                            (int) e.getX(), (int) e.getY());
                }
                return false;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    public interface ItemEventListener {
        void onPageSelected(int position);

        void onItemEvent(View view, String eventName, int itemPosition, int itemType, int x, int y);
    }
}
