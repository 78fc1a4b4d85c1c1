/*
 * Binds one live-column module to a row holding a title, an optional more link and a horizontal
 * strip of hot live items. On each bind the module's node list decides visibility through
 * setVisibleItem, and a non-empty list gets a fresh HotLiveItemAdapter on a horizontal
 * LinearLayoutManager. The inner adapter draws each node's first image, title, view count and
 * time. Taps on an item or on the more link are turned into the bean types that the news-opening
 * and more-click helpers accept.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.livecolunmlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.livecolumnlist.LiveColumnListEntity;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.ItemNewsLiveHotBinding;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class LiveHotHolder extends CommonBindViewHolder<LiveColumnListEntity.DataBean.ModuleListBean, ItemNewsLiveHotBinding> {

    /**
     * The base constructor creates mHolderBinding, which must exist before gray mode is applied to
     * its root view.
     */
    public LiveHotHolder(ViewGroup parent, int itemLayoutId, IBindingItemClickListener bindingItemClickListener,boolean isGray) {
        super(parent, itemLayoutId);
        setBindingItemClickListener(bindingItemClickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(),isGray);

    }

    @Override
    public void onBindViewHolder(LiveColumnListEntity.DataBean.ModuleListBean liveItemEntity, int position) {
        super.onBindViewHolder(liveItemEntity, position);
        List<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean> hotNodeList = liveItemEntity.getNodeList();
        // Null and empty lists both collapse the row and skip the rest, so the adapter below is
        // never built over a null or empty list.
        boolean isVisible=!(hotNodeList == null || hotNodeList.size() <= 0);
        setVisibleItem(itemView, isVisible);
        if(!isVisible){
            return;
        }
        // A new adapter is made on every bind and replaces the one from the previous bind,
        // together with its click listener.
        HotLiveItemAdapter hotLiveItemAdapter = new HotLiveItemAdapter(itemView.getContext(), hotNodeList);
        mHolderBinding.livtHotTitle.setText(liveItemEntity.getName());
        // The more link is shown only when the module flags it, but its listener is set either
        // way.
        mHolderBinding.headMoreTxt.setVisibility(liveItemEntity.isShowMore() ?View.VISIBLE:View.GONE);
        mHolderBinding.headMoreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The module's more type, name and next URL are copied into a fresh column node
                // with both flags set to "1", then handed with the tapped view to the shared
                // MoreClickHandler.
                NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean=new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
                nodeListBean.setMoreType(liveItemEntity.getMoreType());
                nodeListBean.setName(liveItemEntity.getName());
                nodeListBean.setNextUrl(liveItemEntity.getNextUrl());
                nodeListBean.setIsShowMore("1");
                nodeListBean.setIsNeedUserInfo("1");
                MoreClickHandler.getInstance().onClick(v, nodeListBean);
            }
        });

        // The strip scrolls sideways; like the adapter, a new layout manager is created on every
        // bind.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHolderBinding.liveHotRecycleviewId.setLayoutManager(linearLayoutManager);

        mHolderBinding.liveHotRecycleviewId.setAdapter(hotLiveItemAdapter);
        hotLiveItemAdapter.setOnItemClickListener(new BaseRecycleQuickAdapter.OnItemClickListener<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean>() {
            @Override
            public void onItemClick(View view, int clickPosition, LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean nodeListBean) {
                // Only the listed fields are copied from the tapped node; the pub id fills both
                // the pub id and the detail URL fields, and 0 is passed as the last argument of
                // StartNewsActivity.
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                contentsBean.setNewsType(nodeListBean.getNewsType());
                contentsBean.setPubId(nodeListBean.getPubId());
                contentsBean.setNewsDetailUrl(nodeListBean.getPubId());
                contentsBean.setSubType(nodeListBean.getSubType());
                contentsBean.setNewsChannelId(nodeListBean.getChannelId());
                contentsBean.setChannelName(nodeListBean.getChannelName());
                contentsBean.setTitle(nodeListBean.getNewsTitle());
                contentsBean.setIsVip(nodeListBean.getIsVip());
                StartNewsActivityUtils.StartNewsActivity(view.getContext(), contentsBean, "0");
            }
        });
    }


    /**
     * Non-static inner class, so each adapter keeps a reference to the holder that created it.
     */
    class HotLiveItemAdapter extends BaseRecycleQuickAdapter<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean> {
        public HotLiveItemAdapter(Context mContext, List<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean> dataList) {
            super(mContext, dataList);
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean liveItemEntity) {
            // Null entries are skipped without touching the row's views.
            if (liveItemEntity == null) {
                return;
            }
            ImageView imageView = holder.getImageView(R.id.live_hot_item_recycleview_imgId);
            // Only the first image is shown; with no images the drawable is cleared so a recycled
            // row does not keep the picture of its previous item.
            if (liveItemEntity.getNewsImage() != null && liveItemEntity.getNewsImage().size() > 0) {
                GlideUtil.loadImage(mContext, liveItemEntity.getNewsImage().get(0).getUrl(), imageView);
            } else {
                imageView.setImageDrawable(null);
            }
            holder.setText(R.id.live_title, liveItemEntity.getNewsTitle());
            // The visit count gets the 观看 suffix, for example 120 becomes 120观看.
            holder.setText(R.id.live_pv, liveItemEntity.getNewsVisitNum() + "观看");
            holder.setText(R.id.live_time, liveItemEntity.getShowTime());
        }
        /**
         * Every row returns the same layout id, so the strip has a single view type.
         */
        @Override
        protected int getItemViewType(int rawPosition,LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean liveItemEntity) {
            return R.layout.item_news_live_hot_recycleview;
        }
    }

    // Collapses the item to zero size when hidden so it takes no space in the list
    public void setVisibleItem(View itemView, boolean isVisible) {
        // A fresh params object replaces whatever the item had; visible rows get full width and
        // wrapped height, hidden rows zero in both.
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
