/*
 * Shows a photo-gallery news item. onCreate reads the id passed in the "news_url" extra, and
 * loadData fetches the detail for it. setViewData then fills the title, page counters and caption,
 * places an image preview fragment in the container, and sets up the collect, share and comment
 * controls. mNewsDetailItem is the state every later action reads; it stays null until the request
 * succeeds, so handlers that can run earlier check it first. onResume and onStop report stay state
 * and schedule a browse report that runs after eight seconds in front.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.contract.NewsDetailContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.HotCommentModel;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.oldstruct.model.NewsDetail;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.previewimg.XLImagePreviewModuleFragment;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.ui.ShareCountView;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.datahandler.CommentReportParam;
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * Implements the detail View contract, but only PostCommentView has a body; the other callbacks
 * are empty, and data arrives through loadData instead.
 */
public class AtlasActivity extends RxAppCompatActivity implements NewsDetailContract.View {

    @BindView(R.id.go_edit_comment)
    View goEditComment;
    @BindView(R.id.do_collect)
    ImageView doCollect;
    @BindView(R.id.comments_layout)
    LinearLayout commentsLayout;
    @BindView(R.id.tv_atlas_page_title)
    TextView tvAtlasPageTitle;
    @BindView(R.id.tv_atlas_page_curr)
    TextView tvAtlasPageCurr;
    @BindView(R.id.tv_atlas_page_curr2)
    TextView tvAtlasPageCurr2;
    @BindView(R.id.tv_atlas_page_sum)
    TextView tvAtlasPageSum;
    @BindView(R.id.tv_atlas_page_sum2)
    TextView tvAtlasPageSum2;
    @BindView(R.id.tv_atlas_content)
    TextView tvAtlasContent;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.bottom_layout_no_title)
    RelativeLayout bottomLayoutNoTitle;
    @BindView(R.id.show_comment)
    TextView showComment;
    @BindView(R.id.iv_comment)
    ImageView commentImageView;
    @BindView(R.id.do_share)
    ShareCountView shareView;

    /**
     * Id read from the "news_url" extra; it is sent to the detail request and to DoCollectUtil.
     */
    private String mPubId;
    /**
     * Item returned by the detail request. It is null until loadData succeeds and is replaced by
     * whatever the response holds, including null.
     */
    private CommonNewsDetail.DataBean mNewsDetailItem;
    /**
     * Created in setViewData; the download button checks it for null because it can be pressed
     * before the detail loads.
     */
    private XLImagePreviewModuleFragment xlImagePreviewModuleFragment;

    //默认都是没有收藏过的
    private boolean isFavourite = false;

    /**
     * Created in setViewData with mPubId and the item's report parameters.
     */
    DoCollectUtil mDoCollectUtils;

    /**
     * Built in initCommentDialog, which runs only from setViewData, so it exists only after a
     * detail has loaded.
     */
    private EditCommentDialog mEditCommentDialog;

    /**
     * Starts true so loadComment is not blocked early; setViewData sets it true only when
     * allowComment equals "1".
     */
    boolean isAllowComment = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas);
        ARouter.getInstance().inject(this);
        // Binding must follow setContentView so the views exist; the bound fields are used later
        // by setViewData from the network callback.
        ButterKnife.bind(this);

        mPubId = this.getIntent().getStringExtra("news_url");

        // The request is asynchronous, so the title styling below runs before any data arrives.
        loadData();
        //加粗字体
        tvAtlasPageTitle.getPaint().setFakeBoldText(true);
        tvAtlasPageTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FZCYSJW.TTF"));

        // Reloads the comment count when a "login_refresh_two_level" event is posted; observing
        // with this activity as owner ties the subscription to its lifecycle.
        LiveEventBus.get("login_refresh_two_level", Object.class).observe(this, (o) -> {
            loadComment();
        });
    }

    private void loadData() {
        // Only success is handled here: the response body's data goes to setViewData, which
        // returns early if it is null.
        CztvHttpRequest.getNewsDetail(mPubId, new JsonCallback<CommonNewsDetail>(){
            @Override
            public void onSuccess(Response<CommonNewsDetail> response) {
                setViewData(response.body().getData());
            }
        });
    }

    @Override
    public void setData(NewsDetail newsDetail) {

    }

    @Override
    public void setFavourite(boolean isFavourite) {
    }

    @Override
    public void setHotComment(final HotCommentModel hotCommentModel) {

    }

    @Override
    public void PostCommentView(PostCommentResult result) {
        Toast.makeText(AtlasActivity.this, result.getResultMsg(), Toast.LENGTH_SHORT).show();
        // The dialog is closed and emptied only for result code "1"; for any other code the
        // message is shown and the text is kept so it can be resent.
        if (result.getResultCode().equals("1")){
            mEditCommentDialog.dismiss();
            mEditCommentDialog.clearContent();
        }
    }

    @Override
    public void retry() {

    }

    @Override
    public void showView() {
    }

    @Override
    public void showNoNetWork() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    private void setViewData(CommonNewsDetail.DataBean newsDetail) {
        mNewsDetailItem = newsDetail;
        // A null item leaves the screen unfilled and skips creating the dialog, collect helper and
        // fragment.
        if (mNewsDetailItem == null) {
            return;
        }
        // Sets the comment context for this item: comment uuid, device UUID, sname, pub id, news
        // type as a string, and title.
        CommentRequest.setCommentJson(mNewsDetailItem.getCommentUuid(), NewsApplication.getUUID(), NewsApplication.getSname(),
                mNewsDetailItem.getPubId(),
                mNewsDetailItem.getNewsType()+"",
                mNewsDetailItem.getTitle());
        if (mNewsDetailItem != null) {
            // Any value other than "1", including null, disables comments and shows the disabled
            // icon.
            isAllowComment = TextUtils.equals("1", mNewsDetailItem.getAllowComment());
            commentImageView.setImageResource(isAllowComment ? R.mipmap.icon_comment_atlas : R.mipmap.no_allow_icon_comment_atlas);
        }
        tvAtlasPageTitle.setText(mNewsDetailItem.getTitle());

        // Total shown as "/N"; with 5 images both totals read "/5" and setTitleAndDes(0) makes the
        // counters read "1".
        tvAtlasPageSum.setText("/" + mNewsDetailItem.getImages().size());
        tvAtlasPageSum2.setText("/" + mNewsDetailItem.getImages().size());
        setTitleAndDes(0);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Image urls in list order; the same list is passed as both url arguments, with start
        // index 0.
        ArrayList<String> originUrls = new ArrayList<>();
        for (CommonNewsDetail.DataBean.ImagesBean imagesBean : mNewsDetailItem.getImages()) {
            originUrls.add(imagesBean.getUrl());
        }

        xlImagePreviewModuleFragment =
                XLImagePreviewModuleFragment.newInstance(originUrls, originUrls, 0, false);
        transaction.replace(com.tencent.tmfmini.sdk.R.id.fragment_container, xlImagePreviewModuleFragment);
        // Each tap on an image swaps which bottom bar is visible, so exactly one of the titled and
        // untitled bars shows.
        xlImagePreviewModuleFragment.setmOnClickListener(v -> {
            //点击图片切换底部栏（带标题/不带标题）
            if (bottomLayout.getVisibility() == View.VISIBLE) {
                bottomLayoutNoTitle.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayoutNoTitle.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
            }
        });
        // Page changes in the fragment update the counters and caption for the new position.
        xlImagePreviewModuleFragment.setOnSelectImage(position -> setTitleAndDes(position));
        transaction.commit();
        //初始化收藏数据
        mDoCollectUtils = new DoCollectUtil(this, doCollect, mPubId, NewsType.ATLAS.getType()+"", true);
        mDoCollectUtils.setReportUseParams(mNewsDetailItem.getPubId(), mNewsDetailItem.getNewsChannelId(),
                mNewsDetailItem.getChannelName(), mNewsDetailItem.getTitle(),
                mNewsDetailItem.getShareInfo() == null ? null : mNewsDetailItem.getShareInfo().getShareUrl());

        //初始化评论框
        initCommentDialog();

        shareView.loadCountForAtlas(mNewsDetailItem.getAppForwardCount(), mNewsDetailItem.canShare());
        // Runs last, after isAllowComment is set above, so a disallowed item skips the count
        // request.
        loadComment();
    }

    /**
     * Fetches the comment count and updates the badge and icon. It returns without a request when
     * comments are disallowed or no item is loaded; a guest uses an empty session id.
     */
    private void loadComment() {
        if (!isAllowComment) {
            return;
        }
        String sessionId = "";
        if (NewsApplication.getUser_info() != null) {
            sessionId = NewsApplication.getUser_info().getSessionId();
        }
        if(mNewsDetailItem == null){
            return ;
        }
        HandlerCommentBeanUtil.queryCommentListAndSkin(mNewsDetailItem.getCommentUuid(), "1", sessionId, NewsApplication.getmUserID(), new HandlerCommentBeanUtil.CommentCallback() {
            @Override
            public void onSuccess(ListCommentBean bean) {
                if (bean == null) {
                    return;
                }
                try {
                    // Only code "200" updates the views. A total of "0" hides the count and uses
                    // the plain icon; a total such as "12" shows "12" and the other icon.
                    // Exceptions from missing data are swallowed, leaving the views unchanged.
                    if ("200".equals(bean.getCode())) {
                        showComment.setVisibility(!TextUtils.equals("0", bean.getData().getRealTotalCount()) ? View.VISIBLE : View.GONE);
                        showComment.setText("0".equals(bean.getData().getRealTotalCount()) ? "" : bean.getData().getRealTotalCount());
                        commentImageView.setImageResource(TextUtils.equals("0", bean.getData().getRealTotalCount()) ? R.mipmap.icon_comment_atlas : R.mipmap.icon_comment_atlasn);
                    }
                } catch (Exception e) {
                }
            }
        },mNewsDetailItem.getPubId());
    }

    /**
     * Position is zero-based and shown one-based, so position 2 shows "3" in both counters; it
     * must be a valid index into the image list for the caption lookup.
     */
    private void setTitleAndDes(int position) {
        tvAtlasPageCurr.setText(Integer.toString(position + 1));
        tvAtlasPageCurr2.setText(Integer.toString(position + 1));
        if (mNewsDetailItem.getImages() != null && mNewsDetailItem.getImages().size() > 0) {
            tvAtlasContent.setText(mNewsDetailItem.getImages().get(position).getInformation());
        }
    }

    /**
     * Single click handler for the six ids bound in the view binding; back finishes the activity.
     */
    @OnClick({R.id.go_back, R.id.go_edit_comment, R.id.show_comment, R.id.iv_comment, R.id.do_share, R.id.iv_atlas_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
        case R.id.iv_atlas_download:
            if (xlImagePreviewModuleFragment != null) {
                xlImagePreviewModuleFragment.downloadCurrImage();
            }
            break;
        case R.id.do_share:
            // Sharing needs both the item and its share info; without them the tap does nothing.
            if (mNewsDetailItem == null || mNewsDetailItem.getShareInfo() == null) {
                break;
            }
            ShareUtils shareUtils = new ShareUtils(this, this.getSupportFragmentManager());
            shareUtils.setObjectId(mNewsDetailItem.getCommentUuid());
            shareUtils.setNeedThird(mNewsDetailItem.canShare());
            if (mNewsDetailItem != null) {
                if (mNewsDetailItem.getShareInfo() != null) {
                    shareUtils.setReportUseParams(mNewsDetailItem.getPubId(), mNewsDetailItem.getNewsChannelId(),
                            mNewsDetailItem.getChannelName(), mNewsDetailItem.getTitle(), mNewsDetailItem.getShareInfo().getShareUrl());

                }
            }

            // Adds the statistics parameters for the share: pub id, news type as a string, channel
            // id and site id.
            shareUtils.addShareStatisParam(mNewsDetailItem.getPubId(), mNewsDetailItem.getNewsType()+"",mNewsDetailItem.getChannelId(),mNewsDetailItem.getSiteId());

            // The share pretext is passed as both the second and third arguments.
            shareUtils.showShare(mNewsDetailItem.getShareInfo().getShareUrl(),
                    mNewsDetailItem.getShareInfo().getSharePretext(),
                    mNewsDetailItem.getShareInfo().getSharePretext(),
                    mNewsDetailItem.getShareInfo().getShareIconUrl(),
                    mNewsDetailItem.getShareInfo().getShareTitle());

            break;
        case R.id.show_comment:
        case R.id.iv_comment:
            //跳转到评论页
            if (!isAllowComment) {
                ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
                return;
            }
            Intent intent = new Intent(this, ShowNewsCommentActivity.class);
            intent.putExtra("id", mNewsDetailItem.getCommentUuid());
            intent.putExtra("pub_id", mNewsDetailItem.getPubId());
            intent.putExtra("type", NewsType.ATLAS.getType());
            intent.putExtra("title", mNewsDetailItem.getTitle());
            intent.putExtra("image", mNewsDetailItem.getThumbnail());
            intent.putExtra("channel_id", mNewsDetailItem.getNewsChannelId());
            intent.putExtra("site_id", mNewsDetailItem.getSiteId());
            intent.putExtra("allow_comment", mNewsDetailItem.getAllowComment());
            startActivity(intent);
            break;
        case R.id.go_edit_comment:
            showEditComment();
            break;

        default:
            break;
    }
    }

    /**
     * 显示评论框
     */
    private void showEditComment() {
        // Opens the comment dialog, focuses its field and asks for the soft keyboard 100 ms later,
        // after the dialog has been shown; disallowed items get a toast instead.
        if (!isAllowComment) {
            ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
            return;
        }
        mEditCommentDialog.initEmotionKeyboard(this);
        mEditCommentDialog.show();
        mEditCommentDialog.getEtContent().requestFocus();
        mEditCommentDialog.getEtContent().postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);
        }, 100);
    }

    /**
     * The send listener rejects empty text with a toast. Otherwise it publishes with the stored
     * user's session id, so a user must be stored when send is pressed, and it passes the response
     * to handlerCommentResponse.
     */
    private void initCommentDialog() {
        mEditCommentDialog = new EditCommentDialog(this, R.style.CustomDialogNew);
        mEditCommentDialog.setSendListener(() -> {
            if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
                ToastUtil.showShort(mEditCommentDialog.getContext(), "请输入内容");
                return;
            }
            CommentUtil.handlerPublishComment(null, mEditCommentDialog.getContent(),
                    mNewsDetailItem.getCommentUuid(),
                    NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(), NewsApplication.getUUID(),
                    (state, publishResultBean) -> handlerCommentResponse(state));
        });
    }
    /**
     * Shows the response toast. On code "200" it reports the comment, clears the text and reloads
     * the count; the report is built before clearContent because it reads the dialog text. The
     * dialog is dismissed in every case.
     */
    private void handlerCommentResponse(Response<String> state) {
        CommonResponse.showToast(this,state,mNewsDetailItem.getIsEn(),mNewsDetailItem.getCommentUuid());
        if ("200".equals(CommonResponse.getResponseCode(state, mNewsDetailItem.getCommentUuid()))) {
            CommentReportParam param = new CommentReportParam(mNewsDetailItem.getPubId(),
                    mNewsDetailItem.getNewsChannelId(),
                    mNewsDetailItem.getChannelName(), mNewsDetailItem.getTitle(),
                    mNewsDetailItem.getShareInfo() == null ? null : mNewsDetailItem.getShareInfo().getShareUrl(),
                    NewsType.ATLAS.getType()+"", mNewsDetailItem.getThumbnail(),
                    mEditCommentDialog.getContent(), mNewsDetailItem.getSiteId(),
                    mNewsDetailItem.getCommentUuid(), false, CommonResponse.getResponseAddMsgSn(state));
            LvReportUtils.reportComment(param);
            mEditCommentDialog.clearContent();
            loadComment();
        }
        mEditCommentDialog.dismiss();
    }

    //是否在前台
    private boolean isFront = false;

    /**
     * The pending browse report, kept so a later onResume can remove it before posting a new one.
     */
    private Runnable mBrowseTask;

    //上报新闻详情停留状态（1：进入前台，0：离开）
    private void handlerReportStayForNewsDetail(int type) {
        if(mNewsDetailItem!=null){
            Gsutil.getInstance().reportStayForNewsDetail(type, mNewsDetailItem.getPubId(),
                    mNewsDetailItem.getNewsChannelId(),
                    null, mNewsDetailItem.getTitle(),
                    mNewsDetailItem.getShareInfo() != null ? mNewsDetailItem.getShareInfo().getShareUrl() : "",
                    "");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        handlerReportStayForNewsDetail(1);
        if (goEditComment != null) {
            // Removing the old task first means a quick pause and resume does not queue two
            // reports; the new one runs 8000 ms later.
            goEditComment.removeCallbacks(mBrowseTask);
            mBrowseTask = new Runnable() {
                @Override
                public void run() {
                    //8秒后仍在前台则上报浏览行为加积分
                    if (isFront && NewsApplication.getUser_info() != null && mNewsDetailItem != null) {
                        UserUtils.doAction(2, NewsApplication.getUser_info().getSessionId(),
                                mNewsDetailItem.getCommentUuid(),
                                new IntegralAddCallback(2));
                    }
                }
            };
            goEditComment.postDelayed(mBrowseTask, 8000);
        }
        // Pauses the app's shared player when its NEED_SHOW flag is set, so audio stops while the
        // gallery is shown.
        if (AppPlayerManager.NEED_SHOW) {
            AppPlayerManager.getInstance().pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The browse task is not removed here; clearing isFront makes it do nothing if it runs
        // while the activity is stopped.
        isFront = false;
        handlerReportStayForNewsDetail(0);
    }
}
