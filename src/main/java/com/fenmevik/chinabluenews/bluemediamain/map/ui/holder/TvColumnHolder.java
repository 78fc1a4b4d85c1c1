/*
 * Shows a TV-column node as a horizontal channel list inside a SmoothRefreshLayout, whose footer
 * load-more opens a TV-VOD page. The adapter, layout manager, footer and listeners are rebuilt
 * only when a different node instance is bound. The fields adapter and boundNode remember the last
 * setup. Each channel row shows description, name, update time and logo, and opens that channel's
 * video list on click. Releasing a touch and finishing load-more both call sendMessageStartTask on
 * the recycler view.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.model.tv.NewslistTvColumnBean;
import com.fenmevik.chinabluenews.ui.tvcoluumn.LooperLayoutManager;
import com.fenmevik.chinabluenews.ui.tvcoluumn.TvColumnHorizontalFoot;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewTvColumnListBinding;
import com.soldemex.trafficsound.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;

public class TvColumnHolder extends CommonBindViewHolder<NewslistTvColumnBean.DataDTO, BlueItemContentNewTvColumnListBinding> {

    /**
     * Null until the first bind. Once set, together with boundNode it marks the setup as done for
     * that node.
     */
    CommonRecyclerAdapter adapter;
    /**
     * Compared with ==, so a new node object with the same content still triggers a full rebuild.
     */
    private NewslistTvColumnBean.DataDTO boundNode;

    public TvColumnHolder(ViewGroup parent, int re, boolean customIsProhibit) {
        super(parent, re);
        // Done once in the constructor, because the recycler view outlives every bind.
        mHolderBinding.recycleviewId.setNestedScrollingEnabled(false);
        Utils.setGrayModel(mHolderBinding.getRoot(),customIsProhibit);
    }

    @Override
    public void onBindViewHolder(NewslistTvColumnBean.DataDTO node, int position) {
        super.onBindViewHolder(node, position);
        mHolderBinding.setVariable(4, node);


        // Everything below runs whenever a different node is bound. Rebinding the same node keeps
        // its channel list, footer, listeners and night styling; only the binding variable above is refreshed.
        if (adapter != null && boundNode == node) return;
        boundNode = node;
        adapter = new CommonRecyclerAdapter<NewslistTvColumnBean.DataDTO.BroadcastChannelListDTO>(
                mHolderBinding.recycleviewId.getContext(),
                node.getBroadcastChannelList(),
                R.layout.item_blue_item_content_new_tv_column_list
        ) {
            @Override
            public void convert(ViewHolder holder, final NewslistTvColumnBean.DataDTO.BroadcastChannelListDTO item) {
                holder.setText(R.id.introId, item.getChannelDesc());
                holder.setText(R.id.titleId, item.getChannelName());
                // The update date is concatenated as is after the "更新于" prefix.
                holder.setText(R.id.timeId, "更新于" + item.getUpdateDate());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the channel id and name, with the id given twice, to
                        // DispatchActivity on each click.
                        DispatchActivity.launchToChannelNodeVideoList(item.getChannelId(), item.getChannelName(), item.getChannelId(), null, false, v.getContext());
                    }
                });

                // loading_16_9 is used as the placeholder while the logo loads through GlideUtil.
                GlideUtil.loadImage(holder.itemView.getContext(), item.getChannelLogo(),
                        (ImageView) holder.getView(R.id.imageviewId), com.fenmevik.loadimage.R.drawable.loading_16_9);
                // node here is the one captured when this adapter was created for it.
                NewsListNightUtils.setNavigationIdForNight(R.layout.item_blue_item_content_new_tv_column_list, node.isCustomIsProhibit(), holder.itemView);

            }
        };


        // A new LooperLayoutManager is made on each rebuild, so a changed node starts with fresh
        // layout state.
        mHolderBinding.recycleviewId.setLayoutManager(new LooperLayoutManager(
                mHolderBinding.recycleviewId.getContext(),
                0,
                false));
        mHolderBinding.recycleviewId.setAdapter(adapter);

        {
            // Footer is recreated per rebuild so its skin flag matches the node being bound.
            TvColumnHorizontalFoot footerView = new TvColumnHorizontalFoot(mHolderBinding.horizontalRefreshId.getContext());
            footerView.setIsProhibitSkin(node.isCustomIsProhibit());
            mHolderBinding.horizontalRefreshId.setFooterView(footerView);
        }
        // Returns false so the touch is not consumed and the refresh layout still handles the
        // drag. ACTION_DOWN does nothing. Up, cancel and outside all call sendMessageStartTask.
        mHolderBinding.horizontalRefreshId.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                    case MotionEvent.ACTION_UP:
                        mHolderBinding.recycleviewId.sendMessageStartTask();
                        break;
                }
                return false;
            }
        });

        // Only the footer's load-more reacts; pull-to-refresh from the top does nothing.
        mHolderBinding.horizontalRefreshId.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {

            }

            @Override
            public void onLoadingMore() {
                // A fresh ContentsBean with only its news type set, as a string of the TV-VOD
                // type, is enough for StartNewsActivity to choose the page.
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                contentsBean.setNewsType("" + NewsType.MAIN_ACTIVITY_LOOK_TV_VOD.getType());
                StartNewsActivityUtils.StartNewsActivity(mHolderBinding.getRoot().getContext(), contentsBean);
                // Finished right after launching, so the footer snaps back and the list's task is
                // restarted at once.
                mHolderBinding.horizontalRefreshId.refreshComplete();
                mHolderBinding.recycleviewId.sendMessageStartTask();
            }
        });
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_new_tv_column_list, node.isCustomIsProhibit(), mHolderBinding.getRoot());

    }

}
