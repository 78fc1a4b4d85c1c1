/*
 * Binds a recommended morning-news row: title, optional description, a read or unread title
 * colour, a thumbnail block for some display types, an audio button and a share button. Row clicks
 * and thumbnail clicks reach the item click listener through onBindViewClicked. Video items also
 * pass the inline player views, so the listener can play them in place. The mPlayVideo flag links
 * performItemClickListener and the thumbnail listener: it is set just before a programmatic click
 * so that click only reaches video items, then cleared.
 */
package com.fenmevik.chinabluenews.morningnews.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.base.NiceUtil;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.MorningItemContentRecommendBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class MorningNewsItemHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, MorningItemContentRecommendBinding> {
    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mContentsBean;
    /**
     * Set by performItemClickListener and cleared inside the thumbnail click handler. It tells
     * that handler whether the click was simulated or came from a user.
     */
    boolean mPlayVideo = false;

    /**
     * Registers the item click listener and applies grayscale to the whole row when isGray is
     * true, once per holder.
     */
    public MorningNewsItemHolder(ViewGroup parent, int viewType, IBindingItemClickListener<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> listener, boolean isGray) {
        super(parent, viewType);
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.getRoot(),isGray);
    }

    @Override
    public void onBindViewHolder(final NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, final int position) {
        super.onBindViewHolder(bean, position);
        mContentsBean = bean;
        mHolderBinding.tvItemTitle.setText(bean.getTitle());
        mHolderBinding.setVariable(4, bean);
        if (TextUtils.isEmpty(bean.getDesc())) {
            mHolderBinding.tvItemDesc.setVisibility(View.GONE);
        } else {
            mHolderBinding.tvItemDesc.setVisibility(View.VISIBLE);
            mHolderBinding.tvItemDesc.setText(bean.getDesc());
        }
        // Titles of items whose pubId is already in the reading history turn grey (#999999).
        // Unread items use the dark #191F25.
        if (NewsHistoryUtils.judgeIsInHistory(bean.getPubId())) {
            mHolderBinding.tvItemTitle.setTextColor(Color.parseColor("#999999"));
        } else {
            mHolderBinding.tvItemTitle.setTextColor(Color.parseColor("#191F25"));
        }

        // The listener is reinstalled on every bind so it captures the current position and bean
        // of this recycled holder.
        mHolderBinding.getRoot().setOnClickListener(view -> onBindViewClicked(position, bean));
        // Only display types "6" and "3" show the thumbnail block. The play icon appears only for
        // video news, and its tag carries the same boolean.
        if (bean.getOriginDisplayType().equals("6") || bean.getOriginDisplayType().equals("3")) {
            mHolderBinding.imgVideoRoot.setVisibility(View.VISIBLE);
            mHolderBinding.ivLargeImagePlayIcon.setVisibility(bean.videoNews() ? View.VISIBLE : View.GONE);
            mHolderBinding.ivLargeImagePlayIcon.setTag(bean.videoNews());
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean finalBean = bean;
            GlideUtil.loadImage(mHolderBinding.getRoot().getContext(), bean.getThumbnail(), mHolderBinding.ivLeftImage);
            mHolderBinding.ivLeftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Programmatic click: a video item opens through the player views, a non-video
                    // item does nothing, and the flag is cleared either way.
                    if (mPlayVideo) {
                        if (bean.videoNews()) {
                            onBindViewClicked(position, finalBean, mHolderBinding.blueAdapterPlayVideo, mHolderBinding.blueAdapterPlayerRecover);
                        }
                        mPlayVideo = false;

                    } else {
                        // User tap: video items get the inline player views, other items take the
                        // plain item click with no views.
                        if (bean.videoNews()) {
                            onBindViewClicked(position, finalBean, mHolderBinding.blueAdapterPlayVideo, mHolderBinding.blueAdapterPlayerRecover);
                        } else {
                            onBindViewClicked(position, bean);
                        }
                    }
                }
            });

        } else {
            mHolderBinding.imgVideoRoot.setVisibility(View.GONE);
        }

        ImageView playImageView = mHolderBinding.icAudioList;
        if (playImageView != null) {
            // INVISIBLE keeps the button's space in the layout when the item has no audio URL.
            playImageView.setVisibility(bean.hasContentAudioUrl() ? View.VISIBLE : View.INVISIBLE);
            playImageView.setOnClickListener(v -> {
                PlayAudioUtils.playAudio(playImageView, bean.getContentAudioUrl(),
                        bean.getThumbnail(), bean.getPubId(),
                        bean.getTitle(), bean.getNavId(), bean.getNewsType());
            });
        }


        // Shareable items get the active icon and a listener. On each tap it builds a fresh
        // ShareUtils with statistics parameters and opens the share panel from the item's share
        // info. Report parameters are added only when share info is present.
        if (bean.canShare()) {
            mHolderBinding.itemShareId.setImageResource(R.mipmap.bg_morning_item_share);
            mHolderBinding.itemShareId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtils shareUtils = new ShareUtils(mHolderBinding.itemShareId.getContext(), NiceUtil.getAppCompActivity(itemView.getContext()).getSupportFragmentManager());
                    shareUtils.setNeedThird(true);
                    shareUtils.addShareStatisParam(bean.getPubId(), "" + bean.getNewsType(), bean.getChannelId(), bean.getSiteId());
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mClickContent = bean;
                    if (mClickContent != null && mClickContent.getShareInfo() != null)
                        shareUtils.setReportUseParams(bean.getPubId(), bean.getNewsChannelId(), bean.getChannelName(), bean.getTitle(), bean.getShareInfo().getShareUrl());
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean shareInfo = bean.getShareInfo();
                    shareUtils.setObjectId(bean.getCommentUuid());
                    shareUtils.setSystemShareOnClickListener(() -> {
                    });
                    shareUtils.showShare(shareInfo.getShareUrl(),
                            shareInfo.getSharePretext(), shareInfo.getSharePretext(),
                            shareInfo.getShareIconUrl(), shareInfo.getShareTitle());
                }
            });
        } else {
            // Clearing the listener stops a recycled row from keeping a share action bound to an
            // earlier item.
            mHolderBinding.itemShareId.setImageResource(R.mipmap.bg_morning_item_unshare);
            mHolderBinding.itemShareId.setOnClickListener(null);
        }

    }

    /**
     * Simulates a thumbnail tap with mPlayVideo set, so only a video item reacts. Exceptions
     * thrown by the click are printed and swallowed.
     */
    public void performItemClickListener() {
        try {
            mPlayVideo = true;
            mHolderBinding.ivLeftImage.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
