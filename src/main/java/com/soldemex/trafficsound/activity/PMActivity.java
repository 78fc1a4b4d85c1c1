/*
 * Drives a live broadcast screen: a header with the current programme, its hosts, audio and video
 * playback controls, rating buttons and interactive questions, sitting above a paged list of
 * comments. initView builds the title bar, the header, the comment list and the refresh layout,
 * starts two audio-code detectors and registers a broadcast receiver. onRefresh then calls
 * loadProgramInfo, which fills the header and triggers loadComments and loadInteractions. Codes
 * found by the detectors reach onAudioCode, which queues them in pendingCodes; loadProgramByCode
 * then merges the matching question into questionList. The "playState" preference, programInfo,
 * comments, questionList and the paging fields currentPage and reloadRequired are shared by nearly
 * every method.
 */
package com.soldemex.trafficsound.activity;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.HDQuestionAdapter;
import com.soldemex.trafficsound.adapter.Helper.MyAutoLinearManager;
import com.soldemex.trafficsound.adapter.PMAdapter;
import com.soldemex.trafficsound.api.AdvertApi;
import com.soldemex.trafficsound.api.AnswerClickListener;
import com.soldemex.trafficsound.api.CommentApi2;
import com.soldemex.trafficsound.api.FollowApi;
import com.soldemex.trafficsound.api.PraiseCommentApi;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.helper.VoicePlayHelper;
import com.soldemex.trafficsound.modle.DirectZanBean;
import com.soldemex.trafficsound.modle.FocusBean;
import com.soldemex.trafficsound.modle.FollowBean;
import com.soldemex.trafficsound.modle.OpinionBean;
import com.soldemex.trafficsound.modle.PMInfoBean;
import com.soldemex.trafficsound.modle.PMMessage;
import com.soldemex.trafficsound.modle.PMVideoInfo;
import com.soldemex.trafficsound.modle.QuestionAllBean;
import com.soldemex.trafficsound.modle.QuestionSeriesBean;
import com.soldemex.trafficsound.modle.QuestionSeriesCommit;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.services.DirectPlayService;
import com.soldemex.trafficsound.soundcode.AudioDetector;
import com.soldemex.trafficsound.soundcode.AudioRecordThread;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ShareCallback;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.view.KeyMapDailog;
import com.soldemex.trafficsound.widget.HeaderBar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Implements the swipe layout's refresh and load-more listeners so the activity handles pulls
 * itself. Every request callback below updates views directly and assumes it runs on the main
 * thread.
 */
public class PMActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    /**
     * Bound by ButterKnife. initTitleBar makes its right button open the more menu, its left
     * button stop voice playback and close the screen, and its title text scroll back to the
     * header.
     */
    @BindView(R.id.title)
    HeaderBar title;

    /**
     * Wraps swipeTarget. A pull-down ends in onRefresh, which reloads programme info. Reaching the
     * bottom ends in onLoadMore, which fetches the next comment page.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.ll_publish)
    LinearLayout publish;
    /**
     * Made visible in initHeaderView. Hidden again when loadProgramInfo gets a 200 response or
     * fails with a network error.
     */
    @BindView(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    /**
     * Holds jcVideo. requestVideoInfo and loadProgramInfo switch between this container and
     * videoRelative, so only one of them is ever shown.
     */
    @BindView(R.id.pm_jcbg)
    LinearLayout jcVideo_bg;

    /**
     * Lives inside the separately inflated headerView, so it is looked up by hand in
     * initHeaderView rather than bound by ButterKnife.
     */
    RecyclerView questionRecycler;
    /**
     * Set in bindProgramInfo to the voice URL of the first programme in the loaded list.
     */
    private static String currentVoiceUrl;
    /**
     * Assigned in initAudio. onAudioCode reaches the message handler through it.
     */
    private static PMActivity instance = null;
    /**
     * The what value that onAudioCode puts on its messages and that the handler callback checks
     * for.
     */
    private static int messageWhat = 1;

    /**
     * Video player; requestVideoInfo starts it and setupVideoPlayer prepares it. onPause releases
     * all players, so video stops whenever the screen is left.
     */
    @BindView(R.id.pm_video)
    JCVideoPlayerStandard jcVideo;
    /**
     * 评论适配器
     */
    PMAdapter commentAdapter;

    /**
     * 音频解码
     */
    private Vector<AudioDetector> detectors = null;
    /**
     * Always holds two configs after initAudio, one for each detector. loadSoundConfig fills them
     * in and startAudioDetectors reads them by index 0 and 1.
     */
    private Vector<AudioDetector.DetectorConfig> detectorConfigs = null;
    /**
     * Null while detectors are stopped. Set by startAudioDetectors and cleared again by
     * releaseDetectors.
     */
    private AudioRecordThread audioThread = null;
    /**
     * 评论顶部需要用到的控件
     */
    TextView praiseText;
    /**
     * Header rating labels found in initHeaderView. They turn blue when the matching flag is set
     * and gray when it is not.
     */
    TextView badAppraiseText;
    TextView followText;
    TextView anchorNameText;
    TextView playNumText;

    /**
     * Row for the second host. Made invisible when the program has one host and visible when it
     * has at least two.
     */
    LinearLayout anchorLine2;
    TextView playNumText2;
    TextView anchorNameText2;

    TextView shareText;
    TextView orderText;
    ImageView videoCoverImage;
    RelativeLayout videoRelative;

    ImageView videoBackImage;
    ImageView videoGifImage;
    ImageView videoPlayImage;
    /**
     * Shows followCount1, and followCountText2 shows followCount2. Both are adjusted locally by
     * one after each follow or unfollow, without asking the server again.
     */
    private TextView followCountText;
    private TextView followCountText2;
    /**
     * Taken from the latest comment response. onLoadMore stops paging once currentPage equals it.
     */
    private int totalPage;
    /**
     * Read once in initView. publishComment treats 0 as not logged in.
     */
    int userId;
    /**
     * 评论信息列表
     */
    List<OpinionBean.DataBean.CommentBean> comments = new ArrayList<>();
    /**
     * Shared with PMAdapter. It holds the share, bad-appraisal, attention and praise flags that
     * the header buttons toggle.
     */
    PMMessage pmMessage;
    /**
     * 点击按时间、按热度是否展示的标志
     */
    boolean sortByTime = true;
    /**
     * One-based comment page index. Each request asks the server for five comments per page.
     */
    int currentPage = 1;
    private LinearLayoutManager commentLayoutManager;
    /**
     * isPlay, videoType and serverVideoUrl store the latest requestVideoInfo response. Only isPlay
     * decides what that method does.
     */
    private int isPlay;
    private int videoType;
    private String serverVideoUrl;
    private PMInfoBean.DataBean programInfo;
    /**
     * Set when a comment detail screen is opened. onResume then reloads page 1 and clears this
     * flag.
     */
    private boolean returnedFromDetail;
    boolean infoLoaded = true;
    private OpinionBean opinionBean;
    /**
     * Reply dialog created on each toggle. Its send handler dismisses it after the reply is
     * posted.
     */
    private KeyMapDailog commentDialog;
    private HDQuestionAdapter questionAdapter;
    /**
     * Listens for "result" broadcasts from registerResultReceiver until onDestroy unregisters it.
     */
    private ResultReceiver resultReceiver;
    private boolean shareRefreshed;
    /**
     * Set by shareProgram. onResume asks it whether a share completed, to bump the displayed share
     * count.
     */
    private ShareCallback shareCallback;
    /**
     * Assigned and wired up in bindProgramInfo. Its label shows whether the video version is open.
     */
    TextView watchVideoButton;
    String videoUrl;
    /**
     * True while jcVideo is shown in place of the cover. requestVideoInfo uses it to decide
     * between opening and closing the video.
     */
    boolean videoPlaying;
    private int followCount1;
    private int followCount2;
    /**
     * The power and keyguard services and locks are held as fields so that keepScreenOn(false) can
     * release the same lock objects it acquired.
     */
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock keyguardLock;

    /**
     * Called with true from initView and onResume, and with false from onStop and onDestroy. With
     * true it acquires a screen wake lock and disables the keyguard. With false it re-enables the
     * keyguard and releases the lock, but only when a lock is held.
     */
    private void keepScreenOn(boolean on) {
        if (on) {
            // initView and onResume both ask for the lock when the screen opens. Returning here
            // stops the second call from creating another lock that would never be released.
            if (wakeLock != null && wakeLock.isHeld()) return;
            powerManager = ((PowerManager) getSystemService(Context.POWER_SERVICE));
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, and SCREEN_BRIGHT
            // keeps it at full brightness. acquire has no timeout, so the lock holds until
            // release.
            wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            wakeLock.acquire();
            keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            keyguardLock = keyguardManager.newKeyguardLock("unLock");
            keyguardLock.disableKeyguard();
        } else if (wakeLock != null && wakeLock.isHeld()) {
            keyguardLock.reenableKeyguard();
            wakeLock.release();
        }
    }

    /**
     * voiceUrls and videoImgs run in parallel to programs, one entry per programme.
     * loadProgramInfo clears and rebuilds them on every load.
     */
    List<String> voiceUrls = new ArrayList();
    List<String> videoImgs = new ArrayList();
    List<PMInfoBean.DataBean.ProgramsBean> programs = new ArrayList();
    /**
     * Static and read from the launching intent. It picks the string array in showMoreMenu and is
     * matched against toType in ResultReceiver: 20 pairs with 1, and 21 pairs with 2.
     */
    public static int pmType;

    /**
     * Index of the last programme whose videoType is 2 in the most recent load. shareProgram takes
     * its name and image from this index.
     */
    int currentProgramIndex = 0;
    /**
     * Read only by initAudio, which starts the detectors while it is true.
     */
    private boolean firstLoad = true;

    /**
     * Codes of questions that loadInteractions replaced. An entry is removed when ResultReceiver
     * deletes that question, or when loadProgramByCode gets a 400 for that code.
     */
    private Set<String> answeredCodes = new HashSet<>();

    /**
     * When true, the next successful loadComments clears the list before appending. Refresh, sort
     * change, the receiver, posting a comment and opening a detail screen all set it together with
     * currentPage = 1.
     */
    boolean reloadRequired = false;
    boolean isVideoProgram;
    /**
     * hostId1 and hostId2 are recorded on follow-button clicks. followHost and unfollowHost
     * compare the returned host id against them, hostId1 first, to choose which row to update.
     */
    int hostId1;
    int hostId2;
    /**
     * Set by publishComment when audio was playing before the editor opened.
     */
    boolean pendingResume;
    /**
     * Makes the first onRefresh call loadProgramInfo(1), which also runs bindProgramInfo. Later
     * refreshes call loadProgramInfo(0).
     */
    private boolean firstRefresh = true;

    /**
     * Codes already sent to loadProgramByCode. The list stops repeats and is also sent to the
     * server as kindByCode in loadInteractions. A code leaves it on request failure, on a 400
     * response, or on a receiver broadcast with interactType 2.
     */
    private List<String> pendingCodes = new ArrayList<>();

    /**
     * Receives the messages built in onAudioCode. The callback only reports a message as handled
     * when it has a non-null obj and a what equal to messageWhat. It does nothing else with the
     * message.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return message != null && message.obj != null && messageWhat == message.what;
        }
    });

    String sampleText = "\u7b2c\u4e09\u65b9\u5168\u57df\u5927\u6570\u636e\u670d\u52a1\u63d0\u4f9b\u5546,\u4e3a\u5ba2\u6237\u63d0\u4f9b\u7ebf\u4e0b\u7edf\u8ba1,\u5e7f\u544a\u6548\u679c\u76d1\u6d4b,\u6d88\u606f\u63a8\u9001\u5fae\u793e\u533a\u5206\u4eabIM\u7b49\u8fd0\u8425\u5de5\u5177\u5224\u6734\u69ff\u60e0\u4e0b\u53f0\u7684\u5973\u6cd5\u5b98\u5378\u4efb \u79bb\u804c\u524d\u5f15\u97e9\u975e\u5b50\u540d\u8a00";

    static {
        // Runs once when the class is initialised, before onCreate. If either library is missing,
        // UnsatisfiedLinkError stops the class from loading.
        System.loadLibrary("soxr");
        System.loadLibrary("SyncNowJNI");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pm;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Resets the play service's voice id to -1 before this screen loads its programme.
        DirectPlayService.setVoiceId(-1);
        // Registers getQuestionSeriesCommit. Because that subscriber is sticky, a
        // QuestionSeriesCommit posted before registration is delivered right away. onDestroy
        // unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // 获取传来的值 93设置为1 104设置为2
        pmType = getIntent().getExtras().getInt("pmTypeKey");
        userId = SharedPrefs.getInt("userid");
        // The order matters. initHeaderView creates headerView and the question list before
        // initCommentList passes headerView to PMAdapter, and initCommentList also sets up the
        // refresh layout that leads to the first data load.
        initTitleBar();
        initHeaderView();
        initCommentList();
        // Starts both detectors and the recording thread. Without recording permission the thread
        // is not created and a toast is shown.
        initAudio();
        registerResultReceiver();
        // The screen is kept on and unlocked for as long as the screen is in the foreground.
        keepScreenOn(true);
    }

    /**
     * Listens only for the action "result". The receiver must stay registered until onDestroy,
     * which unregisters it.
     */
    private void registerResultReceiver() {
        resultReceiver = new ResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("result");
        registerReceiver(resultReceiver, filter);
    }

    /**
     * Posts the current page request to getCommentAndChild, sending userId, objectType 2 and type
     * as softType ("1" for time order and "2" for popularity, as the callers use them). On code
     * 200 it parses OpinionBean, updates totalPage and appends the page. Both the 200 path and
     * onError stop the load-more spinner and make orderText clickable again.
     */
    private void loadComments(String pId, String type) {
        String url = ApiConfig.API_URL + "v1/host/getCommentAndChild";
        RequestParams params = new RequestParams(url);
        int userid = SharedPrefs.getInt("userid");
        JSONObject jsonObject = new JSONObject();
        try {
            // currentPage has already been set by the caller: reset to 1 for a reload, or
            // incremented by onLoadMore.
            jsonObject.put("currPage", currentPage);
            jsonObject.put("pageSize", "5");
            jsonObject.put("objectId", pId);
            jsonObject.put("userId", userid);
            jsonObject.put("objectType", 2);
            jsonObject.put("softType", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        // xUtils delivers these callbacks on the main thread. That is why they update views and
        // adapter data directly.
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        opinionBean = gson.fromJson(s, OpinionBean.class);
                        totalPage = opinionBean.getData().getTotalPage();
                        // Clearing only on the first response after a reset makes that response
                        // replace the list, while later pages append. For example, after a sort
                        // change a five-item page 1 replaces the list, and page 2 then brings it
                        // to ten items.
                        if (reloadRequired) {
                            comments.clear();
                            reloadRequired = false;
                        }
                        // Stops the spinner that the scroll listener starts at the bottom of the
                        // list.
                        swipeToLoadLayout.setLoadingMore(false);
                        comments.addAll(opinionBean.getData().getComment());
                        commentAdapter.notifyDataSetChanged();
                        orderText.setClickable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // On a network failure the list is left unchanged. The spinner and sort button are
                // released so the user can try again.
                swipeToLoadLayout.setLoadingMore(false);
                orderText.setClickable(true);
            }
        });
    }

    /**
     * Creates two empty detector configs in vectors that start with room for 2 and grow by 1.
     * Detectors are created later, inside startAudioDetectors.
     */
    private void initAudio() {
        detectors = new Vector<AudioDetector>(2, 1);
        detectorConfigs = new Vector<AudioDetector.DetectorConfig>(2, 1);
        detectorConfigs.add(new AudioDetector.DetectorConfig());
        detectorConfigs.add(new AudioDetector.DetectorConfig());
        // onAudioCode sends its messages through this static reference, so it must be set before
        // the detectors start.
        instance = this;
        // firstLoad is true here, so the detectors start while the screen is still being set up.
        if (true == firstLoad) {
            startDetectors();
        }
    }

    /**
     * Wires the three title-bar click areas. The title starts empty and loadProgramInfo fills it
     * with the name of the live programme.
     */
    void initTitleBar() {
        title.setTitle("");
        title.setRightBtnSrc(R.drawable.more);
        title.setOnRightBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                showMoreMenu();
            }
        });
        title.setOnLeftBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                // Voice playback is stopped before finishing, so audio does not outlive the
                // screen.
                VoicePlayHelper.stop();
                PMActivity.this.finish();
            }
        });
        //返回顶部
        title.setOnTitleTextClickListsner(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                // Adapter position 0 is the header view, so this scrolls back to the header.
                commentLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
    }

    /**
     * Builds a focusable popup with three entries whose labels come from one of two string arrays
     * chosen by pmType. Each entry opens another screen with pmType passed along, then dismisses
     * the popup.
     */
    void showMoreMenu() {
        final PopupWindow popup = new PopupWindow(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_choosepm, null);
        TextView listProgram = (TextView) contentView.findViewById(R.id.list_program);
        TextView listAnchor = (TextView) contentView.findViewById(R.id.list_anchor);
        TextView listChannel = (TextView) contentView.findViewById(R.id.list_channel);
        Resources resources = getResources();
        String[] strings;
        // The chosen array must have at least three entries, because indices 0 to 2 are read.
        if (pmType == 1) strings = resources.getStringArray(R.array.fm93_list);
        else strings = resources.getStringArray(R.array.fm104_list);
        listProgram.setText(strings[0]);
        listAnchor.setText(strings[1]);
        listChannel.setText(strings[2]);
        //节目列表
        listProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("pmTypeKey", pmType);
                intent.putExtra("type", 1);
                // The programme list and host list screens also receive type 1. The channel screen
                // gets only pmType.
                navigateTo(ProgramListActivity.class, intent);
                popup.dismiss();
            }
        });
        //主播列表
        listAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("pmTypeKey", pmType);
                intent.putExtra("type", 1);
                navigateTo(AnchorListActivity.class, intent);
                popup.dismiss();
            }
        });
        // 频道简介
        listChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("pmTypeKey", pmType);
                navigateTo(ChannelIntrActivity.class, intent);
                popup.dismiss();
            }
        });

        popup.setContentView(contentView);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The large x offset pushes the popup as far right as the window allows, so it sits under
        // the right end of the title bar.
        int offsetX = 10000;
        int offsetY = 0;
        popup.showAsDropDown(title, offsetX, offsetY);
    }

    /**
     * Sends pmType and userId to getProgramVideoInfo. On 200 with isPlay 1 it toggles between
     * audio and video. With isPlay 0 it shows the server message. Codes 600 and 800 log the user
     * out, and code 400 shows the message and closes the screen.
     */
    private void requestVideoInfo() {
        String url = ApiConfig.API_URL + "v1/program/getProgramVideoInfo";
        RequestParams params = new RequestParams(url);
        final int userid = SharedPrefs.getInt("userid");
        JSONObject object = new JSONObject();
        try {
            object.put("type", pmType);
            object.put("userId", userid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(object.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        PMVideoInfo videoInfo = gson.fromJson(s, PMVideoInfo.class);
                        PMVideoInfo.DataBean data = videoInfo.getData();
                        if (data != null) {
                            isPlay = data.getIsPlay();
                            videoType = data.getVideoType();
                            serverVideoUrl = data.getVideoUrl();
                            // When video is closed, opening it first stops audio, then plays the
                            // video for the programme chosen in loadProgramInfo. When video is
                            // open, it is released and the cover comes back.
                            if (isPlay == 1) {
                                // 播放状态
                                if (!videoPlaying) {
                                    watchVideoButton.setText("关闭视频");
                                    videoRelative.setVisibility(View.GONE);
                                    jcVideo_bg.setVisibility(View.VISIBLE);
                                    updatePlayIcons(false);
                                    // setPlaying(true) means "currently playing, so stop": it
                                    // writes playState false and tells the service to close. This
                                    // ensures audio and video never play together.
                                    setPlaying(true);
                                    videoPlaying = true;
                                    // Uses videoUrl from the programme whose videoType is 2 in
                                    // loadProgramInfo, not the URL in this response. The second
                                    // argument selects the player's screen mode.
                                    jcVideo.setUp(videoUrl, 0, "");
                                    jcVideo.startVideo();
                                    if (programs != null && programs.size() > 0) {
                                        int id = programs.get(0).getId();
                                        // Reports a play for the first programme in the list, the
                                        // same call setPlaying makes when audio starts.
                                        AdvertApi.addPlayCount(userid, id, 4, 2);
                                    }
                                } else {
                                    // Second tap: restores the cover, releases every video player
                                    // and clears the flag, so the next tap opens video again.
                                    watchVideoButton.setText("观看视频版");
                                    jcVideo_bg.setVisibility(View.GONE);
                                    videoRelative.setVisibility(View.VISIBLE);
                                    JCVideoPlayer.releaseAllVideos();
                                    videoPlaying = false;
                                }
                            } else if (isPlay == 0) {
                                //停止状态
                                String result = jsonObject.getString("result");
                                ToastHelper.show(context, result);
                            }
                        }
                    } else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        String result = jsonObject.getString("result");
                        ToastHelper.show(context, result);
                        SessionUtils.clearUser();
                        LoginHelper.toLogin((BaseActivity) context);
                    } else if (jsonObject.getString("code").equals("400")) {
                        String result = jsonObject.getString("result");
                        ToastHelper.show(context, result);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }
        });
    }
    /**
     * Fetches the current programme for pmType and fills the header. init 1, used for the first
     * refresh and for broadcasts, also runs bindProgramInfo. init 0 refills the same fields but
     * keeps the video player, cover and watch button from the first load. Any 200 response then
     * stops the refresh spinner, scrolls to the header and hides the progress overlay.
     */
    private void loadProgramInfo(final int init) {
        String url = ApiConfig.API_URL + "v1/program/getProgram";
        RequestParams params = new RequestParams(url);
        int userid = SharedPrefs.getInt("userid");
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userid);
            object.put("type", pmType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(object.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.e("", "onCancelled: ");
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        PMInfoBean pmInfoBean = gson.fromJson(s, PMInfoBean.class);
                        programInfo = pmInfoBean.getData();
                        // Any init value other than 1 or 0 parses the response but changes no
                        // header field.
                        if (init == 1) {
                            if (programInfo != null) {
                                int id = programInfo.getId();
                                int isVideo = programInfo.getIsVideo();
                                // If this programme has no video version while the video is open,
                                // the layout goes back to the cover so a stale video does not keep
                                // playing.
                                isVideoProgram = isVideo == 1;
                                if (!isVideoProgram && videoPlaying) {
                                    watchVideoButton.setText("观看视频版");
                                    jcVideo_bg.setVisibility(View.GONE);
                                    videoRelative.setVisibility(View.VISIBLE);
                                    JCVideoPlayer.releaseAllVideos();
                                    videoPlaying = false;
                                }
                                // Both lists are cleared before the loop below refills them, so
                                // repeated loads do not pile up entries.
                                videoImgs.clear();
                                voiceUrls.clear();
                                List<PMInfoBean.DataBean.HostsBean> hostsBeanList = programInfo.getHosts();
                                StringBuffer stringBuffer = new StringBuffer();
                                StringBuffer stringBuffer2 = new StringBuffer();
                                // shareCount is a field because onResume shows shareCount + 1
                                // after a completed share.
                                int praiseCount = programInfo.getPraiseCount();
                                shareCount = programInfo.getShareCount();
                                int isShare = programInfo.getIsShare();
                                int isPraise = programInfo.getIsPraise();
                                int isHate = programInfo.getIsHate();
                                int isVideo1 = programInfo.getIsVideo();
                                String introduction = "";
                                if (programInfo.getIntroduction() != null)
                                    introduction = programInfo.getIntroduction();
                                int followCount = programInfo.getFollowCount();
                                // Server flags are 0 or 1. A value of 0 paints the label gray and
                                // any other value paints it blue, matching what the click handlers
                                // set later.
                                if (isPraise == 0) praiseText.setTextColor(context.getResources().getColor(R.color.base_text_color_gray));
                                else praiseText.setTextColor(context.getResources().getColor(R.color.base_blue));
                                if (isHate == 0) badAppraiseText.setTextColor(context.getResources().getColor(R.color.base_text_color_gray));
                                else badAppraiseText.setTextColor(context.getResources().getColor(R.color.base_blue));
                                if (programInfo.getIsFollow() == 1)
                                    followText.setTextColor(context.getResources().getColor(R.color.base_blue));
                                else followText.setTextColor(context.getResources().getColor(R.color.base_text_color_gray));
                                // First host fills row 1 and hides row 2. The next block shows row
                                // 2 again when a second host exists. With an empty or null host
                                // list neither block runs, so row 2 keeps whatever visibility it
                                // had before.
                                if (hostsBeanList != null && hostsBeanList.size() > 0) {
                                    int isJoin1 = hostsBeanList.get(0).getIsJoin();
                                    setFollowState(playNumText, isJoin1);
                                    String hostImg1 = hostsBeanList.get(0).getHostImg();
                                    Glide.with(PMActivity.this).load(hostImg1).into(hostAvatar1);
                                    followCount1 = hostsBeanList.get(0).getCount();
                                    followCountText.setText("关注数:" + followCount1);
                                    stringBuffer.append(hostsBeanList.get(0).getHostName() == null ? "" : hostsBeanList.get(0).getHostName());
                                    // INVISIBLE rather than GONE keeps the header height the same
                                    // whether one or two hosts are shown.
                                    anchorLine2.setVisibility(View.INVISIBLE);
                                }
                                // Only the first two hosts are shown; further entries are ignored.
                                if (hostsBeanList != null && hostsBeanList.size() > 1) {
                                    anchorLine2.setVisibility(View.VISIBLE);
                                    int isJoin = hostsBeanList.get(1).getIsJoin();
                                    setFollowState(playNumText2, isJoin);
                                    followCount2 = hostsBeanList.get(1).getCount();
                                    followCountText2.setText("关注数:" + followCount2);
                                    String hostImg2 = hostsBeanList.get(1).getHostImg();
                                    Glide.with(PMActivity.this).load(hostImg2).into(hostAvatar2);
                                    stringBuffer2.append(hostsBeanList.get(1).getHostName() == null ? "" : hostsBeanList.get(1).getHostName());
                                }
                                // Replaces the field with the server's list, so programs.get(0)
                                // and currentProgramIndex refer to this response from now on.
                                programs = programInfo.getPrograms();
                                // Collects every voice URL and image. For programmes with
                                // videoType 2 it also records the video URL, the service URL, the
                                // index and the title. When several programmes match, the last one
                                // wins; for types [1, 2, 2], index 2 is used.
                                for (int i = 0; i < programs.size(); i++) {
                                    int videoType = programs.get(i).getVideoType();
                                    String voiceUrl = programs.get(i).getVoiceUrl();
                                    String videoImg = programs.get(i).getVideoImg();
                                    voiceUrls.add(voiceUrl);
                                    videoImgs.add(videoImg);
                                    if (videoType == 2) {
                                        videoUrl = programs.get(i).getVideoUrl();
                                        DirectPlayService.setUrl(programs.get(i).getVoiceUrl());
                                        currentProgramIndex = i;
                                    }
                                    if (programs.get(i).getVideoType() == 2)
                                        title.setTitle(programs.get(i).getVideoName());
                                }
                                anchorNameText.setText(stringBuffer);
                                anchorNameText2.setText(stringBuffer2);
                                praiseText.setText("(" + String.valueOf(praiseCount) + ")");
                                followText.setText("(" + String.valueOf(followCount) + ")");
                                shareText.setText("(" + String.valueOf(shareCount) + ")");
                                // Non-zero server flags become true. PMAdapter reads these flags,
                                // and the header click handlers flip them.
                                pmMessage.setShare(isShare != 0);
                                int isHate1 = programInfo.getIsHate();
                                pmMessage.setBadAppraise(isHate1 != 0);
                                int isFollow = programInfo.getIsFollow();
                                pmMessage.setAttention(isFollow != 0);
                                int isPraise1 = programInfo.getIsPraise();
                                pmMessage.setZan(isPraise1 != 0);
                                // Loads page currentPage in time order and then the interaction
                                // list for this programme id. Callers reset currentPage to 1 and
                                // set reloadRequired, so the comments are replaced.
                                loadComments(String.valueOf(id), "1");
                                loadInteractions(id);
                                infoLoaded = false;
                                // Runs only on this init 1 path. It sets up the video player and
                                // cover, resumes audio when playState is true, and wires the
                                // watch-video button.
                                bindProgramInfo();
                                // The animated playing indicator is loaded from a drawable, with
                                // only the original data cached on disk.
                                Glide.with(context).asGif().load(R.drawable.timg).apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(videoGifImage);
                                // The play icons follow the stored playState, so they stay correct
                                // after the screen is recreated.
                                boolean state = SharedPrefs.getBoolean("playState");
                                updatePlayIcons(state);
                            }
                        } else {
                            // The same header fill as the init 1 branch, but without
                            // bindProgramInfo.
                            if (init == 0) {
                                if (programInfo != null) {
                                    int id = programInfo.getId();
                                    int isVideo = programInfo.getIsVideo();
                                    isVideoProgram = isVideo == 1;
                                    if (!isVideoProgram && videoPlaying) {
                                        watchVideoButton.setText("观看视频版");
                                        jcVideo_bg.setVisibility(View.GONE);
                                        videoRelative.setVisibility(View.VISIBLE);
                                        JCVideoPlayer.releaseAllVideos();
                                        videoPlaying = false;
                                    }
                                    videoImgs.clear();
                                    voiceUrls.clear();
                                    List<PMInfoBean.DataBean.HostsBean> hostsBeanList = programInfo.getHosts();
                                    StringBuffer stringBuffer = new StringBuffer();
                                    StringBuffer stringBuffer2 = new StringBuffer();
                                    int praiseCount = programInfo.getPraiseCount();
                                    shareCount = programInfo.getShareCount();
                                    int isShare = programInfo.getIsShare();
                                    int isPraise = programInfo.getIsPraise();
                                    int isHate = programInfo.getIsHate();
                                    int isVideo1 = programInfo.getIsVideo();
                                    String introduction = "";
                                    if (programInfo.getIntroduction() != null)
                                        introduction = programInfo.getIntroduction();
                                    int followCount = programInfo.getFollowCount();
                                    if (isPraise == 0) praiseText.setTextColor(context.getResources().getColor(R.color.base_text_color_gray));
                                    else praiseText.setTextColor(context.getResources().getColor(R.color.base_blue));
                                    if (isHate == 0) badAppraiseText.setTextColor(context.getResources().getColor(R.color.base_text_color_gray));
                                    else badAppraiseText.setTextColor(context.getResources().getColor(R.color.base_blue));
                                    if (programInfo.getIsFollow() == 1)
                                        followText.setTextColor(context.getResources().getColor(R.color.base_blue));
                                    else followText.setTextColor(context.getResources().getColor(R.color.base_text_color_gray));

                                    if (hostsBeanList != null && hostsBeanList.size() > 0) {
                                        int isJoin1 = hostsBeanList.get(0).getIsJoin();
                                        setFollowState(playNumText, isJoin1);
                                        String hostImg1 = hostsBeanList.get(0).getHostImg();
                                        Glide.with(PMActivity.this).load(hostImg1).into(hostAvatar1);
                                        followCount1 = hostsBeanList.get(0).getCount();
                                        followCountText.setText("关注数:" + followCount1);
                                        stringBuffer.append(hostsBeanList.get(0).getHostName() == null ? "" : hostsBeanList.get(0).getHostName());
                                        anchorLine2.setVisibility(View.INVISIBLE);
                                    }
                                    if (hostsBeanList != null && hostsBeanList.size() > 1) {
                                        anchorLine2.setVisibility(View.VISIBLE);
                                        int isJoin = hostsBeanList.get(1).getIsJoin();
                                        setFollowState(playNumText2, isJoin);
                                        followCount2 = hostsBeanList.get(1).getCount();
                                        followCountText2.setText("关注数:" + followCount2);
                                        String hostImg2 = hostsBeanList.get(1).getHostImg();
                                        Glide.with(PMActivity.this).load(hostImg2).into(hostAvatar2);
                                        stringBuffer2.append(hostsBeanList.get(1).getHostName() == null ? "" : hostsBeanList.get(1).getHostName());
                                    }
                                    programs = programInfo.getPrograms();
                                    for (int i = 0; i < programs.size(); i++) {
                                        int videoType = programs.get(i).getVideoType();
                                        String voiceUrl = programs.get(i).getVoiceUrl();
                                        String videoImg = programs.get(i).getVideoImg();
                                        voiceUrls.add(voiceUrl);
                                        videoImgs.add(videoImg);
                                        if (videoType == 2) {
                                            videoUrl = programs.get(i).getVideoUrl();
                                            DirectPlayService.setUrl(programs.get(i).getVoiceUrl());
                                            currentProgramIndex = i;
                                        }
                                        if (programs.get(i).getVideoType() == 2)
                                            title.setTitle(programs.get(i).getVideoName());
                                    }
                                    anchorNameText.setText(stringBuffer);
                                    anchorNameText2.setText(stringBuffer2);
                                    praiseText.setText("(" + String.valueOf(praiseCount) + ")");
                                    followText.setText("(" + String.valueOf(followCount) + ")");
                                    shareText.setText("(" + String.valueOf(shareCount) + ")");
                                    pmMessage.setShare(isShare != 0);
                                    int isHate1 = programInfo.getIsHate();
                                    pmMessage.setBadAppraise(isHate1 != 0);
                                    int isFollow = programInfo.getIsFollow();
                                    pmMessage.setAttention(isFollow != 0);
                                    int isPraise1 = programInfo.getIsPraise();
                                    pmMessage.setZan(isPraise1 != 0);
                                    loadComments(String.valueOf(id), "1");
                                    loadInteractions(id);
                                    infoLoaded = false;
                                    Glide.with(context).asGif().load(R.drawable.timg).apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(videoGifImage);
                                    boolean state = SharedPrefs.getBoolean("playState");
                                    updatePlayIcons(state);
                                }
                            }
                        }
                        // Runs for any 200 response, whatever init was passed.
                        swipeToLoadLayout.setRefreshing(false);
                        commentLayoutManager.scrollToPositionWithOffset(0, 0);
                        flProgressbar.setVisibility(View.GONE);
                    } else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        String result = jsonObject.getString("result");
                        ToastHelper.show(context, result);
                        SessionUtils.clearUser();
                        LoginHelper.toLogin((BaseActivity) context);
                    } else if (jsonObject.getString("code").equals("400")) {
                        String result = jsonObject.getString("result");
                        ToastHelper.show(context, result);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failure: only the spinners are cleared. The header keeps its previous
            // content and nothing retries.
            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("", "onCancelled: ");
                swipeToLoadLayout.setRefreshing(false);
                flProgressbar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * flag is the current state, not the wanted one. true writes playState false and sends "close"
     * to DirectPlayService. false writes playpage 2 and playState true, sends "open" with the
     * service's current URL, and counts a play. For example, when playState is false,
     * setPlaying(false) starts audio and leaves playState true.
     */
    public void setPlaying(boolean flag) {
        if (flag) {
            // 播放中改为暂停
            SharedPrefs.putBoolean("playState", false);
            // The service is started with an intent each time; the "state" extra tells it whether
            // to open or close.
            Intent intent = new Intent(context, DirectPlayService.class);
            intent.putExtra("state", "close");
            context.startService(intent);
        } else {
            // 开始播放
            SharedPrefs.putInt("playpage", 2);
            SharedPrefs.putBoolean("playState", true);
            Intent intent = new Intent(context, DirectPlayService.class);
            // The URL is whatever loadProgramInfo last passed to DirectPlayService.setUrl, so
            // audio can start only after a programme has loaded.
            intent.putExtra("url", DirectPlayService.getUrl());
            intent.putExtra("state", "open");
            context.startService(intent);
            // The play count goes to the first programme in the list, whichever programme is live.
            if (programs != null && programs.size() > 0) {
                int id = programs.get(0).getId();
                AdvertApi.addPlayCount(userId, id, 4, 2);
            }
        }
    }

    /**
     * Labels a host follow button from its isJoin flag: 0 shows the follow prompt and any other
     * value shows the followed label.
     */
    private void setFollowState(TextView textView, int isJoin1) {
        if (isJoin1 == 0) {
            textView.setText("+关注");
            textView.setTextColor(context.getResources().getColor(R.color.base_blue));
            textView.setBackgroundResource(R.drawable.shape_blue_stroke);
        } else {
            textView.setText("已关注");
            textView.setTextColor(context.getResources().getColor(R.color.base_blue));
            textView.setBackgroundResource(R.drawable.shape_blue_stroke);
        }
    }

    /**
     * true means audio is playing: the animation and back image are shown with a pause icon. false
     * hides both and shows the play icon.
     */
    private void updatePlayIcons(boolean b) {
        if (b) {
            videoGifImage.setVisibility(View.VISIBLE);
            videoPlayImage.setImageResource(R.drawable.icon_pause);
            videoBackImage.setVisibility(View.VISIBLE);
        } else {
            videoBackImage.setVisibility(View.GONE);
            videoGifImage.setVisibility(View.GONE);
            videoPlayImage.setImageResource(R.drawable.video_play);
        }
    }

    /**
     * Inflated once in initHeaderView and handed to PMAdapter as its first row. bindProgramInfo
     * later looks up the watch-video button inside it.
     */
    View headerView;

    /**
     * Inflates the header, looks up its views, builds the question list and attaches every header
     * click handler. Handlers that need programme data do nothing while programInfo is still null.
     */
    void initHeaderView() {
        // The overlay stays up until loadProgramInfo finishes, since the header is empty until
        // then.
        flProgressbar.setVisibility(View.VISIBLE);
        // 添加头布局
        headerView = LayoutInflater.from(context).inflate(R.layout.header_pm, null);
        questionRecycler = (RecyclerView) headerView.findViewById(R.id.recycler_question);
        hostAvatar1 = ((ImageView) headerView.findViewById(R.id.header_img1));
        hostAvatar2 = ((ImageView) headerView.findViewById(R.id.header_img2));
        followCountText = (TextView) headerView.findViewById(R.id.tv_see_num);
        followCountText2 = (TextView) headerView.findViewById(R.id.tv_see_num2);
        videoCoverImage = ((ImageView) headerView.findViewById(R.id.slide_video_corver));
        videoBackImage = ((ImageView) headerView.findViewById(R.id.slide_video_back));
        videoGifImage = ((ImageView) headerView.findViewById(R.id.slide_video_gif));
        videoRelative = ((RelativeLayout) headerView.findViewById(R.id.video_relative));
        videoPlayImage = ((ImageView) headerView.findViewById(R.id.slide_video_play));
        praiseText = (TextView) headerView.findViewById(R.id.tv_dianzan);
        badAppraiseText = (TextView) headerView.findViewById(R.id.tv_paizhuan);
        followText = (TextView) headerView.findViewById(R.id.tv_collection);
        anchorNameText = (TextView) headerView.findViewById(R.id.tv_anchor_name);
        anchorNameText2 = (TextView) headerView.findViewById(R.id.tv_anchor_name2);
        playNumText = (TextView) headerView.findViewById(R.id.tv_play_num);
        playNumText2 = (TextView) headerView.findViewById(R.id.tv_play_num2);
        anchorLine2 = (LinearLayout) headerView.findViewById(R.id.line_anchor2);
        // uid and token are read once when the header is built. The host follow buttons use these
        // values, not values read at click time.
        final String uid = String.valueOf(SharedPrefs.getInt("userid"));
        final String token = SharedPrefs.getString("token");
        initQuestionList();
        // Toggles following of the first host, using its isJoin flag to choose between follow and
        // unfollow.
        playNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (programInfo != null) {
                    List<PMInfoBean.DataBean.HostsBean> hostsBeens = programInfo.getHosts();
                    if (hostsBeens != null && hostsBeens.size() > 0) {
                        int hostId = hostsBeens.get(0).getHostId();
                        // Recorded so followHost and unfollowHost can tell that the result belongs
                        // to row 1.
                        hostId1 = hostsBeens.get(0).getHostId();
                        if (hostsBeens.get(0).getIsJoin() == 0) {
                            // Both buttons stay disabled until the request callback re-enables
                            // them in its finally block, which prevents duplicate follow requests.
                            playNumText.setClickable(false);
                            playNumText2.setClickable(false);
                            followHost(uid, token, hostId, 2);
                        } else {
                            playNumText.setClickable(false);
                            playNumText2.setClickable(false);
                            unfollowHost(uid, token, 2, hostId);
                        }
                    }
                }
            }
        });
        playNumText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (programInfo != null) {
                    List<PMInfoBean.DataBean.HostsBean> hostsBeens = programInfo.getHosts();
                    // Needs at least two hosts, matching the visibility of row 2.
                    if (hostsBeens != null && hostsBeens.size() > 1) {
                        int hostId = hostsBeens.get(1).getHostId();
                        // Both ids are recorded because the callbacks test hostId1 before hostId2.
                        // For hosts 7 and 9, a tap here sends 9; it fails the test against 7 and
                        // updates row 2.
                        hostId1 = hostsBeens.get(0).getHostId();
                        hostId2 = hostsBeens.get(1).getHostId();
                        if (hostsBeens.get(1).getIsJoin() == 0) {
                            playNumText.setClickable(false);
                            playNumText2.setClickable(false);
                            followHost(uid, token, hostId, 2);
                        } else {
                            playNumText.setClickable(false);
                            playNumText2.setClickable(false);
                            unfollowHost(uid, token, 2, hostId);
                        }
                    }
                }
            }
        });
        // 分享数
        shareText = (TextView) headerView.findViewById(R.id.tv_share);
        // 按热度、时间
        orderText = (TextView) headerView.findViewById(R.id.tv_order);

        // The play button reads playState to decide whether to start or stop, then redraws the
        // icons from the value setPlaying stored.
        headerView.findViewById(R.id.slide_video_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When stopped, audio starts only if VoicePlayHelper's player is not currently
                // playing. In that case the tap is ignored so the two never overlap.
                boolean state = SharedPrefs.getBoolean("playState");
                if (!state) {
                    if ((VoicePlayHelper.player != null) && VoicePlayHelper.player.isPlaying())
                        return;
                    setPlaying(state);
                    boolean state1 = SharedPrefs.getBoolean("playState");
                    updatePlayIcons(state1);
                } else {
                    // 播放状态改变
                    if (state) {
                        setPlaying(state);
                        boolean state1 = SharedPrefs.getBoolean("playState");
                        updatePlayIcons(state1);
                    }
                }

            }
        });

        headerView.findViewById(R.id.tv_paizhuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Action 3 withdraws an existing bad appraisal and action 1 adds one. The choice
                // is based on the local flag in pmMessage.
                final int action;
                if (pmMessage.isBadAppraise()) {
                    action = 3;
                } else {
                    action = 1;
                }
                int userId = SharedPrefs.getInt("userid");
                if (programInfo != null) {
                    // The request is sent only after a programme has loaded. A 200 result updates
                    // the label colour and top icon, then sets the flag from the server's isHate.
                    CommentApi2.appraise(userId, programInfo.getId(), action, 2, new CommentApi2.CommentCallback() {
                        @Override
                        public void onResult(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getString("code").equals("200")) {
                                    if (action == 1) {
                                        ToastUtils.showBadAppraise(context, "差评");
                                        badAppraiseText.setTextColor(context.getResources().getColor(R.color.base_blue));
                                        setTopDrawable(R.drawable.pzxz, badAppraiseText);
                                    } else {
                                        ToastUtils.show(context, "已取消差评");
                                        badAppraiseText.setTextColor(context.getResources().getColor(R.color.base_text_color_gray));
                                        setTopDrawable(R.drawable.pz_off, badAppraiseText);
                                    }
                                    Gson gson = new Gson();
                                    FocusBean focusBean = gson.fromJson(result, FocusBean.class);
                                    int isHate = focusBean.getData().getIsHate();
                                    // The next click decides its action from the server's isHate,
                                    // not from the local toggle.
                                    pmMessage.setBadAppraise(isHate != 0);

                                    // The adapter is refreshed so any view bound to pmMessage
                                    // shows the new state.
                                    commentAdapter.notifyDataSetChanged();
                                } else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                                    String res = jsonObject.getString("result");
                                    ToastHelper.show(context, res);
                                    SessionUtils.clearUser();
                                    LoginHelper.toLogin((BaseActivity) context);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }
        });
        // 点赞事件
        headerView.findViewById(R.id.tv_dianzan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing token is sent as an empty string.
                String token;
                if (SharedPrefs.getString("token") == null)
                    token = "";
                else
                    token = SharedPrefs.getString("token");
                int userId = SharedPrefs.getInt("userid");
                boolean isPraised = pmMessage.isZan();
                if (programInfo != null) {
                    int objectId = programInfo.getId();
                    final String action;
                    // "1" praises and "2" withdraws, based on the current local flag.
                    if (isPraised) action = "2";
                    else action = "1";
                    FollowApi.praise(String.valueOf(userId), token, "1", "2", action, String.valueOf(objectId), new FollowApi.PraiseCallback() {
                        @Override
                        public void onResult(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getString("code").equals("200")) {
                                    if (action.equals("1")) {
                                        ToastUtils.showPraise(context, "好评");
                                        praiseText.setTextColor(context.getResources().getColor(R.color.base_blue));
                                    } else {
                                        ToastUtils.show(context, "已取消好评");
                                        praiseText.setTextColor(context.getResources().getColor(R.color.base_text_color_gray));
                                    }
                                    Gson gson = new Gson();
                                    FocusBean focusBean = gson.fromJson(result, FocusBean.class);
                                    // The displayed count and flag both come from the server's
                                    // reply, so the label shows the server total, not a local +1.
                                    int count = focusBean.getData().getCount();
                                    int isPraise = focusBean.getData().getIsPraise();
                                    praiseText.setText("(" + String.valueOf(count) + ")");
                                    pmMessage.setZan(isPraise != 0);
                                    commentAdapter.notifyDataSetChanged();
                                } else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                                    String res = jsonObject.getString("result");
                                    ToastHelper.show(context, res);
                                    SessionUtils.clearUser();
                                    LoginHelper.toLogin((BaseActivity) context);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        // 关注
        headerView.findViewById(R.id.tv_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int userId = SharedPrefs.getInt("userid");
                boolean isAttention = pmMessage.isAttention();
                if (programInfo != null) {
                    int oId = programInfo.getId();

                    // 1 follows the programme and 2 unfollows it.
                    final int action = isAttention ? 2 : 1;
                    FollowApi.followProgram(String.valueOf(userId), oId, action, new FollowApi.FollowCallback() {
                        @Override
                        public void onResult(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getString("code").equals("200")) {
                                    if (action == 1) {
                                        ToastUtils.show(context, "您已关注当前节目，节目更新时会提醒您");
                                        followText.setTextColor(context.getResources().getColor(R.color.base_blue));
                                    } else {
                                        ToastUtils.show(context, "您已取消关注当前节目，将不再收到节目更新提醒");
                                        followText.setTextColor(context.getResources().getColor(R.color.base_text_color_gray));
                                    }
                                    Gson gson = new Gson();
                                    FollowBean followBean = gson.fromJson(result, FollowBean.class);
                                    int count = followBean.getData();
                                    followText.setText("(" + String.valueOf(count) + ")");
                                    boolean isFocus;
                                    // The new attention flag is true only when the server's result
                                    // text equals this success message; any other text clears it.
                                    if (followBean.getResult().equals("关注成功")) {
                                        isFocus = true;
                                    } else {
                                        isFocus = false;
                                    }
                                    pmMessage.setAttention(isFocus);
                                    commentAdapter.notifyDataSetChanged();
                                } else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                                    String res = jsonObject.getString("result");
                                    ToastHelper.show(context, res);
                                    SessionUtils.clearUser();
                                    LoginHelper.toLogin((BaseActivity) context);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        //分享按钮事件监听
        headerView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareProgram();
            }
        });
        // Each avatar opens the host detail screen with that host's id passed as a string. Taps
        // before a programme has loaded do nothing.
        hostAvatar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (programInfo != null) {
                    List<PMInfoBean.DataBean.HostsBean> hostsBeans = programInfo.getHosts();
                    if (hostsBeans != null && hostsBeans.size() > 0) {
                        Intent intent = new Intent();
                        intent.setClass(PMActivity.this, AnchorDetailActivity.class);
                        intent.putExtra("hostid", String.valueOf(hostsBeans.get(0).getHostId()));
                        startActivity(intent);
                    }
                }
            }
        });
        hostAvatar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (programInfo != null) {
                    List<PMInfoBean.DataBean.HostsBean> hostsBeans = programInfo.getHosts();
                    if (hostsBeans != null && hostsBeans.size() > 1) {
                        Intent intent = new Intent();
                        intent.setClass(PMActivity.this, AnchorDetailActivity.class);
                        intent.putExtra("hostid", String.valueOf(hostsBeans.get(1).getHostId()));
                        startActivity(intent);
                    }
                }
            }
        });
        //排序
        headerView.findViewById(R.id.tv_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switches between time order (softType "1") and popularity order ("2"). The
                // button stays disabled until loadComments finishes. reloadRequired and page 1
                // make the reply replace the current list.
                if (sortByTime) {
                    // 目前是按时间排序
                    orderText.setClickable(false);
                    sortByTime = false;
                    // Without this flag the first page in the new order would be appended after
                    // the old comments.
                    reloadRequired = true;
                    orderText.setText("按热度");
                    currentPage = 1;
                    if (programInfo != null) {
                        int id = programInfo.getId();
                        loadComments(String.valueOf(id), "2");
                    }
                } else {
                    orderText.setClickable(false);
                    // 目前是按热度排序
                    sortByTime = true;
                    reloadRequired = true;
                    currentPage = 1;
                    orderText.setText("按时间");
                    if (programInfo != null) {
                        int id = programInfo.getId();
                        loadComments(String.valueOf(id), "1");
                    }
                }
            }
        });
    }

    /**
     * 初始化互动列表
     */
    private void initQuestionList() {
        // The adapter keeps this exact list instance. Later code changes its contents with clear,
        // addAll and remove and then notifies the adapter, rather than replacing it.
        questionList = new ArrayList<>();
        questionAdapter = new HDQuestionAdapter(context, questionList);
        MyAutoLinearManager layoutManager = new MyAutoLinearManager(context);
        questionRecycler.setLayoutManager(layoutManager);
        questionRecycler.setAdapter(questionAdapter);
        questionRecycler.setFocusableInTouchMode(false);
        questionRecycler.requestFocus();
        // Both answer callbacks go to submitAnswer with the loaded programme id. Series answers
        // pass true so the request also carries the series id of the item at that position.
        questionAdapter.setAnswerClickListener(new AnswerClickListener() {
            @Override
            public void onSeriesAnswer(View view, String content, int position, int type, int id, int pid) {
                if (programInfo != null) {
                    int programId = programInfo.getId();
                    PMActivity.this.submitAnswer(id, programId, pid, content, type, true, position);
                }
            }

            @Override
            public void onAnswer(String content, int activityId, int position) {
                if (programInfo != null) {
                    int programId = programInfo.getId();
                    PMActivity.this.submitAnswer(activityId, programId, 0, content, 1, false, position);
                }
            }
        });
    }

    /**
     * Posts the programme id, the user id and every code in pendingCodes, as a JSON array named
     * kindByCode, to the interaction endpoint. On 200 it replaces the whole question list with the
     * server's list.
     */
    private void loadInteractions(int programId) {
        String url = ApiConfig.ACTIVITY_URL + "v1/program/getInteractionAll";
        RequestParams params = new RequestParams(url);
        JSONObject object = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        int userId = SharedPrefs.getInt("userid");
        try {
            object.put("programId", programId);
            object.put("userId", userId);
            // Sending the codes already requested lets the server reply with the full set of
            // questions for this screen.
            for (int i = 0; i < pendingCodes.size(); i++) {
                jsonArray.put(pendingCodes.get(i));
            }
            object.put("kindByCode", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("params...", object.toString());
        ((org.xutils.http.BaseParams) params).setBodyContent(object.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Log.e("result", s);
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        QuestionAllBean questionAllBean = gson.fromJson(s, QuestionAllBean.class);
                        List<QuestionAllBean.DataBean> list = questionAllBean.getData();
                        // Before the list is replaced, the codes of the outgoing questions are
                        // saved in answeredCodes.
                        for (int i = 0; i < questionList.size(); i++) {
                            String code = questionList.get(i).getCode();
                            answeredCodes.add(code);
                        }
                        // The list is cleared and refilled in place, keeping the instance the
                        // adapter holds.
                        questionList.clear();
                        questionList.addAll(list);
                        questionAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }
        });
    }

    /**
     * Sends a follow request for one host. On 200 it marks pmMessage as followed, refreshes the
     * programme follow count, updates the matching host row and sets that host's isJoin to 1, so
     * the next tap unfollows. The finally block re-enables both buttons on every outcome.
     */
    private void followHost(String uid, String token, final int hostId, int type) {

        FollowApi.followHost(uid, token, hostId, type, new FollowApi.FollowCallback2() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    String val = json.getString("result");
                    if (json.getString("code").equals("200")) {
                        ToastUtils.show(context, val);
                        // The programme-level attention flag is set as well.
                        pmMessage.setAttention(true);
                        if (programInfo != null) {
                            // The programme's follow label is refreshed from the server, since
                            // following a host can change that total.
                            FollowApi.getFollowCount(programInfo.getId(), new FollowApi.FollowCountCallback() {
                                @Override
                                public void onCount(final int count) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            followText.setText("(" + String.valueOf(count) + ")");
                                            followText.setTextColor(context.getResources().getColor(R.color.base_blue));

                                        }
                                    });
                                }
                            });
                        }
                        // hostId1 is checked first. The row's count goes up by one locally; for
                        // example, 12 followers show as 13 without asking the server.
                        if (hostId1 == hostId) {
                            playNumText.setText("已关注");
                            followCount1 = followCount1 + 1;
                            followCountText.setText("关注数:" + followCount1);
                            playNumText.setTextColor(context.getResources().getColor(R.color.base_blue));
                            playNumText.setBackgroundResource(R.drawable.shape_blue_stroke);
                            // Keeps the in-memory host in step with the button, so the click
                            // handler picks unfollow next time.
                            programInfo.getHosts().get(0).setIsJoin(1);
                        } else if (hostId == hostId2) {
                            playNumText2.setText("已关注");
                            followCount2 = followCount2 + 1;
                            followCountText2.setText("关注数:" + followCount2);
                            playNumText2.setTextColor(context.getResources().getColor(R.color.base_blue));
                            playNumText2.setBackgroundResource(R.drawable.shape_blue_stroke);
                            programInfo.getHosts().get(1).setIsJoin(1);
                        }
                        playNumText.setClickable(true);
                        playNumText2.setClickable(true);
                    } else if (json.getString("code").equals("600") || json.getString("code").equals("800")) {
                        ToastHelper.show(context, json.getString("result"));
                        SessionUtils.clearUser();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Re-enables both buttons even when the response had another code or failed to
                    // parse.
                    playNumText.setClickable(true);
                    playNumText2.setClickable(true);
                }
            }
        });
    }

    /**
     * Mirror of followHost: on 200 it restores the follow prompt and its background, lowers the
     * local count by one and sets isJoin to 0. It does not change pmMessage or the programme
     * follow count.
     */
    private void unfollowHost(String uid, String token, int type, final int hostId) {
        FollowApi.unfollowHost(uid, token, type, hostId, new FollowApi.UnfollowCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    String val = json.getString("result");
                    if (json.getString("code").equals("200")) {
                        ToastUtils.show(context, val);
                        // The row is chosen by comparing with hostId1 first, then hostId2, both
                        // recorded by the click handlers.
                        if (hostId == hostId1) {
                            playNumText.setText("+关注");
                            playNumText.setTextColor(context.getResources().getColor(R.color.base_blue));
                            followCount1 = followCount1 - 1;
                            followCountText.setText("关注数:" + followCount1);
                            playNumText.setBackgroundResource(R.drawable.shape_blue_rec);
                            programInfo.getHosts().get(0).setIsJoin(0);
                        } else if (hostId == hostId2) {
                            playNumText2.setText("+关注");
                            playNumText2.setTextColor(context.getResources().getColor(R.color.base_blue));
                            playNumText2.setBackgroundResource(R.drawable.shape_blue_rec);
                            followCount2 = followCount2 - 1;
                            followCountText2.setText("关注数:" + followCount2);
                            programInfo.getHosts().get(1).setIsJoin(0);
                        }

                        playNumText.setClickable(true);
                        playNumText2.setClickable(true);
                    } else if (json.getString("code").equals("600") || json.getString("code").equals("800")) {
                        ToastHelper.show(context, json.getString("result"));
                        SessionUtils.clearUser();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    playNumText.setClickable(true);
                    playNumText2.setClickable(true);
                }
            }
        });
    }

    /**
     * Runs after the first load. It prepares the video player, sets the cover and voice URL from
     * the first programme, restarts audio when playState is true, and attaches the watch-video
     * handler.
     */
    void bindProgramInfo() {
        setupVideoPlayer();

        if (programInfo != null) {
            // Only the first programme is used, because the loop breaks after one iteration.
            for (PMInfoBean.DataBean.ProgramsBean programsBean : programInfo.getPrograms()) {
                // 设置播放地址
                String voiceUrl = programsBean.getVoiceUrl();
                currentVoiceUrl = voiceUrl;
                // 设置背景图
                String imgUrl = programsBean.getVideoImg();
                Glide.with(context).load(imgUrl).into(videoCoverImage);
                break;
            }
        }

        // When the stored state says audio was playing, setPlaying(false) sends "open" again with
        // the current URL, so playback resumes when the screen is re-entered.
        if (SharedPrefs.getBoolean("playState")) {
            setPlaying(false);
        }
        // watchVideoButton is assigned only here. requestVideoInfo and the video fallback in
        // loadProgramInfo need it, and they only run after this first load.
        watchVideoButton = ((TextView) headerView.findViewById(R.id.pm_watchvideo));
        watchVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVideoInfo();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the video player used the key itself, for example to leave
        // full screen. Only otherwise is voice stopped and the screen closed.
        if (!JCVideoPlayer.backPress()) {
            VoicePlayHelper.stop();
            super.onBackPressed();
        }
    }

    /**
     * Sticky EventBus subscriber on the main thread. A posted series answer is submitted with the
     * event's ids, answer, type and position, with inSeries set to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getQuestionSeriesCommit(QuestionSeriesCommit commit) {
        if (programInfo != null) {
            int programId = programInfo.getId();
            submitAnswer(commit.getTitleId(), programId, commit.getProgramId(), commit.getAnsers(), commit.getType(), true, commit.getPosition());
        }
    }

    /**
     * Points the player at videoUrl in screen mode 1 and uses the image of the last programme in
     * the list as its thumbnail.
     */
    private void setupVideoPlayer() {
        jcVideo.setUp(videoUrl, 1, "");
        // Without any programme images the thumbnail is left as it was.
        if (!videoImgs.isEmpty())
            Glide.with(this).load(videoImgs.get(videoImgs.size() - 1)).into(jcVideo.thumbImageView);
        jcVideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * 初始化评论列表
     */
    void initCommentList() {
        // A new list is created before the adapter is built, so the adapter and this activity
        // share the same instance.
        comments = new ArrayList<>();
        pmMessage = new PMMessage();
        initRefreshLayout();
        // The adapter puts headerView at position 0, so the comment at index i appears at position
        // i + 1. This is why every callback uses position - 1.
        commentAdapter = new PMAdapter(context, comments, pmMessage, headerView);
        commentLayoutManager = new LinearLayoutManager(context);
        swipeTarget.setLayoutManager(commentLayoutManager);
        swipeTarget.setAdapter(commentAdapter);

        // A reply toggle opens a comment dialog for the comment at that row when a token is
        // stored. With an empty token it sends the user to log in.
        commentAdapter.setToggleListener(new PMAdapter.ToggleListener() {
            @Override
            public void onToggle(boolean isEnabled, final int position) {
                if (isEnabled) {
                    String token = SharedPrefs.getString("token");
                    if (comments != null) {
                        // Adapter position minus one gives the comment index, because of the
                        // header row.
                        final int childId = comments.get(position - 1).getId();
                        // An empty stored token counts as not logged in.
                        if (!"".equals(token)) {
                            commentDialog = new KeyMapDailog("写评论", new KeyMapDailog.OnSendListener() {
                                @Override
                                public void onSend(final String text) {
                                    Handler handler = new Handler();
                                    // After one second the dialog's sending state is ended, the
                                    // reply is posted and the dialog is dismissed, in that order.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            commentDialog.finishSending();
                                            loadChildComments(childId, text, position);
                                            commentDialog.dismiss();
                                        }
                                    }, 1000);
                                }
                            });
                            commentDialog.show(getSupportFragmentManager(), "dialog");
                        } else {
                            ToastHelper.show(context, "请先登录");
                            SessionUtils.clearUser();
                            LoginHelper.toLogin((BaseActivity) context);
                        }
                    }
                }
            }
        });
        // 点赞
        commentAdapter.setOnItemClickListener(new PMAdapter.PraiseListener() {
            @Override
            public void onPraise(int commentId, int position) {
                // The current stored user id is read at click time.
                praiseComment(position, SharedPrefs.getInt("userid"), commentId);
            }
        });
        // Registered with no overridden methods.
        commentAdapter.setHeaderListener(new PMAdapter.HeaderListener() {
        });
        // Opening a comment detail screen sets returnedFromDetail and reloadRequired, so onResume
        // reloads page 1 and replaces the list with fresh data.
        commentAdapter.setCommentListener(new PMAdapter.CommentListener() {
            @Override
            public void onCommentClick(int commentId) {
                if (programInfo != null) {
                    int id = programInfo.getId();
                    returnedFromDetail = true;
                    reloadRequired = true;
                    Intent intent = new Intent(context, HdtwoCommentActivity.class);
                    intent.putExtra("objectId", commentId);
                    intent.putExtra("programId", id);
                    intent.putExtra("objectType", 2);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Puts an icon above a label's text. setCompoundDrawables draws with the bounds the drawable
     * already has, so the bounds must be set to its minimum size first or it would not appear.
     */
    public void setTopDrawable(int resId, TextView textView) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // Zero-based bounds at the drawable's own minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Makes the activity both refresh and load-more listener and starts in the refreshing state.
     * The added scroll listener starts load-more when a scroll stops at the bottom.
     */
    void initRefreshLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Starting in the refreshing state leads to onRefresh, which loads the first programme
        // data.
        swipeToLoadLayout.setRefreshing(true);
        SwipeLayoutHelper.init(swipeToLoadLayout);
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                // Direction 1 means downward. canScrollVertically returning false there means the
                // list is at its end.
                if (state == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    /**
     * Handles "result" broadcasts. A toType that matches pmType reloads the whole programme.
     * interactType 2 releases the voice code so it can be requested again. Object type 5 or
     * interactType 1 fetches one activity into the list; anything else removes the question with
     * that id.
     */
    class ResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every "result" broadcast must carry extras, since the bundle is dereferenced
            // directly. Missing int keys read as 0.
            Bundle result = intent.getExtras();
            int toType = result.getInt("toType");
            int objectId = result.getInt("objectId");
            int objectType = result.getInt("objectType");
            int interactType = result.getInt("interactType");
            String voiceCode = result.getString("voiceCode");
            // Only 20 with pmType 1, or 21 with pmType 2, reloads. Other toType values leave
            // programme and comments untouched.
            if (toType == 20 && pmType == 1) {
                currentPage = 1;
                reloadRequired = true;
                loadProgramInfo(1);
            } else if (toType == 21 && pmType == 2) {
                currentPage = 1;
                reloadRequired = true;
                loadProgramInfo(1);
            }
            // Releasing the code lets the same code be fetched again by the next detection.
            if (interactType == 2 && pendingCodes.contains(voiceCode)) {
                pendingCodes.remove(voiceCode);
            }
            // Either condition adds or refreshes an item through loadActivity. Otherwise the id
            // names a question to take off the list.
            if (objectType == 5 || interactType == 1) {
                loadActivity(objectId, objectType);
            } else {
                // Removes only the first match and notifies its position; if no id matches,
                // nothing changes.
                for (int i = 0; i < questionList.size(); i++) {
                    int id = questionList.get(i).getId();
                    if (id == objectId) {
                        String code = questionList.get(i).getCode();
                        answeredCodes.remove(code);
                        questionList.remove(i);
                        questionAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Toggles praise on one comment. position is the adapter position, so the data sits at
     * position - 1. On 200 the praising user names and the flag are copied from the reply and that
     * row is redrawn.
     */
    private void praiseComment(final int position, int userId, final int comentId) {
        PraiseCommentApi.praise(userId, comentId, new PraiseCommentApi.PraiseCommentCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        DirectZanBean directZanBean = gson.fromJson(result, DirectZanBean.class);
                        int isPraise = directZanBean.getData().getIsPraise();
                        String usernames = directZanBean.getData().getPraiseUsers();
                        // The same row is written twice: once for the names and once for the flag.
                        comments.get(position - 1).setPraiseUsers(usernames);
                        comments.get(position - 1).setIsPraise(isPraise);
                        commentAdapter.notifyItemChanged(position);
                    }
                    // Handled in a separate if, so a 200 response never reaches this branch.
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        String res = jsonObject.getString("result");
                        ToastHelper.show(context, res);
                        SessionUtils.clearUser();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Waits one second, then resets to page 1 with reloadRequired. The first call loads with init
     * 1 and later calls with init 0. The Handler is created on the main thread, so the delayed
     * work also runs there.
     */
    @Override
    public void onRefresh() {
        // The delay keeps the refresh animation visible before the reload starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reloadRequired = true;
                currentPage = 1;
                // 加载头部信息
                swipeToLoadLayout.setRefreshing(false);
                // Only the first refresh runs the full init 1 setup, including bindProgramInfo and
                // the watch-button wiring.
                if (firstRefresh) {
                    loadProgramInfo(1);
                    firstRefresh = false;
                } else {
                    loadProgramInfo(0);
                }
            }
        }, 1000);
    }

    // 上拉加载
    @Override
    public void onLoadMore() {
        if (programInfo != null) {
            // Paging stops when the current page is the last one; for example, with totalPage 3,
            // page 2 loads page 3 and the next pull only shows the toast.
            if (currentPage == totalPage) {
                swipeToLoadLayout.setLoadingMore(false);
                ToastUtils.show(context, "没有更多了");
            } else {
                // The page number goes up before the request, and the request keeps the current
                // sort order.
                currentPage = currentPage + 1;
                loadComments(String.valueOf(programInfo.getId()), sortByTime ? "1" : "2");
            }
        }
    }

    /**
     * Opens the comment editor for the loaded programme. A user id of 0 sends the user to log in
     * instead. The detectors are stopped first and onActivityResult restarts them.
     */
    @OnClick(R.id.ll_publish)
    public void publishComment() {
        if (programInfo != null) {
            int id = programInfo.getId();
            // userId was read once in initView, so a login made after the screen opened is not
            // seen here.
            if (userId == 0) {
                ToastHelper.show(context, "请先登录");
                SessionUtils.clearUser();
                LoginHelper.toLogin((BaseActivity) context);
            } else {
                boolean state = SharedPrefs.getBoolean("playState");
                if (state) {
                    // Remembers that audio was playing before the editor opened.
                    pendingResume = true;
                }
                // The recording thread is stopped and the detectors released while the editor is
                // in front.
                stopDetectors();
                Intent intent = new Intent(context, InteractEditActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 2);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Handles the editor's result. Result code 2 restarts detection and reloads page 1 of the
     * comments in time order. Any other result code only restarts detection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // After a new comment, the list is replaced and scrolled to position 1, the first
            // comment below the header.
            if (resultCode == 2) {
                if (programInfo != null) {
                    startDetectors();
                    int id = programInfo.getId();
                    currentPage = 1;
                    reloadRequired = true;
                    loadComments(String.valueOf(id), "1");
                    commentLayoutManager.scrollToPositionWithOffset(1, 0);
                }
            } else {
                // A cancelled editor still restarts the detectors that publishComment stopped.
                startDetectors();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen releases every video player, so video never plays in the background.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The wake lock and keyguard hold end whenever the screen is no longer visible.
        keepScreenOn(false);
    }

    @Override
    protected void onResume() {
        // Takes the screen lock again, shows the share count one higher when the last share
        // completed, and reloads page 1 after returning from a comment detail screen.
        super.onResume();
        keepScreenOn(true);
        // The label shows shareCount + 1, but the field stays the same, so the next programme load
        // brings back the server's number.
        if (shareCallback != null) {
            shareRefreshed = shareCallback.isShared();
            if (shareRefreshed) {
                shareText.setText("(" + String.valueOf(shareCount + 1) + ")");
            }
        }
        // Cleared on every resume.
        shareRefreshed = false;
        if (programInfo != null) {
            int id = programInfo.getId();
            // reloadRequired was set when the detail screen opened, so this page-1 load replaces
            // the list.
            if (returnedFromDetail) {
                currentPage = 1;
                loadComments(String.valueOf(id), "1");
                returnedFromDetail = false;
            }
        }
    }

    /**
     * Base for every shared link; the programme id is appended directly after "id=".
     */
    private String shareUrlPrefix = ApiConfig.WEB_URL + "traffic/interaction/interaction.html?id=";
    /**
     * Set from the programme response. onResume adds one to it for display after a completed
     * share.
     */
    private int shareCount;
    /**
     * Passed to ShareCallback together with the programme id.
     */
    private int shareType = 2;

    /**
     * Opens the ShareSDK one-key share sheet. The programme name at currentProgramIndex is used
     * for title, text and comment, and the same link for title URL, URL and site URL. The callback
     * is kept so onResume can learn whether a share completed.
     */
    private void shareProgram() {
        if (programInfo != null) {
            int id = programInfo.getId();
            int mUserId = SharedPrefs.getInt("userid");
            ShareSDK.initSDK(this);
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // currentProgramIndex must be within the programme list from the last load.
            oks.setTitle(programs.get(currentProgramIndex).getVideoName());
            // Concatenating null adds the text "null"; with id 12, user 5 and pmType 1 the link
            // ends in "id=12&userid=5&type=1&data=null".
            oks.setTitleUrl(shareUrlPrefix + id + "&userid=" + mUserId + "&type=" + pmType + "&data=" + null);
            oks.setText(programInfo.getPrograms().get(currentProgramIndex).getVideoName());
            String videoImg = programInfo.getPrograms().get(currentProgramIndex).getVideoImg();
            // Images stored on the device under "/sdcard/" are shared by path, and any other
            // non-null value by URL. A null image shares no image.
            if (videoImg != null && videoImg.contains("/sdcard/")) {
                oks.setImagePath(videoImg);
            } else if (videoImg != null) {
                oks.setImageUrl(videoImg);
            }
            oks.setUrl(shareUrlPrefix + id + "&userid=" + mUserId + "&type=" + pmType + "&data=" + null);
            oks.setComment(programInfo.getPrograms().get(currentProgramIndex).getVideoName());
            oks.setSite(getString(R.string.app_name));
            oks.setSiteUrl(shareUrlPrefix + id + "&userid=" + mUserId + "&type=" + pmType + "&data=" + null);
            // A new callback per share replaces the previous one, so onResume checks only the
            // latest share.
            shareCallback = new ShareCallback(context, shareType, id);
            oks.setCallback(shareCallback);
            oks.show(this);
        }
    }

    private static final String PARAM_ANSWER = "answer";
    private static final String PARAM_ACTIVITY_ID = "activityId";

    private static final String PARAM_TYPE = "type";
    /**
     * Posts an answer to the activity endpoint. On 200 it shows the server message and copies the
     * returned counts, options and the user's answer into the question at pos, based on
     * interactionType. pos must be a valid index into questionList, because get(pos) is not
     * guarded.
     */
    private void submitAnswer(int activityId, final int programId, int pid, String answer, int type, boolean inSeries, final int pos) {
        String url = ApiConfig.ACTIVITY_URL + "v1/programActivity/addAnswer";
        RequestParams params = new RequestParams(url);
        int userId = SharedPrefs.getInt("userid");
        JSONObject object = new JSONObject();
        Log.e("hello.....", "hello");
        try {
            object.put("userId", userId);
            object.put(PARAM_ACTIVITY_ID, activityId);
            object.put(PARAM_TYPE, type);
            object.put(PARAM_ANSWER, answer);
            object.put("programId", programId);
            object.put("pid", pid);
            // For series answers, the id of the list item at pos is sent as seriesId.
            if (inSeries)
                object.put("seriesId", questionList.get(pos).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("params", object.toString());
        ((org.xutils.http.BaseParams) params).setBodyContent(object.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Log.e("result", s);
                    // A 200 response also updates the item's answered flag for types 3, 4 and 6.
                    if (jsonObject.getString("code").equals("200")) {
                        String result = jsonObject.getString("result");
                        ToastUtils.show(context, result);
                        Gson gson = new Gson();
                        QuestionSeriesBean data = gson.fromJson(s, QuestionSeriesBean.class);
                        int interactionType = data.getData().getInteractionType();

                        // Type 3 is a two-option question, so only the A and B counts and texts
                        // are updated.
                        if (interactionType == 3) {
                            QuestionAllBean.DataBean dataBean = questionList.get(pos);
                            dataBean.setIsAswer(1);
                            dataBean.setAnswerANum(data.getData().getAnswerANum());
                            dataBean.setAnswerBNum(data.getData().getAnswerBNum());
                            dataBean.setUserAnwer(data.getData().getUserAnwer());
                            dataBean.setAnswerA(data.getData().getAnswerA());
                            dataBean.setAnswerB(data.getData().getAnswerB());
                            questionAdapter.notifyItemChanged(pos);
                        } else if (interactionType == 4) {
                            QuestionAllBean.DataBean dataBean = questionList.get(pos);
                            dataBean.setIsAswer(1);
                            dataBean.setAnswerANum(data.getData().getAnswerANum());
                            dataBean.setAnswerBNum(data.getData().getAnswerBNum());
                            dataBean.setAnswerCNum(data.getData().getAnswerCNum());
                            dataBean.setAnswerDNum(data.getData().getAnswerDNum());
                            dataBean.setAnswerA(data.getData().getAnswerA());
                            dataBean.setAnswerB(data.getData().getAnswerB());
                            dataBean.setAnswerC(data.getData().getAnswerC());
                            dataBean.setAnswerD(data.getData().getAnswerD());
                            dataBean.setUserAnwer(data.getData().getUserAnwer());
                            questionAdapter.notifyItemChanged(pos);
                        } else if (interactionType == 5) {
                            // Each returned series entry is copied field by field into the list's
                            // own SeriesBean type.
                            List<QuestionAllBean.DataBean.SeriesBean> seriesBeans = new ArrayList<>();
                            seriesBeans.clear();
                            for (int i = 0; i < data.getData().getSeries().size(); i++) {
                                QuestionSeriesBean.DataBean.SeriesBean seriesBean = data.getData().getSeries().get(i);
                                seriesBeans.add(new QuestionAllBean.DataBean.SeriesBean(seriesBean.getAnswerA(), seriesBean.getAnswerB(),
                                        seriesBean.getAnswerC(), seriesBean.getAnswerD(), seriesBean.getAnswerNum(), seriesBean.getId(),
                                        seriesBean.getInteractionType(), seriesBean.getIsAswer(), seriesBean.getProgramActivityId(),
                                        seriesBean.getTitle(), seriesBean.getUserAnwer()));
                            }
                            QuestionAllBean.DataBean dataBean = questionList.get(pos);
                            dataBean.setSeries(seriesBeans);
                            questionAdapter.notifyItemChanged(pos);
                        } else if(interactionType == 6){
                            QuestionAllBean.DataBean dataBean = questionList.get(pos);
                            dataBean.setIsAswer(1);
                            dataBean.setUserAnwer(data.getData().getUserAnwer());
                            dataBean.setAnswerANum(data.getData().getAnswerANum());
                            dataBean.setAnswerBNum(data.getData().getAnswerBNum());
                            dataBean.setAnswerCNum(data.getData().getAnswerCNum());
                            dataBean.setAnswerDNum(data.getData().getAnswerDNum());
                            dataBean.setAnswerA(data.getData().getAnswerA());
                            dataBean.setAnswerB(data.getData().getAnswerB());
                            dataBean.setAnswerC(data.getData().getAnswerC());
                            dataBean.setAnswerD(data.getData().getAnswerD());
                            questionAdapter.notifyItemChanged(pos);
                        }
                    } else if (jsonObject.getString("code").equals("600")) {
                        String result = jsonObject.getString("result");
                        ToastUtils.show(context, result);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cancelledException) {
                Log.e("message", cancelledException.getMessage());
            }
        });
    }

    private static final String PARAM_USER_ID = "userId";
    private static final String PARAM_ID = "id";
    /**
     * Fetches one activity by id and type, with the programme id when loaded. Types 1, 2, 3, 4 and
     * 6 are always appended. Type 5 replaces or removes an existing series with the same id, or is
     * appended when it is new and has entries.
     */
    private void loadActivity(int id, int type) {
        String url = ApiConfig.ACTIVITY_URL + "v1/program/getProgramActivityByid";
        RequestParams params = new RequestParams(url);
        int userId = SharedPrefs.getInt("userid");
        JSONObject object = new JSONObject();
        try {
            object.put(PARAM_USER_ID, userId);
            object.put(PARAM_ID, id);
            object.put(PARAM_TYPE, type);
            // Before the first programme load, the request is sent without programmeId.
            if (programInfo != null) {
                object.put("programId", programInfo.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(object.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        QuestionSeriesBean data = gson.fromJson(s, QuestionSeriesBean.class);
                        int interactionType = data.getData().getInteractionType();
                        String answerA = data.getData().getAnswerA();
                        String answerB = data.getData().getAnswerB();
                        String answerC = data.getData().getAnswerC();
                        String answerD = data.getData().getAnswerD();
                        int answerANum = data.getData().getAnswerANum();
                        int answerBNum = data.getData().getAnswerBNum();
                        int answerCNum = data.getData().getAnswerCNum();
                        int answerDNum = data.getData().getAnswerDNum();
                        List<String> userAnwer = data.getData().getUserAnwer();
                        int id = data.getData().getId();
                        String image = data.getData().getImage();
                        String fmImage = data.getData().getFmImage();
                        String title = data.getData().getTitle();
                        int isAswer = data.getData().getIsAswer();
                        String sendTime = data.getData().getSendTime();
                        int type = data.getData().getType();
                        String url = data.getData().getUrl();
                        int seriesId = data.getData().getSeriesId();
                        List<QuestionSeriesBean.DataBean.SeriesBean> series = data.getData().getSeries();
                        List<QuestionAllBean.DataBean> list = new ArrayList<>();
                        list.clear();
                        // Types 1 to 4 and 6 are appended without checking for an item with the
                        // same id, unlike loadProgramByCode.
                        if (interactionType == 1) {

                            list.add(new QuestionAllBean.DataBean(interactionType, fmImage, image, id, sendTime, type, url, title));
                            questionList.addAll(list);
                            questionAdapter.notifyItemInserted(questionList.size() - 1);
                        } else if (interactionType == 2) {

                            list.add(new QuestionAllBean.DataBean(interactionType, id, image, sendTime, type, title));
                            questionList.addAll(list);
                            questionAdapter.notifyItemInserted(questionList.size() - 1);
                        } else if (interactionType == 3 || interactionType == 4 || interactionType == 6) {

                            // These items store an empty code because they come from a broadcast,
                            // not from a detected audio code.
                            list.add(new QuestionAllBean.DataBean("", interactionType, id, image, title, answerA, answerANum, answerB, answerBNum, answerC, answerCNum, answerD, answerDNum, isAswer, userAnwer));
                            questionList.addAll(list);
                            questionAdapter.notifyItemInserted(questionList.size() - 1);
                        } else if (interactionType == 5) {
                            List<QuestionAllBean.DataBean.SeriesBean> seriesBeans = new ArrayList<>();
                            for (QuestionSeriesBean.DataBean.SeriesBean sBean : series) {
                                seriesBeans.add(new QuestionAllBean.DataBean.SeriesBean(sBean.getAnswerA(), sBean.getAnswerB(),
                                        sBean.getAnswerC(), sBean.getAnswerD(), sBean.getAnswerNum(), sBean.getId(),
                                        sBean.getInteractionType(), sBean.getIsAswer(), sBean.getProgramActivityId(),
                                        sBean.getTitle(), sBean.getUserAnwer()));
                            }
                            list.add(new QuestionAllBean.DataBean(interactionType, id, seriesBeans));
                            // Stays true when no series with the same id is found, which leads to
                            // the append below.
                            boolean notExist = true;
                            for (int i = 0; i < questionList.size(); i++) {
                                int mType = questionList.get(i).getInteractionType();
                                // Found: the old entry is removed. A non-empty new series goes
                                // back into the same slot; an empty one leaves the item removed.
                                // For example, id 8 at index 2 with three entries is redrawn at
                                // index 2.
                                if (mType == 5 && questionList.get(i).getId() == data.getData().getId()) {
                                    questionList.remove(i);
                                    // notifyItemChanged keeps the row in place, while
                                    // notifyItemRemoved below animates it away.
                                    if (seriesBeans.size() > 0) {
                                        questionList.addAll(i, list);
                                        questionAdapter.notifyItemChanged(i);
                                    } else {
                                        questionAdapter.notifyItemRemoved(i);
                                    }
                                    notExist = false;
                                    break;
                                }
                            }

                            // A new series is appended only when it has entries. An empty new
                            // series is ignored.
                            if (notExist && seriesBeans.size() > 0) {
                                // 添加互动问题系列
                                questionList.addAll(list);
                                questionAdapter.notifyItemInserted(questionList.size() - 1);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cancelledException) {
                Log.e("message", cancelledException.getMessage());
            }
        });
    }

    /**
     * Releases the recording thread and detectors if running, then unregisters the receiver and
     * EventBus, and releases the screen lock.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // audioThread is non-null only while detectors are running, so this skips the release when
        // they were never started or are already stopped.
        if (audioThread != null)
            stopDetectors();
        // Pairs with registerResultReceiver in initView.
        unregisterReceiver(resultReceiver);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        keepScreenOn(false);
    }

    /**
     * Created in initQuestionList and shared with HDQuestionAdapter. Every change is followed by
     * an adapter notification for the affected rows.
     */
    List<QuestionAllBean.DataBean> questionList;
    private ImageView hostAvatar1;
    private ImageView hostAvatar2;
    private static final String PARAM_PROGRAM_ID = "programId";

    private static final String PARAM_CODE = "code";
    /**
     * Looks up the question behind a detected audio code. A new question is appended only when no
     * item in the same type group has its id, and a type 5 series already present is replaced in
     * place. On 400 or on any failure the code is removed from pendingCodes so a later detection
     * can retry.
     */
    private void loadProgramByCode(final String code) {
        String url = ApiConfig.ACTIVITY_URL + "v1/program/getByCode";
        RequestParams params = new RequestParams(url);
        int userId = SharedPrefs.getInt("userid");
        JSONObject object = new JSONObject();
        try {
            object.put(PARAM_USER_ID, userId);
            object.put(PARAM_CODE, code);
            // Before the first programme load, programmeId is left out.
            if (programInfo != null) {
                object.put(PARAM_PROGRAM_ID, programInfo.getId());
            }
        } catch (JSONException e) {
            // The code is released before returning, so a later detection can try again.
            pendingCodes.remove(code);
            e.printStackTrace();
            return;
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(object.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only a 200 response can add or replace a list item.
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        QuestionSeriesBean data = gson.fromJson(s, QuestionSeriesBean.class);
                        int interactionType = data.getData().getInteractionType();
                        String answerA = data.getData().getAnswerA();
                        String answerB = data.getData().getAnswerB();
                        String answerC = data.getData().getAnswerC();
                        String answerD = data.getData().getAnswerD();
                        int answerANum = data.getData().getAnswerANum();
                        int answerBNum = data.getData().getAnswerBNum();
                        int answerCNum = data.getData().getAnswerCNum();
                        int answerDNum = data.getData().getAnswerDNum();
                        List<String> userAnwer = data.getData().getUserAnwer();
                        int id = data.getData().getId();
                        String image = data.getData().getImage();
                        String title = data.getData().getTitle();
                        int isAswer = data.getData().getIsAswer();
                        String fmImage = data.getData().getFmImage();
                        String sendTime = data.getData().getSendTime();
                        String url = data.getData().getUrl();
                        int type = data.getData().getType();
                        List<QuestionSeriesBean.DataBean.SeriesBean> series = data.getData().getSeries();
                        List<QuestionAllBean.DataBean> list = new ArrayList<>();
                        list.clear();
                        List<Integer> ids = new ArrayList<>();
                        // Each type first collects the ids already listed for its group. For
                        // example, with type-1 ids [4, 7], an id 7 reply is skipped and id 9 is
                        // appended.
                        if (interactionType == 1) {
                            ids.clear();
                            int mId;
                            for (int i = 0; i < questionList.size(); i++) {
                                mId = questionList.get(i).getId();
                                int mType = questionList.get(i).getInteractionType();
                                if (mType == 1) {
                                    // 列表中已有的同类型互动ID
                                    ids.add(mId);
                                }
                            }
                            // Types 1 and 2 are each checked only against their own type.
                            if (!ids.contains(id)) {
                                list.add(new QuestionAllBean.DataBean(interactionType, fmImage, image, id, sendTime, type, url, title));
                                questionList.addAll(list);
                                questionAdapter.notifyItemInserted(questionList.size() - 1);
                            }
                        } else if (interactionType == 2) {
                            ids.clear();
                            for (int i = 0; i < questionList.size(); i++) {
                                int mId = questionList.get(i).getId();
                                int mType = questionList.get(i).getInteractionType();
                                if (mType == 2) {
                                    // 列表中已有的同类型互动ID
                                    ids.add(mId);
                                }
                            }
                            if (!ids.contains(id)) {
                                list.add(new QuestionAllBean.DataBean(interactionType, id, image, sendTime, type, title));
                                questionList.addAll(list);
                                questionAdapter.notifyItemInserted(questionList.size() - 1);
                            }
                        } else if (interactionType == 3 || interactionType == 4 || interactionType == 6) {
                            ids.clear();
                            for (int i = 0; i < questionList.size(); i++) {
                                int mId = questionList.get(i).getId();
                                int mType = questionList.get(i).getInteractionType();
                                if (mType == 3 || mType == 4 || mType == 6) {
                                    // 列表中已有的同类型互动ID
                                    ids.add(mId);
                                }
                            }
                            if (!ids.contains(id)) {
                                // The detected code is stored on the item, so loadInteractions can
                                // record it in answeredCodes later.
                                list.add(new QuestionAllBean.DataBean(code, interactionType, id, image, title, answerA, answerANum, answerB, answerBNum, answerC, answerCNum, answerD, answerDNum, isAswer, userAnwer));
                                questionList.addAll(list);
                                questionAdapter.notifyItemInserted(questionList.size() - 1);
                            }
                        } else if (interactionType == 5) {
                            ids.clear();
                            for (int i = 0; i < questionList.size(); i++) {
                                int mId = questionList.get(i).getId();
                                int mType = questionList.get(i).getInteractionType();
                                if (mType == 5) {
                                    // 列表中已有的同类型互动ID
                                    ids.add(mId);
                                }
                            }
                            // Types 3, 4 and 6 share one id group. Type 5 is checked separately
                            // and replaced in place instead of being skipped.
                            if (ids.contains(id)) {
                                List<QuestionAllBean.DataBean.SeriesBean> seriesBeans = new ArrayList<>();
                                for (QuestionSeriesBean.DataBean.SeriesBean sBean : series) {
                                    seriesBeans.add(new QuestionAllBean.DataBean.SeriesBean(sBean.getAnswerA(), sBean.getAnswerB(),
                                            sBean.getAnswerC(), sBean.getAnswerD(), sBean.getAnswerNum(), sBean.getId(),
                                            sBean.getInteractionType(), sBean.getIsAswer(), sBean.getProgramActivityId(),
                                            sBean.getTitle(), sBean.getUserAnwer()));
                                }
                                list.add(new QuestionAllBean.DataBean(interactionType, id, seriesBeans));

                                // The id was found in the list above, so the loop below always
                                // sets this before it is used.
                                int position = 0;

                                // Searches from the end and replaces the series entry at the same
                                // index.
                                for (int i = questionList.size() - 1; i >= 0; i--) {
                                    int mId = questionList.get(i).getId();
                                    int mType = questionList.get(i).getInteractionType();
                                    if (mType == 5 && id == mId) {
                                        questionList.remove(i);
                                        questionList.addAll(i, list);
                                        position = i;
                                        break;
                                    }
                                }

                                questionAdapter.notifyItemChanged(position);
                            } else {
                                List<QuestionAllBean.DataBean.SeriesBean> seriesBeans = new ArrayList<>();
                                for (QuestionSeriesBean.DataBean.SeriesBean sBean : series) {
                                    seriesBeans.add(new QuestionAllBean.DataBean.SeriesBean(sBean.getAnswerA(), sBean.getAnswerB(),
                                            sBean.getAnswerC(), sBean.getAnswerD(), sBean.getAnswerNum(), sBean.getId(),
                                            sBean.getInteractionType(), sBean.getIsAswer(), sBean.getProgramActivityId(),
                                            sBean.getTitle(), sBean.getUserAnwer()));
                                }
                                list.add(new QuestionAllBean.DataBean(interactionType, id, seriesBeans));
                                questionList.addAll(list);
                                questionAdapter.notifyItemInserted(questionList.size() - 1);
                            }
                        }
                    } else if (jsonObject.getString("code").equals("400")) {
                        // Code 400 removes the code from both sets, so the same code can be
                        // detected and requested again.
                        answeredCodes.remove(code);
                        pendingCodes.remove(code);
                    }
                } catch (JSONException e) {
                    // A response that cannot be parsed also releases the code for another attempt.
                    pendingCodes.remove(code);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Network errors release the code as well. A cancelled request only logs and keeps
                // the code reserved.
                pendingCodes.remove(code);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cancelledException) {
                Log.e("message", cancelledException.getMessage());
            }
        });
    }

    /**
     * Posts a reply under a comment and replaces that comment's replies with the list returned by
     * the server. position is the adapter position, so index position - 1 is updated. programInfo
     * must already be loaded, since its id is read directly.
     */
    private void loadChildComments(int commentId, String content, final int position) {
        int userId = SharedPrefs.getInt("userid");
        // commentId fills both comment-id arguments of the API call.
        AdvertApi.addChildComment(userId, programInfo.getId(), content, commentId, commentId, 2, 1, new AdvertApi.ChildCommentCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        DirectZanBean directZanBean = gson.fromJson(result, DirectZanBean.class);
                        List<DirectZanBean.DataBean.ChildCommentBean> childComments = directZanBean.getData().getChildComment();
                        List<OpinionBean.DataBean.CommentBean.ChildCommentBean> childCommentList = new ArrayList<>();
                        for (int i = 0; i < childComments.size(); i++) {
                            String content = childComments.get(i).getContent();
                            int id = childComments.get(i).getId();
                            String userName = childComments.get(i).getUserName();
                            childCommentList.add(new OpinionBean.DataBean.CommentBean.ChildCommentBean(content, id, userName));
                        }
                        // Replaces the whole reply list with the server's, so a reply posted
                        // elsewhere also appears.
                        comments.get(position - 1).setChildComment(childCommentList);
                        commentAdapter.notifyItemChanged(position);
                    }
                    if (jsonObject.getString("code").equals("400")) {
                        String msg = jsonObject.getString("result");
                        ToastHelper.show(context, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills both detector configs: loop from the per-detector preference ("loop0", "loop1"), log
     * from the shared "log" preference, and fixed license, identifier-bit and timestamp-bit
     * values. It returns false when any step throws, which startAudioDetectors treats as invalid
     * settings.
     */
    private boolean loadSoundConfig() {
        Resources resources = getResources();
        boolean bRet = false;

        try {
            // Preferences override the boolean defaults kept in resources.
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

            for (int i = 0; i < 2; i++) {
                detectorConfigs.elementAt(i).loop = sharedPrefs.getBoolean("loop" + i, resources.getBoolean(R.bool.loopDefaultValue));
                detectorConfigs.elementAt(i).log = sharedPrefs.getBoolean("log", resources.getBoolean(R.bool.logDefaultValue));

                // getIdentifier returns 0 when no resource has this name, and getString(0) then
                // throws. The catch turns that into false, so these lookups also check that the
                // named resources exist.
                String licenseDefault = resources.getString(getResources().getIdentifier("licenseDefaultValue" + i, "string", getPackageName()));
                if (i == 0) {
                    detectorConfigs.elementAt(i).license = "oABy7jBmZsL2AjiYOtGcntIJ+XKgW52Ofa83eo94Le5UVtysm15hWFhJwUZ3v47akK6BM6CwGtAzrIACYwBqycujQrz63pgUerPbLsHFPNmSKFZGOET0OBrTPjTb/PrNMIHzgNJDBpLaFbF9Jo1gOVZm0yvuNTra/TjQvxxWAeLm83CjrUpxKDxqXfpt3pu+grtw3PoN/Y5riYJpCIOsmur8ZUJQScKXCrUNAfHIhYuWSYVYzpjLV6slZbvuIIccS7INIFn3IZHLtWQJwNKqQ6UcVYNdH8ufYDrcFDBKTDHaKkg2";
                } else {
                    detectorConfigs.elementAt(i).license = "oABy7jBmZsL2AjiYOtGcntIJ+XKgW52Ofa83eo94Le5UVtysm15hWFhJwUZ3v47akK6BM6CwGtAzrIACYwBqycujQrz63pgUerPbLsHFPNmSKFZGOET0OBrTPjTb/PrNMIHzgNJDBpLaFbF9Jo1gOVZm0yvuNTra/TjQvxxWAeLm83CjrUpxKDxqXfpt3pu+grtw3PoN/Y5riYJpCIOsmur8ZUJQScKXCrUNAfHIhYuWSYVYzpjLV6slZbvuIIccS7INIFn3IZHLtWQJwNKqQ6UcVYNdH8ufYDrcFDBKTDHaKkg2";
                }
                String numIdentifierBitsDefault = resources.getString(getResources().getIdentifier("numIdentifierBitsDefaultValue" + i, "integer", getPackageName()));
                // Both detectors use 16 identifier bits and no timestamp bits, whatever the
                // resource values are.
                detectorConfigs.elementAt(i).identifierBits = 16;
                String numTimeStampBitsDefault = resources.getString(getResources().getIdentifier("numTimeStampBitsDefaultValue" + i, "integer", getPackageName()));
                detectorConfigs.elementAt(i).timeStampBits = 0;
            }

            bRet = true;
        } catch (Exception ex) {
            bRet = false;
        }

        return bRet;
    }

    /**
     * Synchronized on the activity. It loads the config, creates the recording thread, builds two
     * detectors named "Inst0" and "Inst1" on the thread's audio source, reports detector 0's
     * current code, then starts the thread at maximum priority. It returns true only when the
     * thread starts.
     */
    private synchronized boolean startAudioDetectors(boolean bleGatt) {
        // Invalid settings show a toast and nothing is created.
        if (true == loadSoundConfig()) {
            try {
                // A failure here is treated as missing recording permission: a toast is shown and
                // no detector is created.
                audioThread = new AudioRecordThread(this);
            } catch (Exception e) {
                ToastUtils.show("您未开启录音权限，部分功能限制使用");
                return false;
            }
            AudioRecordThread.AudioSource audio_source = audioThread.new AudioSource();
            // Both detectors share the source the thread supplies.
            audio_source = audioThread.getAudioSource();
            // Index i picks the matching config for each detector, so configs and detectors line
            // up one to one.
            for (int i = 0; i < 2; i++) try {
                {
                    detectorConfigs.elementAt(i).bleGatt = bleGatt;
                    detectorConfigs.elementAt(i).name = "Inst" + i;
                    detectors.add(new AudioDetector(this, audio_source, detectorConfigs.elementAt(i)));
                }
            } catch (Exception e) {
                // If a detector fails, false is returned with the thread not started. Any
                // detectors already added stay in the vector until releaseDetectors clears them.
                Toast.makeText(this, "AudioDetector " + i + " ERROR:" + e.getMessage(), Toast.LENGTH_LONG).show();
                return false;
            }
            // Reports detector 0's initial code through the normal path, which ignores null and
            // empty values.
            onAudioCode(detectors.elementAt(0).getCode());
            // The thread starts only after every detector exists.
            audioThread.setPriority(Thread.MAX_PRIORITY);
            audioThread.start();
            return true;
        } else {
            Toast.makeText(this, "Invalid Settings.\nPlease check your settings value.", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Calls startAudioDetectors(false) while holding the activity's monitor. Java monitors are
     * re-entrant, so the nested blocks and the synchronized method lock the same object without
     * blocking.
     */
    private void startDetectors() {
        synchronized (PMActivity.this) {
            synchronized (PMActivity.this) {
                // The result is not used, so a failed start leaves the screen working without
                // detection.
                if (true == PMActivity.this.startAudioDetectors(false)) {
                }
            }
        }
    }

    /**
     * Releases the thread and detectors while holding the same monitor as startDetectors, so a
     * start and a stop cannot overlap.
     */
    private void stopDetectors() {
        synchronized (PMActivity.this) {
            synchronized (PMActivity.this) {
                releaseDetectors();
            }
        }
    }

    /**
     * Interrupts the recording thread, waits for it to end, finalizes and drops it, then releases
     * every detector. The vector is left empty, so the next start builds fresh detectors.
     */
    private synchronized void releaseDetectors() {
        if (audioThread != null) {
            // The thread is interrupted and then joined, so it has finished before its detectors
            // are released.
            audioThread.interrupt();
            if (audioThread.isAlive()) {
                try {
                    // If the join is interrupted, the error is only printed and release continues.
                    audioThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // audioThread set to null marks the detectors as stopped for onDestroy.
            audioThread.finalize();
            audioThread = null;
        }

        // Releasing from the last index down means removeElementAt never shifts an entry that has
        // not been visited yet.
        for (int i = detectors.size() - 1; i >= 0; i--) {
            detectors.elementAt(i).release();
            detectors.removeElementAt(i);
        }
    }

    /**
     * Handles a detected code. A non-empty code not already in pendingCodes is recorded and looked
     * up on the main thread. Any non-null code, new or repeated, is also sent to the handler as a
     * message.
     */
    public void onAudioCode(final String code) {
        if (code != null && !code.equals("")) {
            // Repeats are ignored: a code detected twice triggers one lookup until failure, a 400
            // or a broadcast removes it.
            if (!pendingCodes.contains(code)) {
                pendingCodes.add(code);
                // The lookup is posted to the main thread, because it sends a request and changes
                // the question list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadProgramByCode(code);
                    }
                });

            }

        }
        // Messages are sent even for codes that were already pending.
        if (code != null)
        {
            Message message = new Message();
            message.obj = code;
            message.what = messageWhat;

            if (instance != null && instance.handler != null)
            {
                instance.handler.sendMessage(message);
            }
        }
    }

    public boolean isRecording() {
        return false;
    }

    /**
     * Passes one audio buffer to each detector in turn and stops at the first that returns false,
     * returning false. With no detectors, or when all accept, it returns true.
     */
    public boolean feedAudio(byte[] dataBuf, int size) {
        boolean bRet = true;
        for (int i = 0; i < detectors.size(); i++) {
            bRet = detectors.elementAt(i).process(dataBuf, size);
            // For two detectors, a false result from the first means the second never sees the
            // buffer.
            if (false == bRet) break;
        }
        return bRet;
    }
}
