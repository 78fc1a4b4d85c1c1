/*
 * Gives the pager one news list fragment per navigation node, built from the node's url and name.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListFragmentBlue;
import com.fenmevik.chinabluenews.oldstruct.model.subject.TopCollectBean;

import java.util.List;

/**
 * One news list page per sub-topic of a topic collection, loaded from the sub-topic's url.
 */
public class SubjectFusionNavigationAdapter extends FragmentStatePagerAdapter {
    private final List<TopCollectBean.DataBean.NavNodesBean> mNodes;

    public SubjectFusionNavigationAdapter(FragmentManager fm, List<TopCollectBean.DataBean.NavNodesBean> nodes) {
        // Only the page on screen is resumed; pages kept beside it stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mNodes = nodes;
    }

    @Override
    public Fragment getItem(int position) {
        // Runs when the pager has no live fragment for the position, so each call makes a new one;
        // any saved state is restored to it.
        TopCollectBean.DataBean.NavNodesBean node = mNodes.get(position);
        return NewsColumnListFragmentBlue.newInstance(node.getUrl(), node.getName());
    }

    @Override
    public int getCount() {
        // The list is held by reference and may be null, which counts as no pages.
        return mNodes == null ? 0 : mNodes.size();
    }
}
