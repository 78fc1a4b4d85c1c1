/*
 * Supplies the pages of a ViewPager2 guide from a list of integers held by the adapter. setNewData
 * replaces the list and redraws. createFragment then builds each page through an ARouter route,
 * tells it whether it is the last one, and hands it the shared end listener.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.view.GuidePageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the first-start guide, one GuidePageFragment per value (its picture index); a tap
 * on the last page ends the guide through the listener.
 */
public class GuideAdapter extends FragmentStateAdapter {

    /**
     * An owned copy, never the caller's list, so later changes to the passed list do not reach the
     * pager.
     */
    private final List<Integer> mData = new ArrayList<>();
    private final GuidePageFragment.OnGuidePageEndListener mListener;

    public GuideAdapter(@NonNull Fragment fragment, GuidePageFragment.OnGuidePageEndListener listener) {
        super(fragment);
        mListener = listener;
    }

    public void setNewData(List<Integer> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // "position" carries the stored value, not the index. For example, with data [3, 5, 7],
        // index 2 sends 7 with "is_boolead" true, while index 0 sends 3 with false. The route must
        // resolve to a GuidePageFragment or the cast fails.
        GuidePageFragment fragment = (GuidePageFragment) ARouter.getInstance().build("/app/guide_page_fragment")
                .withInt("position", mData.get(position))
                .withBoolean("is_boolead", position == mData.size() - 1)
                .navigation();
        fragment.setOnGuidePageEndListener(mListener);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
