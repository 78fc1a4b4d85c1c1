/*
 * Binds a row holding a horizontal, self-scrolling list of broadcast channels. The constructor
 * configures the list once: horizontal layout manager, spacing decoration, scroll direction and
 * gray mode. Each bind gives the list a new ChannelAutoPollAdapter together with the channel
 * count. It then starts scrolling only if the list is not already running, and applies night mode.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.VideoMediaChannel;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.ChannelAutoPollAdapter;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.ChannelsItemContentBinding;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class ChannelsHolder extends CommonBindViewHolder<VideoMediaChannel.DataBean, ChannelsItemContentBinding> {


    public ChannelsHolder(ViewGroup parent, int layoutRes, IBindingItemClickListener listener, boolean gray) {
        super(parent, layoutRes);
        setBindingItemClickListener(listener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mHolderBinding.serviceList.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mHolderBinding.serviceList.setLayoutManager(layoutManager);
        mHolderBinding.serviceList.addItemDecoration(new SpaceItemDecoration(1));
        mHolderBinding.serviceList.scrollDirection = -1;
        Utils.setGrayModel(mHolderBinding.getRoot(), gray);
    }


    @Override
    public void onBindViewHolder(VideoMediaChannel.DataBean dataBean, int position) {
        List<VideoMediaChannel.DataBean.BroadcastChannelListBean> broadcastChannelList = dataBean.getBroadcastChannelList();

        ChannelAutoPollAdapter pollAdapter = new ChannelAutoPollAdapter(mHolderBinding.serviceList.getContext(), broadcastChannelList,
                dataBean.getNavigationId());
        // The channel count is passed alongside the adapter, and the list's running flag keeps
        // start from being called again on later binds of a recycled holder.
        mHolderBinding.serviceList.setAdapter(pollAdapter, broadcastChannelList.size());
        if (!mHolderBinding.serviceList.running) {
            mHolderBinding.serviceList.start();
        }

        NewsListNightUtils.setNavigationIdForNight(R.layout.channels_item_content, dataBean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    /**
     * Gives every item the configured spacing on both sides, so with space 1 two neighbouring
     * items sit 2 pixels apart. The item at layout position 0 also gets 20 pixels of left padding
     * on the view itself, set in raw pixels rather than dp.
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) == 0) {
                view.setPadding(20, 0, 0, 0);
            }
            outRect.left = space;
            outRect.right = space;
        }
    }


}
