/*
 * Two fixed tabs. Both pages are the same ARouter fragment, told apart only by the position
 * argument, and TITLES supplies both the count and the tab labels.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.footmark;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The two pages of the browsing history: the recent history and the older history.
 */
public class MyFootmarkViewpagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"最近浏览", "更早浏览"};

    public MyFootmarkViewpagerAdapter(FragmentManager fm) {
        // Only the visible page is resumed; the other page stays at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager has no fragment for the position
        // yet, so each index is routed once while its fragment is kept.
        return (Fragment) ARouter.getInstance().build("/mine/footmark_list_fragment")
                .withInt("position", position)
                .navigation();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
