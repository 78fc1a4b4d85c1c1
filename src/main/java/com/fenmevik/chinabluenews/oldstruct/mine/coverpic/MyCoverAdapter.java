/*
 * Pages of a ViewPager2 created through ARouter routes: the number of titles sets the page count,
 * and the route depends only on the page index.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.coverpic;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The two pages of "my cover": the opening covers, then the wallpapers.
 */
public class MyCoverAdapter extends FragmentStateAdapter {
    /**
     * Only the size of this list is read here, and it serves as the page count; the title text
     * itself is not used by this adapter.
     */
    private final List<String> mTitles = new ArrayList<>();

    public MyCoverAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void setNewData(List<String> titles) {
        // Copies the titles into the adapter's own list, so later changes to the caller's list do
        // not change the page count until setNewData is called again.
        mTitles.clear();
        mTitles.addAll(titles);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only index 0 maps to the splash resource route; every other index gets the wallpaper
        // list route, so with three titles, pages 1 and 2 would both be wallpaper lists.
        String path = position == 0 ? "/mine/splash_resource_fragment" : "/mine/my_wall_pager_list_fragment";
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }
}
