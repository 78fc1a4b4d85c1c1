/*
 * Not a RecyclerView holder: it wraps three auto-polling lists handed in by the caller. The
 * constructor applies the gray model to each list once. onBindViewHolder gives each list a fresh
 * FamousAutoPollAdapter over one of the three lists in the data, then starts all three.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.FamousAutoPollAdapter;
import com.fenmevik.chinabluenews.popularshow.FamousMouth2;
import com.fenmevik.chinabluenews.ui.AutoPollRecyclerView;
import com.fenmevik.chinabluenews.ui.AutoPollRecyclerView2;
import com.fenmevik.chinabluenews.utils.Utils;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * Fills the three endless, auto-scrolling strips of the popular-show header: anchors, experts and
 * everyone. A tap on a person goes to the listener, when there is one.
 */
public class FamousMouthHolder {

    private final AutoPollRecyclerView mRecyclerLeft;
    private final AutoPollRecyclerView2 mRecyclerRight;
    private final AutoPollRecyclerView2 mRecyclerAll;
    private final IBindingItemClickListener mListener;

    public FamousMouthHolder(AutoPollRecyclerView recyclerLeft, AutoPollRecyclerView2 recyclerRight, AutoPollRecyclerView2 recyclerAll,
                             IBindingItemClickListener listener, boolean isGray) {
        mRecyclerLeft = recyclerLeft;
        mRecyclerRight = recyclerRight;
        mRecyclerAll = recyclerAll;
        mListener = listener;
        Utils.setGrayModel(recyclerLeft, isGray);
        Utils.setGrayModel(recyclerRight, isGray);
        Utils.setGrayModel(recyclerAll, isGray);
    }

    /**
     * Each call replaces all three adapters. A null data leaves the current adapters and their
     * scrolling as they are.
     */
    public void onBindViewHolder(FamousMouth2.DataBean data) {
        if (data == null) {
            return;
        }
        mRecyclerLeft.setAdapter(adapter(data.getFamousMouthList()));
        mRecyclerRight.setAdapter(adapter(data.getExpertList()));
        mRecyclerAll.setAdapter(adapter(data.getCustomAllList()));
        // The lists start only after all their adapters are set, so polling begins over the new
        // data.
        mRecyclerLeft.start();
        mRecyclerRight.start();
        mRecyclerAll.start();
    }

    @SuppressWarnings("unchecked")
    private FamousAutoPollAdapter adapter(List<FamousMouth2.DataBean.ChildDataBean> list) {
        // All three adapters take the left list's context. The click lambda maps the tapped
        // position back into the same list, so position 2 reports list.get(2) to the listener.
        // With no listener, taps are not forwarded.
        FamousAutoPollAdapter adapter = new FamousAutoPollAdapter(mRecyclerLeft.getContext(), list, null);
        if (mListener != null) {
            adapter.setOnMyItemClickListener((view, position) -> mListener.onItemClicked(position, list.get(position)));
        }
        return adapter;
    }
}
