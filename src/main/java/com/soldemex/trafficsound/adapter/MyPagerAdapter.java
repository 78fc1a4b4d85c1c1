/*
 * Supplies ViewPager pages straight from a list of ImageViews. A page's view is added to the
 * container when the page is created and removed when it is destroyed.
 */
package com.soldemex.trafficsound.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    private List<ImageView> views;

    public MyPagerAdapter() {
        super();
    }

    public MyPagerAdapter(List<ImageView> views) {
        super();
        this.views = views;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so an identity check is how the pager matches a
        // view to its page.
        return view == object;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 对ViewPager页号求模取出View列表中要显示的项
        View view = views.get(position % views.size());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
       container.removeView((View) object);
    }
}
