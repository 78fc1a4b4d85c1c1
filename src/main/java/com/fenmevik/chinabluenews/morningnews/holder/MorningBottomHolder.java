/*
 * Binds the brief's foot row. The history text always forwards a click to the list listener. The
 * three share buttons are shown only when the item allows sharing and has share info. A tap builds
 * a fresh ShareUtils, fills in the item's statistics ids and the share fields, and shares to that
 * button's platform.
 */
package com.fenmevik.chinabluenews.morningnews.holder;

import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenmevik.chinabluenews.base.NiceUtil;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.MorningItemContentBottomBinding;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * Foot of the morning news brief (display type "morning_news_bottom"): share buttons for the brief
 * and the history entry, which goes to the list's item listener.
 */
public class MorningBottomHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, MorningItemContentBottomBinding> {

    public MorningBottomHolder(ViewGroup parent, int viewType, IBindingItemClickListener<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> listener, boolean isGray) {
        super(parent, viewType);
        setBindingItemClickListener(listener);
        // Gray mode is applied once, when the holder is created, not on each bind.
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {
        // position and bean are captured at bind time and passed on to the item listener.
        mHolderBinding.tvHistory.setOnClickListener(v -> onBindViewClicked(position, bean));
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean shareInfo = bean.getShareInfo();
        // Returns before any share listener is set, so the hidden buttons get no new listener on
        // this bind.
        if (!bean.canShare() || shareInfo == null) {
            mHolderBinding.bottomShare.setVisibility(View.GONE);
            return;
        }
        mHolderBinding.bottomShare.setVisibility(View.VISIBLE);
        mHolderBinding.shareWechatMoments.setOnClickListener(v -> share(v, bean, WechatMoments.NAME));
        mHolderBinding.shareQq.setOnClickListener(v -> share(v, bean, QQ.NAME));
        mHolderBinding.shareSinaweibo.setOnClickListener(v -> share(v, bean, SinaWeibo.NAME));
    }

    private void share(View view, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, String platform) {
        // Share info is read again from the bean at tap time.
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean shareInfo = bean.getShareInfo();
        // NiceUtil turns the view's context into the activity whose fragment manager ShareUtils is
        // given.
        ShareUtils shareUtils = new ShareUtils(view.getContext(), NiceUtil.getAppCompActivity(view.getContext()).getSupportFragmentManager());
        shareUtils.setObjectId(bean.getCommentUuid());
        shareUtils.addShareStatisParam(bean.getPubId(), "" + bean.getNewsType(), bean.getChannelId(), bean.getSiteId());
        // The icon URL wins when it is non-null and non-empty; an empty one falls back to
        // sharePic.
        String pic = shareInfo.getShareIconUrl() != null && !shareInfo.getShareIconUrl().isEmpty() ? shareInfo.getShareIconUrl() : shareInfo.getSharePic();
        // The pre-text fills two parameters of doShare.
        shareUtils.doShare(shareInfo.getShareUrl(), shareInfo.getSharePretext(), shareInfo.getSharePretext(), pic, shareInfo.getShareTitle(), platform);
    }
}
