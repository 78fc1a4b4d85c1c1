/*
 * Supplies a fixed set of three fragment pages and their tab titles to a ViewPager. The fragments
 * are built up front, and the array is then updated with whichever instance the pager actually
 * attaches.
 */
package com.fenmevik.chinabluenews.bluehotranklist;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenmevik.chinabluenews.bluehotranklist.hotheadrank.HotHeadRankFragment;
import com.fenmevik.chinabluenews.bluehotranklist.hotplayrank.HotPlayRankFragment;

/**
 * The three pages of the hot rank screen: short videos, headlines and on-demand programmes.
 */
public class BlueHotRankListFragmentAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"短视频", "头条", "点播"};

    private final Fragment[] mFragments = {new HotAiPlayRankFragment(), new HotHeadRankFragment(), new HotPlayRankFragment()};

    public BlueHotRankListFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses a fragment the FragmentManager already holds, such as one restored
        // after recreation. Storing its result keeps getFragment pointing at the page on screen
        // rather than the one built at construction.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments[position] = fragment;
        return fragment;
    }

    public Fragment getFragment(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
