/*
 * Serves a fixed list of ready-built views to a ViewPager: the pager adds a page's view to the
 * container when it asks for that page and removes it on release, and the view itself is the page
 * key.
 */
package com.fenmevik.chinabluenews.user_center;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of ready-made views, one view a page, in list order.
 */
public class AutoHeightPagerAdapter extends PagerAdapter {
    private List<View> views = new ArrayList<>();

    public void setViews(List<View> views) {
        // Stored as given, not copied; it must be non-null because getCount calls size() on it.
        this.views = views;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view that already has a parent makes addView throw IllegalStateException.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
