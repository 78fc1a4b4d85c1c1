/*
 * Binds one content item from a column news list into a feed card. The card shows the title,
 * times, the channel's avatar and name, a live badge, share and comment counts, a subscribe button
 * and a like button. Most views are looked up by id and null-checked, so the same holder can serve
 * layouts that lack some of them. Subscribe and like states come from the server and are cached on
 * the content bean, so later binds of the same item reuse them. Network callbacks write to both
 * the bean and the views captured at bind time. Clicks on the title, the channel row and the
 * comment item all go through onBindViewClicked.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.model.PraiseStatusEntity;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.subscrible.SubscribeInfo;
import com.fenmevik.chinabluenews.ui.goodview.GoodView;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.datahandler.PraiseReportParam;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.galrimex.data.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * Holder for a single content bean. The layout is given by the constructor's resource id, so the
 * binding stays the generic ViewDataBinding and views are found by id.
 */
public class PersonalCommonBindViewHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ViewDataBinding> {


    public PersonalCommonBindViewHolder(ViewGroup viewGroup, int viewResId, IBindingItemClickListener iBindingItemClickListener) {
        super(viewGroup, viewResId);
        // Stores the listener that onBindViewClicked forwards item clicks to.
        setBindingItemClickListener(iBindingItemClickListener);
    }

    @Override
    public void onBindViewHolder(final NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean, final int position) {

        // The base bind runs first, and every view lookup below reads from its binding root.
        super.onBindViewHolder(contentsBean, position);

        NewBlueNewsColumnListEntity.DataBean.NodeListBean node = contentsBean.getNewsChannelVo();
        // An item with no channel info gets an empty placeholder node. The getters below then run
        // on it instead of on null, which leaves the name blank and the live flag false.
        if (node == null) node = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();

        // The channel counts as live only when its status is exactly "1". This flag drives the
        // avatar's red ring, the living badge and the avatar click route.
        final boolean isLiving = TextUtils.equals("1", node.getLiveStatus());
        View rootView = mHolderBinding.getRoot();
        View spaceView = rootView.findViewById(R.id.top);
        View channelNameAndTime = rootView.findViewById(com.soldemex.trafficsound.R.id.channelNameAndTime);
        TextView titleView = rootView.findViewById(butterknife.R.id.title);
        TextView timeView = rootView.findViewById(com.soldemex.trafficsound.R.id.bottomTime);

        if (channelNameAndTime != null) {
            channelNameAndTime.setOnClickListener(v -> onBindViewClicked(position, contentsBean));
        }

        if (titleView != null) {
            titleView.setText(contentsBean.getTitle());
            titleView.setOnClickListener(v -> onBindViewClicked(position, contentsBean));
        }

        // Custom-source personal detail items hide the top spacer and show the publish time at the
        // bottom. All other items keep the spacer and hide the bottom time.
        if (contentsBean.isCustomSourcePersonalDetail()) {
            if (spaceView != null) spaceView.setVisibility(View.GONE);
            if (timeView != null) {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(contentsBean.getListShowTime());
            }
        } else {
            if (spaceView != null) spaceView.setVisibility(View.VISIBLE);
            if (timeView != null) timeView.setVisibility(View.GONE);
        }

        ImageView avatarImage = rootView.findViewById(com.soldemex.trafficsound.R.id.avatar);

        View livingView = rootView.findViewById(com.soldemex.trafficsound.R.id.living);
        TextView channelNameCh = rootView.findViewById(com.soldemex.trafficsound.R.id.channelName);
        TextView chTimeView = rootView.findViewById(butterknife.R.id.time);

        ImageView subscribe = rootView.findViewById(com.soldemex.trafficsound.R.id.subscribe);

        if (avatarImage != null) {
            GlideUtil.loadCircleImage(rootView.getContext(), node.getCover(), avatarImage);
            // A background of 0 clears the red ring when the card is rebound to a channel that is
            // not live.
            avatarImage.setBackgroundResource(isLiving ? com.soldemex.trafficsound.R.drawable.bg_circle_red : 0);
            avatarImage.setOnClickListener(v -> {

                // The id is read from the bean at click time, not from the placeholder node. With
                // no channel it falls back to an empty string.
                final String channelId = contentsBean.getNewsChannelVo() != null ? contentsBean.getNewsChannelVo().getId() : "";
                final String siteId = contentsBean.getSiteId();
                // For a live channel, the first page ("1") of the channel's column news is fetched
                // before navigating. Otherwise the card goes straight to the personal news detail
                // screen.
                if (isLiving) {
                    CztvHttpRequest.getMoreColumnNews(channelId, "1", null, new JsonCallback<NewBlueNewsColumnListEntity>() {
                        @Override
                        public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                            try {
                                // Takes the first content of the first node. If the response is
                                // empty or its body is null, the exception is caught and no
                                // navigation happens.
                                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = response.body().getData().getNodeList().get(0).getContents().get(0);
                                // A first item with display type "11" opens the live room by its
                                // pub id and VIP flag. Any other type falls back to the channel's
                                // personal detail screen.
                                if (TextUtils.equals(bean.getDisplayType(), "11")) {
                                    DispatchActivity.launchToLiveRoomDetail(bean.getPubId(), bean.getIsVip());
                                } else {
                                    ARouter.getInstance()
                                            .build("/news/personal_news_detail_activity")
                                            .withString("id",channelId)
                                            .withString("site_id",siteId)
                                            .navigation();
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                } else {
                    ARouter.getInstance().build("/news/personal_news_detail_activity").withString("id", channelId)
                            .withString("site_id",siteId)
                            .navigation();
                }
            });
        }

        if (channelNameCh != null) {
            channelNameCh.setText(node.getName());
        }

        if (chTimeView != null) {
            chTimeView.setText(contentsBean.getListShowTime());
        }
        if (subscribe != null) {
            // initSubscribe sets the button's visibility, its cached and fetched state, and its
            // click handler.
            initSubscribe(subscribe, contentsBean);
        }

        if (livingView != null) {
            // INVISIBLE rather than GONE keeps the badge's space in the layout when the channel is
            // not live.
            livingView.setVisibility(isLiving ? View.VISIBLE : View.INVISIBLE);
        }

        View shareItem = rootView.findViewById(com.soldemex.trafficsound.R.id.shareItem);
        TextView shareView = rootView.findViewById(com.soldemex.trafficsound.R.id.share);

        if (shareView != null) {
            String apppushCount = contentsBean.getAppForwardCount();
            // The forward count is shown only when it is non-empty and not "0". For example, "12"
            // is shown as is, while "" or "0" shows the placeholder label.
            if (StringUtil.isNotEmpty(apppushCount) && !TextUtils.equals("0", apppushCount)) {
                shareView.setText(apppushCount);
            } else {
                shareView.setText("分享");
            }
            if (shareItem != null) {
                shareItem.setOnClickListener(v -> {
                    // Any missing share info makes the getters throw, and the click then does
                    // nothing.
                    try {
                        AppCompatActivity appCompatActivity = ViewUtils.findAppCompatActivity(rootView.getContext());
                        if (appCompatActivity != null) {
                            // The share title is passed both as the summary argument and as the
                            // title argument of showShare.
                            showShare(appCompatActivity, contentsBean.getShareInfo().getShareUrl(), contentsBean.getShareInfo().getSharePretext(), contentsBean.getShareInfo().getShareTitle(), contentsBean.getShareInfo().getShareIconUrl(), contentsBean.getShareInfo().getShareTitle(), contentsBean);
                        }
                    } catch (Exception e) {

                    }
                });
            }
        }
        TextView commentView = rootView.findViewById(com.soldemex.trafficsound.R.id.comment);
        if (commentView != null) {
            String apppushCount = contentsBean.getCommentCount();
            // Uses the same non-empty, not-"0" rule as the share count.
            if (StringUtil.isNotEmpty(apppushCount) && !TextUtils.equals("0", apppushCount)) {
                commentView.setText(contentsBean.getCommentCount());
            } else {
                commentView.setText("评论");
            }
        }
        // Comment taps use the same item click path as the title and channel row.
        rootView.findViewById(com.soldemex.trafficsound.R.id.commentItem).setOnClickListener(v -> PersonalCommonBindViewHolder.this.onBindViewClicked(position, contentsBean));
        ImageView doLike = rootView.findViewById(com.soldemex.trafficsound.R.id.do_like);
        CustomSkinTextView doLikeCount = rootView.findViewById(com.soldemex.trafficsound.R.id.do_like_count);
        View praise = rootView.findViewById(com.soldemex.trafficsound.R.id.praise);
        // The like button is wired only when all three of its views exist.
        if (doLike != null && doLikeCount != null && praise != null) {
            initGoodView(contentsBean, doLikeCount, doLike, praise);
        }
    }

    /**
     * Shows the subscribe icon, fills it from the bean's cached state, refreshes that state from
     * the server, and sets a click handler that toggles the subscription.
     */
    private void initSubscribe(ImageView subscribe, final NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {

        final NewBlueNewsColumnListEntity.DataBean.NodeListBean finalNewsChannelVo = contentsBean.getNewsChannelVo();

        // The button is shown and enabled when there is no channel info at all, or when the
        // channel allows client subscription. With no channel info, the click handler returns at
        // once.
        if (finalNewsChannelVo == null || contentsBean.getNewsChannelVo().canClientSubscribe()) {
            subscribe.setVisibility(View.VISIBLE);
            subscribe.setEnabled(true);
            //请求订阅状态
            if (finalNewsChannelVo != null) {
                // Fetches the real subscribed state on every bind. Until it answers, the icon
                // shows the item's cached state.
                subscribe.setTag(com.soldemex.trafficsound.R.id.subscribe, contentsBean);
                subscribe.setImageResource(contentsBean.isCustomSubscribedStatus() ? com.soldemex.trafficsound.R.mipmap.ic_audio_gray_sub : com.soldemex.trafficsound.R.mipmap.ic_audio_unsub);
                CztvHttpRequest.isSubscribe(finalNewsChannelVo.getId(), new JsonCallback<SubscribeInfo>() {
                    @Override
                    public void onSuccess(Response<SubscribeInfo> response) {
                        try {
                            // Only status "0" is treated as success. The bean counts as subscribed
                            // when the returned flag equals "1".
                            if ("0".equals(response.body().getStatus())) {
                                contentsBean.setLoadSubscribe(true);
                                contentsBean.setCustomSubscribedStatus(TextUtils.equals("1", response.body().getData().getIsPraise()));
                                // The bean is updated even when the view was rebound meanwhile.
                                // Only the icon update is skipped, so an old answer cannot draw
                                // over another item.
                                if (subscribe.getTag(com.soldemex.trafficsound.R.id.subscribe) != contentsBean) {
                                    return;
                                }
                                subscribe.setImageResource(contentsBean.isCustomSubscribedStatus() ? com.soldemex.trafficsound.R.mipmap.ic_audio_gray_sub : com.soldemex.trafficsound.R.mipmap.ic_audio_unsub);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
            subscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (finalNewsChannelVo == null) {
                        return;
                    }
                    // Stops when the login check fails, so only a logged-in user sends the toggle
                    // request.
                    if (!LoginInterceptor.loginCheck()) {
                        return;
                    }

                    // Sends the current subscribed state with the request. The state the server
                    // returns is then stored on the bean and drawn on the icon.
                    CztvHttpRequest.subscribe(finalNewsChannelVo.getId(), contentsBean.isCustomSubscribedStatus(), new JsonCallback<SubscribeInfo>() {
                        @Override
                        public void onSuccess(Response<SubscribeInfo> response) {
                            try {
                                if ("0".equals(response.body().getStatus())) {
                                    // The toast text follows the new state: one message after
                                    // subscribing, another after unsubscribing.
                                    contentsBean.setCustomSubscribedStatus(TextUtils.equals("1", response.body().getData().getIsPraise()));
                                    subscribe.setImageResource(contentsBean.isCustomSubscribedStatus() ? com.soldemex.trafficsound.R.mipmap.ic_audio_gray_sub : com.soldemex.trafficsound.R.mipmap.ic_audio_unsub);
                                    ToastUtil.showShort(subscribe.getContext(), contentsBean.isCustomSubscribedStatus() ? "订阅成功" : "取消订阅");
                                } else {
                                    // On a non-zero status, the server's message is shown only
                                    // when it is non-empty.
                                    String msg = response.body().getMsg();
                                    if (StringUtil.isNotEmpty(msg)) {
                                        ToastUtil.showShort(subscribe.getContext(), msg);
                                    }
                                }
                                // A global list refresh is posted after any parsed response,
                                // whether it succeeded or not.
                                LiveEventBus.get("GLOBAL_NEWS_LIST_WINDOWS_REFRESH").post(new Object());
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Response<SubscribeInfo> response) {
                            super.onError(response);
                            // A network error only shows a retry-later toast, and the stored state
                            // is left unchanged.
                            ToastUtil.showShort(v.getContext(), "稍后再试");
                        }
                    });

                }
            });
        } else {
            // Invisible and disabled, so the slot keeps its space and cannot be tapped.
            subscribe.setVisibility(View.INVISIBLE);
            subscribe.setEnabled(false);
        }

    }

    /**
     * Opens the share sheet for one content item. It also sets the object and report parameters,
     * allows third-party targets when the item can be shared, and opens a share-bill screen when
     * the bill option is chosen.
     */
    private void showShare(final AppCompatActivity appCompatActivity,
                           final String url, final String shareText,
                           final String shareSummary, String shareIconUrl,
                           final String title, final NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean content) {
        // Boolean.valueOf gives true only for "true", ignoring case. A null or any other value
        // gives false.
        ShareUtils shareUtils = new ShareUtils(itemView.getContext(), appCompatActivity.getSupportFragmentManager(), Boolean.valueOf(content.getIsEn()));
        shareUtils.setObjectId(content.getCommentUuid());
        // The report URL is read again from the item's share info, not taken from the url
        // argument.
        shareUtils.setReportUseParams(content.getPubId(), content.getNewsChannelId(), content.getChannelName(), content.getTitle(), content.getShareInfo().getShareUrl());
        shareUtils.setNeedThird(content.canShare());
        shareUtils.addShareStatisParam(content.getPubId(), content.getNewsType(), content.getChannelId(), content.getSiteId());

        shareUtils.setBillOnClickListener(new ShareUtils.BillOnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/news/share_bill_activity")
                        .withString("title", title)
                        .withString("url", url)
                        .withString("image", content.getThumbnail())
                        .withString("text", shareText)
                        .withString("display_type", content.getDisplayType())
                        .withBoolean("is_boolead", TextUtils.equals("1", content.getVideos(0).getLiveStatus()))
                        .withString("time", content.getPublishTime())
                        .withString("pub_id", content.getPubId())
                        .withString("comment_uuid", content.getCommentUuid())
                        .navigation(v.getContext());
            }
        });
        shareUtils.setSystemShareOnClickListener(new ShareUtils.SystemShareOnClickListener() {
            @Override
            public void onClick() {

            }
        });
        // The url, text, summary, icon and title passed in from the bind become the share content.
        shareUtils.showShare(url, shareText, shareSummary, shareIconUrl, title);
    }


    /**
     * Sets up the like count and icon, loads the like state once per bean, and wires the praise
     * view to toggle the like. Each bind reads from the bean's cached fields once it has loaded.
     */
    private void initGoodView(final NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, final CustomSkinTextView showLikeCount, final ImageView doLike, View praiseView) {
        try {
            // Starts with the hot praise count, or with the plain praises value when the hot count
            // is empty. Both branches below may replace this text.
            showLikeCount.setText(StringUtil.isEmpty(bean.getHotPraiseNum()) ? bean.getPraises() : bean.getHotPraiseNum());

            // For items that forbid praising, the count is hidden and the icon is disabled. No
            // status request is made and no click handler is set.
            if (bean.isForbidPraising()) {

                showLikeCount.setVisibility(View.GONE);

                doLike.setImageResource(com.soldemex.trafficsound.R.mipmap.forbid_praise);
                doLike.setEnabled(false);
            } else {
                showLikeCount.setVisibility(View.VISIBLE);
                doLike.setEnabled(true);

                // The first bind of a bean asks the server for its like state. Later binds take
                // the else branch and use what was cached.
                if (!bean.isLoadLike()) {
                    CztvHttpRequest.getLikeStatus2(true, bean.getPubId(), new JsonCallback<PraiseStatusEntity>() {
                        @Override
                        public void onSuccess(Response<PraiseStatusEntity> response) {
                            //未加载的去请求赞的状态

                            try {
                                if (response == null || response.body() == null) {
                                    return;
                                }
                                PraiseStatusEntity entity = response.body();
                                // A missing or non-"0" response returns before the load flag is
                                // set, so the next bind asks again.
                                if (!entity.getStatus().equals("0")) {
                                    return;
                                }

                                String hotPraiseNum = entity.getData().getPraiseNum();

                                showLikeCount.setText(getPraiseNumStr(hotPraiseNum));
                                boolean isPraise = TextUtils.equals(entity.getData().getIsPraise(), "1");

                                // The icon's color reflects the user's like only when the count is
                                // non-empty and not "0". A count of "0" always shows the gray
                                // icon.
                                if (StringUtil.isNotEmpty(hotPraiseNum) && !TextUtils.equals("0", hotPraiseNum)) {
                                    doLike.setImageResource(isPraise ? com.soldemex.trafficsound.R.drawable.theme_yellow_praise : com.soldemex.trafficsound.R.drawable.theme_gray_praise);
                                    if(isPraise){
                                        showLikeCount.setTextColor(Color.parseColor("#EBB922"));
                                    }else {

                                        showLikeCount.setSkinTextColorResource(com.soldemex.trafficsound.R.color.theme_abb3ba_with_c9cacc);
                                    }
                                } else {
                                    doLike.setImageResource(com.soldemex.trafficsound.R.drawable.theme_gray_praise);
                                }
                                // Caches the count and like flag on the bean, so later binds of
                                // the same item can draw without a request.
                                bean.setHotPraiseNum(hotPraiseNum);
                                bean.setPraiseLike(TextUtils.equals(entity.getData().getIsPraise(), "1"));
                            } catch (Exception e) {
                                showLikeCount.setText("");
                            }

                            // Reached after a full parse or after a caught exception. Either way,
                            // the bean is marked as loaded.
                            bean.setLoadLike(true);
                        }
                    });
                } else {
                    // Cached path: an empty count shows the placeholder label. Otherwise
                    // getPraiseNumStr applies its "0" rule.
                    showLikeCount.setText(StringUtil.isEmpty(bean.getHotPraiseNum()) ? "点赞" : getPraiseNumStr(bean.getHotPraiseNum()));

                    if (bean.isPraiseLike()) {
                        showLikeCount.setTextColor(Color.parseColor("#EBB922"));
                        doLike.setImageResource(com.soldemex.trafficsound.R.drawable.theme_yellow_praise);
                    } else {
                        showLikeCount.setSkinTextColorResource(com.soldemex.trafficsound.R.color.theme_abb3ba_with_c9cacc);
                        doLike.setImageResource(com.soldemex.trafficsound.R.drawable.theme_gray_praise);
                    }
                }

                praiseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends action 2 when the bean is already liked and 1 otherwise. On
                        // success, the flag is flipped locally and the server's count is stored.
                        CztvHttpRequest.updateNewsLike(bean.getPubId(), bean.isPraiseLike() ? 2 : 1, new JsonCallback<PraiseStatusEntity>() {
                            @Override
                            public void onSuccess(Response<PraiseStatusEntity> response) {
                                try {
                                    if (response == null || response.body() == null) {
                                        return;
                                    }
                                    PraiseStatusEntity entity = response.body();
                                    if ("0".equals(entity.getStatus())) {
                                        String hotPraiseNum = entity.getData().getPraiseNum();
                                        // The flag is flipped before the branch below, so that
                                        // branch sees the new state. For example, liking an
                                        // unliked item goes down the yellow, report-praise path.
                                        bean.setPraiseLike(!bean.isPraiseLike());
                                        bean.setHotPraiseNum(hotPraiseNum);
                                        if (bean.isPraiseLike()) {
                                            showLikeCount.setTextColor(Color.parseColor("#EBB922"));
                                            PraiseReportParam param = new PraiseReportParam(bean.getPubId(), bean.getChannelId(), bean.getChannelName(), bean.getTitle(), bean.getShareInfo() != null ? bean.getShareInfo().getShareUrl() : null, "" + bean.getNewsType(), bean.getThumbnail(), true);
                                            LvReportUtils.reportPraise(param);
                                            // The animation ends on the yellow icon, so this
                                            // branch sets no icon directly, unlike the unlike
                                            // branch.
                                            doLikeAnimation(doLike);
                                            UserUtils.doAction(10050, NewsApplication.getSessionId(), bean.getCommentUuid(), new IntegralAddCallback(10050));
                                        } else {
                                            showLikeCount.setSkinTextColorResource(com.soldemex.trafficsound.R.color.theme_abb3ba_with_c9cacc);
                                            PraiseReportParam param = new PraiseReportParam(bean.getPubId(), bean.getChannelId(), bean.getChannelName(), bean.getTitle(), bean.getShareInfo() != null ? bean.getShareInfo().getShareUrl() : null, "" + bean.getNewsType(), bean.getThumbnail(), true);
                                            LvReportUtils.reportCancelPraise(param);
                                            doLike.setImageResource(com.soldemex.trafficsound.R.drawable.theme_gray_praise);
                                        }
                                        if (entity.getData() != null) {
                                            // The displayed count comes from the server's count,
                                            // with an empty or "0" count shown as the placeholder
                                            // label.
                                            showLikeCount.setText(getPraiseNumStr(hotPraiseNum));
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the count unchanged unless it is empty or "0", in which case it returns the
     * placeholder label. For example, "7" gives "7" and "0" gives the label.
     */
    private String getPraiseNumStr(String str) {
        if (StringUtil.isNotEmpty(str) && !TextUtils.equals("0", str)) {
            return str;
        }
        return "点赞";
    }

    /**
     * Plays a 400 ms pulse on the like icon that shrinks it to half size and back. A GoodView
     * effect is shown over the icon when the value reaches 1.0.
     */
    private void doLikeAnimation(ImageView view) {

        GoodView goodView = new GoodView(view.getContext());
        // The value runs from 1.0 down to 0.5 and back to 1.0. It is used directly as alpha and as
        // the scale on both axes.
        ValueAnimator animtor = ValueAnimator.ofFloat(1.0f, 0.5f, 1.0f).setDuration(400);

        animtor.start();
        // Resets to the gray icon first, so the pulse starts from the unliked look.
        view.setImageResource(com.soldemex.trafficsound.R.drawable.theme_gray_praise);

        animtor.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();

            // Between 0.5 and 1.0 exclusive, the intermediate like frame is shown. At exactly 1.0,
            // the yellow icon and the GoodView effect appear.
            if (value < 0.5f) {
            } else if (value == 1.0f) {
                view.setImageResource(com.soldemex.trafficsound.R.drawable.theme_yellow_praise);
                goodView.show(view);
            } else if (value > 0.5f) {
                view.setImageResource(com.soldemex.trafficsound.R.mipmap.like_07);
            }


            view.setAlpha(value);
            view.setScaleX(value);
            view.setScaleY(value);
        });
    }
}
