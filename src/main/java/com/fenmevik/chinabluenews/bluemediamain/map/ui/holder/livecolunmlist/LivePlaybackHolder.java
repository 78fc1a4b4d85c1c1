/*
 * Binds one live-column module to a row showing replayed live items in a two-column grid. Each
 * bind hides the row through setVisibleItem when the node list is null or empty. Otherwise it
 * builds a ReplayLiveAdapter over that list. The grid spacing decoration and a scroll listener
 * that pauses Glide while scrolling are attached once per holder and kept across rebinds. The
 * inner adapter draws the title with history colouring, the view count, a VIP badge and the first
 * image, and a tap opens the item through StartNewsActivityUtils.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.livecolunmlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.livecolumnlist.LiveColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.GridSpaceItemDecoration;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.ItemNewsLivePlaybackBinding;
import com.rich.oauth.R;
import com.xinlan.utilstools.ScreemUtils;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class LivePlaybackHolder  extends CommonBindViewHolder<LiveColumnListEntity.DataBean.ModuleListBean, ItemNewsLivePlaybackBinding> {

    /**
     * Kept in a field so the scroll listener is created and added only once for this holder; the
     * null check stops a new listener being stacked on the reused RecyclerView at every bind.
     */
    private RecyclerView.OnScrollListener mReplayScrollListener;

    /**
     * The base constructor creates mHolderBinding, which gray mode then applies to.
     */
    public LivePlaybackHolder(ViewGroup parent, int itemLayoutId, IBindingItemClickListener bindingItemClickListener, boolean isGray) {
        super(parent, itemLayoutId);
        setBindingItemClickListener(bindingItemClickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(),isGray);
    }

    @Override
    public void onBindViewHolder(LiveColumnListEntity.DataBean.ModuleListBean liveItemEntity, int position) {
        super.onBindViewHolder(liveItemEntity, position);
        List<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean> mReplayList = liveItemEntity.getNodeList();
        // Null and empty node lists both collapse the row and end the bind early.
        boolean isVisible=!(mReplayList == null || mReplayList.size() <= 0);
        setVisibleItem(itemView, isVisible);
        if(!isVisible){
            return;
        }

        // The more view follows the module's isMore flag on each bind.
        mHolderBinding.liveReplayMoreItemId.setVisibility(liveItemEntity.isMore()? View.VISIBLE: View.GONE);
        ReplayLiveAdapter replayLiveAdapter = new ReplayLiveAdapter(itemView.getContext(), mReplayList);
        // The colour comes from the imported com.rich.oauth.R. Item ids further down use
        // com.soldemex.trafficsound.R, written out in full.
        final GridSpaceItemDecoration ite = new GridSpaceItemDecoration(ScreemUtils.dip2px(3), ScreemUtils.dip2px(0), R.color.white);
        // The decoration is built on every bind, with 3dp and 0dp converted to pixels, but it is
        // added only while the RecyclerView has none, so the spacing does not pile up across
        // rebinds.
        if (mHolderBinding.replayRecyclerviewId.getItemDecorationCount() == 0) {
            mHolderBinding.replayRecyclerviewId.addItemDecoration(ite);
        }
        // Two columns; the layout manager and the adapter are both replaced on every bind.
        mHolderBinding.replayRecyclerviewId.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
        mHolderBinding.replayRecyclerviewId.setAdapter(replayLiveAdapter);

        // Pause image loading while scrolling, resume when idle
        if (mReplayScrollListener == null) {
            mReplayScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Any state other than idle, such as dragging or settling, pauses all Glide
                    // requests for the item's context, and a return to idle resumes them.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(itemView.getContext()).resumeRequests();
                    } else {
                        Glide.with(itemView.getContext()).pauseRequests();
                    }
                }
            };
            mHolderBinding.replayRecyclerviewId.addOnScrollListener(mReplayScrollListener);
        }
        // Copies the tapped node's fields into a ContentsBean and opens it with 0 as the last
        // argument; unlike the hot strip, no detail URL is set.
        replayLiveAdapter.setOnItemClickListener((view, clickPosition, liveItemEntity1) -> {
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
            contentsBean.setNewsType(liveItemEntity1.getNewsType());
            contentsBean.setPubId(liveItemEntity1.getPubId());
            contentsBean.setIsVip(liveItemEntity1.getIsVip());
            contentsBean.setSubType(liveItemEntity1.getSubType());
            contentsBean.setNewsChannelId(liveItemEntity1.getChannelId());
            contentsBean.setChannelName(liveItemEntity1.getChannelName());
            contentsBean.setTitle(liveItemEntity1.getNewsTitle());
            StartNewsActivityUtils.StartNewsActivity(view.getContext(), contentsBean, "0");
        });
    }



    /**
     * Non-static inner class; besides binding rows, it can append a further batch of nodes through
     * addMoreData.
     */
    public class ReplayLiveAdapter extends BaseRecycleQuickAdapter<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean> {

        public ReplayLiveAdapter(Context mContext, List<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean> dataList) {
            super(mContext, dataList);
            this.mContext = mContext;
        }
        /**
         * Appends to the adapter's existing list through the base class's addAll.
         */
        public void addMoreData( List<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean> beanList) {
            addAll( beanList);
        }
        @Override
        public void bindData(RecyclerViewHolder holder, int position, LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean liveItemEntity) {
            if (liveItemEntity == null) {
                return;
            }
            // Ids come from com.soldemex.trafficsound.R, because the R imported by this file is a
            // different package.
            CustomSkinTextView titleTv = (CustomSkinTextView) holder.getView(com.soldemex.trafficsound.R.id.tv_hot_video_title);
            // The title colour depends on whether the item's pub id is found in the reading
            // history, so already-read items are drawn differently.
            titleTv.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(liveItemEntity.getPubId()));
            holder.setText(com.soldemex.trafficsound.R.id.tv_hot_video_title, liveItemEntity.getNewsTitle());
            holder.setText(com.soldemex.trafficsound.R.id.replay_pv, liveItemEntity.getNewsVisitNum() + "观看");
            // The VIP badge shows only when isVip is exactly "1"; TextUtils.equals returns false
            // for null, so a missing flag hides the badge.
            holder.setVisible(com.soldemex.trafficsound.R.id.live_replay_isvipId, TextUtils.equals("1", liveItemEntity.getIsVip()));
            ImageView imageView = (ImageView) holder.getView(com.soldemex.trafficsound.R.id.iv_hot_video);
            // An image is loaded only when the node has at least one, and only the first is used.
            if (liveItemEntity.getNewsImage() != null && liveItemEntity.getNewsImage().size() > 0) {
                GlideUtil.loadImage(imageView.getContext(), liveItemEntity.getNewsImage().get(0).getUrl(), imageView);
            }
        }
        @Override
        protected int getItemViewType(int rawPosition,LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean liveItemEntity) {
            return com.soldemex.trafficsound.R.layout.item_live_replay;
        }
    }

    // Collapses the item to zero size when hidden so it takes no space in the list
    public void setVisibleItem(View itemView, boolean isVisible) {
        // A new params object replaces the item's existing one; visible rows get full width and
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
