/*
 * Shows a TV-column node as a plain horizontal channel list, with the same row content and click
 * target as TvColumnHolder. It has no refresh footer, touch handling or night styling. The adapter
 * and layout manager are rebuilt only when a different node instance is bound, tracked by adapter
 * and boundNode.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.model.tv.NewslistTvColumnBean;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewTvColumnListNoScrollBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;

public class TvColumnNoScrollHolder extends CommonBindViewHolder<NewslistTvColumnBean.DataDTO, BlueItemContentNewTvColumnListNoScrollBinding> {

    CommonRecyclerAdapter adapter;
    private NewslistTvColumnBean.DataDTO boundNode;

    public TvColumnNoScrollHolder(ViewGroup parent, int re) {
        super(parent, re);
        mHolderBinding.recycleviewId.setNestedScrollingEnabled(false);
        // Uses the setGrayModel overload without a prohibit flag, unlike the other holders.
        Utils.setGrayModel(mHolderBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(NewslistTvColumnBean.DataDTO node, int position) {
        // Unlike TvColumnHolder, no binding variable is set, so the layout only gets data through
        // the adapter below.
        super.onBindViewHolder(node, position);

        // The adapter and layout manager are set again whenever the holder is bound to a
        // different node. Rebinding the same node keeps the current channel list.
        if (adapter != null && boundNode == node) return;
        boundNode = node;
        // Rows reuse the scrolling holder's item layout but skip its per-row night styling.
        adapter = new CommonRecyclerAdapter<NewslistTvColumnBean.DataDTO.BroadcastChannelListDTO>(
                mHolderBinding.recycleviewId.getContext(),
                node.getBroadcastChannelList(),
                R.layout.item_blue_item_content_new_tv_column_list
        ) {
            @Override
            public void convert(ViewHolder holder, final NewslistTvColumnBean.DataDTO.BroadcastChannelListDTO item) {
                holder.setText(R.id.introId, item.getChannelDesc());
                holder.setText(R.id.titleId, item.getChannelName());
                holder.setText(R.id.timeId, "更新于" + item.getUpdateDate());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DispatchActivity.launchToChannelNodeVideoList(item.getChannelId(), item.getChannelName(), item.getChannelId(), null, false, v.getContext());
                    }
                });

                GlideUtil.loadImage(holder.itemView.getContext(), item.getChannelLogo(),
                        (ImageView) holder.getView(R.id.imageviewId), com.fenmevik.loadimage.R.drawable.loading_16_9);
            }
        };


        // A standard horizontal, non-reversed LinearLayoutManager, so the list scrolls once
        // through the channels without looping.
        mHolderBinding.recycleviewId.setLayoutManager(new LinearLayoutManager(
                mHolderBinding.recycleviewId.getContext(),
                LinearLayoutManager.HORIZONTAL,
                false));
        mHolderBinding.recycleviewId.setAdapter(adapter);
    }

}
