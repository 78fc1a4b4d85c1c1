/*
 * Binds one row of a ranked hot list: rank badge, heat text with a rise or fall icon, title,
 * description, view count, thumbnail with a blurred backdrop, and a like button. Like state is
 * fetched once per bean, cached on the bean, and toggled through a server call on tap. mBoundBean
 * is shared between binding and the asynchronous like callbacks so that a reply arriving after the
 * holder is reused for another bean is dropped. The play area forwards clicks to the injected
 * listener with the video container views, and performItemClickListener lets outside code fire
 * that same click.
 */
package com.fenmevik.chinabluenews.bluehotranklist;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.PraiseStatusEntity;
import com.fenmevik.chinabluenews.ui.goodview.GoodView;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.datahandler.PraiseReportParam;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.ItemAiHotPlayRankBinding;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class HotAiPlayRankHolder extends CommonBindViewHolder<ContentsBean, ItemAiHotPlayRankBinding> {

    // The bean whose like state this holder currently shows.
    private ContentsBean mBoundBean;

    /**
     * Registers the click listener before any bind so the play handler set in onBindViewHolder can
     * reach it, and applies the gray display mode to the whole row once.
     */
    public HotAiPlayRankHolder(ViewGroup parent, int viewType, IBindingItemClickListener iBindingItemClickListener) {
        super(parent, viewType);
        setBindingItemClickListener(iBindingItemClickListener);
        Utils.setGrayModel(mHolderBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ContentsBean bean, int position) {

        // position is zero-based, so position 0 is rank 1; the rank badge, its size and the heat
        // text all depend on it.
        initRankNumber(bean,position);

        initGoodView(bean);

        mHolderBinding.title.setText(bean.getTitle());

        mHolderBinding.desc.setText(bean.getDesc());

        mHolderBinding.pv.setText(bean.getPv());

        // The listener is replaced on every bind, so it always captures the current bean and
        // position rather than those of a recycled row.
        mHolderBinding.blueAdapterPlayerRecover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tags the bean with a display type before handing it on together with the video
                // container and the recover view, which the receiver needs in order to place the
                // player.
                bean.setCustomSourceDisplayType("CUSTOM_AI_PLAY_RANK_TYPE");
                if (mIBindingItemClickListener != null) {
                    mIBindingItemClickListener.onItemClicked(position, bean, mHolderBinding.blueAdapterPlayVideo, mHolderBinding.blueAdapterPlayerRecover);
                }
            }
        });

        // A tap anywhere else on the row opens the news detail for this bean.
        itemView.setOnClickListener((view)-> StartNewsActivityUtils.StartNewsActivity(itemView.getContext(), bean));

        // The blurred backdrop is only requested after the thumbnail has loaded, using the
        // drawable's intrinsic width and height; returning false in both callbacks leaves Glide to
        // set the image itself.
        GlideUtil.loadImageListener(mHolderBinding.getRoot().getContext(), bean.getThumbnail(), mHolderBinding.img, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                GlideUtil.loadBlurImage(mHolderBinding.getRoot().getContext(), bean.getThumbnail(), mHolderBinding.blurImg,resource.getIntrinsicWidth(),resource.getIntrinsicHeight());

                return false;
            }
        });
    }

    /**
     * Does nothing while picture-in-picture is active, and swallows any exception so outside
     * callers never fail here.
     */
    public void performItemClickListener() {
        try {
            if (AppPlayerManager.isInPictureInPictureMode) {
                return;
            }
            if (mHolderBinding == null || mHolderBinding.blueAdapterPlayerRecover == null) return;
            mHolderBinding.blueAdapterPlayerRecover.performClick();
        } catch (Exception ignored) {}
    }

    /**
     * 处理点赞
     */
    private void initGoodView(ContentsBean bean) {
        // Stored before any request starts, so the callbacks below can compare it with the bean
        // they captured.
        mBoundBean = bean;
        try {

            final TextView showLikeCount = mHolderBinding.showLikeCount;

            final ImageView doLike = mHolderBinding.doLike;

            final View likeItemId = mHolderBinding.likeItemId;

            // The initial count prefers the hot praise number and falls back to the plain praise
            // count when that is empty.
            showLikeCount.setText(StringUtil.isEmpty(bean.getHotPraiseNum()) ? bean.getPraises() : bean.getHotPraiseNum());
            if (!bean.isForbidPraising()) {
            	showLikeCount.setVisibility(View.VISIBLE);
            	doLike.setEnabled(true);
            	// isLoadLike caches the server status on the bean; only the first bind of a bean
            	// makes the request, and later binds take the else branch.
            	if (!bean.isLoadLike()) {
                    CztvHttpRequest.getLikeStatus2(true, bean.getPubId(), new JsonCallback<PraiseStatusEntity>() {
                        @Override
                        public void onSuccess(Response<PraiseStatusEntity> response) {
                            // If the holder has been rebound to a different bean since the request
                            // began, the reply is ignored so it cannot overwrite the new row.
                            if (bean != mBoundBean) return;
                            try {
                                if (response == null || response.body() == null) return;
                                PraiseStatusEntity entity = response.body();
                                // A null body or a status other than "0" returns before
                                // setLoadLike, so the next bind asks again.
                                if (!entity.getStatus().equals("0")) return;
                                showLikeCount.setText(entity.getData().getPraiseNum());
                                // For example, a count of "12" with isPraise "1" shows icon_like,
                                // "12" with "0" shows the liked-style icon, and "0" shows the
                                // unlike icon; a non-numeric count throws into the catch below.
                                if (Integer.valueOf(entity.getData().getPraiseNum()) > 0) {
                                    doLike.setImageResource(TextUtils.equals(entity.getData().getIsPraise(), "1") ? R.mipmap.icon_like : R.mipmap.item_hot_play_rank_liked);
                                } else {
                                    doLike.setImageResource(R.mipmap.item_hot_play_rank_unlike);
                                }
                                bean.setHotPraiseNum(entity.getData().getPraiseNum());
                                bean.setPraiseLike(TextUtils.equals(entity.getData().getIsPraise(), "1"));
                            } catch (Exception e) {
                                // After any failure the count is blanked, yet the bean is still
                                // marked loaded, so later binds rely on the cached fields instead
                                // of retrying.
                                showLikeCount.setText("");
                            }
                            bean.setLoadLike(true);
                        }
                    });
                } else {
                    // Cached path: the icon is chosen in the same order as above, the user's own
                    // like first, then a zero count, then everything else.
                    showLikeCount.setText(StringUtil.isEmpty(bean.getHotPraiseNum()) ? "" : bean.getHotPraiseNum());
                    if (bean.isPraiseLike())
                        doLike.setImageResource(R.mipmap.icon_like);
                    else if (TextUtils.equals(bean.getHotPraiseNum(), "0"))
                        doLike.setImageResource(R.mipmap.item_hot_play_rank_unlike);
                    else
                        doLike.setImageResource(R.mipmap.item_hot_play_rank_liked);
                }

                // Action 2 is sent when the bean is already liked and 1 otherwise; local state is
                // changed only after the server answers with status "0".
                likeItemId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CztvHttpRequest.updateNewsLike(bean.getPubId(), bean.isPraiseLike() ? 2 : 1, new JsonCallback<PraiseStatusEntity>() {
                            @Override
                            public void onSuccess(Response<PraiseStatusEntity> response) {

                                if (response == null || response.body() == null) return;

                                PraiseStatusEntity entity = response.body();

                                if ("0".equals(entity.getStatus())) {

                                    if (showLikeCount != null) {
                                        // Flipping first means the branch below sees the new
                                        // state: true after a like, false after a cancel.
                                        bean.setPraiseLike(!bean.isPraiseLike());
                                        if (entity.getData() != null)
                                            bean.setHotPraiseNum(entity.getData().getPraiseNum());//用于刷新缓存

                                        PraiseReportParam param;

                                        if (bean.isPraiseLike()) {
                                            // A new like is reported, animated and sent with
                                            // action code 10050, which is passed to both the call
                                            // and its callback.
                                            param = new PraiseReportParam(bean.getPubId(), bean.getChannelId(), bean.getChannelName(), bean.getTitle(), bean.getShareInfo() != null ? bean.getShareInfo().getShareUrl() : null, bean.getNewsType() + "", bean.getThumbnail(), true);
                                            LvReportUtils.reportPraise(param);
                                            doLikeAnimation(doLike);
                                            UserUtils.doAction(10050, NewsApplication.getSessionId(), bean.getCommentUuid(), new IntegralAddCallback(10050));
                                        } else {
                                            param = new PraiseReportParam(bean.getPubId(), bean.getChannelId(), bean.getChannelName(), bean.getTitle(), bean.getShareInfo() != null ? bean.getShareInfo().getShareUrl() : null, bean.getNewsType() + "", bean.getThumbnail(), true);
                                            LvReportUtils.reportCancelPraise(param);
                                            // After a cancel, the icon follows the updated count:
                                            // "0" gives the unlike icon, and any other value gives
                                            // the liked-style icon.
                                            doLike.setImageResource(TextUtils.equals(bean.getHotPraiseNum(), "0") ? R.mipmap.item_hot_play_rank_unlike : R.mipmap.item_hot_play_rank_liked);
                                        }

                                        // The displayed count changes only when the reply carries
                                        // data; otherwise the old text stays.
                                        if (entity.getData() != null)
                                            showLikeCount.setText(entity.getData().getPraiseNum());

                                    }
                                }
                            }

                            @Override
                            public void onError(Response<PraiseStatusEntity> response) {
                                // Errors are left to the base callback, and the row keeps its
                                // current state.
                                super.onError(response);

                            }
                        });
                    }
                });
            } else {
                // When praising is forbidden, the count is hidden and the button shows the forbid
                // icon and is disabled.
                showLikeCount.setVisibility(View.GONE);
                doLike.setImageResource(R.mipmap.forbid_praise);
                doLike.setEnabled(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Plays a 400 ms pulse in which one value drives alpha and both scales from 1 down to 0.5 and
     * back to 1.
     */
    private void doLikeAnimation(ImageView imgLike) {

        final GoodView goodView = new GoodView(imgLike.getContext());

        ValueAnimator valueAnimator = ValueAnimator
                .ofFloat(1, 0.5f, 1)
                .setDuration(400);

        valueAnimator.start();

        // Set at once so the button changes before the first animation frame arrives.
        imgLike.setImageResource(R.mipmap.item_hot_play_rank_liked);

        valueAnimator.addUpdateListener(animation -> {
            float valueAnimator1 = (float) animation.getAnimatedValue();
            // Between 0.5 and 1 an intermediate frame image is shown, and when the value reaches
            // exactly 1 the final liked icon appears along with the floating GoodView effect.
            if (valueAnimator1 < 0.5f) {

            } else if (valueAnimator1 == 1) {
                imgLike.setImageResource(R.mipmap.icon_like);
                goodView.show(imgLike);
            } else if (valueAnimator1 > 0.5f) {
                imgLike.setImageResource(R.mipmap.like_07);
            }
            imgLike.setAlpha(valueAnimator1);
            imgLike.setScaleX(valueAnimator1);
            imgLike.setScaleY(valueAnimator1);
        });
    }

    /**
     * The first three rows show an empty, 34 dp wide badge with no left margin, so only the medal
     * background is visible; from position 3 onward the badge is 20 dp wide with a 14 dp margin
     * and shows position + 1, for example position 4 shows "5".
     */
    private void initRankNumber(ContentsBean bean, int position){
        if (position >= 3) {
            mHolderBinding.itemHotHeadRankHeatvalueImgId.setText((position + 1) + "");
        } else {
            mHolderBinding.itemHotHeadRankHeatvalueImgId.setText("");
        }
        //处理排行的内容
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(itemView.getContext(), (position >= 3) ? 20 : 34), DisplayUtil.dip2px(itemView.getContext(), 20));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.leftMargin = DisplayUtil.dip2px(itemView.getContext(), (position >= 3) ? 14 : 0);
        mHolderBinding.itemHotHeadRankHeatvalueImgId.setLayoutParams(layoutParams);
        mHolderBinding.itemHotHeadRankHeatvalueImgId.setBackgroundResource(getRankingIconIdByPosition(position));

        try {
            if (position < 3) {
                // The top three rows get a red heat color and the others the default color; the
                // padding is 12 dp left and 8 dp right either way.
                mHolderBinding.itemHotHeadRankHeatvalueId.setTextColor(itemView.getContext().getResources().getColor(R.color.hotheadrank_title_red));
                mHolderBinding.itemHotHeadRankHeatvalueId.setPadding(DisplayUtil.dip2px(itemView.getContext(), 12), 0, DisplayUtil.dip2px(itemView.getContext(), 8), 0);
            } else {
                mHolderBinding.itemHotHeadRankHeatvalueId.setTextColor(itemView.getContext().getResources().getColor(R.color.app_default_color));
                mHolderBinding.itemHotHeadRankHeatvalueId.setPadding(DisplayUtil.dip2px(itemView.getContext(), 12), 0, DisplayUtil.dip2px(itemView.getContext(), 8), 0);
            }
        } catch (Exception ignored) {
        }
        //处理热度
        if (StringUtil.isNotEmpty(bean.getHeatValue())) {
            mHolderBinding.itemHotHeadRankHeatvalueId.setVisibility(View.VISIBLE);
            // The suffix ends in a space, and that last character is what the image span replaces,
            // so the icon sits after the heat text.
            SpannableString descSpan = new SpannableString(bean.getHeatValue() + "\u70ed\u5ea6 ");
            // A heatUpAndDown of "1" selects the down arrow, and any other value, including null,
            // selects the up arrow.
            CustomImageSpan imageSpan = new CustomImageSpan(
                    itemView.getContext(),
                    (TextUtils.equals("1", bean.getHeatUpAndDown())) ? R.mipmap.rank_down : R.mipmap.rank_up,
                    null,
                    DisplayUtil.dip2px(itemView.getContext(), 2),
                    0);
            descSpan.setSpan(imageSpan, descSpan.length() - 1, descSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mHolderBinding.itemHotHeadRankHeatvalueId.setText(descSpan);
        } else
            mHolderBinding.itemHotHeadRankHeatvalueId.setVisibility(View.GONE);
    }

    //处理排行的图标
    private int getRankingIconIdByPosition(int position) {
        // Positions 0 to 2 get their own medal icons, and every other position, including a
        // negative one, gets the shared later icon.
        switch (position) {
           case 0:
                return R.mipmap.rank_first_icon;
            case 1:
                return R.mipmap.rank_second_icon;
            case 2:
                return R.mipmap.rank_third_icon;
            default:
                return R.mipmap.rank_later_icon;
        }
    }
}
