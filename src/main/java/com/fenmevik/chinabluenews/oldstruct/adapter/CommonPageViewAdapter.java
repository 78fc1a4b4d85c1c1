/*
 * Pages over a fragment list and an optional titles list, both held as the caller passed them.
 * Page visibility is reported through setUserVisibleHint.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments; titles, when given, are the tab titles in the same order.
 */
public class CommonPageViewAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public CommonPageViewAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages. The list is read live, so changes show after
        // notifyDataSetChanged.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title gives null. For example, three fragments with two titles leave page 2
        // untitled.
        return mTitles == null || position >= mTitles.size() ? null : mTitles.get(position);
    }
}
