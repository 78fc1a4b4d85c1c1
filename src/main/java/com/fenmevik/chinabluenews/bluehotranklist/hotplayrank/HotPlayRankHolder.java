/*
 * Binds one hot-play ranking entry to its item layout: channel logo and name, a 16:9 card sized
 * from the screen width, play icon, rank label, like state and count, heat value with up/down
 * marker, subscribe button and share button. Like status is fetched once per bean over HTTP and
 * cached on the bean, so later binds read the cached fields instead. Tapping the like area sends a
 * like or unlike request, flips the bean's state on success, reports it, and for a like runs
 * doLikeAnimation. Sharing goes through showShare, which needs getActivityByContext to find the
 * hosting AppCompatActivity for its fragment manager.
 */
package com.fenmevik.chinabluenews.bluehotranklist.hotplayrank;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.CustomImageSpan;
import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.mine.address.TextDrawableUtil;
import com.fenmevik.chinabluenews.oldstruct.model.PraiseStatusEntity;
import com.fenmevik.chinabluenews.ui.goodview.GoodView;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.LengthUtils;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.datahandler.PraiseReportParam;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.ItemHotPlayRankBinding;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.ScreemUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class HotPlayRankHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ItemHotPlayRankBinding> {

    /**
     * Bean most recently bound to this holder; the async like-status callback compares against it
     * and drops results that arrive after the holder has been rebound to another bean.
     */
    private NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mBoundBean;

    public HotPlayRankHolder(ViewGroup parent, int layoutId, IBindingItemClickListener bindingItemClickListener) {
        super(parent, layoutId);
        setBindingItemClickListener(bindingItemClickListener);
        Utils.setGrayModel(mHolderBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(final NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {
        // Recorded before any request is issued, so the callback check below sees the current
        // binding.
        mBoundBean = bean;
        final View view = mHolderBinding.getRoot();
        ImageView imageView = view.findViewById(R.id.tv_item_channel_logo);
        if (imageView != null) {
            GlideUtil.loadCircleImage(imageView.getContext(), bean.getChannelLogo(), imageView, R.mipmap.user_pic_login);
        }
        TextView channelName = view.findViewById(R.id.tv_item_channel_name);
        if (channelName != null) {
            channelName.setText(bean.getChannelName());
        }

        CardView cardView = view.findViewById(R.id.iv_large_imageroot);
        ViewGroup vg_tag = view.findViewById(R.id.ll_tag);

        if (cardView != null){
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            // The cast assumes the card sits in a LinearLayout; any other parent makes it throw.
            // Example for a 1080 px wide screen: a large item gets 1080 * 9 / 16 = 607 px, a small
            // one 607 px minus 30 dp.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            if(bean.isLarge()){
                params.height = ScreemUtils.getWidthInPx() * 9 / 16;
                cardView.setLayoutParams(params);
            }else{
                params.height = ScreemUtils.getWidthInPx() * 9 / 16 - ScreemUtils.dip2px( 30);
                cardView.setLayoutParams(params);
            }
            // The tag row is only toggled when the card exists, so vg_tag is expected in every
            // layout that has the card.
            if(bean.isShowTag()){
                vg_tag.setVisibility(View.VISIBLE);
            }else{
                vg_tag.setVisibility(View.GONE);
            }
        }

        ImageView ivPlayIcon = view.findViewById(R.id.iv_play_icon);
        if (ivPlayIcon != null) {
            if (bean.hasVideoPath()) {
                ivPlayIcon.setVisibility(View.VISIBLE);
                // Without an icon URL the built-in play drawable is used; otherwise the URL is
                // loaded into the same view.
                if (TextUtils.isEmpty(bean.getIconUrl())) {
                    ivPlayIcon.setBackground(ivPlayIcon.getContext().getResources().getDrawable(R.mipmap.ic_tofu_play));
                } else {
                    GlideUtil.loadImage(ivPlayIcon.getContext(), bean.getIconUrl(), ivPlayIcon);
                }
            } else {
                ivPlayIcon.setVisibility(View.GONE);
            }
        }
        // Only the row whose position equals the controller's playing position shows the video
        // container; with any other listener type its visibility is left as the previous binding
        // set it.
        if ((mIBindingItemClickListener instanceof BlueNewsListController)) {
            if (((BlueNewsListController) mIBindingItemClickListener).getPlayingPos() == position) {
                mHolderBinding.blueAdapterPlayVideo.setVisibility(View.VISIBLE);
            } else {
                mHolderBinding.blueAdapterPlayVideo.setVisibility(View.GONE);
            }
        }
        // data binding variable ids
        mHolderBinding.setVariable(4, bean);
        mHolderBinding.setVariable(3, bean.getThumbnail());
        mHolderBinding.setVariable(16, LengthUtils.getShortSourceVisibile(bean.getSource()));

        boolean isShowTag = false;
        if (bean.getNewsTags() != null && bean.getNewsTags().size() > 0) { // 新闻角标
            isShowTag = !TextUtils.isEmpty(bean.getNewsTags().get(0).getTag());
        }
        // Variable 16 was set from the source just above and is forced to false here when a tag is
        // shown, the show time is longer than six characters and the view type is DISPLAY1.
        if (isShowTag && !TextUtils.isEmpty(bean.getListShowTime())
                && bean.getListShowTime().length() > 6
                && bean.getViewType().equals("DISPLAY1")) {
            mHolderBinding.setVariable(16, false);
        }

        mHolderBinding.setVariable(17, isShowTag);
        mHolderBinding.setVariable(18, !TextUtils.isEmpty(bean.getListShowTime()));

        bean.setDisplayType("66666_like_hot_play_video");
        // Flushes the bindings now, so the values they write are applied before the direct view
        // updates below instead of after them.
        mHolderBinding.executePendingBindings();
        int clickPosition = position;
        // A bean-supplied rank position other than -1 replaces the adapter position. Example:
        // position 4 gives "NO.05", position 11 gives "NO.12".
        if (bean.getLooktvRankPlayPosition() != -1) {
            clickPosition = bean.getLooktvRankPlayPosition();
        }
        mHolderBinding.blueAdapterPlayerRankId.setText("NO." + ((clickPosition+ 1 < 10) ? ("0" + (clickPosition + 1)) : (clickPosition + 1)));
        if(!bean.isForbidPraising()) {
            mHolderBinding.showLikeCount.setVisibility(View.VISIBLE);
            mHolderBinding.doLike.setEnabled(true);
            if(!bean.isLoadLike()) {
                // Only issued while isLoadLike is false; the result is cached on the bean so
                // rebinding the same bean does not refetch.
                CztvHttpRequest.getLikeStatus2(true, bean.getPubId(), new JsonCallback<PraiseStatusEntity>() {
                    @Override
                    public void onSuccess(Response<PraiseStatusEntity> response) {

                        try {
                            // A null or non-"0" response, or a holder that has since been rebound,
                            // returns before setLoadLike(true), so the status is fetched again on
                            // the next bind.
                            if(response == null || response.body() == null || !response.body().getStatus().equals("0") || mBoundBean != bean){
                                return;
                            }
                            PraiseStatusEntity entity = response.body();
                                mHolderBinding.showLikeCount.setText(entity.getData().getPraiseNum());
                            // A non-numeric count throws here and the catch clears the text. A
                            // count above zero shows icon_like when isPraise is "1" and the liked
                            // icon otherwise; zero shows the unlike icon.
                            if (Integer.valueOf(entity.getData().getPraiseNum()) > 0) {
                                mHolderBinding.doLike.setImageResource(TextUtils.equals(entity.getData().getIsPraise(),"1") ? R.mipmap.icon_like : R.mipmap.item_hot_play_rank_liked);
                            } else {
                                mHolderBinding.doLike.setImageResource(R.mipmap.item_hot_play_rank_unlike);
                            }
                            bean.setHotPraiseNum(entity.getData().getPraiseNum());
                            bean.setPraiseLike(TextUtils.equals(entity.getData().getIsPraise(), "1"));
                        }catch (Exception e){
                            mHolderBinding.showLikeCount.setText("");
                        }
                        // Reached after the catch as well, so a malformed response still marks the
                        // status as loaded.
                        bean.setLoadLike(true);
                    }
                });
            } else {
                // Cached path, mirroring the icon choice of the callback from the stored fields.
                mHolderBinding.showLikeCount.setText(StringUtil.isEmpty(bean.getHotPraiseNum()) ?  "" : bean.getHotPraiseNum());
                if (bean.isPraiseLike()){
                    mHolderBinding.doLike.setImageResource(R.mipmap.icon_like);
                } else{
                    if(TextUtils.equals(bean.getHotPraiseNum(), "0")) {
                        mHolderBinding.doLike.setImageResource(R.mipmap.item_hot_play_rank_unlike);
                    } else {
                        mHolderBinding.doLike.setImageResource(R.mipmap.item_hot_play_rank_liked);
                    }
                }
            }

            mHolderBinding.likeItemId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends action 2 when the bean is currently liked and 1 otherwise; the bean's
                    // state is flipped only when the response status is "0".
                    CztvHttpRequest.updateNewsLike(bean.getPubId(), (bean.isPraiseLike()) ? 2 : 1, new JsonCallback<PraiseStatusEntity>() {
                        @Override
                        public void onSuccess(Response<PraiseStatusEntity> response) {

                            if (response != null && response.body() != null) {
                                PraiseStatusEntity entity = response.body();
                                if ("0".equals(entity.getStatus())) {
                                    bean.setPraiseLike(!bean.isPraiseLike());
                                    if (entity.getData() != null) {
                                        bean.setHotPraiseNum(entity.getData().getPraiseNum());
                                    }
                                    if (bean.isPraiseLike()) {

                                        PraiseReportParam praiseReportParam = new PraiseReportParam(bean.getPubId(),
                                                bean.getChannelId(),
                                                bean.getChannelName(),
                                                bean.getTitle(),
                                                bean.getShareInfo() != null ? bean.getShareInfo().getShareUrl() : null,
                                                bean.getNewsType() + "",
                                                bean.getThumbnail(), true);
                                        LvReportUtils.reportPraise(praiseReportParam);
                                        doLikeAnimation(mHolderBinding.doLike);
                                        // The like is reported, animated and passed to
                                        // UserUtils.doAction with 10050, which also configures the
                                        // IntegralAddCallback.
                                        UserUtils.doAction(10050, NewsApplication.getSessionId(),  bean.getCommentUuid(),
                                                new IntegralAddCallback(10050));
                                    } else {
                                        PraiseReportParam praiseReportParam = new PraiseReportParam(bean.getPubId(),
                                                bean.getChannelId(),
                                                bean.getChannelName(),
                                                bean.getTitle(),
                                                bean.getShareInfo() != null ? bean.getShareInfo().getShareUrl() : null,
                                                bean.getNewsType() + "",
                                                bean.getThumbnail(), true);
                                        LvReportUtils.reportCancelPraise(praiseReportParam);
                                        // After an unlike the icon is reset directly instead of
                                        // being animated.
                                        mHolderBinding.doLike.setImageResource(R.mipmap.item_hot_play_rank_liked);
                                    }
                                    if (entity.getData() != null) {
                                        mHolderBinding.showLikeCount.setText(entity.getData().getPraiseNum());
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(Response<PraiseStatusEntity> response) {
                            super.onError(response);

                        }
                    });
                }
            });
        } else {
            // Praising disabled: the count is hidden and the button cannot be pressed.
            mHolderBinding.showLikeCount.setVisibility(View.GONE);
            mHolderBinding.doLike.setImageResource(R.mipmap.forbid_praise);
            mHolderBinding.doLike.setEnabled(false);
        }

        if(StringUtil.isNotEmpty(bean.getHeatValue())){
            mHolderBinding.blueAdapterPlayerReduId.setVisibility(View.VISIBLE);
            // The trailing space is the anchor for the marker image. Example: heat "120" gives
            // "120热度 " of length 7, and the span covers index 6 to 7. A heat flag of "1" picks
            // rank_down, any other value rank_up.
            SpannableString ss = new SpannableString(bean.getHeatValue() + "热度 ");
            int res = TextUtils.equals("1", bean.getHeatUpAndDown()) ? R.mipmap.rank_down : R.mipmap.rank_up;
            CustomImageSpan imageSpan = new CustomImageSpan(itemView.getContext(), res, null, DisplayUtil.dip2px(itemView.getContext(), 2), DisplayUtil.dip2px(itemView.getContext(), 2));
            ss.setSpan(imageSpan, ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mHolderBinding.blueAdapterPlayerReduId.setText(ss);
            // Flag "2" also prefixes both titles with a space carrying the new-entry icon.
            if (TextUtils.equals("2", bean.getHeatUpAndDown())) {
                SpannableString sss = new SpannableString(" " + bean.getTitle());
                CustomImageSpan imageSpan2 = new CustomImageSpan(itemView.getContext(), R.mipmap.hot_rank_new_icon, null, DisplayUtil.dip2px(itemView.getContext(), 0), DisplayUtil.dip2px(itemView.getContext(), 2));
                if (sss.length() > 0) {
                    sss.setSpan(imageSpan2, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                mHolderBinding.tvItemTitle.setText(sss);
                mHolderBinding.tvItemTitle2.setText(sss);
            } else {
                mHolderBinding.tvItemTitle.setText(bean.getTitle());
                mHolderBinding.tvItemTitle2.setText(bean.getTitle());
            }
        } else {
            mHolderBinding.tvItemTitle.setText(bean.getTitle());
            mHolderBinding.tvItemTitle2.setText(bean.getTitle());
            mHolderBinding.blueAdapterPlayerReduId.setVisibility(View.GONE);
        }
        // Overwrites the count text set above, falling back to getPraises when no hot praise count
        // is stored; an outstanding like-status callback replaces it again when it arrives.
        mHolderBinding.showLikeCount.setText(StringUtil.isEmpty(bean.getHotPraiseNum()) ?  bean.getPraises() : bean.getHotPraiseNum());

        // 订阅
        if (!bean.isShowSubscribe()) {
            mHolderBinding.blueAdapterPlayerSubscribeId.setVisibility(View.GONE);
        } else {
            mHolderBinding.blueAdapterPlayerSubscribeId.setVisibility(View.VISIBLE);
            // A follow status of "1" counts as subscribed.
            setSubscribeStatus(TextUtils.equals(bean.getFollowStatus(), "1"));
        }

        mHolderBinding.itemHotPlayRankShareId.loadCount(bean.getAppForwardCount(), bean.canShare(), bean.isCustomIsProhibit());

        // Does nothing without share info. The share title is passed as the fifth argument, which
        // showShare forwards as the bill page's "title".
        mHolderBinding.itemHotPlayRankShareId.setOnClickListener(v -> {
                if (bean.getShareInfo() == null) {
                    return;
                }
                showShare(
                        bean.getShareInfo().getShareUrl(),
                        bean.getShareInfo().getSharePretext(),
                        bean.getShareInfo().getShareTitle(),
                        bean.getShareInfo().getShareIconUrl(),
                        bean.getShareInfo().getShareTitle(),
                        bean
                );
        });
    }

    /**
     * The item view's context must wrap an AppCompatActivity so getActivityByContext can supply a
     * fragment manager.
     */
    private void showShare(String mWebUrl, String mContext, String mTitle, String mIcon, String shareUrl, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean entity) {
        ShareUtils shareUtils = new ShareUtils(itemView.getContext(), getActivityByContext(itemView.getContext()).getSupportFragmentManager());
        shareUtils.setObjectId(entity.getCommentUuid());
        shareUtils.setPubId("");
        shareUtils.setNeedThird(entity.canShare());
        shareUtils.setReportUseParams(entity.getPubId(),
                entity.getNewsChannelId(),
                entity.getChannelName(),
                entity.getTitle(),
                entity.getShareInfo().getShareUrl());
        shareUtils.addShareStatisParam(entity.getPubId(),
                entity.getNewsType(),
                entity.getChannelId(),entity.getSiteId());
        shareUtils.setBillOnClickListener(new ShareUtils.BillOnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the share-bill route with the item's data; is_boolead is true when the
                // first video's live status is "1", so the entity needs at least one video.
                ARouter.getInstance()
                        .build("/news/share_bill_activity")
                        .withString("title", shareUrl)
                        .withString("url", mWebUrl)
                        .withString("image", entity.getThumbnail())
                        .withString("text", mContext)
                        .withString("type", NewsType.VIDEO_NEWS.getType() + "")
                        .withBoolean("is_boolead", TextUtils.equals("1", entity.getVideos(0).getLiveStatus()))
                        .withString("time", entity.getPublishTime())
                        .withString("pub_id", entity.getPubId())
                        .withString("comment_uuid", entity.getCommentUuid())
                        .navigation(view.getContext());
            }
        });
        shareUtils.setSystemShareOnClickListener(() -> {
        });
        shareUtils.showShare(mWebUrl, mContext, mTitle, mIcon, shareUrl);
    }

    /**
     * Sets a left drawable with 3 dp padding, the label and the text colour from the subscribed
     * flag.
     */
    private void setSubscribeStatus(boolean isSubscribed) {
        TextDrawableUtil.setTextViewDrawPos(itemView.getContext(), mHolderBinding.blueAdapterPlayerSubscribeId, isSubscribed ? R.mipmap.unsubscribe_icon : R.mipmap.subscribed_icon, "left", DisplayUtil.dip2px(itemView.getContext(), 3));
        mHolderBinding.blueAdapterPlayerSubscribeId.setText(isSubscribed ? "已订阅" : "订阅");
        mHolderBinding.blueAdapterPlayerSubscribeId.setTextColor(itemView.getContext().getResources().getColor(isSubscribed ? R.color.subscribe_seleted_text_color :
                R.color.subscribe_unseleted_text_color));
    }

    /**
     * Simulates a tap on the whole row; does nothing in picture-in-picture mode, and any exception
     * from the click is swallowed.
     */
    public void performItemClickListener() {
        try {
            if (AppPlayerManager.isInPictureInPictureMode) {
                return;
            }
            if (itemView != null) {
                itemView.performClick();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an AppCompatActivity.
     * Example: a ContextThemeWrapper around the activity resolves after one step. A chain without
     * one returns null.
     */
    public static AppCompatActivity getActivityByContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Runs a 400 ms animation from 1.0 down to 0.5 and back. It sets alpha and scale to the
     * current value, shows like_07 while the value is above 0.5 and below 1.0, and at 1.0 switches
     * to icon_like and pops the GoodView effect.
     */
    public void doLikeAnimation(final ImageView iv) {
        final GoodView goodView = new GoodView(itemView.getContext());
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.5f, 1.0f).setDuration(400);
        animator.start();
        iv.setImageResource(R.mipmap.item_hot_play_rank_liked);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float curValue = (float) animation.getAnimatedValue();
                if (curValue < 0.5f) {
                } else if (curValue == 1.0f) {
                    iv.setImageResource(R.mipmap.icon_like);
                    goodView.show(iv);
                } else if (curValue > 0.5f) {
                    iv.setImageResource(R.mipmap.like_07);
                }
                iv.setAlpha(curValue);
                iv.setScaleX(curValue);
                iv.setScaleY(curValue);

            }
        });
    }

}
