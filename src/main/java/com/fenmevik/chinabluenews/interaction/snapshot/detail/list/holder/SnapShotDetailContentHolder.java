/*
 * Binds one snapshot detail entry into a list row: the author avatar, fields through data binding,
 * talk-subject tags, a like count with a toggle, and then either a video thumbnail, one large
 * image or a paged image banner. onBindViewHolder fills an ImagePreviewHelper with watermarked
 * image URLs and stores the bound DataBean in mBoundBean before calling loadDoLike. loadDoLike
 * fetches the like status once per bean and caches it on the bean, or reuses that cache on later
 * binds. Asynchronous callbacks compare their bean with mBoundBean, so a recycled holder is not
 * overwritten by an older request.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.detail.list.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.activity.SnapShotDetailListEntity;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.list.SnapShotDetailBean;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.model.PraiseStatusEntity;
import com.fenmevik.chinabluenews.previewimg.ImagePreviewHelper;
import com.fenmevik.chinabluenews.talkword.TalkSubjectUtils;
import com.fenmevik.chinabluenews.talkword.TalkWords;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.aliyunoss.OssImageUtils;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.datahandler.PraiseReportParam;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.SnapShotDetailContentBinding;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * Holder for SnapShotDetailListEntity rows; the wrapped data must be a SnapShotDetailBean, which
 * onBindViewHolder casts without checking.
 */
public class SnapShotDetailContentHolder extends CommonBindViewHolder<SnapShotDetailListEntity, SnapShotDetailContentBinding>
{

    /**
     * Reassigned from ImagePreviewHelper.getNewsInstance() on every bind rather than kept per
     * holder.
     */
    private       ImagePreviewHelper   imagePreviewHelper;
    /**
     * Shown in tvTitle for every row; only the five-argument constructor sets it, so rows from the
     * other constructors get a null title.
     */
    private       String               title;
    /**
     * Taken from the parent view and cast to Activity when a preview opens, so image clicks need
     * the parent's context to be an Activity.
     */
    private       Context              context;
    private       boolean              mIsPraise;
    private       OnUserPullBlack      onUserPullBlack;
    /**
     * The DataBean this holder shows now; like-status callbacks update views only while their bean
     * is still this one.
     */
    private       SnapShotDetailBean.DataBean mBoundBean;


    public SnapShotDetailContentHolder(ViewGroup parent, int layoutId)
    {
        super(parent, layoutId);
    }

    /**
     * Sets up context, the click listener and the banner scrollbar, but no title, font or
     * pull-black listener.
     */
    public SnapShotDetailContentHolder(ViewGroup parent, int layoutId, IBindingItemClickListener clickListener)
    {
        super(parent, layoutId);
        context = parent.getContext();
        setBindingItemClickListener(clickListener);
        mHolderBinding.rvImages.setHorizontalScrollBarEnabled(false);
    }

    public SnapShotDetailContentHolder(ViewGroup parent, int layoutId, OnUserPullBlack onUserPullBlack, IBindingItemClickListener clickListener, String title)
    {
        super(parent, layoutId);
        context = parent.getContext();
        setBindingItemClickListener(clickListener);
        this.onUserPullBlack = onUserPullBlack;
        mHolderBinding.rvImages.setHorizontalScrollBarEnabled(false);
        // The publish-time font is loaded from assets each time a holder is built with this
        // constructor.
        mHolderBinding.tvPubTime.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/FZLTXHJW.TTF"));
        this.title = title;
    }

    @Override
    public void onBindViewHolder(SnapShotDetailListEntity data, int position)
    {
        // Throws ClassCastException if the entity wraps any other type.
        SnapShotDetailBean bean = (SnapShotDetailBean) data.getData();

        mHolderBinding.ivAvatar.loadImage(bean.getData().getUserId(), bean.getData().getAvatar(), bean.getData().getCustomAvatarSkinUrl(), true);
        // Forwards a successful pull-black from the avatar to onUserPullBlack, if one was given.
        mHolderBinding.ivAvatar.setOnPullBlackSuccessListener(new SkinAvatarView.OnPullBlackSuccessListener()
        {
            @Override
            public void OnPullBlackSuccess()
            {
                if (onUserPullBlack != null)
                    onUserPullBlack.onPullBlack();
            }
        });
        imagePreviewHelper = ImagePreviewHelper.getNewsInstance();
        // Clearing first means the preview list holds only this entry's images, not those of the
        // row bound before it.
        imagePreviewHelper.clearImageList();
        if (bean.getData().getImages() != null)
        for (SnapShotDetailBean.DataBean.ImagesBean imagesBean : bean.getData().getImages())
        {
            // The preview URL is the OssImageUtils result with the entry's watermark string
            // appended; if that returns U and the watermark is W, the helper gets U followed by W.
            String imgUrl = OssImageUtils.getWaterMarkUrl(imagesBean.getUrl()) + ((SnapShotDetailBean) data.getData()).getData().getWatermark();
            imagePreviewHelper.addImageUrl(imgUrl);
        }

        mHolderBinding.setVariable(4, bean.getData());
        // True only when likeStatus is exactly "1"; null or any other value gives false.
        mIsPraise = "1".equals(bean.getData().getLikeStatus());
        // Set before loadDoLike so the request started there matches the stale check in its
        // callback.
        mBoundBean = bean.getData();
        loadDoLike(bean.getData(), mHolderBinding);
        mHolderBinding.tvTitle.setText(title);
        addTalkSubjectData(bean.getData(), mHolderBinding);
        // Videos win over images: with at least one video, only the first video's thumbnail is
        // shown and the images are hidden. getVideos() must not be null here.
        if (bean.getData().getVideos().size() > 0)
        {
            mHolderBinding.rvImages.setVisibility(View.GONE);
            mHolderBinding.ivOneLargePic.setVisibility(View.GONE);
            mHolderBinding.flVideo.setVisibility(View.VISIBLE);
            mHolderBinding.flImage.setVisibility(View.GONE);
            GlideUtil.loadImageCenterCrop(mHolderBinding.blueTvVideoNewsImage.getContext(), bean.getData().getVideos().get(0).getVideoThumbnail(), mHolderBinding.blueTvVideoNewsImage);
            if (mIBindingItemClickListener != null)
            {
                FrameLayout videoContainer = mHolderBinding.getRoot().findViewById(R.id.blue_adapter_play_video);
                RelativeLayout recover = mHolderBinding.getRoot().findViewById(R.id.blue_adapter_player_recover);
                // The listener gets the player container and recover view on every bind, not on a
                // click, so it can attach playback to this row.
                mIBindingItemClickListener.onItemClicked(position, bean, videoContainer, recover);
            }
        }
        else
        {
            mHolderBinding.flVideo.setVisibility(View.GONE);
            mHolderBinding.flImage.setVisibility(View.VISIBLE);
            // With null or empty images both image views are hidden and the method returns early.
            if (bean.getData().getImages() == null || bean.getData().getImages().size() == 0)
            {
                mHolderBinding.rvImages.setVisibility(View.GONE);
                mHolderBinding.ivOneLargePic.setVisibility(View.GONE);
                return;
            }
            // One image is shown centre-cropped from its raw URL, while the click preview uses the
            // watermarked URL.
            if (bean.getData().getImages().size() == 1)
            {
                GlideUtil.loadImageCenterCrop(mHolderBinding.ivOneLargePic.getContext(), bean.getData().getImages().get(0).getUrl(), mHolderBinding.ivOneLargePic);
                mHolderBinding.ivOneLargePic.setVisibility(View.VISIBLE);
                mHolderBinding.ivOneLargePic.setOnClickListener(view ->
                {
                    String url = OssImageUtils.getWaterMarkUrl(bean.getData().getImages().get(0).getUrl()) + bean.getData().getWatermark();
                    // The preview list is rebuilt when clicked from this entry's images, so it
                    // matches the tapped row even if the helper's list changed after binding.
                    fillPreviewList(bean.getData());
                    imagePreviewHelper.showPreview((Activity) context, url);
                });
                mHolderBinding.rvImages.setVisibility(View.GONE);
            }
            else
            {
                mHolderBinding.ivOneLargePic.setVisibility(View.GONE);
                mHolderBinding.rvImages.setVisibility(View.VISIBLE);
                mHolderBinding.rvImages.setIndicatorVisible(false);
                // position1 is the banner page index, used to pick the tapped image's watermarked
                // URL for the preview.
                mHolderBinding.rvImages.setBannerPageClickListener((view, position1) ->
                {
                    fillPreviewList(bean.getData());
                    imagePreviewHelper.showPreview((Activity) context, OssImageUtils.getWaterMarkUrl(bean.getData().getImages().get(position1).getUrl()) + bean.getData().getWatermark());
                });
                mHolderBinding.rvImages.setPages(bean.getData().getImages(), () -> new BannerPaddingViewHolder());
                // The counter starts at page one; for three images it reads "1/3".
                mHolderBinding.rvImagesIndex.setText("1/" + bean.getData().getImages().size());
                // A new page listener is added on each bind of this branch.
                mHolderBinding.rvImages.addPageChangeListener(new ViewPager.OnPageChangeListener()
                {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                    {

                    }

                    @Override
                    public void onPageSelected(int i)
                    {
                        // i is zero-based, so selecting the third of four images shows "3/4".
                        mHolderBinding.rvImagesIndex.setText((i + 1) + "/" + bean.getData().getImages().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state)
                    {

                    }
                });
            }

        }
    }


    /**
     * Rebuilds the preview list from data's images; it needs a non-null list, which holds because
     * it is only called from listeners set when images exist.
     */
    private void fillPreviewList(SnapShotDetailBean.DataBean data)
    {
        imagePreviewHelper.clearImageList();
        for (SnapShotDetailBean.DataBean.ImagesBean imagesBean : data.getImages())
            imagePreviewHelper.addImageUrl(OssImageUtils.getWaterMarkUrl(imagesBean.getUrl()) + data.getWatermark());
    }


    /**
     * Hides the talk-subject area when there are no talk words; otherwise TalkSubjectUtils fills
     * the flow view, and tapping a word opens its activity through DispatchActivity.
     */
    private void addTalkSubjectData(SnapShotDetailBean.DataBean data, SnapShotDetailContentBinding binding)
    {
        if (data.getTalkWords() == null || data.getTalkWords().size() <= 0)
        {
            View view = binding.getRoot().findViewById(R.id.talk_flow_root);
            view.setVisibility(View.GONE);
        }
        else
        {
            TalkSubjectUtils talkSubjectUtils =
                    new TalkSubjectUtils(context, binding.getRoot().findViewById(R.id.talk_flow),
                            data.getTalkWords());

            talkSubjectUtils.setUpData2(
                    binding.getRoot().findViewById(R.id.talk_text),
                    new Function1<TalkWords, Unit>()
                    {
                        @Override
                        public Unit invoke(TalkWords talkWords)
                        {
                            DispatchActivity.launchTalkWordActivity(context, talkWords);
                            return null;
                        }
                    });
        }
    }


    /**
     * Shows the like count and icon, fetching them once per bean, then sets a click listener that
     * toggles the like on the server.
     */
    private void loadDoLike(SnapShotDetailBean.DataBean bean, SnapShotDetailContentBinding mHolderBinding)
    {
        // Only beans not yet loaded are fetched; later binds of the same bean use the values
        // cached below.
        if (!bean.isLoadLike())
        {
            CztvHttpRequest.getLikeStatus2(true, bean.getPubId(), new JsonCallback<PraiseStatusEntity>()
            {
                @Override
                public void onSuccess(Response<PraiseStatusEntity> response)
                {
                    try
                    {
                        if (response == null || response.body() == null)
                            return;
                        PraiseStatusEntity entity = response.body();

                        // Only status "0" is used; any other status returns before setLoadLike, so
                        // the next bind fetches again.
                        if (!entity.getStatus().equals("0"))
                            return;

                        // A non-numeric or null count throws here and falls into the catch, which
                        // clears the count text.
                        int likenum = Integer.valueOf(entity.getData().getPraiseNum());


                        // If the holder was rebound to another bean while the request ran, the
                        // views are left alone but the bean's cache is still updated.
                        if (bean == mBoundBean)
                        {
                            // A count of zero shows as empty text; "12" shows as "12".
                            mHolderBinding.tvGoodtimes.setText(likenum != 0 ? entity.getData().getPraiseNum() : "");
                            // With a positive count the heart shows hit or unhit by isPraise; with
                            // zero, the unlike icon is used whatever isPraise says.
                            if (likenum > 0)
                            {
                                mHolderBinding.tvHitGood
                                        .setImageResource(TextUtils.equals(entity.getData().getIsPraise(), "1") ? R.mipmap.img_heart_hit : R.mipmap.img_heart_unhit);
                            }
                            else
                            {
                                mHolderBinding.tvHitGood.setImageResource(R.mipmap.item_hot_play_rank_unlike);
                            }
                        }
                        bean.setHotPraiseNum(entity.getData().getPraiseNum());

                        bean.setPraiseLike(TextUtils.equals(entity.getData().getIsPraise(), "1"));
                    }
                    catch (Exception e)
                    {
                        if (bean == mBoundBean)
                            mHolderBinding.tvGoodtimes.setText("");
                    }
                    // Reached after success or after the catch, so a failed parse is not retried;
                    // the early returns above skip it.
                    bean.setLoadLike(true);
                }
            });
        }
        else
        {
            // When the bean is not liked, a cached count of "0" or empty uses the unlike icon and
            // any other count uses the unhit heart.
            mHolderBinding.tvGoodtimes.setText(StringUtil.isEmpty(bean.getHotPraiseNum()) ? "" : bean.getHotPraiseNum());
            // A cached liked state always shows the hit heart, whatever the count.
            if (bean.isPraiseLike())
            {
                mHolderBinding.tvHitGood.setImageResource(R.mipmap.img_heart_hit);
            }
            else
            {
                if (StringUtil.isEmpty(bean.getHotPraiseNum()) || TextUtils.equals(bean.getHotPraiseNum(), "0"))
                    mHolderBinding.tvHitGood.setImageResource(R.mipmap.item_hot_play_rank_unlike);
                else
                    mHolderBinding.tvHitGood.setImageResource(R.mipmap.img_heart_unhit);
            }
        }


        // The listener is replaced on each bind and keeps the bean from that bind, so a tap
        // toggles the bean in place at tap time.
        mHolderBinding.tvHitGood.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // 点赞
                CztvHttpRequest.updateNewsLike(bean.getPubId(), bean.isPraiseLike() ? 2 : 1, new JsonCallback<PraiseStatusEntity>()
                {
                    // The toggle runs only on status "0"; other responses leave the bean and views
                    // unchanged.
                    @Override
                    public void onSuccess(Response<PraiseStatusEntity> response)
                    {
                        if (response == null || response.body() == null)
                            return;
                        PraiseStatusEntity entity = response.body();
                        if ("0".equals(entity.getStatus()))
                        {

                            // Flipped before the branch, so the branch below reports the new
                            // state: a like when it is now liked, a cancel otherwise.
                            bean.setPraiseLike(!bean.isPraiseLike());
                            if (entity.getData() != null)
                                bean.setHotPraiseNum(entity.getData().getPraiseNum());
                            if (bean.isPraiseLike())
                            {
                                PraiseReportParam param = new PraiseReportParam(
                                        bean.getPubId(), bean.getChannelId(), bean.getChannelName(),
                                        bean.getTitle(), bean.getShareInfo() != null ? bean.getShareInfo().getShareUrl() : null,
                                        bean.getNewsType() + "", bean.getThumbnail(), bean.getUserId()
                                );
                                LvReportUtils.reportPraise(param);
                                mHolderBinding.tvHitGood.setImageResource(R.mipmap.img_heart_hit);
                                // The integral action 10050 is sent only when liking, with the
                                // entry's comment uuid; cancelling sends nothing.
                                UserUtils.doAction(10050, NewsApplication.getSessionId(), bean.getCommentUuid(), new IntegralAddCallback(10050));
                            }
                            else
                            {
                                PraiseReportParam param = new PraiseReportParam(
                                        bean.getPubId(), bean.getChannelId(), bean.getChannelName(),
                                        bean.getTitle(), bean.getShareInfo() != null ? bean.getShareInfo().getShareUrl() : null,
                                        bean.getNewsType() + "", bean.getThumbnail(), bean.getUserId()
                                );
                                LvReportUtils.reportCancelPraise(param);
                                mHolderBinding.tvHitGood.setImageResource(R.mipmap.img_heart_unhit);
                            }
                            // The server count is set as is, so "0" shows "0" here, unlike the
                            // fetch path, which shows empty text.
                            if (entity.getData() != null)
                                mHolderBinding.tvGoodtimes.setText(entity.getData().getPraiseNum());
                        }


                    }

                    @Override
                    public void onError(Response<PraiseStatusEntity> response)
                    {

                        // Errors fall through to JsonCallback's default handling; the bean and
                        // icon stay as they were.
                        super.onError(response);
                    }
                });
            }
        });


    }


    /**
     * Page holder for the image banner; the factory on setPages creates one per page, and each
     * calls createView before onBind.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<SnapShotDetailBean.DataBean.ImagesBean>
    {
        private ImageView mImageView;

        @Override
        public View createView(Context context)
        {
            // Inflated without a parent, so the banner sizes and attaches the page view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.blue_image_item, null);
            mImageView = view.findViewById(R.id.iv_image);
            return view;
        }

        /**
         * Loads the raw image URL without a watermark; only the preview adds one.
         */
        @Override
        public void onBind(Context context, int i, SnapShotDetailBean.DataBean.ImagesBean data)
        {
            // 数据绑定
            GlideUtil.loadImage(context, data.getUrl(), mImageView);
        }
    }
}
