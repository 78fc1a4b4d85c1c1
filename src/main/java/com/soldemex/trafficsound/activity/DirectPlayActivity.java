/*
 * Runs a live-video room: it plays a stream from the intent's videoUrl, shows a header with
 * program and host details loaded from the server, and lists paged comments below it in a
 * RecyclerView that reloads itself every ten seconds. initView wires things in a fixed order: it
 * pauses the radio service, binds views, reads the intent, builds the header and adapter, fetches
 * program info (whose success then fetches the first comment page), starts the player and starts
 * the refresh timer. Header buttons post like, dislike, collect, follow and share actions and
 * redraw from the server's reply. The bottom composer collects text, emoji, voice, video and
 * pictures, uploads any files to OSS one kind after another, and finally posts the comment. Shared
 * fields such as programBean, page, refreshing and the upload results link these callbacks, and
 * the radio is restarted on exit only if it had been playing.
 */
package com.soldemex.trafficsound.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.simen.emojicon.view.EmojiconEditText;
import com.simen.emojicon.view.EmojiconGridFragment;
import com.simen.emojicon.view.EmojiconsFragment;
import com.soldemex.trafficsound.AppContext;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.DirectPlayAdapter;
import com.soldemex.trafficsound.api.AdvertApi;
import com.soldemex.trafficsound.api.AppraiseApi;
import com.soldemex.trafficsound.api.FollowApi;
import com.soldemex.trafficsound.api.PraiseCommentApi;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.frag.PictureFragment;
import com.soldemex.trafficsound.frag.RecordFragment;
import com.soldemex.trafficsound.frag.VideoShowFragment;
import com.soldemex.trafficsound.helper.CollectionNotifier;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.helper.VoicePlayHelper;
import com.soldemex.trafficsound.modle.DirectProgramBean;
import com.soldemex.trafficsound.modle.DirectZanBean;
import com.soldemex.trafficsound.modle.FocusBean;
import com.soldemex.trafficsound.modle.OpinionBean;
import com.soldemex.trafficsound.modle.PMMessage;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.services.DirectPlayService;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ShareCallback;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.view.CustomLinearLayoutManager;
import com.soldemex.trafficsound.view.KeyMapDailog;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.OvalCornerImageView;
import com.soldemex.trafficsound.widget.ZoomTextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 直播房间
 */
public class DirectPlayActivity extends BaseActivity implements View.OnClickListener,
        OnLoadMoreListener, OnRefreshListener, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * Static, so the last stream URL outlives the instance; onDestroy uses it to clear the
     * player's saved progress for that URL.
     */
    private static String videoUrl = "";
    /**
     * Radio play flag read before the service is stopped; back navigation restarts the radio only
     * when it was true.
     */
    boolean playState;
    /**
     * Only set and cleared inside onResume.
     */
    private boolean isSharing;
    /**
     * Reply dialog, recreated on each reply tap so the delayed send callback uses the newest
     * instance.
     */
    private KeyMapDailog commentDialog;
    private EmojiconsFragment emojiconsFragment;
    private RecordFragment recordFragment;
    private PictureFragment pictureFragment;
    private VideoShowFragment videoFragment;
    /**
     * Created in initFragments, so it exists only after the composer has been opened through
     * onClick.
     */
    private LoadingDialog progressDialog;
    /**
     * Taken from the last successful comment page; onLoadMore stops once page reaches it.
     */
    private int totalPage;
    private TextView tvAttention;
    /**
     * Inflated by bindHeaderViews before initAdapter passes it to the adapter. Adapter positions
     * count this header row, which is why row callbacks index comments at position - 1.
     */
    View headerView;
    /**
     * Kept from the last shareProgram call so onResume can ask whether that share succeeded.
     */
    private ShareCallback shareCallback;
    /**
     * Server share count from loadVideoInfo; onResume shows it plus one after a successful share
     * without reloading.
     */
    private int shareCount;
    /**
     * Comment object type for the composer, set in onClick from objectTypeId (1 to 6, 2 to 5,
     * anything else to 7) and sent by submitComment.
     */
    private int objectType;
    OvalCornerImageView ivHeaderAvator;
    TextView tvDs;
    TextView tvBadAppraise;
    @BindView(R.id.dir_video)
    JCVideoPlayerStandard dir_video;
    TextView tvPraise;
    @BindView(R.id.et_edit_showEmoji)
    EmojiconEditText etEditShowEmoji;
    TextView tvCollection;
    @BindView(R.id.fl_record_replace)
    FrameLayout flRecordReplace;
    TextView tvShare;
    TextView tvAnchorName;
    TextView tvFollow;
    @BindView(R.id.iv_expression_item)
    ImageView ivExpressionItem;
    @BindView(R.id.iv_location_item)
    ImageView ivLocationItem;
    @BindView(R.id.iv_picture_item)
    ImageView ivPictureItem;
    @BindView(R.id.iv_record_item)
    ImageView ivRecordItem;
    @BindView(R.id.iv_video_item)
    ImageView ivVideoItem;
    ZoomTextView zoomIntroduce;
    CustomLinearLayoutManager layoutManager;
    /**
     * Room kind from the intent extra "objectType", 0 if absent; each request maps it to its own
     * numeric code.
     */
    int objectTypeId;
    @BindView(R.id.ll_publish)
    LinearLayout llPublish;
    @BindView(R.id.video_layout)
    View mVideoLayout;
    /**
     * Text of the saved int id, so a missing id becomes "0", which onClick treats as logged out.
     */
    String userId;
    String token;
    /**
     * Shared with the adapter; it holds the current like, dislike, share and collection flags,
     * which header handlers read to choose an action and rewrite from the server's reply.
     */
    PMMessage message;
    DirectPlayAdapter adapter;
    @BindView(R.id.rl_showBadgeview)
    LinearLayout rlShowBadgeview;
    @BindView(R.id.rl_showBadgeview0)
    LinearLayout rlShowBadgeview0;
    @BindView(R.id.rl_showBadgeview1)
    LinearLayout rlShowBadgeview1;
    @BindView(R.id.rl_showBadgeview2)
    LinearLayout rlShowBadgeview2;
    @BindView(R.id.rl_showBadgeview3)
    LinearLayout rlShowBadgeview3;
    @BindView(R.id.rll_critic)
    RelativeLayout rllCritic;
    @BindView(com.soldemex.trafficsound.R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.title)
    HeaderBar title;
    @BindView(R.id.tv_edit_cancel)
    TextView tvEditCancel;
    @BindView(R.id.tv_edit_commit)
    TextView tvEditCommit;
    int programId;
    /**
     * Backing list handed to the adapter; it is changed in place and never reassigned, so the
     * adapter keeps seeing the same instance.
     */
    List<OpinionBean.DataBean.CommentBean> comments;
    /**
     * Null until the first successful info request; handlers that need the program id return or do
     * nothing while it is null.
     */
    DirectProgramBean programBean;
    /**
     * Last parsed comment page; onLoadMore uses its nullness to tell whether any page has arrived.
     */
    OpinionBean opinionBean;
    /**
     * 1-based comment page; onLoadMore raises it before a request and the error path lowers it
     * back.
     */
    int page = 1;
    private String ossBaseUrl = "http://jiaotong.oss-cn-hangzhou.aliyuncs.com/";
    /**
     * Share page bases chosen by objectTypeId in the share handler: left for 1, right for 2,
     * bottom otherwise.
     */
    private String shareUrlLeft = ApiConfig.webBaseUrl + "traffic/interaction/video_l.html?id=";
    private String shareUrlBottom = ApiConfig.webBaseUrl + "traffic/interaction/video_b.html?id=";
    private String shareUrlRight = ApiConfig.webBaseUrl + "traffic/interaction/video_r.html?id=";
    private String logTag = "DirectPlayActivity";
    /**
     * Local attachment paths and flags are set by the composer fragments' callbacks and reset each
     * time the composer opens; the commit button reads the flags to decide which uploads to start.
     */
    private String videoPath = "";
    private String voicePath = "";
    private List<String> picturePaths = new ArrayList<String>();
    boolean hasVideo = false;
    boolean hasVoice = false;
    boolean hasPictures = false;
    /**
     * When true, the next successful comment response clears the list before adding the new page,
     * then resets this flag.
     */
    boolean refreshing = false;
    /**
     * Host id as text, filled from program info and passed to the host detail screen; empty until
     * info loads.
     */
    private String hostId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_play;
    }

    /**
     * Reads playState before stopping the radio so exits can restore it. bindHeaderViews must run
     * before initAdapter because the adapter takes headerView. The first comment page is requested
     * only from loadVideoInfo's success, since loadComments needs the program id from programBean.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //首先停止电台播放
        playState = SharedPrefs.getBoolean("playState");
        DirectPlayService.stopIfPlaying();

        ButterKnife.bind(this);

        // Int extras default to 0 when missing, and videoUrl is null if its extra is absent.
        objectTypeId = getIntent().getIntExtra("objectType", 0);
        programId = getIntent().getIntExtra("id", 0);
        videoUrl = getIntent().getStringExtra("videoUrl");

        userId = String.valueOf(SharedPrefs.getInt("userid"));
        token = SharedPrefs.getString("token");
        // The header's back button does the same cleanup as onBackPressed (stop voice, maybe
        // resume the radio, release videos) and then finishes.
        title.setOnLeftBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                //停止语音播放
                VoicePlayHelper.stop();
                if (playState) {
                    DirectPlayService.playIfStopped();
                }
                JCVideoPlayer.releaseAllVideos();
                DirectPlayActivity.this.finish();
            }
        });
        bindHeaderViews();
        initAdapter();

        //加载节目信息
        loadVideoInfo(objectTypeId, programId);
        setupVideoPlayer();
        startRefreshTimer();
    }

    /**
     * 开启自动刷新
     */
    private void startRefreshTimer() {
        // Posts message 0 after 10000 ms. messageHandler answers by reloading page 1 and calling
        // this again, so the reload repeats every ten seconds until onDestroy removes pending
        // messages.
        messageHandler.sendEmptyMessageDelayed(0, 10000);
    }

    /**
     * Points the player at the intent's stream URL and starts it immediately.
     */
    private void setupVideoPlayer() {
        dir_video.setUp(videoUrl, 0, "");
        dir_video.startVideo();
    }

    /**
     * After returning from the share sheet, shows shareCount + 1 if the last ShareCallback
     * reported success; for example, a server count of 4 displays "(5)". shareCount itself stays
     * unchanged, and only loadVideoInfo updates it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (shareCallback != null) {
            isSharing = shareCallback.isSuccess();
            if (isSharing) {
                tvShare.setText("(" + String.valueOf(shareCount + 1) + ")");
            }
        }
        isSharing = false;
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages first stops the ten-second refresh loop from firing into a
        // destroyed activity; then the player is released and its saved position for videoUrl is
        // cleared.
        messageHandler.removeCallbacksAndMessages(null);
        JCVideoPlayer.releaseAllVideos();
        JCVideoPlayer.clearSavedProgress(context, videoUrl);
        super.onDestroy();
    }

    /**
     * Must run after bindHeaderViews. It installs the swipe listeners before the adapter is
     * attached and routes row praise, reply and tap callbacks back into this activity.
     */
    private void initAdapter() {
        comments = new ArrayList<OpinionBean.DataBean.CommentBean>();
        message = new PMMessage();
        initSwipeLayout();
        adapter = new DirectPlayAdapter(context, comments, message, headerView);
        layoutManager = new CustomLinearLayoutManager(context);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(adapter);
        llPublish.setOnClickListener(this);
        adapter.setOnPraiseListener(new DirectPlayAdapter.OnPraiseListener() {
            @Override
            public void onPraise(String praiseId, String praiseColor, int position) {
                // Converts userId and praiseId text to ints, so a non-numeric value throws
                // NumberFormatException here.
                likeComment(position, Integer.valueOf(userId), Integer.valueOf(praiseId));
            }
        });
        adapter.setOnReplyListener(new DirectPlayAdapter.OnReplyListener() {
            @Override
            public void onReply(final int position, final int commentId) {
                // An empty token counts as logged out, so the user is sent to login instead of
                // seeing the dialog.
                if (!"".equals(token)) {
                    commentDialog = new KeyMapDailog("写评论", new KeyMapDailog.OnSendListener() {
                        @Override
                        public void onSend(final String message) {
                            // Waits 1000 ms on the main thread before hiding the dialog's loading
                            // state and sending the reply, then dismisses the dialog.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    commentDialog.hideLoadingDialog();
                                    replyComment(commentId, message, position);
                                    commentDialog.dismiss();
                                }
                            }, 1000);
                        }
                    });
                    commentDialog.show(getSupportFragmentManager(), "dialog");
                } else {
                    ToastHelper.show(context, "请先登录");
                    SessionUtils.clearSession();
                    LoginHelper.startLogin((BaseActivity) context);
                }
            }
        });
        adapter.setOnCommentClickListener(new DirectPlayAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClick(int id) {
                // Opens the second-level comment screen. The objectType extra maps 1 to 6, 2 to 5
                // and 3 to 7, and is left out for any other objectTypeId.
                Intent intent = new Intent(context, HdtwoCommentActivity.class);
                intent.putExtra("objectId", id);
                intent.putExtra("programId", programId);
                if (objectTypeId == 1) {
                    intent.putExtra("objectType", 6);
                } else if (objectTypeId == 2) {
                    intent.putExtra("objectType", 5);
                } else if (objectTypeId == 3) {
                    intent.putExtra("objectType", 7);
                }
                startActivity(intent);
            }
        });
    }


    /**
     * Same mapping as loadComments: 2 gives 5, 3 gives 7, and every other value, including 1 and
     * 0, gives 6.
     */
    private Integer getCommentType() {
        int objectType = 6;
        if (objectTypeId == 2) {
            objectType = 5;
        }
        if (objectTypeId == 3) {
            objectType = 7;
        }
        return objectType;
    }
    //回复评论
    private void replyComment(int id, String message, final int position) {
        String url = ApiConfig.apiBaseUrl + "v1/page/subcomment";
        // Sends the reply under the parent comment id with the mapped comment type. The adapter
        // position includes the header, so the parent sits at comments[position - 1].
        AdvertApi.requestChildComments(SharedPrefs.getInt("userid"), programId, message, id, id, getCommentType(), 1, new AdvertApi.ChildCommentCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On 200 the returned child comments are copied into OpinionBean child beans
                    // and replace the row's child list rather than being appended; then only that
                    // row is redrawn.
                    if (jsonObject.getString("code").equals("200")) {
                        DirectZanBean bean = new Gson().fromJson(result, DirectZanBean.class);
                        List<DirectZanBean.DataBean.ChildCommentBean> list = bean.getData().getChildComment();
                        List<OpinionBean.DataBean.CommentBean.ChildCommentBean> childCommentList = new ArrayList<OpinionBean.DataBean.CommentBean.ChildCommentBean>();
                        for (int i = 0; i < list.size(); i++) {
                            String content = list.get(i).getContent();
                            int id = list.get(i).getId();
                            String userName = list.get(i).getUserName();
                            childCommentList.add(new OpinionBean.DataBean.CommentBean.ChildCommentBean(content, id, userName));

                        }
                        comments.get(position - 1).setChildComment(childCommentList);
                        adapter.notifyItemChanged(position);
                    }
                    // Codes 600 and 800 clear the session and open login, while 400 only shows the
                    // server message. A parse error is printed and leaves the row unchanged.
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        ToastHelper.show(context, jsonObject.getString("result"));
                        SessionUtils.clearSession();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                    if (jsonObject.getString("code").equals("400")) {
                        String result1 = jsonObject.getString("result");
                        ToastHelper.show(context, result1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Toggles the like on one comment. On 200 it copies the server's praise-user text and flag
     * into comments[position - 1] and redraws that row; for example, the first comment arrives as
     * position 1 and updates index 0.
     */
    private void likeComment(int position, int userId, final int commentId) {
        PraiseCommentApi.praiseComment(userId, commentId, new PraiseCommentApi.PraiseCommentCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("200")) {
                        DirectZanBean bean = new Gson().fromJson(result, DirectZanBean.class);
                        int isPraise = bean.getData().getIsPraise();
                        String praiseUsers = bean.getData().getPraiseUsers();
                        comments.get(position - 1).setPraiseUsers(praiseUsers);
                        comments.get(position - 1).setIsPraise(isPraise);
                        adapter.notifyItemChanged(position);
                    }
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        ToastHelper.show(context, jsonObject.getString("result"));
                        SessionUtils.clearSession();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void bindHeaderViews() {
        // Inflates the header once with no parent and caches its widgets in fields, so
        // loadVideoInfo can fill them and the click handlers below can update them.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_direct_play, null);
        ivHeaderAvator = (OvalCornerImageView) headerView.findViewById(R.id.header_avator);
        tvDs = (TextView) headerView.findViewById(R.id.btn_ds);
        tvBadAppraise = (TextView) headerView.findViewById(R.id.tv_paizhuan);
        tvPraise = (TextView) headerView.findViewById(R.id.tv_dianzan);
        tvCollection = (TextView) headerView.findViewById(R.id.tv_collection);
        tvShare = (TextView) headerView.findViewById(R.id.tv_share);
        tvAttention = (TextView) headerView.findViewById(R.id.tv_attention);
        tvAnchorName = (TextView) headerView.findViewById(R.id.tv_anchor_name);
        tvFollow = (TextView) headerView.findViewById(R.id.tv_play_num);
        zoomIntroduce = (ZoomTextView) headerView.findViewById(R.id.anchor_intrduce);

        // Same view id as zoomIntroduce, so this fixed text shows only until loadVideoInfo sets
        // the program introduction on that view.
        ZoomTextView tvAnchorIntroduce = (ZoomTextView) headerView.findViewById(R.id.anchor_intrduce);
        tvAnchorIntroduce.setZoomText("第三方全域大数据服务提供商,为客户提供线下统计,广告效果监测,消息推送微社区分享IM等运营工具判朴槿惠下台的女法官卸任 离职前引韩非子名言");

        // Collection is hidden for objectTypeId 1 only.
        if (objectTypeId == 1) {
            tvCollection.setVisibility(View.GONE);
        }

        // Follow button does nothing until program info has loaded. isFollow 0 follows the host
        // and any other value unfollows; either success reloads program info so the button label
        // is redrawn from the server state.
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (programBean == null) {
                    return;
                }
                int isGZ = programBean.getData().getIsFollow();
                int hid = programBean.getData().getHostId();
                if (isGZ == 0) {
                    FollowApi.follow(userId, token, hid, 2, new FollowApi.FollowCallback() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String message = jsonObject.getString("result");
                                if (jsonObject.getString("code").equals("200")) {
                                    ToastUtils.showToast(context, message);
                                    loadVideoInfo(objectTypeId, programId);
                                } else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                                    ToastHelper.show(context, jsonObject.getString("result"));
                                    SessionUtils.clearSession();
                                    LoginHelper.startLogin((BaseActivity) context);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } else {
                    FollowApi.unfollow(userId, token, 2, hid, new FollowApi.UnfollowCallback() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String message = jsonObject.getString("result");
                                if (jsonObject.getString("code").equals("200")) {
                                    ToastUtils.showToast(context, message);
                                    loadVideoInfo(objectTypeId, programId);
                                } else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                                    ToastHelper.show(context, jsonObject.getString("result"));
                                    SessionUtils.clearSession();
                                    LoginHelper.startLogin((BaseActivity) context);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
        // Passes hostId as text, which is empty if program info has not arrived yet.
        ivHeaderAvator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(DirectPlayActivity.this, AnchorDetailActivity.class);
                intent.putExtra("hostid", hostId);
                startActivity(intent);
            }
        });
        tvBadAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until the reply has been handled, so a second tap during the request
                // sends nothing.
                tvBadAppraise.setClickable(false);
                // 1: 差评, 3: 取消差评
                int appraiseFlag = message.isBadAppraise() ? 3 : 1;
                // objectTypeId 1 sends 5, 2 sends 4, anything else 6.
                int objectCode;
                if (objectTypeId==1){
                    objectCode =5;
                }else if (objectTypeId==2){
                    objectCode =4;
                }else{
                    objectCode =6;
                }
                AppraiseApi.submitAppraise(Integer.valueOf(userId), programId, appraiseFlag, objectCode,new AppraiseApi.CommentCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getString("code").equals("200")) {
                                if (appraiseFlag == 1) {
                                    tvBadAppraise.setTextColor(context.getResources().getColor(R.color.base_blue));
                                    ToastUtils.showDislike(context, "差评");
                                } else {
                                    tvBadAppraise.setTextColor(context.getResources().getColor(R.color.base_text_color_gray));
                                    ToastUtils.showToast(context, "已取消差评");
                                }
                                // The reply's isHate flag, not the requested action, decides the
                                // new dislike state kept in message.
                                FocusBean bean = new Gson().fromJson(result, FocusBean.class);
                                int count = bean.getData().getCount();
                                int state = bean.getData().getIsHate();
                                message.setBadAppraise(state != 0);
                                adapter.notifyDataSetChanged();
                            } else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                                ToastHelper.show(context, jsonObject.getString("result"));
                                SessionUtils.clearSession();
                                LoginHelper.startLogin((BaseActivity) context);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Re-enabled after every path inside onSuccess, including the session and
                        // parse-error ones.
                        tvBadAppraise.setClickable(true);
                    }
                });
            }
        });
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String action;
                String token = SharedPrefs.getString("token") == null ? "" : SharedPrefs.getString("token");
                int userid = SharedPrefs.getInt("userid");
                boolean isZan = message.isZan();
                if (programBean != null) {
                    tvPraise.setClickable(false);
                    int programId = programBean.getData().getProgramId();
                    // objectTypeId 1 sends "7", 3 sends "8", other values "5". action "2"
                    // withdraws an existing like and "1" adds one.
                    String objectType = "5";
                    if (objectTypeId == 1) {
                        objectType = "7";
                    } else if (objectTypeId == 3) {
                        objectType = "8";
                    }
                    action = isZan ? "2" : "1";
                    // The third argument "1" selects the like operation; the collection handler
                    // calls the same API with "2".
                    FollowApi.operate(String.valueOf(userid), token, "1", objectType, action, String.valueOf(programId), new FollowApi.PraiseCallback() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getString("code").equals("200")) {
                                    if (action.equals("1")) {
                                        tvPraise.setTextColor(context.getResources().getColor(R.color.base_blue));
                                        ToastUtils.showLike(context, "好评");
                                    } else {
                                        tvPraise.setTextColor(context.getResources().getColor(R.color.base_text_color_gray));
                                        ToastUtils.showToast(context, "已取消好评");
                                    }
                                    // The count from the reply replaces the number in brackets (a
                                    // count of 12 shows "(12)"), and isPraise sets message's like
                                    // flag.
                                    FocusBean bean = new Gson().fromJson(result, FocusBean.class);
                                    int commentCount = bean.getData().getCount();
                                    int state = bean.getData().getIsPraise();
                                    tvPraise.setText("(" + String.valueOf(commentCount) + ")");
                                    message.setZan(state != 0);
                                    adapter.notifyDataSetChanged();
                                } else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                                    ToastHelper.show(context, jsonObject.getString("result"));
                                    SessionUtils.clearSession();
                                    LoginHelper.startLogin((BaseActivity) context);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tvPraise.setClickable(true);
                        }
                    });
                }


            }
        });
        tvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collect button: action 2 removes the item when message already marks it
                // collected, otherwise 1 adds it. objectType is 4 for objectTypeId 2 and 5
                // otherwise.
                int userID = SharedPrefs.getInt("userid");
                String token = SharedPrefs.getString("token");
                final int action = message.isAttention() ? 2 : 1;
                int objectType = 5;
                if (objectTypeId == 2) {
                    objectType = 4;
                }
                FollowApi.operate(String.valueOf(userID), token, Integer.toString(2), Integer.toString(objectType), Integer.toString(action), Integer.toString(programId), new FollowApi.PraiseCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getString("code").equals("200")) {
                                if (action == 1) {
                                    tvCollection.setTextColor(context.getResources().getColor(R.color.base_blue));
                                    ToastUtils.showToast(context, "收藏成功");
                                    // CollectionNotifier gets 0 after adding and 1 after removing;
                                    // program info is then reloaded to refresh the count.
                                    CollectionNotifier.update(0);
                                } else {
                                    tvCollection.setTextColor(context.getResources().getColor(R.color.base_text_color_gray));
                                    ToastUtils.showToast(context, "取消收藏成功");
                                    CollectionNotifier.update(1);
                                }
                                loadVideoInfo(objectTypeId, programId);
                            } else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                                ToastHelper.show(context, jsonObject.getString("result"));
                                SessionUtils.clearSession();
                                LoginHelper.startLogin((BaseActivity) context);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the share page and the share-callback object type from objectTypeId: 1
                // gives left and 6, 2 gives right and 4, anything else bottom and 7.
                if (objectTypeId == 1) {
                    shareProgram(shareUrlLeft, 6);
                } else if (objectTypeId == 2) {
                    shareProgram(shareUrlRight, 4);
                } else {
                    shareProgram(shareUrlBottom, 7);
                }
            }
        });
    }

    /**
     * 初始化刷新控件
     */
    void initSwipeLayout() {
        // Pull-to-refresh is disabled, so a swipe never calls onRefresh and reloading comes from
        // the timer. Load-more stays on, and the scroll listener below also starts it when
        // scrolling stops.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);
        SwipeLayoutHelper.apply(swipeToLoadLayout);
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically with direction 1 is false once the list cannot move
                    // further down, meaning the last row is showing; the layout is then put into
                    // its loading-more state.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    //分享节目
    private void shareProgram(String shareText, int objectType) {
        // Does nothing until program info exists. One link serves as title URL, URL and site URL.
        // type is objectTypeId + 2, so objectTypeId 1 gives type=3. id is the server's program id,
        // while data is the intent's programId.
        if (programBean != null) {
            int id = programBean.getData().getProgramId();
            int userId = SharedPrefs.getInt("userid");
            ShareSDK.initSDK(this);
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.setTitle(programBean.getData().getProgramName());
            oks.setTitleUrl(shareText + id + "&userid=" + userId + "&type=" + (objectTypeId + 2) + "&data=" + programId);
            oks.setText(programBean.getData().getProgramName());
            String imgUrl = programBean.getData().getProgramImg();
            // A path containing "/sdcard/" is shared as a local image file and any other non-null
            // value as a remote image URL; a null image leaves the share without a picture.
            if (imgUrl != null && imgUrl.contains("/sdcard/")) {
                oks.setImagePath(imgUrl);
            } else if (imgUrl != null) {
                oks.setImageUrl(imgUrl);
            }

            oks.setUrl(shareText + id + "&userid=" + userId + "&type=" + (objectTypeId + 2) + "&data=" + programId);
            oks.setComment(programBean.getData().getProgramName());
            oks.setSite(getString(R.string.app_name));
            oks.setSiteUrl(shareText + id + "&userid=" + userId + "&type=" + (objectTypeId + 2) + "&data=" + programId);
            // Kept in a field so onResume can read the outcome after the share sheet returns.
            shareCallback = new ShareCallback(context, objectType, programId);
            oks.setCallback(shareCallback);
            oks.show(this);
        }
    }

    /**
     * Restarts at page 1 and flags the next response to clear the list; the spinner is stopped at
     * once rather than when the response arrives.
     */
    @Override
    public void onRefresh() {
        page = 1;
        refreshing = true;
        loadComments();
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Stops once page reaches totalPage. Before the first page arrives opinionBean is still
        // null, so this check does not block the increment.
        if (opinionBean != null && page >= totalPage) {
            ToastUtils.showToast(context, "没有更多了");
            swipeToLoadLayout.setLoadingMore(false);
            return;
        }
        page++;
        loadComments();
    }

    /**
     * Posts a JSON body with id, objectType and userId and a 10-second connect timeout. Errors and
     * cancellations are ignored, leaving the header as it was.
     */
    private void loadVideoInfo(int objectType, int programId) {
        String url = ApiConfig.apiBaseUrl + "v1/video/videoInfo";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        int userID = SharedPrefs.getInt("userid");
        try {
            jsonObject.put("id", programId);
            jsonObject.put("objectType", objectType);
            jsonObject.put("userId", userID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("params", jsonObject.toString());
        ((BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.e("videoinfoResult", result);
                    // On 200, every header widget is redrawn, message's flags are reset from the
                    // reply, and the first comment page request starts from here.
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        programBean = gson.fromJson(result, DirectProgramBean.class);
                        if (programBean != null) {
                            String programName = programBean.getData().getProgramName() == null ? "" : programBean.getData().getProgramName();
                            String imgUrl = programBean.getData().getProgramImg() == null ? "" : programBean.getData().getProgramImg();

                            // badCount and praiseCount hold the isHate and isPraise flags used for
                            // colours, while the number shown on the like button comes from
                            // getPraiseCount.
                            int badCount = programBean.getData().getIsHate();
                            int praiseCount = programBean.getData().getIsPraise();
                            shareCount = programBean.getData().getShareCount();
                            int isShare = programBean.getData().getIsShare();
                            int commentCount = programBean.getData().getPraiseCount();
                            String headerUrl = programBean.getData().getHostImg();
                            int gz = programBean.getData().getIsFollow();
                            String anchorName = programBean.getData().getHostName() == null ? "" : programBean.getData().getHostName();
                            String introduce = programBean.getData().getProgramIntroduction() == null ? "" : programBean.getData().getProgramIntroduction();
                            int isCollection = programBean.getData().getIsFocus();
                            int collectionCount = programBean.getData().getFocusNum();
                            int hostIdNumber = programBean.getData().getHostId();
                            hostId = String.valueOf(hostIdNumber);

                            title.setTitle(programName);
                            Glide.with(context).load(headerUrl).into(ivHeaderAvator);
                            tvAnchorName.setText(anchorName);
                            zoomIntroduce.setText(introduce);
                            tvShare.setText("(" + String.valueOf(shareCount) + ")");
                            tvPraise.setText("(" + String.valueOf(commentCount) + ")");
                            tvCollection.setText("(" + String.valueOf(collectionCount) + ")");
                            tvAttention.setText("关注数:" + programBean.getData().getCount());
                            // Only a like flag of exactly 1 turns blue, while collection and
                            // dislike turn blue for any nonzero value.
                            if (praiseCount == 1) {
                                tvPraise.setTextColor(context.getResources().getColor(R.color.base_blue));
                            } else {
                                tvPraise.setTextColor(context.getResources().getColor(R.color.base_text_color_gray));
                            }
                            if (isCollection == 0) {
                                tvCollection.setTextColor(context.getResources().getColor(R.color.base_text_color_gray));
                            } else {
                                tvCollection.setTextColor(context.getResources().getColor(R.color.base_blue));
                            }
                            if (badCount == 0) {
                                tvBadAppraise.setTextColor(context.getResources().getColor(R.color.base_text_color_gray));
                            } else {
                                tvBadAppraise.setTextColor(context.getResources().getColor(R.color.base_blue));
                            }

                            message.setBadAppraise(badCount != 0);
                            message.setShare(isShare != 0);
                            message.setZan(praiseCount != 0);
                            message.setAttention(isCollection != 0);
                            // Both states use the same colour and background; only the label
                            // changes.
                            if (gz == 0) {
                                tvFollow.setText("+关注");
                                tvFollow.setTextColor(context.getResources().getColor(R.color.base_blue));
                                tvFollow.setBackgroundResource(R.drawable.shape_blue_stroke);
                            } else {
                                tvFollow.setText("已关注");
                                tvFollow.setTextColor(context.getResources().getColor(R.color.base_blue));
                                tvFollow.setBackgroundResource(R.drawable.shape_blue_stroke);
                            }
                            //加载评论列表
                            loadComments();
                        }
                    }
                    // Code 700 shows the server message and closes the room.
                    if (jsonObject.getString("code").equals("700")) {
                        ToastUtils.showToast(context, jsonObject.getString("result"));
                        DirectPlayActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles taps on the publish bar. A user id of "0" sends the user to login. Otherwise, once
     * program info exists, it stores the comment objectType, opens the composer, builds fresh
     * attachment fragments and rewires their callbacks, clears any earlier draft's attachments,
     * and forces the keyboard up with the fragment area hidden.
     */
    @Override
    public void onClick(View v) {
        if (userId.equals("0")) {
            ToastHelper.show(context, "请先登录");
            SessionUtils.clearSession();
            LoginHelper.startLogin((BaseActivity) context);
        } else {
            // objectTypeId 1 gives 6, 2 gives 5, anything else 7.
            int objectType = 7;
            if (objectTypeId == 1) {
                objectType = 6;
            } else if (objectTypeId == 2) {
                objectType = 5;
            }
            if (programBean != null) {
                int programId = programBean.getData().getProgramId();
                this.objectType = objectType;
                rllCritic.setVisibility(View.VISIBLE);
                // initFragments must come before setFragmentCallbacks, because the callbacks are
                // attached to the instances it creates.
                initFragments();
                setFragmentCallbacks();
                hasVideo = false;
                hasVoice = false;
                hasPictures = false;
                videoPath = "";
                voicePath = "";
                picturePaths.clear();
                etEditShowEmoji.setFocusable(true);
                etEditShowEmoji.setFocusableInTouchMode(true);
                etEditShowEmoji.requestFocus();
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                flRecordReplace.setVisibility(View.GONE);
                InputMethodManager inputManager = (InputMethodManager) etEditShowEmoji.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etEditShowEmoji, 0);
            }
        }
    }

    /**
     * Each call replaces all four fragments with new ones, so paths held by an earlier draft's
     * fragments are dropped. The emoji panel goes into the container first.
     */
    private void initFragments() {
        emojiconsFragment = new EmojiconsFragment();
        recordFragment = new RecordFragment();
        pictureFragment = new PictureFragment();
        videoFragment = new VideoShowFragment();
        switchFragment(emojiconsFragment);
        progressDialog = new LoadingDialog(DirectPlayActivity.this);
    }

    private void setFragmentCallbacks() {
        // Voice and video callbacks treat a null or empty path as removal and clear their flag.
        recordFragment.setRecordListener(new RecordFragment.OnVoiceSavedListener() {
            @Override
            public void onVoiceSaved(String voiceFilePath) {
                voicePath = voiceFilePath == null ? "" : voiceFilePath;
                if (voicePath.isEmpty()) {
                    hasVoice = false;
                } else {
                    hasVoice = true;
                }
            }
        });

        videoFragment.setCallback(new VideoShowFragment.PathCallback() {
            @Override
            public void onPathChanged(String path) {
                videoPath = path == null ? "" : path;
                if (videoPath.isEmpty()) {
                    hasVideo = false;
                } else {
                    hasVideo = true;
                }
            }
        });
        pictureFragment.setPathsListener(new PictureFragment.PathsListener() {
            @Override
            public void onPathsChanged(List<String> paths) {
                // A null or empty list is ignored, so once pictures are picked hasPictures stays
                // true until the composer is reopened.
                if (paths == null || paths.size() <= 0) {
                    return;
                }
                picturePaths.clear();
                picturePaths.addAll(paths);
                if (picturePaths != null && picturePaths.size() > 0) {
                    hasPictures = true;
                } else {
                    hasPictures = false;
                }
            }
        });
    }

    /**
     * Replaces whatever fl_record_replace holds. The commit is asynchronous, so the fragment is
     * attached after this returns.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = DirectPlayActivity.this.getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.fl_record_replace, fragment);
        transaction.commit();
    }

    private void loadComments() {
        // Requests comment page number page with pageSize 5 for the program, using objectId 0
        // while programBean is null. For example, objectTypeId 2 on page 3 sends currPage 3 and
        // objectType 5.
        String url = ApiConfig.commentBaseUrl + "v1/host/getCommentAndChild";
        RequestParams params = new RequestParams(url);
        int userid = SharedPrefs.getInt("userid");
        int objectType = 6;
        if (objectTypeId == 2) {
            objectType = 5;
        }
        if (objectTypeId == 3) {
            objectType = 7;
        }
        int id = 0;
        if (programBean != null) {
            id = programBean.getData().getProgramId();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currPage", page);
            jsonObject.put("pageSize", "5");
            jsonObject.put("objectId", id);
            jsonObject.put("userId", userid);
            jsonObject.put("objectType", objectType);
            jsonObject.put("softType", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // A failed request stops the spinner and rolls page back one step, so the next
                // pull asks for the same page again; page 1 is never lowered.
                swipeToLoadLayout.setLoadingMore(false);
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        // Clearing only on success keeps the old list on screen when a reload
                        // fails.
                        if (refreshing) {
                            comments.clear();
                            refreshing = false;
                        }
                        opinionBean = gson.fromJson(result, OpinionBean.class);
                        // totalPage is read from every page, so onLoadMore's limit follows the
                        // latest server value.
                        totalPage = opinionBean.getData().getTotalPage();
                        comments.addAll(opinionBean.getData().getComment());
                    }
                    // The spinner is stopped and the list redrawn for non-200 codes too.
                    swipeToLoadLayout.setLoadingMore(false);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * requestCode 1 with resultCode 2 reloads the list with it cleared first; page is left as it
     * is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            refreshing = true;
            loadComments();
        }

    }

    /**
     * Releasing all videos here stops the stream whenever the activity leaves the foreground, and
     * onResume does not call setupVideoPlayer again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Same cleanup as the header's back button.
     */
    @Override
    public void onBackPressed() {
        VoicePlayHelper.stop();
        if (playState) {
            DirectPlayService.playIfStopped();
        }
        super.onBackPressed();
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Gives the current day as yyyyMMdd, used as a folder level in upload keys.
     */
    private String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        return dateFormat.format(date);
    }

    /**
     * Random UUID text that keeps each upload's object key distinct.
     */
    private static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    //上传单个文件
    private void uploadFile(final String filePath, final String typePath, final String suffix) {
        // 创建上传请求
        PutObjectRequest put = new PutObjectRequest("jiaotong", typePath + getCurrentDate() + "/" + randomUuid() + suffix, filePath);
        // 设置上传过程回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            // Only logs bytes sent so far; no progress is shown.
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // Uploads run as a chain: video, then voice, then all pictures together, then
        // submitComment, each finished upload starting the next kind whose flag is set. For
        // example, video plus pictures goes mp4, then every png, then a submit after the last png.
        // The key is typePath + yyyyMMdd + "/" + UUID + suffix.
        AppContext.ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                StringBuffer sb = new StringBuffer();
                sb.append(ossBaseUrl);
                sb.append(putObjectRequest.getObjectKey());
                // Branches on the last three characters of the stored URL, which come from the
                // suffix passed in, so ".png" gives "png". Any other suffix matches no case and
                // nothing follows.
                String suffixUrl = sb.substring(sb.length() - 3, sb.length());
                switch (suffixUrl) {
                    case "png":
                        final String pictureUrl = sb.toString();
                        // Picture URLs are added on the main thread through messageHandler, and
                        // submitComment runs when the uploaded count equals the number of picked
                        // paths. For example, three pictures submit after whichever of them
                        // finishes third.
                        messageHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                uploadedPictures.add(pictureUrl);
                                if (uploadedPictures.size() == picturePaths.size()) {
                                    submitComment();
                                }
                            }
                        });
                        break;
                    case "mp4":
                        // Video and voice results start the next upload directly from the OSS
                        // callback.
                        uploadedVideoUrl = sb.toString();
                        if (hasVoice) {
                            uploadFile(voicePath, "JT_VOICES/", ".mp3");
                        } else if (hasPictures) {
                            for (String picPath : picturePaths) {
                                uploadFile(picPath, "JT_PICS/", ".png");
                            }
                        } else {
                            submitComment();
                        }
                        break;
                    case "mp3":
                        uploadedVoiceUrl = sb.toString();
                        if (hasPictures) {
                            for (String picPath : picturePaths) {
                                uploadFile(picPath, "JT_PICS/", ".png");
                            }
                        } else {
                            submitComment();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion,
                          ServiceException serviceException) {
                // On failure, a toast is shown and the loading dialog hidden on the main thread;
                // the chain stops and nothing is submitted.
                messageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "上传失败，请检查网络设置", Toast.LENGTH_SHORT).show();
                        progressDialog.hide();
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles only what == 0: reset to page 1, mark the next result as a refresh, load, and
     * schedule the next tick. uploadFile also posts runnables here to return to the main thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                page = 1;
                refreshing = true;
                loadComments();
                startRefreshTimer();
            }
        }
    };

    /**
     * URLs of pictures that finished uploading. This is cleared only after a submit request
     * succeeds or fails.
     */
    List<String> uploadedPictures = new ArrayList<String>();
    /**
     * Video and voice URLs from finished uploads; submitComment sends each only when non-empty and
     * clears both after a successful post.
     */
    String uploadedVoiceUrl = "";
    String uploadedVideoUrl = "";
    /**
     * Reused builder for the comma-joined picture URLs, reset on each submit.
     */
    StringBuffer pictureUrlBuffer = new StringBuffer();

    /**
     * Returns all five toolbar icons to their idle images before onViewClicked highlights the
     * chosen one.
     */
    private void resetInputIcons() {
        ivRecordItem.setImageResource(R.drawable.icon_record1);
        ivPictureItem.setImageResource(R.drawable.icon_takephoto1);
        ivExpressionItem.setImageResource(R.drawable.icon_expression1);
        ivVideoItem.setImageResource(R.drawable.icon_video1);
        ivLocationItem.setImageResource(R.drawable.icon_location1);
    }

    @OnClick({R.id.et_edit_showEmoji, R.id.iv_expression_item, R.id.iv_record_item,
            R.id.iv_video_item, R.id.iv_picture_item, R.id.iv_location_item, R.id.tv_edit_cancel,
            R.id.tv_edit_commit})
    public void onViewClicked(View view) {
        // Every tap first shows the attachment area and clears the highlights, and each case then
        // narrows that. Tapping the text box hides the area again, tool icons hide the keyboard
        // and swap in their fragment, and cancel hides the whole composer.
        flRecordReplace.setVisibility(View.VISIBLE);
        resetInputIcons();
        switch (view.getId()) {
            case R.id.et_edit_showEmoji:
                flRecordReplace.setVisibility(View.GONE);
                break;
            case R.id.iv_expression_item:
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // A new emoji fragment is made on each tap, while the picture, voice and video
                // fragments are reused, so their chosen paths survive switching tabs.
                emojiconsFragment = new EmojiconsFragment();
                switchFragment(emojiconsFragment);
                ivExpressionItem.setImageResource(R.drawable.icon_expression);
                break;
            case R.id.iv_location_item:
                inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Location only hides the keyboard and highlights its icon; the area keeps
                // whatever fragment it last held.
                ivLocationItem.setImageResource(R.drawable.icon_location);
                break;
            case R.id.iv_picture_item:
                inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                switchFragment(pictureFragment);
                ivPictureItem.setImageResource(R.drawable.icon_takephoto);
                break;
            case R.id.iv_record_item:
                inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                switchFragment(recordFragment);
                ivRecordItem.setImageResource(R.drawable.icon_record);
                break;
            case R.id.iv_video_item:
                inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                switchFragment(videoFragment);
                ivVideoItem.setImageResource(R.drawable.icon_video);
                break;
            case R.id.tv_edit_cancel:
                rllCritic.setVisibility(View.GONE);
                break;
            case R.id.tv_edit_commit:
                // Commit starts the upload chain from the first attachment kind present (video,
                // voice, then pictures) with the loading dialog shown, or calls submitComment
                // directly when there are none.
                if (hasVideo) {
                    progressDialog.show();
                    uploadFile(videoPath, "JT_VIDEOS/", ".mp4");
                } else if (hasVoice) {
                    progressDialog.show();
                    uploadFile(voicePath, "JT_VOICES/", ".mp3");
                } else if (hasPictures) {
                    progressDialog.show();
                    for (String picPath : picturePaths) {
                        uploadFile(picPath, "JT_PICS/", ".png");
                    }
                } else {
                    submitComment();
                }
                break;
        }
    }

    private void submitComment() {
        // Posts the trimmed text plus any uploaded URLs as one comment, using the objectType field
        // set in onClick. It returns early with a toast when the text is blank and nothing was
        // uploaded.
        int userid = SharedPrefs.getInt("userid");
        String url = ApiConfig.commentBaseUrl + "v1/news/comment";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        if (etEditShowEmoji.getText().toString().trim().isEmpty() &&
                uploadedVideoUrl.isEmpty() &&
                uploadedVoiceUrl.isEmpty() &&
                uploadedPictures.size() == 0) {
            ToastUtils.showToast(context, "评论不能为空");
            progressDialog.hide();
            return;
        }
        try {
            jsonObject.put("userId", userid);
            jsonObject.put("objectId", programId);
            jsonObject.put("content", etEditShowEmoji.getText().toString().trim());
            if (!uploadedVideoUrl.isEmpty())
                jsonObject.put("video", uploadedVideoUrl);
            if (!uploadedVoiceUrl.isEmpty())
                jsonObject.put("voice", uploadedVoiceUrl);
            if (uploadedPictures.size() > 0) {
                // Joins picture URLs with commas and drops the trailing one, so a and b become
                // "a,b".
                pictureUrlBuffer.setLength(0);
                for (String pic : uploadedPictures) {
                    pictureUrlBuffer.append(pic + ",");
                }
                // 去掉末尾的逗号
                pictureUrlBuffer.setLength(pictureUrlBuffer.length() - 1);
                jsonObject.put("picture", pictureUrlBuffer);
            }
            jsonObject.put("objectType", objectType);
            ((BaseParams) params).setBodyContent(jsonObject.toString());
            params.setConnectTimeout(10000);
            // Cancellation only hides the dialog, while an error also clears the picture list but
            // keeps the video and voice URLs.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(Callback.CancelledException arg0) {
                    progressDialog.hide();
                }

                @Override
                public void onError(Throwable arg0, boolean arg1) {
                    uploadedPictures.clear();
                    progressDialog.hide();
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        // Resets the uploaded URLs so the count in uploadFile starts from zero for
                        // the next comment.
                        uploadedPictures.clear();
                        uploadedVideoUrl = "";
                        uploadedVoiceUrl = "";
                        JSONObject jsonObject = new JSONObject(result);
                        // Codes 600 and 800 also clear the session and start login. For every code
                        // that reaches this point, the server message is shown and the composer
                        // closed.
                        if (!jsonObject.getString("code").equals("200") && (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800"))) {
                            ToastHelper.show(context, jsonObject.getString("result"));
                            SessionUtils.clearSession();
                            LoginHelper.startLogin((BaseActivity) context);
                        }
                        ToastUtils.showToast(context, jsonObject.getString("result"));
                        progressDialog.hide();
                        rllCritic.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.hide();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEmojiconClicked(com.simen.emojicon.view.Emojicon emojicon) {
        // Inserts the tapped emoji into the composer text box through the library helper.
        EmojiconsFragment.input(etEditShowEmoji, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        // Deletes from the composer text box through the library helper.
        EmojiconsFragment.backspace(etEditShowEmoji);
    }

}
