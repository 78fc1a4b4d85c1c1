/*
 * Binds one live-column module to a list row that announces upcoming live items in a rotating
 * flipper. The module's node list decides everything: when it is null or empty the row is
 * collapsed through setVisibleItem and binding stops. Otherwise one small view per node is
 * inflated into the flipper, each opening its own news item on tap, and the flipper rotates only
 * when there is more than one node. A separate tap area on the left routes to the live preview
 * screen.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.livecolunmlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.model.livecolumnlist.LiveColumnListEntity;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.ItemNewsLiveAnnouncementBinding;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class LiveAnnouncementHolder extends CommonBindViewHolder<LiveColumnListEntity.DataBean.ModuleListBean, ItemNewsLiveAnnouncementBinding> {

    /**
     * The base constructor must run first because it creates mHolderBinding, which the gray-mode
     * call reads; the click listener passed in is handed to the base class.
     */
    public LiveAnnouncementHolder(ViewGroup parent, int itemLayoutId, IBindingItemClickListener bindingItemClickListener,boolean isGray) {
        super(parent, itemLayoutId);
        setBindingItemClickListener(bindingItemClickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(),isGray);
    }

    @Override
    public void onBindViewHolder(LiveColumnListEntity.DataBean.ModuleListBean liveItemEntity, int position) {
        super.onBindViewHolder(liveItemEntity, position);
        List<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean> nodeList = liveItemEntity.getNodeList();
        // A null list and an empty list are treated the same: both hide the row, so the code below
        // may assume at least one node.
        boolean isVisible=!(nodeList == null || nodeList.size() <= 0);
        setVisibleItem(itemView, isVisible);
        if(!isVisible){
            return;
        }
        // The header shows the node count, for example three nodes give 共3场.
        mHolderBinding.countId.setText("共" + nodeList.size() + "场");
        // Holders are reused, so the children added by an earlier bind are cleared first; without
        // this the flipper would gain another set of views on every rebind.
        mHolderBinding.liveAnnouncementViewflipId.removeAllViews();
        for (LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean nodeListBean : nodeList) {
            // Inflating with a null parent means the layout parameters declared on that layout's
            // root are not applied.
            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_live_announcement_viewflip, null);
            TextView titleTv = (TextView) view.findViewById(R.id.live_announcement_viewflip_titleId);
            TextView timeTv = (TextView) view.findViewById(R.id.live_announcement_viewflip_timeId);

            titleTv.setText(nodeListBean.getNewsTitle());
            timeTv.setText(nodeListBean.getShowTime());

            // The listener captures this iteration's node, so each flipped view opens its own
            // item; only the fields copied below reach StartNewsActivity, with 0 as the last
            // argument.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                    contentsBean.setNewsType(nodeListBean.getNewsType());
                    contentsBean.setPubId(nodeListBean.getPubId());
                    contentsBean.setIsVip(nodeListBean.getIsVip());
                    contentsBean.setSubType(nodeListBean.getSubType());
                    contentsBean.setNewsChannelId(nodeListBean.getChannelId());
                    contentsBean.setChannelName(nodeListBean.getChannelName());
                    contentsBean.setTitle(nodeListBean.getNewsTitle());
                    StartNewsActivityUtils.StartNewsActivity(itemView.getContext(), contentsBean, "0");
                }
            });
            mHolderBinding.liveAnnouncementViewflipId.addView(view);
        }

        // A single node must not rotate, so flipping is stopped in case an earlier bind on this
        // reused holder started it; an empty list never reaches here.
        if (nodeList.size() == 1) {
            mHolderBinding.liveAnnouncementViewflipId.stopFlipping();
        } else if (nodeList.size() > 1) {
            mHolderBinding.liveAnnouncementViewflipId.startFlipping();
        }

        // The left area is rebound on every bind and always routes to the same path, whatever the
        // module data.
        mHolderBinding.liveAnnouncementLeftItemId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/live/live_pre_activity").navigation(view.getContext());
            }
        });
    }



    // Collapses the item to zero size when hidden so it takes no space in the list
    public void setVisibleItem(View itemView, boolean isVisible) {
        // A fresh params object replaces whatever the item had before; the visible branch sets the
        // same full width and wrapped height the constructor already gave.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        if (isVisible) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width =  RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = 0;
            layoutParams.width =0;
            itemView.setVisibility(View.GONE);
        }
        itemView.setLayoutParams(layoutParams);
    }
}
