/*
 * Shows the detail screen for one snapshot item by hosting a SnapShotDetailListFragment and wiring
 * the share, collect and comment controls around it. onCreate injects route extras and binds views
 * before initView, which reads type, mId and title to pick the fragment's arguments. When type is
 * "2", initView also registers a listener through which the fragment hands back the loaded
 * SnapShotDetailBean. That bean, held in mResultData, feeds the share dialog, the collect helper
 * and the comment dialog, so share taps do nothing while it is null, and in type "2" neither does
 * the comment entry. A sent comment goes through CommentUtil into handlerCommentResponse, which
 * reports it and asks the fragment to reload its comment list.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.detail.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.billy.android.swipe.SmartSwipe;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.VideoActivitySlidingBackConsumer;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.list.SnapShotDetailBean;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.list.SnapShotDetailListFragment;
import com.fenmevik.chinabluenews.oldstruct.contract.NewsDetailContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.HotCommentModel;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;
import com.fenmevik.chinabluenews.oldstruct.model.NewsDetail;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.ui.LoadingLayoutWithBack;
import com.fenmevik.chinabluenews.ui.ShareCountView;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.datahandler.CommentReportParam;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class SnapShotDetailActivity extends BaseActivity implements NewsDetailContract.View {

    /**
     * Prepended to every share title built in onViewClicked; while it stays empty, titles are sent
     * exactly as chosen there.
     */
    String ShareTextPrefix = "";
    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.go_back_btn)
    ImageView go_back_btn;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.comments_layout)
    FrameLayout commentsLayout;
    @BindView(R.id.do_collect)
    ImageView doCollect;
    DoCollectUtil mDoCollectUtils;
    SnapShotDetailListFragment snapShotDetailFragment;
    @BindView(R.id.loading_layout)
    LoadingLayoutWithBack mLoadingLayout;
    @BindView(R.id.iv_comment)
    SkinCompatImageView ivComment;
    @BindView(R.id.show_comment)
    TextView showComment;
    @BindView(R.id.do_share)
    ShareCountView shareView;
    /**
     * Decides the layout in initView and the guard in showEditComment: "2" selects the commentable
     * variant, and any other value, null included, selects the read-only one.
     */
    public String type;
    public String mId;
    public static StringBuilder CURRENT_INDEX = new StringBuilder("112&0");
    public String title;
    private EditCommentDialog mEditCommentDialog;
    public static int position;
    /**
     * Latest bean delivered by the fragment listener; it stays null until the first delivery, and
     * in the non-"2" branch no listener is set.
     */
    SnapShotDetailBean mResultData;
    /**
     * Starts true, so commenting is allowed before any data arrives; each delivery replaces it,
     * and only an allowComment of "1" keeps it true.
     */
    boolean isAllowComment = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind can find views, and inject
        // runs before initView, which reads type, mId and title.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_shot_detail);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initView();
        iv_right.setVisibility(View.VISIBLE);
        // The observer is tied to this activity's lifecycle; each "login_refresh_two_level" event
        // reloads the fragment's comment list, and the null check covers events that arrive before
        // the fragment is assigned.
        LiveEventBus
            .get("login_refresh_two_level", Object.class)
            .observe(this,
                o -> {
                    if (snapShotDetailFragment != null)
                        snapShotDetailFragment.refreshCommentList();
                });

    }


    @Override
    public void initSwipeBackFinish() {
        // Replaces any existing swipe handling with a single VideoActivitySlidingBackConsumer on
        // the left edge; the scrim colour has alpha 0x7F, so it is roughly half-transparent black.
        setMSmartSwipeWrapper(SmartSwipe.wrap(this));
        getMSmartSwipeWrapper()
                .removeAllConsumers()
                .addConsumer(new VideoActivitySlidingBackConsumer(this))
                .setScrimColor(0x7F000000)
                .enableLeft();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // For touches whose raw Y is below 800 pixels, the player is asked to stop its parents
        // from intercepting, so the gesture stays with the player; the event is then dispatched
        // normally in every case.
        if(ev.getRawY() < 800){
            getVideoStatusListen().getPlayer().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initView() {
        // Sets loading-layout images and handlers, hides the comment shortcut, then adds the
        // fragment with arguments that depend on type.
        go_back_btn.setBackground(getResources().getDrawable(R.mipmap.back_white));
        iv_right.setBackground(getResources().getDrawable(R.mipmap.more_white));
        mLoadingLayout.setEmptyImage(R.mipmap.blue_no_network);
        mLoadingLayout.setErrorImage(R.mipmap.theme_error_default);
        mLoadingLayout.setOnRetryClickListener(view -> {
            // A retry tap while offline is ignored; otherwise the fragment reloads its data.
            if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                return;
            }
            snapShotDetailFragment.refresh();
        });
        mLoadingLayout.setOnFinishClickListener(view -> finish());

        // Stays invisible until a delivered bean says whether comments are allowed.
        showComment.setVisibility(View.INVISIBLE);
        FragmentManager myFragmentManager = getSupportFragmentManager();
        FragmentTransaction myFragmentTransaction = myFragmentManager.beginTransaction();
        // Type "2" shows the comment bar and passes url, title and type "2" to the fragment. The
        // listener set below then configures collect, share count and comment state from the
        // loaded bean.
        if ("2".equals(type)) {
            commentsLayout.setVisibility(View.VISIBLE);
            snapShotDetailFragment = (SnapShotDetailListFragment) ARouter.getInstance()
                    .build("/interaction/snap_shot_detail_fragment")
                    .withString("url", mId)
                    .withString("title", title)
                    .withString("type", "2")
                    .navigation();

            myFragmentTransaction.replace(com.tencent.tmfmini.sdk.R.id.fragment_container, snapShotDetailFragment);
            // Runs on every delivery. A null bean, or one with null data, still overwrites
            // mResultData but leaves the views unchanged. Example: allowComment "0" makes
            // isAllowComment false, swaps to the no-comment icon and sets the shortcut to GONE.
            snapShotDetailFragment.setListener(mResultData -> {
                this.mResultData = mResultData;
                if (mResultData != null && mResultData.getData() != null) {
                    // A fresh DoCollectUtil is built on each delivery and bound to the collect
                    // icon, the item's pubId and its newsType as text.
                    mDoCollectUtils = new DoCollectUtil(SnapShotDetailActivity.this, doCollect, this.mResultData.getData().getPubId(), this.mResultData.getData().getNewsType() + "");
                    mDoCollectUtils.setReportUseParams(this.mResultData.getData().getPubId(),
                            this.mResultData.getData().getNewsChannelId(),
                            this.mResultData.getData().getChannelName(),
                            this.mResultData.getData().getTitle(),
                            this.mResultData.getData().getShareInfo().getShareUrl());
                    isAllowComment = TextUtils.equals("1", mResultData.getData().getAllowComment());
                    shareView.loadCountForDetail(this.mResultData.getData().getAppForwardCount(), this.mResultData.getData().isCanShare());
                    ivComment.setBackgroundResource(isAllowComment ? R.mipmap.theme_blue_comment_icon9 : R.mipmap.theme_no_allow_blue_comment_icon9);
                    showComment.setVisibility(isAllowComment ? View.VISIBLE : View.GONE);
                }
            });
            myFragmentTransaction.commit();
        } else {
            // Other types get a fixed title, a hidden comment bar and type "1" for the fragment.
            // On the first call from onCreate mResultData is still null, so pub_id and user_id are
            // passed as null.
            tvTitle.setText("报料详情");
            commentsLayout.setVisibility(View.GONE);
            snapShotDetailFragment = (SnapShotDetailListFragment) ARouter.getInstance()
                    .build("/interaction/snap_shot_detail_fragment")
                    .withString("url", mId)
                    .withString("pub_id", mResultData != null && mResultData.getData() != null ? mResultData.getData().getPubId() : null)
                    .withString("user_id", mResultData != null && mResultData.getData() != null ? mResultData.getData().getUserId() : null)
                    .withString("type", "1")
                    .navigation();
            myFragmentTransaction.replace(com.tencent.tmfmini.sdk.R.id.fragment_container, snapShotDetailFragment);
            myFragmentTransaction.commit();
        }
    }

    /**
     * The more button (iv_right) and the share button build the same title and arguments. Only the
     * last flag differs: true opens the dialog with collect and not-interested actions, and false
     * opens it without them.
     */
    @OnClick({R.id.go_back, R.id.do_share, R.id.go_edit_comment, R.id.show_comment, R.id.show_comment_count, R.id.iv_right, R.id.go_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_btn:
                finish();
                break;
            case R.id.iv_right:
                if (mResultData != null) {
                    // The title is the prefix plus shareTitle when that is non-empty, otherwise
                    // the item title plus "的分享". For example, an empty shareTitle and a title of
                    // "X" give "X的分享".
                    String shareTitle = ShareTextPrefix
                            + (!mResultData.getData().getShareInfo().getShareTitle().isEmpty()
                            ? mResultData.getData().getShareInfo().getShareTitle()
                            : mResultData.getData().getTitle() + "的分享");
                    // sharePretext is passed as both the second and the third argument.
                    showShare(mResultData.getData().getShareInfo().getShareUrl(),
                            mResultData.getData().getShareInfo().getSharePretext(),
                            mResultData.getData().getShareInfo().getSharePretext(),
                            mResultData.getData().getShareInfo().getShareIconUrl(),
                            shareTitle,
                            true);
                }
                break;
            case R.id.do_share:
                if (mResultData != null) {
                    String shareTitle = ShareTextPrefix
                            + (!mResultData.getData().getShareInfo().getShareTitle().isEmpty()
                            ? mResultData.getData().getShareInfo().getShareTitle()
                            : mResultData.getData().getTitle() + "的分享");
                    showShare(mResultData.getData().getShareInfo().getShareUrl(),
                            mResultData.getData().getShareInfo().getSharePretext(),
                            mResultData.getData().getShareInfo().getSharePretext(),
                            mResultData.getData().getShareInfo().getShareIconUrl(),
                            shareTitle,
                            false);
                }
                break;
            case R.id.go_back:
                finish();
                break;
            // Both comment entry points open the same editor through showEditComment.
            case R.id.go_edit_comment:
            case R.id.show_comment_count:
                showEditComment();
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(NewsDetail data) {

    }

    @Override
    public void PostCommentView(PostCommentResult result) {
        // The server message is shown for any result. Only a resultCode of "1" closes and clears
        // the dialog and reloads the comments, which relies on mEditCommentDialog having been
        // created already.
        Toast.makeText(this, result.getResultMsg(), Toast.LENGTH_SHORT).show();
        if (result.getResultCode().equals("1")) {
            mEditCommentDialog.dismiss();
            mEditCommentDialog.clearContent();
            snapShotDetailFragment.refreshCommentList();
        }
    }

    @Override
    public void setFavourite(boolean isCollected) {

    }

    @Override
    public void setHotComment(HotCommentModel data) {

    }


    @Override
    public void retry() {

    }

    @Override
    public void showError() {
    }

    @Override
    public void showNoNetWork() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showView() {

    }

    /**
     * 分享弹框
     *
     * @param callingUrl
     * @param wozhuabugaoxing
     * @param sharePretext
     * @param url
     * @param title
     * @param showMoreActions 是否显示收藏、不感兴趣等更多操作
     */
    private void showShare(String callingUrl, String wozhuabugaoxing, String sharePretext, String url, String title, boolean showMoreActions) {
        // A new ShareUtils is built on each call; its object id comes from the bean's commentUuid.
        ShareUtils shareUtils = new ShareUtils(SnapShotDetailActivity.this, getSupportFragmentManager());
        shareUtils.setObjectId(mResultData.getData().getCommentUuid());
        // Report parameters are set only when shareInfo exists; the third-party flag and share
        // statistics need only the data.
        if (mResultData != null && mResultData.getData() != null && mResultData.getData().getShareInfo() != null) {
            shareUtils.setReportUseParams(this.mResultData.getData().getPubId(),
                    this.mResultData.getData().getNewsChannelId(),
                    this.mResultData.getData().getChannelName(),
                    this.mResultData.getData().getTitle(),
                    this.mResultData.getData().getShareInfo().getShareUrl());
        }
        if (mResultData != null && mResultData.getData() != null) {
            //是否允许第三方分享
            shareUtils.setNeedThird(this.mResultData.getData().isCanShare());
            //分享统计
            shareUtils.addShareStatisParam(this.mResultData.getData().getPubId(), this.mResultData.getData().getNewsType() + "", this.mResultData.getData().getChannelId(), this.mResultData.getData().getSiteId());
        }
        // The extra actions are added only for the more-button path. A collect tap toggles through
        // mDoCollectUtils and then copies its status into the dialog. The initial status is shown
        // only once the collect helper exists.
        if (showMoreActions){
            shareUtils.setPubId(mResultData.getData().getPubId());
            //收藏和取消收藏的点击事件
            shareUtils.setUserCollectOnClickListener(view -> mDoCollectUtils.updateStatus(new DoCollectUtil.CollectStatusCallback() {
                @Override
                public void callback(boolean isCollected) {
                    shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
                }
            }));
            if (mDoCollectUtils != null) {
                shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
            }

            shareUtils.setCopyOnClickListener(view -> {

            });
            shareUtils.setUserBrowserOnClickListener(view -> {

            });
            shareUtils.setUnInterestedOnClickListener(view -> {
                // Sends the item's userId as not-interested. On a non-null body the message is
                // shown, and status "0" returns RESULT_OK to the caller and closes this screen.
                // The isDestroyed checks stop a late reply from touching a finished activity.
                CztvHttpRequest.addUserDisinterest(mResultData.getData().getUserId(), new JsonCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        if (response == null || response.body() == null) return;
                        if (SnapShotDetailActivity.this.isDestroyed()) return;
                        BaseEntity body = response.body();
                        ToastUtils.show(body.getMsg(), SnapShotDetailActivity.this);
                        if (TextUtils.equals("0", body.getStatus())) {
                            //将本页面finish
                            SnapShotDetailActivity.this.setResult(RESULT_OK);
                            SnapShotDetailActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity> response) {
                        if (SnapShotDetailActivity.this.isDestroyed()) return;
                    }
                });
            });
        }
        // The dialog opens last, after every parameter and handler above is in place.
        shareUtils.showShare(callingUrl, wozhuabugaoxing, sharePretext, url, title);
    }

    private void showEditComment() {
        // In type "2" nothing happens before the bean arrives; when comments are disallowed, a
        // toast is shown instead of the editor. The dialog is created once and reused afterwards.
        if ("2".equals(type) && mResultData == null) return;
        if (!isAllowComment) {
            ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
            return;
        }

        if (mEditCommentDialog == null) {
            initCommentDialog();
        }
        mEditCommentDialog.show();
        mEditCommentDialog.getEtContent().requestFocus();
        // The keyboard request is delayed 100 ms so the dialog is showing and the field has focus
        // before the input method is asked; SHOW_FORCED opens it even without a user-initiated
        // focus.
        mEditCommentDialog.getEtContent().postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);

        }, 100);
    }

    private void initCommentDialog() {
        // Empty input is rejected with a toast. Otherwise the text is posted against the bean's
        // commentUuid with the current user id, session id and device uuid, and the reply goes to
        // handlerCommentResponse.
        mEditCommentDialog = new EditCommentDialog(SnapShotDetailActivity.this, R.style.CustomDialogNew);
        mEditCommentDialog.setSendListener(() -> {
            if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
                ToastUtil.showShort(mEditCommentDialog.getContext(), "请输入内容");
                return;
            }
            CommentUtil.handlerPublishComment(null,
                    mEditCommentDialog.getContent(),
                    mResultData.getData().getCommentUuid(),
                    NewsApplication.getmUserID(),
                    NewsApplication.getUser_info().getSessionId(),
                    NewsApplication.getUUID(),
                    (response, bean) -> {
                        handlerCommentResponse(response);
                    });
        });
        mEditCommentDialog.initEmotionKeyboard(this);
    }

    private void handlerCommentResponse(Response<String> response) {
        // The reply is dropped if the bean or its data is missing. Otherwise the toast is always
        // shown and the dialog is always dismissed, but only a response code of "200" triggers the
        // report, the clearing and the list refresh.
        if (mResultData == null || mResultData.getData() == null) {
            return;
        }
        SnapShotDetailBean.DataBean data = mResultData.getData();
        CommonResponse.showToast(SnapShotDetailActivity.this, response, false, data.getCommentUuid());
        if ("200".equals(CommonResponse.getResponseCode(response, data.getCommentUuid()))) {
            //评论成功的埋点操作
            LvReportUtils.reportComment(new CommentReportParam(data.getPubId(),
                    data.getNewsChannelId(),
                    data.getChannelName(),
                    data.getTitle(),
                    data.getShareInfo().getShareUrl(),
                    data.getNewsType() + "",
                    data.getThumbnail(),
                    mEditCommentDialog.getContent(),
                    data.getSiteId(),
                    data.getCommentUuid(),
                    data.getUserId(),
                    "1",
                    null,
                    false,
                    CommonResponse.getResponseAddMsgSn(response)
            ));
            // Clearing comes after building the report, so the report still carries the text that
            // was sent.
            mEditCommentDialog.clearContent();
            snapShotDetailFragment.refreshCommentList();
        }
        mEditCommentDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player only when the listener and its player both exist.
        if (getVideoStatusListen() != null && getVideoStatusListen().getPlayer() != null) {
            getVideoStatusListen().getPlayer().onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
