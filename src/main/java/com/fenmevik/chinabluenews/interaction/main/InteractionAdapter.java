/*
 * Pager adapter for the two interaction pages. It creates each fragment through ARouter on first
 * request and caches it per position, so later getItem calls return the same instance.
 */
package com.fenmevik.chinabluenews.interaction.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The two pages of the interaction tab: activities, then the snapshots ("拍客").
 */
public class InteractionAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"活动", "拍客"};
    /**
     * Sized from TITLES. A third title would need its own branch in getFragment, which otherwise
     * hands any new position the snapshot fragment.
     */
    private final Fragment[] mFragments = new Fragment[TITLES.length];

    public InteractionAdapter(FragmentManager fm) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older behaviour, where fragments receive
        // setUserVisibleHint calls. Off-screen fragments then do not have their lifecycle held at
        // STARTED.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    /** The page's fragment, created on first use. */
    public Fragment getFragment(int position) {
        if (mFragments[position] == null) {
            // Position 0 gets the event list. Every other position gets the snapshot fragment with
            // type "2".
            mFragments[position] = position == 0
                    ? (Fragment) ARouter.getInstance().build("/interaction/event_fragment").navigation()
                    : (Fragment) ARouter.getInstance().build("/interaction/snapshot_fragment").withString("type", "2").navigation();
        }
        return mFragments[position];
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
