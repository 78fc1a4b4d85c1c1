/*
 * Sizes its pages from the replay channel list at construction. It creates each
 * OnDemandListFragment on first request with that channel's id and caches it by position. Page
 * visibility is reported through setUserVisibleHint.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenmevik.chinabluenews.oldstruct.model.tv.TvDemandChannelBean;
import com.fenmevik.chinabluenews.oldstruct.view.OnDemandListFragment;

import java.util.List;

/**
 * One replay list page per TV/radio channel, titled with the channel name. A page's fragment is
 * made once and kept.
 */
public class DemandPageViewAdapter extends FragmentPagerAdapter {
    private final List<TvDemandChannelBean.DataBean.TvRadioReplayListBean> mChannels;
    private final Fragment[] mFragments;

    public DemandPageViewAdapter(FragmentManager fm, List<TvDemandChannelBean.DataBean.TvRadioReplayListBean> channels) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mChannels = channels;
        // The array length fixes the page count. A null list gives zero pages, and entries added
        // later add no pages.
        mFragments = new Fragment[channels == null ? 0 : channels.size()];
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments[position] == null) {
            // The channel id is read only when the page is first made, so a cached fragment keeps
            // that id even if the list entry changes later.
            mFragments[position] = OnDemandListFragment.newInstance(mChannels.get(position).getChannelId());
        }
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike the cached fragment, the title comes from the current list entry on each call.
        return mChannels.get(position).getChannelName();
    }
}
