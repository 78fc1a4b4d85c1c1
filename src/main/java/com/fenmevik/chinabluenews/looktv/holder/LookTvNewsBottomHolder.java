/*
 * Binds one news content bean into a row of the look-TV bottom list. The row shows the channel
 * logo and name, a 16:9 image card, a play icon, tag, time and source binding variables, the like
 * icon and count, a subscribe label and a share count. onBindViewHolder stores the bean in
 * mBoundBean so that a late like-status response for a row that has since been recycled is
 * dropped. Tapping like sends a toggle request, and on success flips the bean's liked flag,
 * reports it, and runs doLikeAnimation for a new like. Sharing goes through showShare, which uses
 * getActivityByContext to reach a fragment manager.
 */
package com.fenmevik.chinabluenews.looktv.holder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ContextWrapper;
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
import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.looktv.LookTvLiveController;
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
import com.zenbefen.android.chinablue.databinding.ItemLookTvNewsBottomBinding;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.ScreemUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;

/**
 * Each bind rewrites every view from the given bean, since the same holder is reused for other
 * items as the list scrolls.
 */
public class LookTvNewsBottomHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ItemLookTvNewsBottomBinding> {

    /**
     * Supplies the last playing position; it may be null, and then only the BlueNewsListController
     * check in onBindViewHolder sets the player container's visibility.
     */
    LookTvLiveController lookTvLiveController;
    /**
     * Async like-status callbacks compare their captured bean with this field to detect that the
     * row was rebound meanwhile.
     */
    private NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mBoundBean;

    public LookTvNewsBottomHolder(ViewGroup parent, int viewType, LookTvLiveController lookTvLiveController) {
        super(parent, viewType);
        this.lookTvLiveController = lookTvLiveController;
        // Any exception from gray-mode setup, such as a missing view, is swallowed so that
        // creating the holder still succeeds.
        try {
            Utils.setGrayModel(mHolderBinding.getRoot().findViewById(R.id.tv_item_channel_bottomId));
            Utils.setGrayModel(mHolderBinding.getRoot().findViewById(R.id.blue_tv_video_news_image));
        } catch (Exception e) {
        }
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int pos) {
        final View rootConvertView = mHolderBinding.getRoot();
        // Must be assigned before the like-status request below is sent, because that request's
        // callback compares against it.
        mBoundBean = bean;
        ImageView logo = rootConvertView.findViewById(R.id.tv_item_channel_logo);
        // These lookups are null-checked so layouts lacking the logo or name views still bind.
        if (logo != null) {
            GlideUtil.loadCircleImage(logo.getContext(), bean.getChannelLogo(), logo, R.mipmap.user_pic_login);
        }
        TextView logoName = rootConvertView.findViewById(R.id.tv_item_channel_name);
        if (logoName != null) logoName.setText(bean.getChannelName());


        CardView iv_largeImage = rootConvertView.findViewById(R.id.iv_large_imageroot);
        ViewGroup ll_tag = rootConvertView.findViewById(R.id.ll_tag);
        mHolderBinding.tvItemClicked.setText(bean.getPv());
        // Screen width in pixels, used to give the image card a 16:9 height.
        int widthPixels = ScreemUtils.getWidthInPx();
        if (iv_largeImage != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_largeImage.getLayoutParams();
            if (bean.isLarge()) {
                // Integer math: a width of 1080 px gives 9720 / 16 = 607 px, with the fraction
                // dropped.
                layoutParams.height = widthPixels * 9 / 16;
            } else {
                // Non-large items are 30 dp shorter; at 3x density that is 90 px, so a 1080 px
                // screen gives 607 - 90 = 517 px.
                layoutParams.height = -ScreemUtils.dip2px(30) + widthPixels * 9 / 16;
            }
            iv_largeImage.setLayoutParams(layoutParams);

            // The tag container's visibility is updated only when the image card exists, and
            // inside that branch ll_tag is used without its own null check.
            if (bean.isShowTag()) {
                ll_tag.setVisibility(View.VISIBLE);
            } else {
                ll_tag.setVisibility(View.GONE);
            }
        }
        ImageView mPlay = rootConvertView.findViewById(R.id.iv_play_icon);
        if (mPlay != null) {
            if (bean.hasVideoPath()) {
                mPlay.setVisibility(View.VISIBLE);
                // With no custom icon URL, the bundled play image is set as the background;
                // otherwise Glide loads the URL into the image.
                if (TextUtils.isEmpty(bean.getIconUrl())) {
                    mPlay.setBackground(mPlay.getContext().getResources().getDrawable(R.mipmap.ic_tofu_play));
                } else {
                    GlideUtil.loadImage(mPlay.getContext(), bean.getIconUrl(), mPlay);
                }
            } else {
                mPlay.setVisibility(View.GONE);
            }
        }

        // Row shows the inline player container only when its position equals the controller's
        // last playing position.
        if (lookTvLiveController != null) {
            mHolderBinding.blueAdapterPlayVideo.setVisibility(
                    lookTvLiveController.getLastedPlayingPos() == pos ? View.VISIBLE : View.GONE);
        }

        // When the click listener is a BlueNewsListController, this check runs second, so its
        // playing position overrides the result above.
        if (mIBindingItemClickListener instanceof BlueNewsListController) {
            if (((BlueNewsListController) mIBindingItemClickListener).getPlayingPos() == pos) {
                mHolderBinding.blueAdapterPlayVideo.setVisibility(View.VISIBLE);
            } else {
                mHolderBinding.blueAdapterPlayVideo.setVisibility(View.GONE);
            }
        }

        // Binding variables are set by numeric id, so these numbers must match the ids generated
        // for this item layout.
        mHolderBinding.setVariable(4, bean);
        mHolderBinding.setVariable(3, bean.getThumbnail());
        mHolderBinding.setVariable(16, LengthUtils.getShortSourceVisibile(bean.getSource()));
        // Tag counts as present only when the first tag has non-empty text; a list holding one
        // empty tag hides it.
        boolean isShowTag = bean.getNewsTags() != null && bean.getNewsTags().size() > 0 && (!TextUtils.isEmpty(bean.getNewsTags().get(0).getTag()));
        boolean isShowTime = !TextUtils.isEmpty(bean.getListShowTime());

        // With a tag shown, a display time longer than 6 characters, and view type DISPLAY1, the
        // source flag set just above is overridden to false to hide the source.
        if (isShowTag && !TextUtils.isEmpty(bean.getListShowTime()) &&
                bean.getListShowTime().length() > 6 &&
                bean.getViewType().equals("DISPLAY1")) {
            mHolderBinding.setVariable(16, false);
        }

        mHolderBinding.setVariable(17, isShowTag);
        mHolderBinding.setVariable(18, isShowTime);
        bean.setDisplayType("66666_look_tv_news_bottom");
        // Flushes all variables now, so the views are current before the like and share code below
        // reads or overwrites them.
        mHolderBinding.executePendingBindings();

        if (!bean.isForbidPraising()) {
            mHolderBinding.doLike.setEnabled(true);
            mHolderBinding.showLikeCount.setVisibility(View.VISIBLE);
            // isLoadLike caches the like status on the bean: the first bind fetches it, and later
            // binds reuse the stored count and flag.
            if (!bean.isLoadLike()) {
                CztvHttpRequest.getLikeStatus2(true, bean.getPubId(), new JsonCallback<PraiseStatusEntity>() {
                    @Override
                    public void onSuccess(Response<PraiseStatusEntity> response) {
                        try {
                            // A stale response returns from inside the try, so setLoadLike at the
                            // end is skipped and the status is fetched again on the next bind.
                            if (mBoundBean != bean) {
                                return;
                            }
                            if (response == null || response.body() == null) {
                                return;
                            }
                            PraiseStatusEntity praiseStatusEntity = response.body();
                            // Only status "0" is treated as success; other statuses also skip
                            // setLoadLike, so a later bind retries the request.
                            if (!praiseStatusEntity.getStatus().equals("0")) {
                                return;
                            }
                            mHolderBinding.showLikeCount.setText(praiseStatusEntity.getData().getPraiseNum());
                            // A count above 0 picks icon_like when isPraise is "1", else the
                            // liked-rank icon; a count of "0" picks the unlike icon. A non-numeric
                            // count throws into the catch below.
                            if (Integer.valueOf(praiseStatusEntity.getData().getPraiseNum()) > 0) {
                                mHolderBinding.doLike.setImageResource(TextUtils.equals(praiseStatusEntity.getData().getIsPraise(), "1")
                                        ? R.mipmap.icon_like : R.mipmap.item_hot_play_rank_liked);
                            } else {
                                mHolderBinding.doLike.setImageResource(R.mipmap.item_hot_play_rank_unlike);
                            }
                            bean.setHotPraiseNum(praiseStatusEntity.getData().getPraiseNum());
                            bean.setPraiseLike(TextUtils.equals(praiseStatusEntity.getData().getIsPraise(), "1"));
                        } catch (Exception e) {
                            mHolderBinding.showLikeCount.setText("");
                        }
                        bean.setLoadLike(true);
                    }
                });
            } else {
                // Cached path reapplies the same icon rules from the stored praise flag and hot
                // praise number, without a request.
                mHolderBinding.showLikeCount.setText(StringUtil.isEmpty(bean.getHotPraiseNum()) ? "" : bean.getHotPraiseNum());
                if (bean.isPraiseLike()) {
                    mHolderBinding.doLike.setImageResource(R.mipmap.icon_like);
                } else {
                    if (TextUtils.equals(bean.getHotPraiseNum(), "0")) {
                        mHolderBinding.doLike.setImageResource(R.mipmap.item_hot_play_rank_unlike);
                    } else {
                        mHolderBinding.doLike.setImageResource(R.mipmap.item_hot_play_rank_liked);
                    }

                }
            }
            // Replaced on every bind, so the listener always captures the bean currently shown in
            // this row.
            mHolderBinding.likeItemId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Action 2 is sent when the bean is already liked (cancel), and 1 otherwise
                    // (like).
                    CztvHttpRequest.updateNewsLike(bean.getPubId(), bean.isPraiseLike() ? 2 : 1, new JsonCallback<PraiseStatusEntity>() {
                        @Override
                        public void onSuccess(final com.lzy.okgo.model.Response<PraiseStatusEntity> response) {
                            if (response == null || response.body() == null) {
                                return;
                            }
                            final PraiseStatusEntity praiseStatusEntity = response.body();
                            if ("0".equals(praiseStatusEntity.getStatus())) {
                                // Local state flips only after the server answers status "0";
                                // errors or other statuses leave the flag and icon unchanged.
                                bean.setPraiseLike(!bean.isPraiseLike());
                                if (praiseStatusEntity.getData() != null)
                                    bean.setHotPraiseNum(praiseStatusEntity.getData().getPraiseNum());
                                if (bean.isPraiseLike()) {
                                    // For a new like, the animation sets the icons, the praise is
                                    // reported, and a user action with code 10050 is sent for
                                    // points.
                                    doLikeAnimation(mHolderBinding.doLike);
                                    PraiseReportParam praiseReportParam = new PraiseReportParam(bean.getPubId(),
                                            bean.getChannelId(), bean.getChannelName(), bean.getTitle(), bean.getShareInfo() != null ? bean.getShareInfo().getShareUrl() : null,
                                            "" + bean.getNewsType(), bean.getThumbnail(), true);
                                    LvReportUtils.reportPraise(praiseReportParam);
                                    UserUtils.doAction(10050, NewsApplication.getSessionId(),
                                            bean.getCommentUuid(), new IntegralAddCallback(10050));
                                } else {
                                    PraiseReportParam reportParam = new PraiseReportParam(bean.getPubId(), bean.getChannelId(), bean.getChannelName(),
                                            bean.getTitle(), bean.getShareInfo() != null ? bean.getShareInfo().getShareUrl() : null, "" + bean.getNewsType(),
                                            bean.getThumbnail(), true);
                                    LvReportUtils.reportCancelPraise(reportParam);
                                    // After a cancel, the icon falls back to the liked-rank image
                                    // instead of being animated.
                                    mHolderBinding.doLike.setImageResource(R.mipmap.item_hot_play_rank_liked);
                                }
                                if (praiseStatusEntity.getData() != null)
                                    mHolderBinding.showLikeCount.setText(praiseStatusEntity.getData().getPraiseNum());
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
            mHolderBinding.doLike.setEnabled(false);
            mHolderBinding.doLike.setImageResource(R.mipmap.forbid_praise);
            mHolderBinding.showLikeCount.setVisibility(View.GONE);
        }
        // Runs after the branch above on every bind, so the count shows the cached hot number or,
        // when that is empty, getPraises(); the async status reply may later replace it.
        mHolderBinding.showLikeCount.setText(StringUtil.isEmpty(bean.getHotPraiseNum()) ? bean.getPraises() : bean.getHotPraiseNum());
        if (!bean.isShowSubscribe()) {
            mHolderBinding.blueAdapterPlayerSubscribeId.setVisibility(View.GONE);
        } else {
            mHolderBinding.blueAdapterPlayerSubscribeId.setVisibility(View.VISIBLE);
            // A follow status of "1" means the user already follows this source.
            setSubscribeStatus(TextUtils.equals(bean.getFollowStatus(), "1"));
        }

        mHolderBinding.itemHotPlayRankShareId.loadCount(bean.getAppForwardCount(), bean.canShare(),
                bean.isCustomIsProhibit());

        // Items without share info ignore the tap.
        mHolderBinding.itemHotPlayRankShareId.setOnClickListener(v -> {
            if (bean.getShareInfo() != null) {
                showShare(bean.getShareInfo().getShareUrl(), bean.getShareInfo().getSharePretext()
                        , bean.getShareInfo().getShareTitle(), bean.getShareInfo().getShareIconUrl(), bean.getShareInfo().getShareTitle(), bean);
            }
        });
    }

    /**
     * 显示分享弹框
     */
    private void showShare(String shareFromUrl, String sharePretext, String shareToUrl, String shareImageUrl, String title,
                           NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {
        // Needs the item view's context to wrap an AppCompatActivity, since the fragment manager
        // is taken from the result of getActivityByContext.
        ShareUtils shareUtils = new ShareUtils(itemView.getContext(), getActivityByContext(itemView.getContext()).getSupportFragmentManager());
        shareUtils.setObjectId(contentsBean.getCommentUuid());
        shareUtils.setNeedThird(contentsBean.canShare());
        // getShareInfo is dereferenced here without a check; the only caller runs this only after
        // confirming share info is non-null.
        shareUtils.setReportUseParams(contentsBean.getPubId(),
                contentsBean.getNewsChannelId(), contentsBean.getChannelName(), contentsBean.getTitle(), contentsBean.getShareInfo().getShareUrl());
        shareUtils.addShareStatisParam(contentsBean.getPubId(), contentsBean.getNewsType(),
                contentsBean.getChannelId(), contentsBean.getSiteId());
        shareUtils.setBillOnClickListener(new ShareUtils.BillOnClickListener() {
            @Override
            public void onClick(View view) {
                // The bill option opens the share-bill route, passing is_boolead as true when the
                // first video's live status is "1".
                ARouter.getInstance().build("/news/share_bill_activity").
                        withString("title", title)
                        .withString("url", shareFromUrl)
                        .withString("image", contentsBean.getThumbnail())
                        .withString("text", sharePretext)
                        .withString("type", NewsType.VIDEO_NEWS.getType() + "")
                        .withBoolean("is_boolead", TextUtils.equals("1", contentsBean.getVideos(0).getLiveStatus()))
                        .withString("time", contentsBean.getPublishTime())
                        .withString("pub_id", contentsBean.getPubId())
                        .withString("comment_uuid", contentsBean.getCommentUuid())
                        .navigation(view.getContext());
            }
        });
        shareUtils.setSystemShareOnClickListener(() -> {
        });
        shareUtils.showShare(shareFromUrl, sharePretext, shareToUrl, shareImageUrl, title);
    }

    /**
     * Walks down the chain of ContextWrapper base contexts; for example, a ContextThemeWrapper
     * around an AppCompatActivity resolves after one step.
     */
    public static AppCompatActivity getActivityByContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Reached when the chain ends in a context that is not a ContextWrapper before an
        // AppCompatActivity is found.
        return null;
    }

    /**
     * alReadySubscribe true selects the unsubscribe icon, the "已订阅" label and the selected color;
     * false selects the subscribed icon, "订阅" and the unselected color.
     */
    private void setSubscribeStatus(boolean alReadySubscribe) {
        // The drawable sits on the left of the text with a 3 dp gap, converted to pixels for the
        // current screen.
        TextDrawableUtil.setTextViewDrawPos(itemView.getContext(), mHolderBinding.blueAdapterPlayerSubscribeId, alReadySubscribe ? R.mipmap.unsubscribe_icon : R.mipmap.subscribed_icon, "left"
                , DisplayUtil.dip2px(itemView.getContext(), 3));
        mHolderBinding.blueAdapterPlayerSubscribeId.setText(alReadySubscribe ? "已订阅" : "订阅");
        mHolderBinding.blueAdapterPlayerSubscribeId.setTextColor(itemView.getContext().getResources().getColor(alReadySubscribe ? R.color.subscribe_seleted_text_color : R.color.subscribe_unseleted_text_color));
    }

    public void doLikeAnimation(ImageView iv) {
        GoodView goodView = new GoodView(itemView.getContext());
        float props[] = new float[3];
        props[0] = 1.0f;
        props[1] = 0.5f;
        props[2] = 1.0f;
        // Animates one value from 1.0 down to 0.5 and back to 1.0 over 400 ms.
        final ValueAnimator va = ValueAnimator.ofFloat(props).setDuration(400);
        va.start();
        // Liked-rank icon is shown at once, before any update callback swaps in the other images.
        iv.setImageResource(R.mipmap.item_hot_play_rank_liked);
        va.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            // Below 0.5 the icon stays as is; exactly 1.0 shows icon_like and the GoodView burst;
            // values in between show like_07.
            if (value < 0.5) {
                // do nothing
            } else if (value == 1.0) {
                iv.setImageResource(R.mipmap.icon_like);
                goodView.show(iv);
            } else if (value > 0.5) {
                iv.setImageResource(R.mipmap.like_07);
            }

            // Every frame sets alpha and both scales to the value, so at 0.75 the icon is 75%
            // opaque and drawn at three quarters of its size.
            iv.setAlpha(value);
            iv.setScaleX(value);
            iv.setScaleY(value);

        });
    }

    /**
     * Lets outside code simulate a tap on the whole row.
     */
    public void performItemClickListener() {
        try {
            // No click is simulated while the player is in picture-in-picture mode, and any
            // exception from the click is swallowed.
            if (AppPlayerManager.isInPictureInPictureMode) {
                return;
            }
            if (itemView != null) {
                itemView.performClick();
            }
        } catch (Exception e) {

        }
    }
}
