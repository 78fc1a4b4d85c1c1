/*
 * Pages a ViewPager through a list of prebuilt ImageViews; each page's key is the view itself,
 * added in instantiateItem, matched by identity in isViewFromObject and removed in destroyItem.
 */
package com.soldemex.trafficsound.ui.travel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyImageAdapter extends PagerAdapter {
    private final List<ImageView> imageList;

    public MyImageAdapter(List<ImageView> imageList) {
        this.imageList = imageList;
    }
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must remove it before it can be added
        // here again.
        container.addView(imageList.get(position));
        return imageList.get(position);
    }

    @Override
    public int getCount() {
        return imageList != null ? imageList.size() : 0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    // 解决viewPage更新adapter页面无反应
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page counts as gone, so notifyDataSetChanged rebuilds all pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


}
