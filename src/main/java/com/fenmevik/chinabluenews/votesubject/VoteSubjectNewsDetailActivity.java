/*
 * Shows one vote entry as a news article: it reads the vote parameters passed in the launching
 * route, fills the header and vote bar from them, then fetches the article detail and renders its
 * HTML in a pooled web view. Clicking praise submits a single vote through VoteVerifyUtil, which
 * may ask for verification first; on success the local total grows by one and the activity
 * remembers to report it back. finish returns the list position and the new total to the caller.
 * Share builds its link from the fetched article, so it does nothing until the detail request has
 * succeeded.
 */
package com.fenmevik.chinabluenews.votesubject;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.utils.CustomMathUtil;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.votesubject.bean.MultipleVoteBean;
import com.fenmevik.chinabluenews.votesubject.bean.VoteDetailParam;
import com.fenmevik.chinabluenews.web.NewHtmlHelper;
import com.fenmevik.chinabluenews.web.NewsWebViewPool;
import com.fenmevik.chinabluenews.web.x5.NewNewsX5WebView;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.ToastUtils;
import com.lijiankun24.shadowlayout.ShadowLayout;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class VoteSubjectNewsDetailActivity extends BaseActivity {

    @BindView(R.id.activity_vote_subject_news_detail_web_containerId)
    FrameLayout mWebViewContainer;

    @BindView(R.id.activity_vote_subject_news_detail_titleId)
    TextView titleView;

    @BindView(R.id.activity_vote_subject_news_detail_praiseId)
    TextView praiseView;
    @BindView(R.id.activity_vote_subject_news_detail_numberId)
    TextView numberView;
    @BindView(R.id.activity_vote_subject_news_detail_praise_numberId)
    TextView praiseNumberView;
    @BindView(R.id.activity_vote_subject_news_detail_praise_descId)
    TextView praiseDescView;

    @BindView(R.id.activity_vote_subject_news_detail_shadowId)
    ShadowLayout floatItemView;

    @BindView(R.id.activity_vote_subject_news_detail_vertical_lineId)
    View verticalLineView;
    @BindView(R.id.activity_vote_subject_news_detail_praise_itemId)
    View praiseItemView;

    /**
     * Injected by ARouter from the "data" extra in onCreate; when it is absent, the header setup,
     * detail request, share and vote all return early.
     */
    @Autowired(name = "data")
    VoteDetailParam mParam;

    //news
    NewNewsX5WebView newsWebView;

    /**
     * Stays null until a detail response with status "0" arrives; share and applySkin both check
     * it.
     */
    CommonNewsDetail mNewsData;

    /**
     * Position of the entry in the caller's list, echoed back by finish; it starts at -1.
     */
    @Autowired(name = "position")
    int fromRecycleViewItemPosition = -1;
    /**
     * Set only after a successful vote, so finish sets a result only when the total has changed.
     */
    boolean isSetResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initView and requestDetailData, which read mParam, and
        // binding must come after setContentView so the ids resolve against the inflated layout.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_vote_news_detail);
        ButterKnife.bind(this);

        // initWebView assigns newsWebView, which initData later loads content into.
        initView();
        initWebView();
        requestDetailData();


    }

    private void initView() {
        if (mParam == null) {
            return;
        }

        if (mParam.getVoteType() != 0 && mParam.getVoteMaxNum() > 1) {
            //voteType 非 0 且可投多票时，隐藏总投票数
            praiseItemView.setVisibility(View.GONE);
            verticalLineView.setVisibility(View.GONE);
        } else {
            praiseItemView.setVisibility(View.VISIBLE);
            verticalLineView.setVisibility(View.VISIBLE);
        }

        titleView.setText(mParam.getTitle());

        // Pads a one-character sort to two digits, so "7" shows as "07", while "12" and an empty
        // or null sort pass through unchanged.
        String number = StringUtil.isNotEmpty(mParam.getSort()) && mParam.getSort().length() == 1 ? "0" + mParam.getSort() : mParam.getSort();
        numberView.setText(number);
        praiseView.setText(mParam.getToolUrlSecond());
        // The label reuses toolUrlSecond with 数 appended, and the total is passed through
        // CustomMathUtil.maxEightLength before display.
        praiseDescView.setText(mParam.getToolUrlSecond() + "数");
        praiseNumberView.setText(CustomMathUtil.maxEightLength(String.valueOf(mParam.getVoteTotalNumber())));

        //=============点赞背景 图片================
        Uri uri = StringUtil.isNotEmpty(mParam.getInfoThumbUp()) ? Uri.parse(mParam.getInfoThumbUp()) : null;
        // An empty thumb-up address gives a null Uri. Both callbacks leave praiseView enabled at
        // full opacity, with either the loaded image or the blue_pic drawable as its background,
        // and both skip all work once the activity is destroyed.
        GlideUtil.loadImageForUri(this, uri, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (VoteSubjectNewsDetailActivity.this.isDestroyed()) {
                    return;
                }
                praiseView.setBackground(resource);
                praiseView.setAlpha(1.0f);
                praiseView.setEnabled(true);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (VoteSubjectNewsDetailActivity.this.isDestroyed()) {
                    return;
                }
                praiseView.setBackgroundResource(R.drawable.blue_pic);
                praiseView.setAlpha(1.0f);
                praiseView.setEnabled(true);
            }
        });

        // Only the exact string "1" hides the floating vote bar; null or any other value shows it.
        floatItemView.setVisibility("1".equals(mParam.getOnlyShowVoteStatus()) ? View.GONE : View.VISIBLE);
    }

    private void initWebView() {
        // The web view comes from a shared pool and may already sit in this container; only when
        // it does not are the container's children removed and the view added at full width and
        // content height.
        newsWebView = NewsWebViewPool.Companion.getInstance().getWebView(this);
        newsWebView.setLifecycleOwner(this);
        // The scroll bar is turned off only when the X5 extension is available.
        if (newsWebView.getX5WebViewExtension() != null)
            newsWebView.getX5WebViewExtension().setVerticalScrollBarEnabled(false);
        if (mWebViewContainer.indexOfChild(newsWebView) == -1) {
            mWebViewContainer.removeAllViews();
            mWebViewContainer.addView(newsWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void requestDetailData() {
        if (mParam == null) {
            return;
        }
        // Also called again by the share sheet's refresh action. Responses that arrive while the
        // activity is finishing are dropped, and only a body with status "0" reaches initData;
        // errors get only the base callback's handling.
        CztvHttpRequest.getNewsDetail(mParam.getPubId(), new JsonCallback<CommonNewsDetail>() {
            @Override
            public void onSuccess(Response<CommonNewsDetail> response) {
                if (isFinishing()) {
                    return;
                }
                if (response != null && response.body() != null && "0".equals(response.body().getStatus())) {
                    CommonNewsDetail commonNewsDetail = response.body();
                    initData(commonNewsDetail);
                }
            }

            @Override
            public void onError(Response<CommonNewsDetail> response) {
                super.onError(response);
            }
        });
    }

    private void initData(CommonNewsDetail newsData) {
        mNewsData = newsData;

        // The HTML is parsed as a body fragment and handed to NewHtmlHelper together with the
        // detail, then the body is serialised back and loaded into the web view.
        Document doc = Jsoup.parseBodyFragment(newsData.getData().getHtmlText());
        NewHtmlHelper.getInstance().handlerDocument(this, this, newsData, doc);
        newsWebView.loadContent(doc.body().html());

        // The two lists are parallel, with one entry per video: a video without a play path adds
        // an empty URL, so its cover still lines up at the same index. Example: videos A with path
        // p and B without give [p, ""] and [coverA, coverB].
        if (newsWebView.getNewsDetailAndroidScript() != null) {
            List<String> videoUrl = new ArrayList<>();
            List<String> videoCoverUrl = new ArrayList<>();
            for (CommonNewsDetail.DataBean.VideosBean videosBean : newsData.getData().getVideos()) {
                videoUrl.add(videosBean.getVideoPath() != null && videosBean.getVideoPath().size() > 0 ? videosBean.getVideoPath().get(0).getPlayUrl() : "");
                videoCoverUrl.add(videosBean.getVideoThumbnail());
            }
            newsWebView.getNewsDetailAndroidScript().init(this, videoUrl, videoCoverUrl);

        }
    }


    @OnClick({R.id.activity_vote_subject_news_detail_shareId, R.id.activity_vote_subject_news_detail_gobackId, R.id.activity_vote_subject_news_detail_praiseId})
    public void onClick(View v) {
        // Back goes through finish, so a vote made on this screen is still reported to the caller.
        int id = v.getId();
        if (id == R.id.activity_vote_subject_news_detail_praiseId) {
            requestVote();
        } else if (id == R.id.activity_vote_subject_news_detail_gobackId) {
            finish();
        } else if (id == R.id.activity_vote_subject_news_detail_shareId) {
            // Sharing needs both the fetched detail and the route parameters.
            if (mNewsData == null || mNewsData.getData() == null) {
                return;
            }
            if (mParam == null) {
                return;
            }
            ShareUtils shareUtils = new ShareUtils(this, getSupportFragmentManager(), mNewsData.getData().isEn());
            shareUtils.setObjectId(mNewsData.getData().getCommentUuid());
            shareUtils.setNeedThird(mNewsData.getData().canShare());
            // The share URL gets its optionId parameter replaced or added with the article's
            // pubId, and this same URL is used both for reporting and for the share itself.
            String url = StringUtil.replaceOrAddParam(mParam.getShareUrl(), "optionId", mNewsData.getData().getPubId());//分享的 url专用的 optionId
            shareUtils.setReportUseParams(mNewsData.getData().getPubId(), mNewsData.getData().getNewsChannelId(), mNewsData.getData().getChannelName(), mParam.getShareTitle(), url);
            shareUtils.addShareStatisParam(mNewsData.getData().getPubId(), mNewsData.getData().getNewsType()+"", mNewsData.getData().getChannelId(), mNewsData.getData().getSiteId());
            shareUtils.setPubId(mNewsData.getData().getPubId());
            shareUtils.setRefreshOnClickListener(v1 -> {
                requestDetailData();
            });
            shareUtils.setUserBrowserOnClickListener(v1 -> {
            });

            shareUtils.setCopyOnClickListener(v1 -> {
            });
            shareUtils.setSystemShareOnClickListener(() -> {
            });
            CommonNewsDetail.DataBean.ShareInfoBean shareInfo = mNewsData.getData().getShareInfo();
            shareUtils.showShare(url, shareInfo.getSharePretext(), mParam.getShareTitle(), shareInfo.getShareIconUrl(), mParam.getShareTitle());
        }
    }

    private void requestVote() {//点赞
        if (mParam == null) {
            return;
        }
        // While the activity status is exactly 活动未开始 (not started) or 活动已结束 (ended), that status
        // text is shown and no vote request is made.
        if (TextUtils.equals("活动未开始", mParam.getActivityStatus()) || TextUtils.equals("活动已结束", mParam.getActivityStatus())) {
            ToastUtils.show(mParam.getActivityStatus());
            return;
        }

        // The last two arguments are passed as null. The listener reports success, an error tip,
        // or a need for verification; in the last case the verification dialog opens for the vote
        // URL the listener supplies, with this entry's channel ids and id.
        VoteVerifyUtil.getInstance().voteSingle(this, mParam.getVoteUrl(), mParam.getFatherChannelId(), mParam.getChannelId(), mParam.getId(), mParam.getEnableYiDun(), null, null)
                .setOnVoteVerifyListener(new VoteVerifyUtil.VoteVerifyListener() {
                    @Override
                    public void onSuccess(MultipleVoteBean voteBean) {
                        if (voteBean == null || isDestroyed()) {
                            return;
                        }
                        // Either a status of "0" or a code of 200 counts as success. The displayed
                        // total is then raised by one locally, without refetching, and an integral
                        // request is sent for the parent channel and pubId. Example: a total of 41
                        // becomes 42, which is what finish reports.
                        boolean isSuccess = (TextUtils.equals(voteBean.getStatus(), "0") || voteBean.getCode() == 200);
                        if (isSuccess) {
                            isSetResult = true;
                            CztvHttpRequest.getIntegral(mParam.getFatherChannelId(), mParam.getPubId());
                            mParam.setVoteTotalNumber(mParam.getVoteTotalNumber() + 1);
                            praiseNumberView.setText(CustomMathUtil.maxEightLength(String.valueOf(mParam.getVoteTotalNumber())));
                        }
                        // Success shows toolUrlSecond followed by 成功; failure shows the server's
                        // message.
                        String resultTip = isSuccess ? mParam.getToolUrlSecond() + "成功" : voteBean.getMsg();
                        CustomViewToastUtils.showVote(VoteSubjectNewsDetailActivity.this, resultTip);
                    }

                    @Override
                    public void onError(String tip) {
                        if (isDestroyed()) {
                            return;
                        }
                        VoteVerifyUtil.getInstance().showToast(VoteSubjectNewsDetailActivity.this, tip);
                    }

                    @Override
                    public void onVerify(String singleVoteUrl, String configId, HashMap<String, Integer> multipleNeedMapCache) {
                        if (isDestroyed()) {
                            return;
                        }
                        VoteVerifyUtil.getInstance().showVerifyDialogSingle(VoteSubjectNewsDetailActivity.this, singleVoteUrl, mParam.getFatherChannelId(), mParam.getChannelId(), mParam.getId());
                    }
                });

    }

    @Override
    public void finish() {
        // Without a successful vote no result is set here, so the caller receives the default
        // cancelled result. Example: position 3 after one vote that took the total from 41 returns
        // position 3 and number 42 with RESULT_OK.
        if (isSetResult) {
            Intent intent = new Intent();
            intent.putExtra("position", fromRecycleViewItemPosition);
            intent.putExtra("number", mParam.getVoteTotalNumber());
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // When the page script exists it takes over back handling, and super is not called here.
        if (newsWebView != null && newsWebView.getNewsDetailAndroidScript() != null) {
            newsWebView.getNewsDetailAndroidScript().onBackPressed(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // The web view is re-skinned only once article content has been loaded into it.
        if (newsWebView != null && mNewsData != null) {
            newsWebView.applySkin();
        }
    }
}
