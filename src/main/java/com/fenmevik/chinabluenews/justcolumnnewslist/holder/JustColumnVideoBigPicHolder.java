/*
 * Binds one video news item into a big-picture list row and wires up its interactions.
 * onBindViewHolder fills the text, source, read-count and channel views from the item, and shows
 * or hides the video frame based on the controller's playing position. It then sets up the like,
 * share, play and subscribe handlers. Like state lives on the item itself (praise flag, hot praise
 * count, a loaded flag), so the first bind asks the server and later binds redraw from those
 * cached values. Tapping the video area, directly or through performItemClickListener, passes the
 * item and both frames to the controller when it is a BlueNewsListController.
 */
package com.fenmevik.chinabluenews.justcolumnnewslist.holder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.mine.address.TextDrawableUtil;
import com.fenmevik.chinabluenews.oldstruct.model.PraiseStatusEntity;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.ui.ShareCountView;
import com.fenmevik.chinabluenews.ui.goodview.GoodView;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.DoGoodTypeUtils;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.datahandler.PraiseReportParam;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class JustColumnVideoBigPicHolder extends CommonJustColumnHolder {
    /**
     * Controls whether the subscribe button and the trimmed publish time are used in
     * onBindViewHolder. It stays false when the holder is built with the constructor that has no
     * isTvSubscrible argument.
     */
    private boolean mTvSubscrible = false;
    /**
     * Gray mode is applied only to the title, tag row, like group and video-cover views, not to
     * the whole root as in the square-picture holder.
     */
    public JustColumnVideoBigPicHolder(ViewGroup parent, int viewType, IBindingItemClickListener iBindingItemClickListener, boolean isShowGrayMode) {
        super(parent, viewType, iBindingItemClickListener);
        Utils.setGrayModel(mHolderBinding.getRoot().findViewById(com.tencent.tmfmini.sdk.R.id.tv_item_title),isShowGrayMode);// 标题查看点击
        Utils.setGrayModel(mHolderBinding.getRoot().findViewById(R.id.ll_tag),isShowGrayMode);//标签查看点击
        Utils.setGrayModel(mHolderBinding.getRoot().findViewById(R.id.like_itemId),isShowGrayMode);//点赞查看数据
        Utils.setGrayModel(mHolderBinding.getRoot().findViewById(R.id.blue_adapter_player_recover),isShowGrayMode);
    }

    /**
     * Same as the other constructor, but it also records isTvSubscrible. That flag must be set
     * before any bind, because onBindViewHolder reads it for the subscribe and time logic.
     */
    public JustColumnVideoBigPicHolder(ViewGroup parent, int viewType, IBindingItemClickListener iBindingItemClickListener, boolean isTvSubscrible, boolean isShowGrayMode) {
        super(parent, viewType, iBindingItemClickListener);
        this.mTvSubscrible = isTvSubscrible;
        Utils.setGrayModel(mHolderBinding.getRoot().findViewById(com.tencent.tmfmini.sdk.R.id.tv_item_title),isShowGrayMode);// 标题查看点击
        Utils.setGrayModel(mHolderBinding.getRoot().findViewById(R.id.ll_tag),isShowGrayMode);//标签查看点击
        Utils.setGrayModel(mHolderBinding.getRoot().findViewById(R.id.like_itemId),isShowGrayMode);//点赞查看数据
        Utils.setGrayModel(mHolderBinding.getRoot().findViewById(R.id.blue_adapter_player_recover),isShowGrayMode);
    }

    /**
     * Runs on every bind, including rebinds of a recycled row. Every visibility and listener set
     * here therefore replaces whatever the previous item left behind, except where a branch leaves
     * a view untouched.
     */
    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean list, int position) {
        super.onBindViewHolder(list, position);
        // Binds the item to data-binding variable id 4 so layout expressions can read it.
        mHolderBinding.setVariable(4, list);
        View root = mHolderBinding.getRoot();
        CustomSkinTextView tv_item_time = root.findViewById(R.id.tv_item_time);
        CustomSkinTextView tv_item_clicked = root.findViewById(R.id.tv_item_clicked);
        CustomSkinTextView tv_item_comment_count = root.findViewById(R.id.tv_item_comment_count);
        CustomSkinTextView source = root.findViewById(R.id.tv_item_source);

        //皮肤切换
        tv_item_time.setSkinTextColorResource(R.color.theme_second_textcolor_with_5a5c5f);
        tv_item_clicked.setSkinTextColorResource(R.color.theme_second_textcolor_with_5a5c5f);
        tv_item_comment_count.setSkinTextColorResource(R.color.theme_second_textcolor_with_5a5c5f);
        source.setSkinTextColorResource(R.color.theme_second_textcolor_with_5a5c5f);

        TextView mItemSource = root.findViewById(R.id.tv_item_source);
        TextView mItemRead = root.findViewById(R.id.tv_item_clicked);
        // With the source flag off, source, read count and time are all hidden. With it on,
        // English items still hide source and read count, while time stays visible in both
        // sub-cases.
        if (list.isShowSource()) {//外部频道不显示来源与阅读数
            if (list.getIsEn()) {//英文状态不显示来源
                mItemSource.setVisibility(View.GONE);
                mItemRead.setVisibility(View.GONE);
            } else {
                // An empty source leaves the source view's visibility as it was from the previous
                // bind; it is not set to GONE here.
                if (StringUtil.isNotEmpty(list.getSource())) {
                    mItemSource.setVisibility(View.VISIBLE);
                }
                mItemRead.setVisibility(View.VISIBLE);//阅读数展示放开
            }

            tv_item_time.setVisibility(View.VISIBLE);
        } else {
            mItemSource.setVisibility(View.GONE);
            mItemRead.setVisibility(View.GONE);
            tv_item_time.setVisibility(View.GONE);
        }

        FrameLayout imageLayout = root.findViewById(R.id.blue_adapter_play_video);
        TextView likeCount = root.findViewById(R.id.show_like_count);//点赞查看数据
        TextView subscribeTextView = root.findViewById(R.id.blue_adapter_player_subscribeId);
        TextView mTvClickedSkin = root.findViewById(R.id.tv_item_clicked1);
        if (mTvClickedSkin != null) {
            mTvClickedSkin.setText(list.getPv());
        }
        TextView tv_item_channel_name = root.findViewById(R.id.tv_item_channel_name);
        if (tv_item_channel_name != null){
            tv_item_channel_name.setText(list.getChannelName());
        }

        ImageView likeIV = root.findViewById(R.id.do_like);
        // Tags the like icon with the current item so the asynchronous status callback below can
        // check that the row has not been rebound to another item.
        likeIV.setTag(R.id.do_like, list);
        ImageView logo_channel = root.findViewById(R.id.tv_item_channel_logo);
        if (logo_channel != null){
            GlideUtil.loadCircleImage(logo_channel.getContext(),list.getChannelLogo(),logo_channel,R.mipmap.user_pic_login);
        }

        ViewGroup likeViewGroup = root.findViewById(R.id.like_itemId);
        ShareCountView shareViewGroup = root.findViewById(R.id.item_hot_play_rank_shareId);
        ViewGroup recoverViewGroup = root.findViewById(R.id.blue_adapter_player_recover);
        root.setClickable(true);//由于外层itemView没有 处理点击事件，所以将事件传递到内部
        // Prefers the hot praise count and falls back to the praises field when it is empty. For
        // example, hot "" and praises "12" gives "12".
        String likeCountNum = "";
        if (StringUtil.isEmpty(list.getHotPraiseNum())) {
            likeCountNum = list.getPraises();
        } else {
            likeCountNum = list.getHotPraiseNum();
        }
        likeCount.setText(likeCountNum);
        // A count that parses to 0 hides the label. A non-numeric count throws, is caught, and
        // leaves the visibility unchanged.
        try {
            int likeCountNumberInt = Integer.parseInt(likeCountNum);
            if (likeCountNumberInt == 0) {//点赞个数为0 直接隐藏
                likeCount.setVisibility(View.GONE);
            }else {
                likeCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

        /*
         * 如果是BLUE模式
         * 播放器位于正在播放的位置的时候，设置为VISIABLE
         * 不位于播放位置的时候，设置为GONE
         * */
        if (mIBindingItemClickListener instanceof BlueNewsListController) {
            BlueNewsListController mCommonController = (BlueNewsListController) mIBindingItemClickListener;
            // The video frame is shown when this row is the one playing, or when nothing is
            // playing (-1). For any other position it is hidden, so only one row shows the frame
            // while a video plays.
            if (mCommonController.getPlayingPos() == position || mCommonController.getPlayingPos() == -1) {
                imageLayout.setVisibility(View.VISIBLE);
            } else {
                imageLayout.setVisibility(View.GONE);
            }
        }
        //设置是否已经点赞 如果点赞直接显示效果展示
        DoGoodTypeUtils.DoGoodType _praiseType = list.getPraiseTypeForList();//判断是否是点赞样式
        // When praising is allowed, the icon is re-enabled because a previous bind may have
        // disabled it. The count label is hidden only when the string is exactly "0".
        if (!list.isForbidPraising()) {
            likeIV.setEnabled(true);
            likeCount.setVisibility(TextUtils.equals(likeCountNum, "0") ? View.GONE : View.VISIBLE);
            // The first bind for an item queries the server. After a successful reply sets the
            // loaded flag, rebinds take the cached branch below and do not query again.
            if (!list.isLoadLike()) {
                //查询点赞状态
                CztvHttpRequest.getLikeStatus2(true, list.getPubId(), new JsonCallback<PraiseStatusEntity>() {
                    @Override
                    public void onSuccess(Response<PraiseStatusEntity> response) {
                        try {
                            // A missing body or a status other than "0" returns before the loaded
                            // flag is set, so the next bind queries again.
                            if (response == null || response.body() == null) {
                                return;
                            }
                            PraiseStatusEntity mPraiseStatusEntity = response.body();
                            if (!mPraiseStatusEntity.getStatus().equals("0")) {
                                return;
                            }
                            // The icon is updated only if this row still shows the same item. If
                            // the row was recycled in the meantime, only the item's fields are
                            // updated, and the next bind will show them.
                            if (likeIV.getTag(R.id.do_like) == list) {
                                // A positive server count picks the active or inactive icon
                                // depending on whether isPraise is "1". A zero count uses the
                                // NotANum icon. Integer.valueOf throws on a non-numeric count, and
                                // the catch then skips the field updates.
                                if (Integer.valueOf(mPraiseStatusEntity.getData().getPraiseNum()) > 0) {
                                    likeIV.setImageResource(TextUtils.equals(mPraiseStatusEntity.getData().getIsPraise(), "1") ? _praiseType.getActivity() :
                                            _praiseType.getUnActivity());
                                } else {
                                    likeIV.setImageResource(_praiseType.getNotANum());
                                }
                            }

                            list.setHotPraiseNum(mPraiseStatusEntity.getData().getPraiseNum());
                            list.setPraiseLike(TextUtils.equals(mPraiseStatusEntity.getData().getIsPraise(), "1"));
                        } catch (Exception mE) {
                        }
                        // Reached after a successful status check even if parsing failed later in
                        // the try block, which stops further queries for this item.
                        list.setLoadLike(true);
                    }
                });
            } else {
                // The cached path shows the stored count, or an empty label when none is stored,
                // and picks the icon from the local praise flag.
                likeCount.setText(StringUtil.isEmpty(list.getHotPraiseNum()) ? "" : list.getHotPraiseNum());
                if (list.isPraiseLike()) {//本地数据为点赞，直接显示点赞样式
                    likeIV.setImageResource(_praiseType.getActivity());
                } else {
                    // With a cached count of "0" and no local praise, type 4 uses the NotANum icon
                    // and every other type uses the inactive icon.
                    if (TextUtils.equals(list.getHotPraiseNum(), "0")) {
                        if (_praiseType.getType() == 4) {
                            likeIV.setImageResource(_praiseType.getNotANum());
                        } else {
                            likeIV.setImageResource(_praiseType.getUnActivity());
                        }
                    } else {
                        likeIV.setImageResource(_praiseType.getUnActivity());
                    }
                }

            }


            //点赞事件触发
            likeViewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends 2 when the item is already praised and 1 otherwise. The local flag is
                    // flipped only after the server answers with status "0", so a failed request
                    // leaves the state as it was.
                    CztvHttpRequest.updateNewsLike(list.getPubId(), list.isPraiseLike() ? 2 : 1,
                            new JsonCallback<PraiseStatusEntity>() {
                                @Override
                                public void onSuccess(Response<PraiseStatusEntity> response) {
                                    if (response != null && response.body() != null) {
                                        PraiseStatusEntity mPraiseStatusEntity = response.body();
                                        if ("0".equals(mPraiseStatusEntity.getStatus())) {
                                            list.setPraiseLike(!list.isPraiseLike());
                                            if (mPraiseStatusEntity.getData() != null)
                                                list.setHotPraiseNum(mPraiseStatusEntity.getData().getPraiseNum());
                                            if (list.isPraiseLike()) {
                                                // Type 4 plays the scaling animation, which ends on
                                                // its own icon. Other types switch straight to the
                                                // active icon.
                                                if (_praiseType.getType() == 4) {
                                                    doLikeAnimation(likeIV);
                                                } else {
                                                    likeIV.setImageResource(_praiseType.getActivity());
                                                }

                                                // On a new praise, the report is sent with the share
                                                // URL, or null when the item has no share info. An
                                                // integral action with id 10050 is also requested
                                                // for the session.
                                                PraiseReportParam param = new PraiseReportParam(list.getPubId(), list
                                                        .getChannelId(), list.getChannelName(), list.getTitle(),
                                                        list.getShareInfo() != null ? list.getShareInfo().getShareUrl() : null,
                                                        list.getNewsType() + "", list.getThumbnail(), true);

                                                LvReportUtils.reportPraise(param);

                                                UserUtils.doAction(10050, NewsApplication.getSessionId(), list.getCommentUuid(), new IntegralAddCallback(10050));
                                            } else {
                                                PraiseReportParam param = new PraiseReportParam(list.getPubId(), list
                                                        .getChannelId(), list.getChannelName(), list.getTitle(),
                                                        list.getShareInfo() != null ? list.getShareInfo().getShareUrl() : null,
                                                        list.getNewsType() + "", list.getThumbnail(), true);

                                                // Cancelling sends the cancel report with the same
                                                // parameters. The icon then follows the server
                                                // count: "0" with type 4 gives NotANum, and
                                                // everything else gives the inactive icon.
                                                LvReportUtils.reportCancelPraise(param);

                                                if (mPraiseStatusEntity.getData() != null && TextUtils.equals(mPraiseStatusEntity.getData().getPraiseNum(), "0")) {
                                                    if (_praiseType.getType() == 4) {
                                                        likeIV.setImageResource(_praiseType.getNotANum());
                                                    } else {
                                                        likeIV.setImageResource(_praiseType.getUnActivity());
                                                    }
                                                } else {
                                                    likeIV.setImageResource(_praiseType.getUnActivity());
                                                }
                                            }
                                            if (mPraiseStatusEntity.getData() != null) {
                                                likeCount.setText(mPraiseStatusEntity.getData().getPraiseNum());
                                            }
                                            // Applies the same zero-hides rule as the initial
                                            // bind, to the fresh server count. An empty count
                                            // leaves the visibility as it is.
                                            if (mPraiseStatusEntity.getData() != null && StringUtil.isNotEmpty(mPraiseStatusEntity.getData().getPraiseNum())) {
                                                try {
                                                    int likeCountNumberInt = Integer.parseInt(mPraiseStatusEntity.getData().getPraiseNum());
                                                    if (likeCountNumberInt == 0) {//点赞个数为0 直接隐藏
                                                        likeCount.setVisibility(View.GONE);
                                                    }else {
                                                        likeCount.setVisibility(View.VISIBLE);
                                                    }
                                                } catch (Exception e) {
                                                }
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
        } else {//禁止点赞
            // When praising is forbidden, the count is hidden and the icon disabled so it cannot
            // be tapped. Type 4 uses the forbid_praise image, and other types use their inactive
            // icon.
            likeCount.setVisibility(View.GONE);
            if (_praiseType.getType() == 4) {
                likeIV.setImageResource(R.mipmap.forbid_praise);
            } else {
                likeIV.setImageResource(_praiseType.getUnActivity());
            }
            likeIV.setEnabled(false);
        }

        // Passes the forward count, the share permission and the custom prohibit flag to the share
        // view so it can render its own count and state.
        shareViewGroup.loadCount(list.getAppForwardCount(), list.canShare(), list.isCustomIsProhibit());
        shareViewGroup.setOnClickListener(v -> {
            // A tap does nothing when the item has no share info. Otherwise, the share URL,
            // pretext, title and icon are passed to showShare, with the title used for both the
            // subtitle and title arguments.
            if (list.getShareInfo() != null) {
                showShare(list.getShareInfo().getShareUrl(), list
                        .getShareInfo().getSharePretext(), list.getShareInfo().getShareTitle(), list
                        .getShareInfo().getShareIconUrl(), list.getShareInfo().getShareTitle(), list);
            }
        });
        //监听视频点击事件，点击后切换为播放页面
        recoverViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a BlueNewsListController handles the tap. It receives the position, the
                // item, the video frame and the cover so it can switch the row to playback.
                if (mIBindingItemClickListener instanceof BlueNewsListController) {
                    BlueNewsListController mBlueNewsListController = (BlueNewsListController) mIBindingItemClickListener;
                    mBlueNewsListController.onItemClicked(position, list, imageLayout, recoverViewGroup);
                }
            }
        });

        /** 处理订阅转发 标题 日期 显示什么：
         * 1.如果显示订阅，处理订阅显示状态。
         * 2.不显示订阅，tv_item_time显示时间
         * */
        //订阅显示与非显示处理
        if (list.isShowSubscribe() && mTvSubscrible) {
            if (list.getIsEn()) {
                subscribeTextView.setVisibility(View.GONE);
            } else {
                subscribeTextView.setVisibility(View.VISIBLE);
                setSubscribeStatus(subscribeTextView, TextUtils.equals(list.getFollowStatus(), "1"));
            }
        } else {
            subscribeTextView.setVisibility(View.GONE);
            // When there is no subscribe button and isTvSubscrible is true, only the text before
            // the first space of the publish time is shown. For example, "a b" shows "a". The time
            // view is made visible in this branch either way.
            if (!TextUtils.isEmpty(list.getPublishTime()) && mTvSubscrible){
                String time[] = list.getPublishTime().split(" ");
                tv_item_time.setText(time[0]);
            }
            tv_item_time.setVisibility(View.VISIBLE);
        }
        // Applies the night display setup for this layout, using the item's custom prohibit flag,
        // after all the other views have been set.
        NewsListNightUtils.setNavigationIdForNightDisplayType(R.layout.justcolumn_video_big_pic, list.isCustomIsProhibit(), mHolderBinding.getRoot());
    }


    /**
     * A true status shows the unsubscribe_icon drawable, the text "已订阅" and the selected color. A
     * false status shows the subscribed_icon drawable, "订阅" and the unselected color. The drawable
     * is placed on the left with a 3dp gap.
     */
    private void setSubscribeStatus(TextView textView, boolean status) {
        TextDrawableUtil
                .setTextViewDrawPos(itemView.getContext(), textView, status ? R.mipmap.unsubscribe_icon
                            :
                            R.mipmap.subscribed_icon,
                    "left", DisplayUtil.dip2px(itemView.getContext(), 3));
        textView.setText(!status ? "订阅" : "已订阅");
        textView.setTextColor(itemView.getContext().getResources().getColor(status ? R.color.subscribe_seleted_text_color :
                R.color.subscribe_unseleted_text_color));
    }

    private void showShare(String url, String content, String subtitle, String imgUrl, String title,NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean list) {
        // The fragment manager comes from the activity found by walking up the item view's context
        // chain with getActivityByContext.
        final ShareUtils shareUtils = new ShareUtils(itemView.getContext(), getActivityByContext(itemView.getContext()).getSupportFragmentManager(), list.getIsEn());// 分享工具类
        shareUtils.setObjectId(list.getCommentUuid());
        shareUtils.setReportUseParams(list.getPubId(),list.getNewsChannelId(),list.getChannelName(), list.getTitle(), list
                .getShareInfo().getShareUrl());// 存点: 网络分享点需要添加的数据
        // The item's share permission decides whether third-party targets are offered.
        shareUtils.setNeedThird(list.canShare());
        shareUtils.addShareStatisParam(list.getPubId(),list.getNewsType(),list.getChannelId(),list.getSiteId());//shareStatis 传参
        // The poster button routes to the share bill page with the title, URL, thumbnail, text,
        // video news type, publish time, pub id and comment uuid. is_boolead is true when the
        // first video's liveStatus is "1".
        shareUtils.setBillOnClickListener(new ShareUtils.BillOnClickListener() {

            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/news/share_bill_activity")
                        .withString("title", title)
                        .withString("url", url)
                        .withString("image", list.getThumbnail())
                        .withString("text", content)
                        .withString("type", NewsType.VIDEO_NEWS.getType() + "")
                        .withBoolean("is_boolead", TextUtils.equals("1", list.getVideos(0).getLiveStatus()))
                        .withString("time", list.getPublishTime())
                        .withString("pub_id", list.getPubId())
                        .withString("comment_uuid", list.getCommentUuid())
                        .navigation(v.getContext());
            }
        });
        // System share is registered with an empty callback, so choosing it runs no extra work
        // here.
        shareUtils.setSystemShareOnClickListener(() -> {
        });
        shareUtils.showShare(url, content, subtitle, imgUrl, title);
    }

    /**
     * 根据上下文对象一直向上查找，直到找到activity对象。
     */
    public static AppCompatActivity getActivityByContext(Context context) {
        // Unwraps ContextWrapper layers until an AppCompatActivity is found. It returns null when
        // the chain ends without one, for example when starting from an application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 点赞动画
     */
    public void doLikeAnimation(ImageView likeIv) {
        // Animates from 1 down to 0.5 and back to 1 over 400 ms, driving alpha and both scales
        // with the same value.
        GoodView mGoodView = new GoodView(itemView.getContext());
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0.5f, 1f).setDuration(400);
        valueAnimator.start();
        likeIv.setImageResource(R.mipmap.item_hot_play_rank_liked);
        valueAnimator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            // Below 0.5 the image is left as is. Above 0.5 it shows like_07. At exactly 1 it shows
            // icon_like and pops the GoodView effect over the icon.
            if (progress < 0.5f) {

            } else if (progress == 1f) {
                likeIv.setImageResource(R.mipmap.icon_like);
                mGoodView.show(likeIv);
            } else if (progress > 0.5f) {
                likeIv.setImageResource(R.mipmap.like_07);
            }
            likeIv.setAlpha(progress);
            likeIv.setScaleX(progress);
            likeIv.setScaleY(progress);
        });
    }

    //触发点击事件
    public void performItemClickListener(){
        // Simulates a tap on the video cover so the same controller path as a user tap runs. It
        // does nothing if the binding, its root or the cover view is missing.
        try {
            if (mHolderBinding != null && mHolderBinding.getRoot() != null && mHolderBinding.getRoot().findViewById(R.id.blue_adapter_player_recover) != null) {
                mHolderBinding.getRoot().findViewById(R.id.blue_adapter_player_recover).performClick();
            }
        } catch (Exception e) {
        }
    }
}
