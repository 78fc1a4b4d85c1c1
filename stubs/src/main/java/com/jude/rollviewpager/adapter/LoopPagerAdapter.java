// Stand-in for RollViewPager (com.jude.rollviewpager), which no registry here serves: only the members this app calls, written from its callers.
package com.jude.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jude.rollviewpager.RollPagerView;

/** Pages repeat endlessly: page n shows item n % getRealCount(). */
public abstract class LoopPagerAdapter extends PagerAdapter {
    private static final int LOOP_FACTOR = 300;
    private final RollPagerView rollPagerView;

    public LoopPagerAdapter(RollPagerView rollPagerView) {
        this.rollPagerView = rollPagerView;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        return getRealCount() <= 1 ? getRealCount() : getRealCount() * LOOP_FACTOR;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Starts in the middle of the loop so the banner can be swiped both ways. */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (getRealCount() > 1) {
            rollPagerView.getViewPager().setCurrentItem(getRealCount() * LOOP_FACTOR / 2, false);
        }
    }
}
