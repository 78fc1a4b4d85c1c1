/*
 * Feeds a two-tab pager: each tab's fragment comes from the "/mine/integral_detail_fragment" route
 * with its index as the "position" argument, and TITLES fixes both the tab count and the labels.
 */
package com.fenmevik.chinabluenews.user;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The two tabs of the points history: points earned (position 0) and points spent.
 */
public class UserIntegrationDetailFragmentAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"积分收入", "积分支出"};

    public UserIntegrationDetailFragmentAdapter(FragmentManager fm) {
        // With this behavior the pager reports visibility to its fragments through
        // setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) ARouter.getInstance().build("/mine/integral_detail_fragment")
                .withInt("position", position).navigation();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0..1 throws ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }
}
