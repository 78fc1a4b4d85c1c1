// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, 2.x and 3.x API in one), which no registry here serves: only the members this app calls, written from its callers.
package com.chad.library.adapter.base.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 3.x: the adapter's item click listener. 2.x: an item touch listener for RecyclerView whose taps
 * arrive in onSimpleItemClick. One type serves both.
 */
public interface OnItemClickListener extends BaseQuickAdapter.OnItemClickListener, RecyclerView.OnItemTouchListener {
    @Override
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }

    default void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    default boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP && rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && e.getEventTime() - e.getDownTime() < ViewConfiguration.getLongPressTimeout() && rv.getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            int position = child == null ? -1 : rv.getChildAdapterPosition(child) - adapter.getHeaderLayoutCount();
            if (position >= 0 && position < adapter.getData().size()) onItemClick(adapter, child, position);
        }
        return false;
    }

    @Override
    default void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
