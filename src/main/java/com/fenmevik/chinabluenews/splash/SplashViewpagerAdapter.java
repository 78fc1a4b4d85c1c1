/*
 * Supplies the splash ViewPager with one fragment per item: a video page when posterType is "2",
 * otherwise an image page. Each is created through ARouter with the item under "data" and its
 * index under "position". The adapter registers itself as the listener of each page it creates and
 * forwards clicks and start events to the single listener set by setOnItemCallbackListener.
 * instantiateItem keeps each page in a SparseArray so getFragment can reach it by position.
 */
package com.fenmevik.chinabluenews.splash;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;

import java.util.ArrayList;
import java.util.List;

public class SplashViewpagerAdapter extends FragmentStatePagerAdapter implements OnItemCallbackListener {
    /**
     * A copy of the caller's list, so later changes to that list do not change the page count.
     */
    private List<OpenLoadingItem.DataBean.NodeListBean> mList = new ArrayList<>();
    public OnItemCallbackListener onItemCallbackListener;
    private SparseArray<Fragment> fragments;

    public SplashViewpagerAdapter(FragmentManager fm, List<OpenLoadingItem.DataBean.NodeListBean> list) {
        super(fm);
        mList.addAll(list);
        fragments = new SparseArray<>(mList.size());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a fragment it already holds rather than calling getItem;
        // either way the result is recorded under its position.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        if (TextUtils.equals("2", mList.get(position).getPosterType())) {
            SplashVideoPageFragment fragment = (SplashVideoPageFragment) ARouter.getInstance().build("/app/splash_video_page_fragment")
                    .withSerializable("data", mList.get(position))
                    .withInt("position", position)
                    .navigation();
            // Without this the page's mClickListener stays null and its events are dropped.
            fragment.onClick(this);
            return fragment;
        } else {
            SplashImagePageFragment fragment = (SplashImagePageFragment) ARouter.getInstance().build("/app/splash_image_page_fragment")
                    .withSerializable("data", mList.get(position))
                    .withInt("position", position)
                    .navigation();
            fragment.onClick(this);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public Fragment getFragment(int position) {
        // Looks the position up by key. A position never instantiated gives null from get.
        if (fragments == null) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages.
        return POSITION_NONE;
    }

    public void setOnItemCallbackListener(OnItemCallbackListener clickListener) {
        onItemCallbackListener = clickListener;

    }

    @Override
    public void onClick(int currentPosition) {
        if (onItemCallbackListener != null) {
            onItemCallbackListener.onClick(currentPosition);
        }

    }

    @Override
    public void onVideoStarted(int currentPositon) {
        if (onItemCallbackListener != null) {
            onItemCallbackListener.onVideoStarted(currentPositon);
        }
    }

    @Override
    public void onImageStarted(int currentPositon) {
        if (onItemCallbackListener != null) {
            onItemCallbackListener.onImageStarted(currentPositon);
        }
    }
}
