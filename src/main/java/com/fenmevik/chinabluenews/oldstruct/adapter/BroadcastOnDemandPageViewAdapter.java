/*
 * Sizes its pages from the channel list at construction and creates each page's fragment on first
 * request, caching it in an array slot by position. BEHAVIOR_SET_USER_VISIBLE_HINT makes the pager
 * report page visibility through setUserVisibleHint.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenmevik.chinabluenews.oldstruct.datamodel.OnDemandListItem;
import com.fenmevik.chinabluenews.oldstruct.view.BroadcastOnDemandListFragment;

import java.util.List;

/**
 * One on-demand list page per broadcast channel, titled with the channel name. A page's fragment
 * is made once and kept.
 */
public class BroadcastOnDemandPageViewAdapter extends FragmentPagerAdapter {
    private final List<OnDemandListItem.ChannelsBean> mChannels;
    private final Fragment[] mFragments;

    public BroadcastOnDemandPageViewAdapter(FragmentManager fm, List<OnDemandListItem.ChannelsBean> channels) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mChannels = channels;
        // The array length fixes the page count. A null list gives zero pages, and channels added
        // to the list later add no pages.
        mFragments = new Fragment[channels == null ? 0 : channels.size()];
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments[position] == null) {
            // newInstance takes no channel argument here, so each page's fragment is made the same
            // way and differs only by position.
            mFragments[position] = BroadcastOnDemandListFragment.newInstance();
        }
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the list at call time, so position must stay below the list's current size.
        return mChannels.get(position).getName();
    }
}
