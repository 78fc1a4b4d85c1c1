/*
 * An auto-advancing strip that scrolls one item forward on each step and fades out the item
 * leaving at the front. showNext reads the first visible position from a
 * ScrollSpeedLinearLayoutManger, smooth-scrolls to the next position and plays one shared alpha
 * animation on the old first view. When that animation ends, the view at the remembered position
 * has its root made invisible, and BbtCategoryAdapter makes that root visible again on each bind.
 * Touch events are not consumed.
 */
package com.fenmevik.chinabluenews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenmevik.chinabluenews.utils.ScrollSpeedLinearLayoutManger;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.soldemex.trafficsound.R;

public class BbtRecycleView extends BaseAutoPollRecycleView {
    Animation animation;
    int itemWidth;
    int currentViewIndex;

    public BbtRecycleView(Context context) {
        super(context);
    }

    public BbtRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbtRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView() {
        super.initView();
        setClipChildren(false);
        setClipToPadding(false);
        // 3 * 1000 milliseconds, three seconds, is handed to the base class's flip interval.
        setFlipInterval(3 * 1000);
        itemWidth = DisplayUtil.dip2px(getContext(), 28);
        //条目消失的动画，结束后保持最终状态
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_bbt_item_dismiss);
        // These fill settings keep the animation's final frame after it ends, so the faded item
        // stays faded until its root is hidden.
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setFillBefore(false);
    }

    @Override
    public void showNext() {
        super.showNext();
        if (getContext() == null) return;
        // Without a ScrollSpeedLinearLayoutManger, nothing is scrolled or faded.
        if (getLayoutManager() == null || !(getLayoutManager() instanceof ScrollSpeedLinearLayoutManger))
            return;
        ScrollSpeedLinearLayoutManger linearLayoutManager = (ScrollSpeedLinearLayoutManger) getLayoutManager();
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        linearLayoutManager.findLastVisibleItemPosition();
        View firstVisibleItemView = linearLayoutManager.findViewByPosition(first);
        if (animation != null) {
            // Cancels a fade still running from the previous step, because every item shares this
            // one Animation instance.
            animation.cancel();
        }
        final int scrollPosition;
        if (getAdapter() instanceof BbtCategoryAdapter) {
            BbtCategoryAdapter adapter = (BbtCategoryAdapter) getAdapter();
            scrollPosition = first + 1;
            // With a looping adapter, getItemCount is Integer.MAX_VALUE, so this almost always
            // holds. With a short list of 3 items, first = 2 gives 3, which fails, and the strip
            // jumps back to position 0 with no fade.
            if (scrollPosition < adapter.getItemCount()) {
                linearLayoutManager.smoothScrollToPosition(this, null, scrollPosition);
                if (firstVisibleItemView != null) {
                    // The animation listener uses this stored position to look the view up again
                    // when the fade ends, instead of holding on to the view.
                    currentViewIndex = first;
                    startItemViewAnimation(firstVisibleItemView);
                }
            } else {
                linearLayoutManager.scrollToPosition(0);
            }
        }
    }

    private void startItemViewAnimation(View view) {
        //不可见的条目不播放消失动画
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        view.startAnimation(animation);
        // Replaces any earlier listener on the shared animation, so only the latest step's end
        // handler runs.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (getContext() == null) return;
                if (getLayoutManager() != null && getLayoutManager() instanceof ScrollSpeedLinearLayoutManger) {
                    ScrollSpeedLinearLayoutManger linearLayoutManager = (ScrollSpeedLinearLayoutManger) getLayoutManager();
                    // By the time the fade ends, the view may have been scrolled out or recycled;
                    // a null lookup just skips the hiding.
                    View viewByPosition = linearLayoutManager.findViewByPosition(currentViewIndex);
                    if (viewByPosition != null && viewByPosition.findViewById(R.id.rootId) != null) {
                        viewByPosition.findViewById(R.id.rootId).setVisibility(INVISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false leaves every touch unconsumed, and RecyclerView's own touch handling in
        // this method never runs.
        return false;
    }
}
