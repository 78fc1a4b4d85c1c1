/*
 * Shows the detail page for one vote option: the header comes from the routed VoteDetailParam,
 * then the full news detail is fetched and decides whether the media area is an image banner or a
 * video player. onCreate injects the route extras before binding views and calling initView, so
 * mParam is set by the time the header is built. getDetailData stores the response in mNewsData,
 * which the media setup, the banner index listener and the share button all read. Voting goes
 * through VoteVerifyUtil; a successful vote raises the local total and sets isSetResult, and
 * finish then hands the position and new total back to the caller.
 */
package com.fenmevik.chinabluenews.votesubject;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.utils.CustomMathUtil;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.votesubject.bean.MultipleVoteBean;
import com.fenmevik.chinabluenews.votesubject.bean.VoteDetailParam;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.ToastUtils;
import com.lijiankun24.shadowlayout.ShadowLayout;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Activity whose media area switches between imgItemView (banner) and videoItemView (player);
 * exactly one of them is made visible by loadImageModeView or loadVideoModeView.
 */
public class VoteSubjectDetailActivity extends BaseActivity {

    @BindView(R.id.activity_vote_subject_detail_titleId)
    TextView titleView;
    @BindView(R.id.activity_vote_subject_detail_video_container)
    ViewGroup videoContainer;
    @BindView(R.id.activity_vote_subject_detail_vertical_line)
    View verticalLineView;

    @BindView(R.id.activity_vote_subject_detail_bannerId)
    MzBannerView2 bannerView;
    @BindView(R.id.activity_vote_subject_detail_praiseId)
    TextView praiseView;
    @BindView(R.id.activity_vote_subject_detail_numberId)
    TextView numberView;
    @BindView(R.id.activity_vote_subject_detail_praise_descId)
    TextView praiseDescView;
    @BindView(R.id.activity_vote_subject_detail_praise_numberId)
    TextView praiseNumberView;
    @BindView(R.id.activity_vote_subject_detail_descId)
    TextView descView;
    @BindView(R.id.activity_vote_subject_detail_shadowId)
    ShadowLayout shadowLayout;
    @BindView(R.id.activity_vote_subject_detail_img_item)
    View imgItemView;
    @BindView(R.id.activity_vote_subject_detail_video_cover_item)
    View videoCoverItemView;
    @BindView(R.id.activity_vote_subject_detail_video_cover_blur)
    ImageView videoCoverBlurView;
    @BindView(R.id.activity_vote_subject_detail_banner_indexId)
    TextView indexView;
    @BindView(R.id.activity_vote_subject_detail_praise_itemId)
    View praiseItemView;
    @BindView(R.id.activity_vote_subject_detail_video_item)
    View videoItemView;
    @BindView(R.id.activity_vote_subject_detail_video_cover)
    ImageView videoCoverView;


    /**
     * Route extra under key "data", filled by ARouter injection in onCreate; it supplies display
     * text, vote and share parameters, and its vote total is updated in place after each
     * successful vote.
     */
    @Autowired(name = "data")
    VoteDetailParam mParam;

    /**
     * Last successful detail response; null until the first request with status "0" arrives, and
     * the share click returns early while it or its data is null.
     */
    CommonNewsDetail mNewsData;

    /**
     * Rebuilt on every successful detail load from the response's pubId and news type, with report
     * parameters set right after creation.
     */
    private DoCollectUtil mDoCollectUtils;

    /**
     * Returned as the "position" extra from finish; starts at -1.
     */
    int fromRecycleViewItemPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_subject_detail);
        // Injection must run before initView, which reads mParam, and ButterKnife must bind before
        // any bound view is touched.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initView();

        getDetailData();
    }

    private void getDetailData() {
        // Without route data there is no pubId to request, so the media area stays unfilled.
        if (mParam == null) {
            return;
        }
        CztvHttpRequest.getNewsDetail(mParam.getPubId(), new JsonCallback<CommonNewsDetail>() {
            @Override
            public void onSuccess(Response<CommonNewsDetail> response) {
                // The response can arrive after the user has left; a finishing activity's views
                // are not updated.
                if (isFinishing()) {
                    return;
                }
                // Only status "0" counts as success; any other status, or a missing body, leaves
                // the page as it was.
                if (response != null && response.body() != null && "0".equals(response.body().getStatus())) {
                    mNewsData = response.body();
                    CommonNewsDetail.DataBean mData = response.body().getData();
                    if (mData != null) {
                        CztvHttpRequest.addClickCount(mData.getPubId(), mData.getNewsType(), mData.getNewsChannelId(), mData.getSiteId());
                        mDoCollectUtils = new DoCollectUtil(VoteSubjectDetailActivity.this, null, mData.getPubId(), mData.getNewsType() + "");
                        // The share URL is the routed share URL with its optionId parameter set to
                        // this item's pubId; the share click builds the same URL again.
                        String url = StringUtil.replaceOrAddParam(mParam.getShareUrl(), "optionId", mData.getPubId());
                        mDoCollectUtils.setReportUseParams(mData.getPubId(), mData.getNewsChannelId(), mData.getChannelName(), mParam.getShareTitle(), url);
                        descView.setText(mData.getDesc());
                    }
                    // The mode is chosen from the routed news type, compared as a string, not from
                    // the response; snapshot and atlas use the structured image list, every other
                    // type inspects the HTML body.
                    if (TextUtils.equals(NewsType.SNAP_SHOT.getType() + "", mParam.getNewsType()) || TextUtils.equals(NewsType.ATLAS.getType() + "", mParam.getNewsType())) {
                        initAtlasData(response.body());
                    } else {
                        initNormalData(response.body());
                    }
                }
            }

            @Override
            public void onError(Response<CommonNewsDetail> response) {
                super.onError(response);

            }
        });

    }

    /**
     * Picks media in priority order: all images as a banner, else the first path of the first
     * video with the thumbnail as cover, else the thumbnail alone as a one-page banner. For
     * example, three images give a three-page banner labelled "1/3".
     */
    private void initAtlasData(CommonNewsDetail data) {
        if (data.getData() == null) {
            return;
        }
        CommonNewsDetail.DataBean mData = data.getData();
        if (mData.getImages() != null && mData.getImages().size() > 0) {
            List<String> imageList = new ArrayList<>();
            for (CommonNewsDetail.DataBean.ImagesBean imagesBean : mData.getImages()) {
                imageList.add(imagesBean.getUrl());
            }
            loadImageModeView(imageList);
        } else {
            if (mData.getVideos() != null && mData.getVideos().size() > 0) {
                // Reads through mNewsData, which holds the same response body passed in here, so
                // it matches mData.
                String playUrl = mNewsData.getData().getVideos().get(0).getVideoPath().get(0).getPlayUrl();
                loadVideoModeView(playUrl, mNewsData.getData().getThumbnail());
            } else {
                List<String> imageList = new ArrayList<>();
                imageList.add(mNewsData.getData().getThumbnail());
                loadImageModeView(imageList);
            }
        }
    }

    /**
     * The first matching element in the HTML only decides the mode; the actual URLs come from the
     * structured videos and images lists, except that a video's poster attribute can supply the
     * cover.
     */
    private void initNormalData(CommonNewsDetail data) {
        //判断视频和图片
        if (data.getData() == null) {
            return;
        }
        CommonNewsDetail.DataBean mData = data.getData();
        Document document = Jsoup.parseBodyFragment(mData.getHtmlText().replace("\n", ""));
        // selectFirst returns the earliest match in document order, so a video placed before any
        // image gives video mode, and an img without a src attribute is ignored.
        Element element = document.selectFirst("img[src],video");
        try {
            if (element != null) {
                if (TextUtils.equals("video", element.nodeName())) {
                    String coverUrl = element.attr("poster");
                    // Prefers the poster attribute as the cover and falls back to the thumbnail
                    // when it is empty.
                    loadVideoModeView(mNewsData.getData().getVideos().get(0).getVideoPath().get(0).getPlayUrl(),
                            StringUtil.isNotEmpty(coverUrl) ? coverUrl : mData.getThumbnail());
                } else if (TextUtils.equals("img", element.nodeName())) {
                    // Only the first entry of the images list is shown, however many images the
                    // HTML contains.
                    String url = mNewsData.getData().getImages().get(0).getUrl();
                    List<String> imageList = new ArrayList<>();
                    imageList.add(url);
                    loadImageModeView(imageList);
                }
            } else {
                List<String> imageList = new ArrayList<>();
                imageList.add(mData.getThumbnail());
                loadImageModeView(imageList);
            }
        } catch (Exception e) {
            List<String> imageList = new ArrayList<>();
            imageList.add(mData.getThumbnail());
            loadImageModeView(imageList);
        }
    }

    /**
     * Switches to banner mode. With one image the index label is made INVISIBLE, so it keeps its
     * space; with four images it starts at "1/4" and the page listener updates it.
     */
    private void loadImageModeView(List<String> imageList) {
        imgItemView.setVisibility(View.VISIBLE);
        videoItemView.setVisibility(View.GONE);
        indexView.setVisibility(imageList.size() == 1 ? View.INVISIBLE : View.VISIBLE);
        indexView.setText("1/" + imageList.size());
        // Each banner page gets a new BannerPaddingViewHolder, which loads the image and a blurred
        // copy of it.
        bannerView.setPages(imageList, () -> new BannerPaddingViewHolder());

    }

    /**
     * Switches to video mode with the cover shown over the player. Any exception is swallowed,
     * leaving the views in whatever state they reached.
     */
    private void loadVideoModeView(String playUrl, String coverUrl) {
        try {
            imgItemView.setVisibility(View.GONE);
            videoItemView.setVisibility(View.VISIBLE);
            videoCoverItemView.setVisibility(View.VISIBLE);
            if (getVideoStatusListen() != null) {
                // The player belongs to the base activity's video listener and is attached to this
                // page's videoContainer before being configured.
                getVideoStatusListen().attachToList(videoContainer);
            }
            loadImage(coverUrl, videoCoverView, videoCoverBlurView);
            SuperPlayerView player = getPlayer();
            if (player != null) {
                // With autoplay off, the cover is hidden only by the first-frame callback below or
                // by a tap on the cover.
                player.setAutoPlay(false);
                //播放视频流
                SuperPlayerModel model = new SuperPlayerModel();
                model.url = playUrl;
                // Tags the stream with this page's source type.
                model.playSource = VideoSourceType.VOTE_SUBJECT_ATLAS_DETAIL.getType();
                player.playWithModel(model);
                player.OnFirstFrame(() -> {
                    videoCoverItemView.setVisibility(View.GONE);
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns null when the base activity has no video listener; every caller checks for null.
     */
    private SuperPlayerView getPlayer() {
        if (getVideoStatusListen() != null) {
            return getVideoStatusListen().getPlayer();
        }
        return null;
    }

    /**
     * Sets up the header from mParam alone, before any network data. The praise button and its
     * divider show only for single-choice voting, meaning voteType 0 or a maximum of at most 1;
     * voteType 1 with a maximum of 3 hides them.
     */
    private void initView() {
        if (mParam.getVoteType() == 0 || mParam.getVoteMaxNum() <= 1) {
            praiseItemView.setVisibility(View.VISIBLE);
            verticalLineView.setVisibility(View.VISIBLE);
        } else {
            praiseItemView.setVisibility(View.GONE);
            verticalLineView.setVisibility(View.GONE);
        }
        titleView.setText(mParam.getTitle());
        // Pads a one-character sort to two characters, so "7" becomes "07" and "12" stays as is.
        String number = mParam.getSort().length() == 1 ? "0" + mParam.getSort() : mParam.getSort();
        numberView.setText(number);
        praiseView.setText(mParam.getToolUrlSecond());
        // The vote label doubles as the button text and, with "数" (count) appended, as the caption
        // of the total.
        praiseDescView.setText(mParam.getToolUrlSecond() + "数");
        praiseNumberView.setText(CustomMathUtil.maxEightLength(String.valueOf(mParam.getVoteTotalNumber())));
        // An empty icon URL is passed as a null Uri. However the load ends, the button is set
        // fully opaque and enabled, with blue_pic as the fallback background on failure.
        GlideUtil.loadImageForUri(VoteSubjectDetailActivity.this, StringUtil.isNotEmpty(mParam.getInfoThumbUp()) ? Uri.parse(mParam.getInfoThumbUp()) : null, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Glide can deliver after the activity is destroyed; its views are then left
                // alone.
                if (isDestroyed()) {
                    return;
                }
                praiseView.setBackground(resource);
                praiseView.setAlpha(1.0f);
                praiseView.setEnabled(true);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (isDestroyed()) {
                    return;
                }
                praiseView.setBackgroundResource(R.drawable.blue_pic);
                praiseView.setAlpha(1.0f);
                praiseView.setEnabled(true);
            }
        });

        if (getPlayer() != null) {
            // Registers the cover-hiding first-frame callback early; loadVideoModeView registers
            // it again once a stream is set.
            getPlayer().OnFirstFrame(() -> {
                videoCoverItemView.setVisibility(View.GONE);
            });
        }
        // onlyShowVoteStatus "1" hides the shadow layout; any other value, null included, shows
        // it.
        shadowLayout.setVisibility(TextUtils.equals("1", mParam.getOnlyShowVoteStatus()) ? View.GONE : View.VISIBLE);
        bannerView.addPageChangeListener(new MzBannerView2.OnCustomPageChangeListener() {
            @Override
            public void onPageSelected(int position, int realPosition) {
                // Label is the one-based page over the response's image count; page index 2 of 5
                // images reads "3/5".
                indexView.setText(position + 1 + "/" + mNewsData.getData().getImages().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // Pages advance every 3200 ms, and the indicator and bottom title background are all
        // hidden below, so the index label is the only position cue.
        bannerView.setDelayedTime(3200);
        bannerView.setNewsColumnListIndicator(false);
        bannerView.setIndicatorVisible(false);
        bannerView.setVisibleIndicatorContainer(View.GONE);
        bannerView.setVisibleBottomTitleBg(View.GONE);

    }

    /**
     * Handles back, vote, share and the video cover through one ButterKnife click binding.
     */
    @OnClick({R.id.activity_vote_subject_detail_gobackId, R.id.activity_vote_subject_detail_praiseId, R.id.activity_vote_subject_detail_shareId, R.id.activity_vote_subject_detail_video_cover_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_vote_subject_detail_gobackId:
                finish();
                break;
            case R.id.activity_vote_subject_detail_praiseId:
                requestVote();
                break;
            case R.id.activity_vote_subject_detail_shareId:
                // Share needs both the loaded detail and the route data.
                if (mNewsData == null || mNewsData.getData() == null || mParam == null) {
                    return;
                }
                ShareUtils utils = new ShareUtils(this, getSupportFragmentManager(), mNewsData.getData().isEn());
                utils.setObjectId(mNewsData.getData().getCommentUuid());
                utils.setNeedThird(mNewsData.getData().canShare());
                String url = StringUtil.replaceOrAddParam(mParam.getShareUrl(), "optionId", mNewsData.getData().getPubId());
                utils.setReportUseParams(mNewsData.getData().getPubId(), mNewsData.getData().getNewsChannelId(), mNewsData.getData().getChannelName(), mParam.getShareTitle(), url);
                utils.addShareStatisParam(mNewsData.getData().getPubId(), mNewsData.getData().getNewsType() + "", mNewsData.getData().getChannelId(), mNewsData.getData().getSiteId());
                utils.setPubId(mNewsData.getData().getPubId());
                utils.setRefreshOnClickListener(new ShareUtils.UserRefreshOnClickListener() {
                    @Override
                    public void onClick(ImageView refreshIconImg) {
                        // Refresh from the share panel reruns the whole detail load, rebuilding
                        // media and the collect helper.
                        getDetailData();
                    }
                });
                utils.setUserBrowserOnClickListener(v -> {
                });
                utils.setCopyOnClickListener(view1 -> {
                });
                utils.setSystemShareOnClickListener(() -> {
                });
                CommonNewsDetail.DataBean.ShareInfoBean mShareInfo = mNewsData.getData().getShareInfo();
                // Share text and icon come from the response's share info, while the routed share
                // title is used for both title arguments.
                utils.showShare(url,mShareInfo.getSharePretext(),mParam.getShareTitle(),mShareInfo.getShareIconUrl(),mParam.getShareTitle());
                break;
            case R.id.activity_vote_subject_detail_video_cover_item:
                // Cover taps act only in video mode: a prepared player resumes, otherwise the
                // cover is hidden and playback restarts.
                if (videoItemView.getVisibility() == View.VISIBLE) {
                    if (getPlayer() != null) {
                        if (getPlayer().ismIsVideoPrepared()) {
                            getPlayer().onResume();
                        } else {
                            videoCoverItemView.setVisibility(View.GONE);
                            getPlayer().reStart();
                        }
                    }
                }
        }
    }

    /**
     * Blocks voting when the activity status is exactly "活动未开始" (not started) or "活动已结束" (ended)
     * and shows that status text as the toast.
     */
    private void requestVote() {
        if (mParam == null) {
            return;
        }
        if (TextUtils.equals("活动未开始", mParam.getActivityStatus()) || TextUtils.equals("活动已结束", mParam.getActivityStatus())) {
            ToastUtils.show(mParam.getActivityStatus());
            return;
        }
        // Sends a single vote with the channel ids, option id and YiDun flag; the listener
        // receives success, error or a request for verification.
        VoteVerifyUtil.getInstance().voteSingle(this,
                mParam.getVoteUrl(), mParam.getFatherChannelId(), mParam.getChannelId(), mParam.getId(), mParam.getEnableYiDun(), null, null)
                .setOnVoteVerifyListener(new VoteVerifyUtil.VoteVerifyListener() {
                    @Override
                    public void onSuccess(MultipleVoteBean data) {
                        if (data == null || isDestroyed()) {
                            return;
                        }
                        // Either status "0" or code 200 is enough to treat the vote as accepted.
                        boolean isSuccess = TextUtils.equals(data.getStatus(), "0") || data.getCode() == 200;
                        if (isSuccess) {
                            isSetResult = true;
                            CztvHttpRequest.getIntegral(mParam.getFatherChannelId(), mParam.getPubId());
                            // The total is raised locally rather than refetched; 99 becomes 100 on
                            // screen and in the result sent back by finish.
                            mParam.setVoteTotalNumber(mParam.getVoteTotalNumber() + 1);
                            praiseNumberView.setText(CustomMathUtil.maxEightLength(String.valueOf(mParam.getVoteTotalNumber())));
                        }
                        // On success the toast is the vote label plus "成功" (success); otherwise it
                        // is the server's message.
                        String msg = isSuccess ? mParam.getToolUrlSecond() + "成功" : data.getMsg();
                        CustomViewToastUtils.showVote(VoteSubjectDetailActivity.this, msg);
                    }

                    @Override
                    public void onError(String msg) {
                        if (isDestroyed()) {
                            return;
                        }
                        VoteVerifyUtil.getInstance().showToast(VoteSubjectDetailActivity.this, msg);
                    }

                    @Override
                    public void onVerify(String url, String voteBody, HashMap<String, Integer> textValuesMap) {
                        if (isDestroyed()) {
                            return;
                        }
                        // Verification reopens a single-vote dialog with the same channel and
                        // option ids.
                        VoteVerifyUtil.getInstance().showVerifyDialogSingle(
                                VoteSubjectDetailActivity.this, url, mParam.getFatherChannelId(), mParam.getChannelId(), mParam.getId());
                    }
                });
    }

    /**
     * Set only after an accepted vote; it decides whether finish sends a result.
     */
    boolean isSetResult = false;

    @Override
    public void finish() {
        // Without a successful vote no result is set, so the caller receives Android's default
        // cancelled result.
        if (isSetResult) {
            Intent result = new Intent();
            result.putExtra("position", fromRecycleViewItemPosition);
            result.putExtra("number", mParam.getVoteTotalNumber());
            setResult(RESULT_OK, result);
        }
        super.finish();
    }

    /**
     * Non-static inner class so that onBind can reach the activity's loadImage helper.
     */
    public class BannerPaddingViewHolder implements MZViewHolder<String> {
        private ImageView mBlurImageView;
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_vote_atlas_detail, null);
            mBlurImageView = view.findViewById(R.id.item_banner_vote_atlas_detail_blurId);
            mImageView = view.findViewById(R.id.item_banner_vote_atlas_detail_imgId);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            loadImage(data, mImageView, mBlurImageView);
        }
    }

    /**
     * Loads url into thumbImg, and once that succeeds loads a blurred copy of the same url into
     * blurImg, sized to the loaded drawable's intrinsic width and height. Returning false from
     * both callbacks lets Glide apply the result to the target as usual; on failure no blur is
     * requested.
     */
    private void loadImage(final String url, ImageView thumbImg, ImageView blurImg) {
        GlideUtil.loadImageListener(this,
                url,
                thumbImg,
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        GlideUtil.loadBlurImage(
                                VoteSubjectDetailActivity.this,
                                url,
                                blurImg,
                                resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                });
    }


}
