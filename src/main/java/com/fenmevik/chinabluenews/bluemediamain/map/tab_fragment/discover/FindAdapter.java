/*
 * Turns each column node's string view type into a layout id, then builds the binding holder that
 * matches that layout. The constructor's lambda does the type-to-layout step. The base adapter
 * passes the result to createHolder as dataType, and createHolder switches on it. The click
 * listener field is read only when a holder is built, so holders built before
 * setIBindingItemClickListener is called receive null. mColorFul comes from the base class and
 * goes only to the subscribe holder.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.discover;

import android.content.Context;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.FindHeaderHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.FourVideoWithHeadHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.RemChannelHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.subcribe.SubscribeHolder;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class FindAdapter extends CommonBindRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean> {
    protected IBindingItemClickListener mIBindingItemClickListener;

    public FindAdapter(Context context) {
        super(context, (item, position) -> {
            // Types are matched as strings with equals. For example, "101" selects the
            // recommended-channel row and "100" selects the header.
            switch (item.getViewType()) {
                case "10":
                    return R.layout.blue_item_content_four_video_with_head;
                case "100":
                    return R.layout.find_item_header;
                case "101":
                    return R.layout.blue_item_content_find_channel;
                case "102":
                    return R.layout.find_item_subscribe;
                default:
                    // 0 is not a layout here. createHolder's default branch then builds a
                    // four-video holder for such items.
                    return 0;
            }
        });
    }

    @Override
    public BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int viewType, int dataType) {
        switch (dataType) {
            case R.layout.blue_item_content_four_video_with_head:
                return new FourVideoWithHeadHolder(parent, dataType, mIBindingItemClickListener);
            case R.layout.find_item_header:
                return new FindHeaderHolder(parent, dataType, mIBindingItemClickListener);
            case R.layout.blue_item_content_find_channel:
                return new RemChannelHolder(parent, dataType, mIBindingItemClickListener);
            case R.layout.find_item_subscribe:
                return new SubscribeHolder(parent, dataType, mIBindingItemClickListener, mColorFul);
            // Unlisted data types, including the 0 from the type lambda, fall back to the
            // four-video holder.
            default:
                return new FourVideoWithHeadHolder(parent, dataType, mIBindingItemClickListener);
        }

    }

    /**
     * Affects only holders created after this call; existing holders keep the listener they were
     * built with.
     */
    public void setIBindingItemClickListener(IBindingItemClickListener iBindingItemClickListener) {
        mIBindingItemClickListener = iBindingItemClickListener;
    }
}
