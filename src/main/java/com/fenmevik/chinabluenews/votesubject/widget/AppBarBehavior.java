/*
 * Limits how far an AppBarLayout may scroll up, so the bar stops once the current ViewPager page's
 * list is fully in view, and stops flings that reach that limit. Each layout pass recomputes
 * maxScrollH from the coordinator height, the bar's total scroll range and the measured height of
 * the current page fragment's RecyclerView. setTopAndBottomOffset clamps every offset to that
 * limit. onNestedPreScroll stops a fling that has pinned the bar there by reaching, through
 * reflection, into the parent behaviour's private fling runnable and scroller.
 */
package com.fenmevik.chinabluenews.votesubject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.fenmevik.chinabluenews.votesubject.VoteSubjectProjectFragment;
import com.fenmevik.chinabluenews.votesubject.VoteSubjectViewPagerAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.soldemex.trafficsound.R;

import java.lang.reflect.Field;

import top.onecity.lxh.baselibrary.utils.ViewUtil;

public class AppBarBehavior extends AppBarLayout.Behavior {

    private ViewPager viewPager;
    /**
     * Compared against the nested-scroll type argument; 1 is the non-touch (fling) input type.
     */
    private final static int TYPE_FLING = 1;
    /**
     * Largest upward offset in px. It is never negative, and it stays 0 until a layout pass
     * computes it successfully.
     */
    private int maxScrollH = 0;
    private int recyclerViewH = 0;

    public AppBarBehavior() {
        super();
    }

    public AppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean setTopAndBottomOffset(int offset) {
        // An offset whose magnitude reaches the limit is replaced by -maxScrollH: with a limit of
        // 300, -450 becomes -300 and -120 passes through. While the limit is 0 every offset
        // becomes 0, so the bar cannot move before the first successful calculation.
        return super.setTopAndBottomOffset((maxScrollH <= Math.abs(offset)) ? -maxScrollH : offset);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        // A fling that has already pinned the bar at the limit is stopped rather than pre-scrolled
        // further. Touch scrolls, and flings short of the limit, get the default handling.
        if (type == TYPE_FLING
                && Math.abs(maxScrollH) == Math.abs(getTopAndBottomOffset())) {
            stopAppbarLayoutFling(abl);
        } else {
            super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, AppBarLayout child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {

        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        // Recomputed before the parent lays out, so the clamp reflects the page currently shown
        // and its list height.
        calculateMaxScrollH(parent, child);
        return super.onLayoutChild(parent, child, layoutDirection);
    }


    private void calculateMaxScrollH(CoordinatorLayout coordinatorLayout, AppBarLayout child) {
        viewPager = coordinatorLayout.findViewById(R.id.activity_vote_subject_viewpagerId);
        try {
            int coordinatorLayoutH = coordinatorLayout.getMeasuredHeight();
            int scrollRange = child.getTotalScrollRange();

            // The casts assume this adapter and fragment type. If the pager is missing, the page
            // fragment is not registered yet, or a type differs, the exception is swallowed below
            // and maxScrollH keeps its previous value.
            VoteSubjectViewPagerAdapter adapter = (VoteSubjectViewPagerAdapter) viewPager.getAdapter();
            VoteSubjectProjectFragment pagerAdapterFragment = (VoteSubjectProjectFragment) adapter.getRegisteredFragment(viewPager.getCurrentItem());
            View child_view = pagerAdapterFragment.recyclerView;
            recyclerViewH = child_view.getMeasuredHeight();

            float extraBottomBlank = ViewUtil.dip2px(child.getContext(), 0f);

            // The bar may scroll only as far as needed to reveal the whole list. For example,
            // range 400, coordinator 1800 and list 1600 give 400 - 1800 + 1600 = 200 px, while a
            // list of 1000 gives -400, which is clamped to 0 below.
            maxScrollH = scrollRange - coordinatorLayoutH + recyclerViewH + (int) extraBottomBlank;

            if (maxScrollH < 0){
                maxScrollH = 0;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes any pending fling runnable from the app bar's queue, clears the parent's reference
     * to it, and aborts a running scroller. If a field cannot be found or read, the stack trace is
     * printed and the fling continues.
     */
    public void stopAppbarLayoutFling(AppBarLayout abl) {
        try {
            Field flingRunnableField = getFlingRunnableField();
            Field scrollerField = getScrollerField();
            flingRunnableField.setAccessible(true);
            scrollerField.setAccessible(true);
            Runnable flingRunnable = (Runnable) flingRunnableField.get(this);
            OverScroller overScroller = (OverScroller) scrollerField.get(this);
            if (flingRunnable != null) {
                abl.removeCallbacks(flingRunnable);
                flingRunnableField.set(this, null);
            }
            if (overScroller != null && !overScroller.isFinished()) {
                overScroller.abortAnimation();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private Field getFlingRunnableField() throws NoSuchFieldException {
        Field headerBehaviorType;
        try {
            // Tries the m-prefixed name two classes up, then the unprefixed name three classes up,
            // so both namings and class depths of the header behaviour are covered; if neither
            // exists the exception reaches the caller.
            headerBehaviorType = this.getClass().getSuperclass().getSuperclass().getDeclaredField("mFlingRunnable");
        } catch (NoSuchFieldException e) {
            headerBehaviorType = this.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("flingRunnable");
        }
        return headerBehaviorType;
    }

    private Field getScrollerField() throws NoSuchFieldException {
        Field headerBehaviorType;
        try {
            // Same two-step lookup as the fling runnable, applied to the OverScroller field.
            headerBehaviorType = this.getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
        } catch (NoSuchFieldException e) {
            headerBehaviorType = this.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
        }
        return headerBehaviorType;
    }
}
