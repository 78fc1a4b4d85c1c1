/*
 * Shows one short-video column: a detail header, a feed of its videos, like and subscribe buttons,
 * and a comment count with entry points for writing and listing comments. On create it binds
 * views, sizes the list area below the header and adds the feed fragment, whose onShowAllContent
 * callback supplies the column data that every later step needs. That callback fills mData and
 * channelId, then builds the like/subscribe row, loads the comment count and sets up the comment
 * request. Comment send, delete, login events and onResume all re-run loadComment or the
 * like/subscribe rebuild, so the header stays current.
 */
package com.fenmevik.chinabluenews.shortvideo.videocolumn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.GetMoreListFragmentBlue;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.PraiseStatusEntity;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.subscrible.ChannelPraiseSubscribeStatus;
import com.fenmevik.chinabluenews.subscrible.SubscribeInfo;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.BottomCommentListDialogFragment;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.BottomCommentListParam;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnDeleteComment;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnSendComment;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.chinabluenews.utils.datahandler.CommentReportParam;
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class VideoColumnDetailActivity extends BaseActivity {

    @BindView(R.id.go_back_btn)
    ImageView goBack;

    @BindView(R.id.video_columndetail_countId)
    TextView countView;

    @BindView(R.id.video_columndetail_nameId)
    TextView nameView;

    @BindView(R.id.video_columndetail_imgId)
    ImageView coverView;

    @BindView(R.id.bgId)
    ViewGroup bgViewGroup;

    @BindView(R.id.praise_subscrible)
    LinearLayout mPraiseSubscribleRoot;

    @BindView(R.id.user_avatorId)
    SkinAvatarView avator;

    @BindView(R.id.show_comment)
    TextView showComment;

    @BindView(R.id.video_column_list_containerId)
    ViewGroup bottomListContainer;

    /**
     * First node of the column list from the feed's onShowAllContent callback; stays null until
     * then, and every comment path returns early while it is null.
     */
    NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

    /**
     * Passed to the feed fragment as route extras in onCreate.
     */
    String id;
    String siteId;
    boolean isNeedUser;

    private View mZanView;

    GetMoreListFragmentBlue getMoreListFragmentBlue;

    /**
     * Column id taken from mData; the like/subscribe row is only built once this is non-empty.
     */
    String channelId;

    /**
     * Created lazily on the first list tap and reused on later taps.
     */
    BottomCommentListDialogFragment bottomCommentListDialog;

    private EditCommentDialog mEditCommentDialog;

    private static final String BLUE_VIDEO_GUIDEVIEW = "guideview_bluevideo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so that the bound ids exist, and initView
        // must follow bind because it uses the bound views.
        setContentView(R.layout.activity_video_columndetail);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initView();

        StatusBarUtil.setStatusBarDarkTheme(this,false);


        // The feed fragment is looked up by route path and cast; these extras pass the column id,
        // site id and user flag on to it.
        getMoreListFragmentBlue =  (GetMoreListFragmentBlue) ARouter.getInstance().build("/news/get_more_fragment")
                .withString("key_str1", id)
                .withString("key_str2", "9")
                .withString("site_id", siteId)
                .withBoolean("needUser", isNeedUser)
                .withString("shortKey", "VideoColumnDetailActivity")
                .withString("header","1")
                .navigation();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.containerId,getMoreListFragmentBlue);
        fragmentTransaction.commit();

        // Only the full-content callback is handled; the partial one is left empty.
        getMoreListFragmentBlue.setOnShowContentListenner(new GetMoreListFragmentBlue.OnShowContentListenner() {

            @Override
            public void onShowAllContent(NewBlueNewsColumnListEntity columnListEntity) {

                if(columnListEntity != null && columnListEntity.getData() != null && columnListEntity.getData().
                        getNodeList() != null && columnListEntity.getData().getNodeList().size() != 0){

                    // Only the first node is used, even if the list holds several.
                    mData = columnListEntity.getData().getNodeList().get(0);
                    GlideUtil.loadCircleImage(VideoColumnDetailActivity.this,mData.getCover(),coverView);
                    nameView.setText(mData.getName());
                    if(StringUtil.isNotEmpty(mData.getNewsNum())){
                        // If the news count is empty, the count view keeps its previous text.
                        countView.setText("发布"+mData.getNewsNum()+"视频");
                    }
                    // channelId must be set before the next call, because addShareConllectZanView
                    // skips all work while it is empty.
                    channelId = mData.getId();

                    addShareConllectZanView();
                    CztvHttpRequest.sendChannelId(channelId,"1");
                    loadComment();


                    CommentRequest.setCommentJson(mData.getCommentUuid(),
                            NewsApplication.getUUID(), NewsApplication.getSname(), channelId, "" + NewsType.SHORT_VIDEO_SUBSCRIBE.getType(), mData.getName());
                }


            }

            @Override
            public void onShowContent(NewBlueNewsColumnListEntity columnListEntity) {

            }
        });

        //登录后刷新评论
        LiveEventBus.get("login_refresh_two_level", Object.class).observe(this, o -> loadComment());
    }

    /**
     * Rebuilds the like and subscribe buttons from scratch and fetches their current state;
     * onResume calls it again, so removeAllViews first keeps the buttons from being added twice.
     */
    private void addShareConllectZanView() {
        if (!StringUtil.isEmpty(channelId) && mPraiseSubscribleRoot != null) {
            mPraiseSubscribleRoot.removeAllViews();
            // With a weight sum of 2, the subscribe button takes weight 1; the like button only
            // gets a right margin.
            mPraiseSubscribleRoot.setWeightSum(2);

            // Inflated with a null parent, so its layout params exist only after addView; the
            // LinearLayout cast below relies on that order.
            mZanView = getLayoutInflater().inflate(R.layout.view_zan_sub_share_, null);
            LinearLayout root = mZanView.findViewById(R.id.view_zab_sub_share_bg);
            root.setPadding(DisplayUtil.dip2px(this,20),DisplayUtil.dip2px(this,8),DisplayUtil.dip2px(this,20),DisplayUtil.dip2px(this,8));

            mPraiseSubscribleRoot.addView(mZanView);
            LinearLayout.LayoutParams zanParam = (LinearLayout.LayoutParams) mZanView.getLayoutParams();
            zanParam.rightMargin = DisplayUtil.dip2px(mZanView.getContext(), 24);

            TextView count = mZanView.findViewById(R.id.ic_text);
            count.setText("点赞");
            CztvHttpRequest.getChannelPraiseStatus(channelId, new JsonCallback<PraiseStatusEntity>() {
                @Override
                public void onSuccess(Response<PraiseStatusEntity> response) {
                    // A status of "0" is treated as success; on any other status the button keeps
                    // its default label.
                    if ("0".equals(response.body().getStatus())) {

                        //更新赞数
                        String praiseNum = response.body().getData().getPraiseNum();
                        // An empty or "0" count leaves the "like" label in place instead of
                        // showing a zero.
                        if (!TextUtils.isEmpty(praiseNum) && !"0".equals(praiseNum)) {
                            count.setText(praiseNum);
                        }

                        // The like button is tagged with type "1", and the subscribe button below
                        // with "2", along with the current praised flag.
                        new ChannelPraiseSubscribeStatus(mZanView, channelId, "1".equals(response.body().getData().getIsPraise()), "1", NewsType.SHORT_VIDEO_SUBSCRIBE.getType());
                    }
                }
            });

            View subscrible = getLayoutInflater().inflate(R.layout.view_zan_sub_share_, null);
            LinearLayout linearLayout = subscrible.findViewById(R.id.view_zab_sub_share_bg);
            linearLayout.setPadding(DisplayUtil.dip2px(this,20),DisplayUtil.dip2px(this,8),DisplayUtil.dip2px(this,20),DisplayUtil.dip2px(this,8));
            mPraiseSubscribleRoot.addView(subscrible);
            LinearLayout.LayoutParams subscribleParam = (LinearLayout.LayoutParams) subscrible.getLayoutParams();
            subscribleParam.weight = 1;
            ImageView view = subscrible.findViewById(R.id.ic_view);
            TextView subscribleCount = subscrible.findViewById(R.id.ic_text);
            subscribleCount.setText("订阅");
            view.setVisibility(View.VISIBLE);
            CztvHttpRequest.isSubscribe(channelId, new JsonCallback<SubscribeInfo>() {
                @Override
                public void onSuccess(Response<SubscribeInfo> response) {

                    if ("0".equals(response.body().getStatus())) {

                        //更新订阅数
                        String praiseNum = response.body().getData().getPraiseNum();
                        // Same rule as the like count: an empty or "0" value keeps the "subscribe"
                        // label.
                        if (!TextUtils.isEmpty(praiseNum) && !"0".equals(praiseNum)) {
                            subscribleCount.setText(praiseNum);
                        }

                        new ChannelPraiseSubscribeStatus(subscrible, channelId, "1".equals(response.body().getData().getIsPraise()), "2", NewsType.SHORT_VIDEO_SUBSCRIBE.getType());
                    }
                }
            });

        }
    }


    private void initView(){

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // Pushes the list container below the header, for example a 72px status bar plus 576px for
        // 192dp gives a 648px margin; the comment dialog uses the same offset.
        params.topMargin = StatusBarUtil.getStatusBarHeight(VideoColumnDetailActivity.this) + DisplayUtil.dip2px(VideoColumnDetailActivity.this,192);
        bottomListContainer.setLayoutParams(params);

        if(avator != null){
            // Null-checked even though the view is bound.
            avator.loadImageForYourSelf(true);
        }

        goBack.setOnClickListener(view->onBackPressed());
    }

    /**
     * One handler for both comment targets; the composer opens the input dialog and the count
     * opens the comment list.
     */
    @OnClick({R.id.show_comment_count, R.id.go_edit_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_edit_comment:
                showEditComment();
                break;
            case R.id.show_comment_count:
                openBottomCommentListDialog();
                break;
        }
    }

    /**
     * On the first call with no column data, nothing happens; once the dialog is built, later taps
     * only show it again.
     */
    public void openBottomCommentListDialog() {
        if (bottomCommentListDialog == null) {
            if (mData != null) {
                BottomCommentListParam param = new BottomCommentListParam();
                param.setCommentUuid(mData.getCommentUuid());
                // The boolean language flag is sent as the string "1" or "0".
                param.setIsEn(mData.getIsEn() ? "1" : "0");
                param.setTitle(mData.getName());
                param.setThumbnail(mData.getCover());
                param.setChannelId(mData.getId());
                param.setPubId(mData.getId());
                param.setNewsType("" + NewsType.SHORT_VIDEO_SUBSCRIBE.getType());
                // Same top offset as the list container, so the dialog opens just below the
                // header.
                param.setTopOffset(DisplayUtil.dip2px(VideoColumnDetailActivity.this,192)+ StatusBarUtil.getStatusBarHeight(VideoColumnDetailActivity.this));

                bottomCommentListDialog = (BottomCommentListDialogFragment) ARouter.getInstance().build("/news/comment_list_dialog_fragment").withSerializable("data", param).navigation();

                // Sending or deleting a comment from the list reloads the count badge.
                bottomCommentListDialog.setOnSendComment(new OnSendComment() {
                    @Override
                    public void onSend() {
                        loadComment();
                    }
                });
                bottomCommentListDialog.setOnDeleteComment(new OnDeleteComment() {
                    @Override
                    public void onDelete(ListCommentBean.DataBean.ListBean listItem) {
                        loadComment();
                    }
                });

                bottomCommentListDialog.show(getSupportFragmentManager(), "COMMENT_LIST");
            }
        } else {
            bottomCommentListDialog.show(getSupportFragmentManager(), "COMMENT_LIST");
        }
    }

    private void showEditComment() {
        if (mEditCommentDialog == null) {
            initCommentDialog();
        }
        // Still null only when no column data has arrived yet, so the user gets a try-again-later
        // toast.
        if (mEditCommentDialog == null) {
            ToastUtil.showShort(VideoColumnDetailActivity.this, "请稍后再试");
        } else {
            mEditCommentDialog.show();
            mEditCommentDialog.getEtContent().requestFocus();
            // The soft keyboard is requested 100 ms later, after the dialog is shown and the input
            // has asked for focus.
            mEditCommentDialog.getEtContent()
                    .postDelayed(() -> {
                        //获取焦点后弹出输入法
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);
                    }, 100);
        }

    }

    /**
     * Leaves mEditCommentDialog null when there is no column data; showEditComment checks for
     * that.
     */
    private void initCommentDialog() {

        if (mData==null){
            return;
        }
        mEditCommentDialog = new EditCommentDialog(this, R.style.CustomDialogNew,
                mData.getIsEn());
        mEditCommentDialog.setSendListener(() -> {
            // Empty input shows a prompt in English or Chinese, based on the column's language
            // flag.
            if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
                ToastUtil.showShort(VideoColumnDetailActivity.this,
                        mData.getIsEn() ? "please input content" : "请输入内容");
            } else {
                // Publishes with the user id, session id and device UUID; the result comes back
                // through handlerCommentResponse.
                CommentUtil.handlerPublishComment(null,mEditCommentDialog.getContent(),mData.getCommentUuid(),
                        NewsApplication.getmUserID(),NewsApplication.getUser_info().getSessionId(),NewsApplication.getUUID(),
                        (response, callPath) -> handlerCommentResponse(response));
            }
        });
    }


    /**
     * 返回 评论接口请求的结果
     * response
     */
    private void handlerCommentResponse(Response<String> response) {

        if (mData==null){
            return;
        }

        // A toast is shown for every result, success or failure.
        CommonResponse.showToast(VideoColumnDetailActivity.this,
                response,
                mData.getIsEn(),mData.getCommentUuid());

        String code = CommonResponse.getResponseCode(response,mData.getCommentUuid());
        // Only code "200" counts as success: the comment is reported with flag "1", the input is
        // cleared and the count reloads. The dialog is dismissed in either case.
        if ("200".equals(code)){
            //大数据上报  评论成功 1：success
            LvReportUtils.reportComment(new CommentReportParam(null,
                    mData.getId(),
                    null,
                    null,
                    null,
                    NewsType.SHORT_VIDEO_SUBSCRIBE.getType() + "",
                    null,
                    null,
                    "1",
                    mData.getCommentUuid(),
                    true,CommonResponse.getResponseAddMsgSn(response)));
            mEditCommentDialog.clearContent();
            loadComment();
        }
        mEditCommentDialog.dismiss();
    }


    public void loadComment(){

        // Logged-out users get an empty token; the comment count is still requested.
        String token = (NewsApplication.getUser_info() != null ? NewsApplication.getUser_info().getSessionId() : "");

        if (mData==null){
            return;
        }

        HandlerCommentBeanUtil.queryCommentListAndSkin(mData.getCommentUuid(),
                "1", token, NewsApplication.getmUserID(),
                new HandlerCommentBeanUtil.CommentCallback() {
                    @Override
                    public void onSuccess(ListCommentBean listBean) {

                        // The request is async and can finish after the activity is gone, so the
                        // result is dropped then.
                        if (isDestroyed()) {
                            return;
                        }

                        if (listBean == null) {
                            return;
                        }
                        try {
                            if ("200".equals(listBean.getCode())) {
                                // A total of "0" hides the badge and clears its text; any other
                                // value is shown as is.
                                showComment.setVisibility((TextUtils.equals("0", listBean.getData().getTotalCount())) ? View.GONE : View.VISIBLE);
                                showComment.setText("0".equals(listBean.getData().getTotalCount()) ? "" : listBean.getData().getTotalCount());
                            }
                        }catch (Exception e){}

                    }
                },channelId);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes like and subscribe state when the user returns to the screen; this does
        // nothing while channelId is empty.
        addShareConllectZanView();

    }
}
