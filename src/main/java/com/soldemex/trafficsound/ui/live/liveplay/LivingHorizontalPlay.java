/*
 * Builds a live-stream player view on top of the JZVD standard player, with a scrolling comment
 * overlay, gift animations, a follow button and press-to-talk speech input over the video. Typed
 * or dictated comments go through KeyMapDialog to PostCommentPresenter and, on success, into the
 * danmaku view. Gift purchases go through LiveGiftPresenter and then addGifView, which also
 * broadcasts them to the Tencent IM group that joinGroup listens to; incoming group gift messages
 * for the same live id reach addGifView as well. ScreenType, shared by the fullscreen overrides
 * and updateStartImage, decides which overlay controls show. setBean must run before follow, gift
 * or comment actions, because they read response and liveId.
 */
package com.soldemex.trafficsound.ui.live.liveplay;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.FocusOfficialRequest;
import cn.com.zenvifen.network.model.request.GiftBuyRequest;
import cn.com.zenvifen.network.model.request.PostCommentRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.AllCommentResponse;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.LiveDetailResponse;
import cn.com.zenvifen.network.model.response.LiveGiftResponse;
import cn.com.zenvifen.network.model.response.PostCommentResponse;
import cn.com.zenvifen.util.ImageLoader;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.soldemex.common.util.DimensionUtil;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.common.util.ToastUtil;
import com.soldemex.trafficsound.GiftBean;
import com.soldemex.trafficsound.MainApplication;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.services.AudioPlayer;
import com.soldemex.trafficsound.tool.SpData;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.ui.common.listener.FocusOfficialListener;
import com.soldemex.trafficsound.ui.common.listener.PostCommentListener;
import com.soldemex.trafficsound.ui.common.presenter.FocusOfficialPresenter;
import com.soldemex.trafficsound.ui.common.presenter.PostCommentPresenter;
import com.soldemex.trafficsound.ui.interact.listener.LiveGiftListener;
import com.soldemex.trafficsound.ui.interact.presenter.LiveGiftPresenter;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.offcial.OfficialActivity;
import com.soldemex.trafficsound.ui.video.MyDanmakuStyle;
import com.soldemex.trafficsound.ui.video.listener.VideoPlayListener;
import com.soldemex.trafficsound.widget.dialog.HorizontalLiveGiftDialog;
import com.soldemex.trafficsound.widget.dialog.KeyMapDialog;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the presenter callback target for comments, gifts and follow requests, so the success
 * and failure methods below run when those presenters finish.
 */
public class LivingHorizontalPlay extends
        JzvdStd implements VideoPlayListener, PostCommentListener, LiveGiftListener, FocusOfficialListener {
    private List<LiveGiftResponse.DataBean.GiftsBean> giftList;
    private RelativeLayout rlAbove;
    public ImageView ivReturn;
    private RelativeLayout rlJoinInteract;
    private RelativeLayout rlPushComment;
    /**
     * Flipped by the fullscreen button and set in onClick; it records which way the last toggle
     * went and does not itself change the layout.
     */
    private boolean isFullScreen = false;
    private KeyMapDialog commentDialog;
    private String mComment = "";
    /**
     * Becomes true after the first comment is published, so later calls to showComment keep the
     * danmaku layer visible.
     */
    private boolean isShowDanmu = false;
    /**
     * Layout mode read by updateStartImage: 1 is the normal screen with the return button shown, 2
     * is fullscreen with the interact and comment entries shown. gotoFullscreen sets 2;
     * gotoNormalScreen and gotoNormalCompletion set 1.
     */
    private int ScreenType = 1;
    private TextView tvIsLike;
    // 投稿单位标志
    private ImageView ivDepartmentLogo;
    private ImageView ivOpenGift;
    private ImageView ivFullScreen;
    public IDanmakuView mDanmakuView;
    private DanmakuContext mContext;
    private RelativeLayout rlDanmu;

    private PostCommentPresenter postCommentPresenter;
    private LiveGiftPresenter liveGiftPresenter;
    private FocusOfficialPresenter focusOfficialPresenter;

    private LinearLayout llGif;
    private LinearLayout llTop;

    private LinearLayout ll_gif_large;
    private TIMConversation conversation;
    private final List<TIMMessage> listMessage = new ArrayList<>();
    /**
     * Per gift id: how many times this user sent that gift in the current combo, and when the last
     * one was sent. addGifView uses it to number local purchases.
     */
    private final Map<Integer, GiftBean> giftHistory = new HashMap<>();
    /**
     * Index in giftList of the gift picked in the gift dialog, or -1 once the dialog closes.
     */
    private int selectPosition = -1;
    private int buyGiftId;
    /**
     * Copy of selectPosition taken when the purchase request goes out, so giftBuySuccess can still
     * read the gift's URL and name after the dialog has reset selectPosition.
     */
    private int buyGiftPosition = -1;
    private ProgressBar loading;
    private ImageView ivStart;
    private SpeechRecognizer mIat;
    //    最近一次语音识别结果
    private StringBuffer resultText;
    private LoadingDialog loadingDialog;
    private Dialog voiceDialog;
    /**
     * The three voice flags work together: isPress is true while the finger is down on the
     * send-voice button, hasCancel marks the current recording as discarded, and hasSend makes
     * sure one recording yields at most one comment dialog or error.
     */
    boolean hasCancel;
    boolean hasSend;
    boolean isPress;
    private CountDownTimer timer;
    int giftType = 0;
    /**
     * Queue of large-gift GIF URLs; the head is the one playing, and startPlay removes it when it
     * finishes or fails.
     */
    private List<String> listGifLarge;
    public LiveDetailResponse response;
    private ImageView ivSendSound;
    public ImageView ivShare;
    /**
     * Id of the current live program, copied from the response in setBean; used as the gift object
     * id and to filter incoming gift messages.
     */
    private int liveId;

    public LivingHorizontalPlay(Context context) {
        super(context);
        hasDestroy = false;
    }

    /**
     * Only this constructor creates the three presenters that publishComment, giftBuy and
     * focusOfficial call.
     */
    public LivingHorizontalPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        hasDestroy = false;
        postCommentPresenter = new PostCommentPresenter(this);
        liveGiftPresenter = new LiveGiftPresenter(this);
        focusOfficialPresenter = new FocusOfficialPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_horizontal_play;
    }

    /**
     * Set to false by both constructors and never changed in this class.
     */
    public final boolean hasDestroy;


    /**
     * Finds the overlay views, then wires speech input, the IM group, the danmaku view, the click
     * handlers and the voice button. initDanmu must run before any comment is added or playback is
     * prepared, because those use mContext and mDanmakuView.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        loadingDialog = new LoadingDialog(getContext());
        listGifLarge = new ArrayList<>();
        ivStart = findViewById(R.id.start);
        ImageView ivBack = findViewById(R.id.fullscreen);
        llTop = findViewById(R.id.layout_top);
        ivDepartmentLogo = findViewById(R.id.iv_department_logo);
        loading = findViewById(R.id.loading);
        rlDanmu = findViewById(R.id.rl_danmu);
        rlAbove = findViewById(R.id.rl_above);
        ivReturn = findViewById(R.id.iv_return);
        rlJoinInteract = findViewById(R.id.rl_join_interact);
        rlPushComment = findViewById(R.id.rl_push_comment);
        ivFullScreen = findViewById(R.id.iv_fullscreen);
        ivOpenGift = findViewById(R.id.iv_open_gift);
        ll_gif_large = findViewById(R.id.ll_gif_live_large);
        llGif = findViewById(R.id.ll_live_small_gif);
        tvIsLike = findViewById(R.id.tv_isLike);
        ivShare = findViewById(R.id.iv_share);
        ivSendSound = findViewById(R.id.iv_send_sound);
        // 播放按钮与全屏按钮点击事件
        ivStart.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivBack.setVisibility(GONE);
        initIat();
        // Returns early when no user is logged in; onMessageEvent calls it again after a login
        // that was started from this view.
        joinGroup();
        this.initDanmu();
        this.setClickListener();
        this.setOpenVoice();
    }

    /**
     * Replaces the base touch handling: a tap on the video toggles the controls only after the
     * double-tap window, and only if the gesture did not seek or change volume. Returning false
     * lets other listeners still see the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.surface_container:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        startDismissControlViewTimer();
                        if (mChangePosition) {
                            long duration = getDuration();
                            // Converts the seek target to a percent of the duration, dividing by 1
                            // when the duration is 0. Example: seeking to 30000 ms of 120000 ms
                            // sets the bar to 25.
                            int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                            bottomProgressBar.setProgress(progress);
                        }
                        Runnable runnable = () -> {
                            if (!mChangePosition && !mChangeVolume) {
                                onClickUiToggle();
                            }
                        };

                        // Waiting 20 ms past the double-tap timeout lets a double tap be handled
                        // as a seek or pause first. The runnable is kept in delayTask so it can be
                        // cancelled elsewhere.
                        v.postDelayed(runnable, android.view.ViewConfiguration.getDoubleTapTimeout() + 20);
                        delayTask.add(runnable);

                        // Keeps at most the two newest pending runnables; older ones are dropped
                        // from the front.
                        while (delayTask.size() > 2) {
                            delayTask.pollFirst();
                        }
                        break;
                }
                break;


            case R.id.bottom_seek_progress:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        cancelDismissControlViewTimer();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        startDismissControlViewTimer();
                        break;
                }
                break;
        }
        return false;
    }

    /**
     * Press-to-talk on ivSendSound: pressing starts recognition and a timer dialog, moving
     * enforces the 60 s cap, and releasing either cancels or stops listening. The recognized text
     * is then delivered through the RecognizerListener in startIat.
     */
    private void setOpenVoice() {
        voiceDialog = new Dialog(getContext(), R.style.Theme_audioDialog);
        voiceDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(getContext(), R.layout.toast_record_layout, null);
        TextView tv_dialog = view.findViewById(R.id.tv_dialog);
        TextView tv_speek_time = view.findViewById(R.id.tv_speek_time);
        voiceDialog.setContentView(view);

        ivSendSound.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A press while logged out opens login instead of recording; the MOVE and UP
                    // branches check the same condition, so no state changes without a user.
                    if (AppUserInfoManager.getInstance().getUserId()
                            .isEmpty()) {
                        LoginActivity.openActivity(
                                getContext(), getClass().getSimpleName());
                    } else {
                        start_time = System.currentTimeMillis();
                        isPress = true;
                        hasSend = false;
                        hasCancel = false;
                        startIat();
                        tv_dialog.setText("上划取消录音");
                        voiceDialog.show();
                        setTimer(tv_speek_time);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (AppUserInfoManager.getInstance().getUserId()
                            .isEmpty()) {
                        break;
                    }
                    // After 60 s of holding, the recording is stopped and marked both cancelled
                    // and sent, so the result callbacks neither open a comment dialog nor show an
                    // error.
                    if (System.currentTimeMillis() - start_time >= 60 * 1000 && !hasSend && !hasCancel) {
                        hasCancel = true;
                        hasSend = true;
                        isPress = false;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.show(getContext(), "录音已超过最大时长60秒");
                        voiceOver();
                        if (timer != null) {
                            timer.onFinish();
                        }
                    }

                    // Positions are relative to the button, so a y of -100 or higher means the
                    // finger is still near it and the swipe-up hint is shown again.
                    if (event.getY() >= -100) {
                        ToastUtil.show(getContext(), "上划取消录音");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (AppUserInfoManager.getInstance().getUserId()
                            .isEmpty()) {
                        break;
                    }
                    // Skips release events when the press was never started or was already ended
                    // by the 60 s limit.
                    if (!isPress) {
                        break;
                    }
                    long endTime = System.currentTimeMillis();
                    // A release more than 100 px above the button, or less than 1000 ms after the
                    // press, marks the recording cancelled. voiceOver still runs in every case so
                    // the recognizer stops and the dialog closes.
                    if (event.getY() < -100) {
                        ToastUtil.show(getContext(), "已取消");
                        hasCancel = true;
                        if (timer != null) {
                            timer.onFinish();
                        }
                    } else if (endTime - start_time < 1000) {
                        //关闭录音
                        ToastUtil.show(getContext(), "已取消");
                        ToastUtil.show(getContext(),
                                getResources().getString(R.string.bl_voice_short));
                        hasCancel = true;
                        if (timer != null) {
                            timer.onFinish();
                        }
                    }
                    //关闭录音
                    voiceOver();
                    break;
            }
            return true;
        });

    }

    /**
     * Restarts a 60 s countdown that updates the elapsed-seconds label every second. Calling
     * onFinish directly, as the voice code does, only dismisses loadingDialog.
     */
    private void setTimer(TextView tv_speek_time) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows elapsed, not remaining, time. Example: with 57000 ms left it shows 60 - 57
                // = 3 s.
                tv_speek_time.setText("正在说话" +
                        (60 - (millisUntilFinished / 1000)) + "s");
            }

            @Override
            public void onFinish() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }.start();
    }

    /**
     * Clears isPress before stopping, so the onResult that follows treats the recording as
     * released and may send it.
     */
    private void voiceOver() {
        isPress = false;
        mIat.stopListening();
        voiceDialog.cancel();
    }

    /**
     * The parameters are set only when the init callback reports code 0; on any other code the
     * recognizer keeps its defaults.
     */
    private void initIat() {
        mIat = SpeechRecognizer.createRecognizer(getContext(), i -> {
            if (i == 0) {
                // 清空语法和场景参数
                mIat.setParameter("cloud_grammar", null);
                mIat.setParameter("subject", null);
                // 设置返回结果格式
                mIat.setParameter("result_type", "plain");
                // 设置听写引擎
                mIat.setParameter("engine_type", "cloud");
                // 设置语言
                mIat.setParameter("language", "zh_cn");
                // 设置语言区域
                mIat.setParameter("accent", "mandarin");
                // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
                mIat.setParameter("vad_bos", "4000");
                // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
                mIat.setParameter("vad_eos", "5000");
                // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
                mIat.setParameter("asr_ptt", "1");
                // 设置音频保存格式和路径
                mIat.setParameter("audio_format", "wav");
                // getExternalCacheDir() is concatenated as text, so the path is built from
                // whatever that call returns, null included.
                String path = getContext().getExternalCacheDir() + "/tts.wav";
                mIat.setParameter("asr_audio_path", path);
            }
        });
    }

    /**
     * Each press starts a new listening session with its own listener. resultText is reset in
     * onBeginOfSpeech, so text from an earlier recording does not carry over.
     */
    private void startIat() {
        // 此处设置参数
        mIat.setParameter("record_force_stop", "true");
        mIat.startListening(new RecognizerListener() {
            @Override
            public void onBeginOfSpeech() {
                // 重置听写结果
                resultText = new StringBuffer();
            }

            @Override
            public void onEndOfSpeech() {
                // When the recognizer detects the end of speech while the button is still held and
                // nothing was sent, the recording is dropped as too long without input.
                if (isPress && !hasSend) {
                    ToastUtil.show(getContext(), "长时间未录入，已取消");
                    hasCancel = true;
                    if (timer != null) {
                        timer.onFinish();
                    }
                    voiceOver();
                }
            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLastResult) {
                if (timer != null) {
                    timer.onFinish();
                }
                resultText.append(recognizerResult.getResultString());
                //松开后才发送识别结果
                if (!isPress) {
                    if (hasSend) {
                        return;
                    }
                    hasSend = true;
                    if (hasCancel) {
                        hasCancel = false;
                        loadingDialog.dismiss();
                        return;
                    }
                    showComment(true, resultText.toString());
                }
            }

            @Override
            public void onVolumeChanged(int i, byte[] bytes) {
            }

            // Errors after a user cancel stay silent. Otherwise hasSend is set so that a late
            // result cannot open a dialog as well, and a no-sound message is shown.
            @Override
            public void onError(SpeechError speechError) {
                if (!hasCancel) {
                    if (timer != null) {
                        timer.onFinish();
                    }
                    hasSend = true;
                    loadingDialog.dismiss();
                    ToastUtil.show(getContext(), "没有听到任何声音喔");
                }
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
            }
        });
    }

    /**
     * Binds a live program's details: pauses any audio playing elsewhere, stores response and
     * liveId, shows the department logo and sets the follow label.
     * MainApplication.videoPlayPosition is reset to -1.
     */
    public void setBean(LiveDetailResponse response) {
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().pausePlayer();
        }
        this.response = response;
        rlAbove.setVisibility(VISIBLE);
        liveId = this.response.getData().getId();
        ImageLoader.loadCircleCrop(ivDepartmentLogo, response.getData().getHeadUrl());
        MainApplication.videoPlayPosition = -1;
        setIsLike();
        // Hides the follow button when the live belongs to the logged-in user's own official
        // account.
        if (AppUserInfoManager.getInstance().getIsOfficialId() != response.getData().getOfficialNumberId()) {
            tvIsLike.setVisibility(VISIBLE);
        } else {
            tvIsLike.setVisibility(GONE);
        }
    }

    /**
     * isFocus 0 means not followed; any other value shows the followed label and background.
     */
    private void setIsLike() {
        if (response.getData().getIsFocus() == 0) {
            tvIsLike.setText("+关注");
            tvIsLike.setBackgroundResource(R.drawable.shape_live_islike);
        } else {
            tvIsLike.setText("已关注");
            tvIsLike.setBackgroundResource(R.drawable.shape_unlike);
        }
    }

    /**
     * Joins the IM group, loads recent group messages into listMessage, and registers a listener
     * that stores chat-type messages and shows gift messages for this live. Each call adds another
     * listener.
     */
    private void joinGroup() {
        if (AppUserInfoManager.getInstance().getUserId()
                .isEmpty()) {
            return;
        }
        // The same group id is passed to applyJoinGroup and getConversation, so sendPresent later
        // posts to the group joined here.
        TIMGroupManager.getInstance().applyJoinGroup("", "some reason", null);
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, "");
        TIMConversationExt ext = new TIMConversationExt(conversation);
        ext.getMessage(20, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                // Walks the up to 20 fetched messages from the end of the list back to the start.
                // Only messages from the same peer whose first element is custom are parsed; any
                // that fail to parse are skipped.
                for (int i = timMessages.size() - 1; i > -1; i--) {
                    if (
                            "".equals(
                                    timMessages.get(i).getConversation().
                                            getPeer())
                                    && timMessages.get(i).getElement(0) != null
                                    && timMessages.get(i).
                                    getElement(0).getType() == TIMElemType.Custom
                    ) {
                        try {
                            TIMCustomElem elem = (TIMCustomElem) timMessages.get(i).getElement(0);
                            String json = new String(elem.getData());
                            JSONObject jsonObject = new JSONObject(json);
                            // Types below 5 are the ones kept; gift messages (type 5) from history
                            // are not replayed.
                            if (jsonObject.getInt("type") < 5) {
                                listMessage.add(timMessages.get(i));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });


        // Live listener: the first element's custom JSON decides the action. Types below 5 are
        // stored, type 5 is a gift. A missing key or bad JSON throws and is swallowed, so that
        // message is skipped.
        TIMMessageListener msgListener = timMessages -> {
            for (int i = 0; i < timMessages.size(); i++) {
                if (
                        "".equals(
                                timMessages.get(i).getConversation().
                                        getPeer())
                                && timMessages.get(i).getElement(0) != null
                                && timMessages.get(i).
                                getElement(0).getType() == TIMElemType.Custom
                ) {
                    try {
                        TIMCustomElem elem = (TIMCustomElem) timMessages.get(i).getElement(0);
                        String json = new String(elem.getData());
                        JSONObject jsonObject = new JSONObject(json);
                        int type = jsonObject.getInt("type");
                        if (type < 5) {
                            listMessage.add(timMessages.get(i));
                        } else if (type == 5) {
                            int giftType = jsonObject.getInt("giftType");
                            int userId = jsonObject.getInt("userid");
                            String senderName1 = jsonObject.getString("senderName");
                            int giftId = jsonObject.getInt("giftId");
                            int num = jsonObject.getInt("num");
                            String head = jsonObject.getString("head");
                            String giftUrl = jsonObject.getString("giftUrl");
                            String giftName = jsonObject.getString("giftName");
                            int programId = jsonObject.getInt("programId");
                            // Gifts sent for another program in the same group are ignored. The
                            // incoming num is passed as the count, and only a count of 0 would
                            // make addGifView broadcast again.
                            if (programId == liveId) {
                                addGifView(userId, giftId, num, head, giftUrl, giftName, senderName1, giftType);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }

            // Returning false lets other registered message listeners also receive these messages.
            return false;
        };
        TIMManager.getInstance().addMessageListener(msgListener);
    }

    public void setGiftList(List<LiveGiftResponse.DataBean.GiftsBean> gifts) {
        giftList = gifts;
    }

    private void setClickListener() {

        ivReturn.setOnClickListener(v -> {

        });

        ivShare.setOnClickListener(v -> {

        });

        // The assignment flips isFullScreen and tests the new value: true calls backPress, false
        // calls gotoFullscreen.
        ivFullScreen.setOnClickListener(v -> {
            if (isFullScreen = !isFullScreen) {
                // 进入竖屏
                backPress();
            } else {
                // 进入横屏
                gotoFullscreen();
            }
        });

        ivOpenGift.setOnClickListener(v -> {
            showGiftList();
        });

        rlPushComment.setOnClickListener(v -> {
            showComment(
                    false, "");

        });

        tvIsLike.setOnClickListener(v -> {
            focusOfficial();
        });

        // MultipleClicksUtil.isShortClick filters rapid repeat taps so the official page opens
        // only once.
        ivDepartmentLogo.setOnClickListener(v -> {
            if (MultipleClicksUtil.isShortClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("id", response.getData().getOfficialNumberId());
            OfficialActivity
                    .openActivity(getContext(), bundle);
        });

    }

    /**
     * Sends the opposite of the current follow state: isFocus 0 sends "1", anything else sends
     * "0". The local state flips only in focusOfficialSuccess.
     */
    private void focusOfficial() {
        if (

                AppUserInfoManager.getInstance().getUserId()
                        .isEmpty()) {
            LoginActivity.openActivity(getContext(), getClass().getSimpleName());

            return;
        }
        FocusOfficialRequest request = new FocusOfficialRequest();
        request.setIsFocus(response.getData().getIsFocus() == 0 ? "1" : "0");
        request.setOfficialNumberId(response.getData().getOfficialNumberId());
        focusOfficialPresenter.focusOfficial(request);
    }

    /**
     * selectPosition is set when a gift is picked and reset to -1 when the dialog closes;
     * giftBuy keeps it in buyGiftPosition for giftBuySuccess.
     */
    private void showGiftList() {
        // The first callback fires when a gift is chosen and starts the purchase; the second fires
        // when the dialog closes. getContext() must be a MutualBaseActivity, or the cast throws.
        HorizontalLiveGiftDialog bottomDialog =
                new HorizontalLiveGiftDialog(giftList, (id, type, position) -> {
                    this.selectPosition = position;
                    giftBuy(id, type);
                }, () -> this.selectPosition = -1);

        bottomDialog.show(((MutualBaseActivity) getContext()).getSupportFragmentManager(),
                "commentDialog");
    }

    private void giftBuy(int giftId, int giftType) {
        if (AppUserInfoManager.getInstance().getUserId()
                .isEmpty()) {
            LoginActivity.openActivity(getContext(), getClass().getSimpleName());
            return;
        }
        this.buyGiftId = giftId;
        this.giftType = giftType;
        // Kept so that giftBuySuccess can index giftList after the dialog's close callback has
        // reset selectPosition to -1.
        this.buyGiftPosition = selectPosition;
        GiftBuyRequest request = new GiftBuyRequest();
        request.setType(giftType);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        request.setGiftId(giftId);
        request.setObject_id(liveId);
        liveGiftPresenter.giftBuy(request);
    }

    /**
     * Configures the danmaku layer once: stroke style, 1.2x scroll speed and text scale, at most 5
     * scrolling lines, no merging of duplicates, and a 40 margin between items. It starts with an
     * empty set, because comments are only added at runtime.
     */
    private void initDanmu() {
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); // 滚动弹幕最大显示5行

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mContext = DanmakuContext.create();

        // 弹幕样式、速度、字号及最大显示行数
        mContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(
                        1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair).setDanmakuMargin(40);

        // Tapping the danmaku view's blank area toggles the player controls, the same as tapping
        // the video.
        mDanmakuView = (IDanmakuView) findViewById(R.id.sv_danmaku);
        mDanmakuView
                .setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
                    @Override
                    public boolean onDanmakuClick(IDanmakus danmakus) {
                        BaseDanmaku latest = danmakus.last();
                        return latest != null;
                    }

                    @Override
                    public boolean onViewClick(IDanmakuView view) {
                        onClickUiToggle();
                        return false;
                    }

                    @Override
                    public boolean onDanmakuLongClick(IDanmakus danmakus) {
                        return false;
                    }
                });
        // The parser returns an empty Danmakus, so nothing is preloaded; getCommentListSuccess and
        // postCommentSuccess add items later.
        mDanmakuView.prepare(new BaseDanmakuParser() {
            @Override
            protected Danmakus parse() {
                return new Danmakus();
            }
        }, mContext);
        mDanmakuView.showFPS(false);
        mDanmakuView.enableDanmakuDrawingCache(true);

    }

    /**
     * Starts the danmaku clock only when the video is prepared, so comment times line up with
     * playback.
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        this.mDanmakuView.start();
    }

    /**
     * Needs setBean to have run, since it reads response. The comment is stamped with the danmaku
     * view's current time, and object type 11 is sent with it.
     */
    private void publishComment(String comment) {
        PostCommentRequest request = new PostCommentRequest();
        request.setAtTime(mDanmakuView.getCurrentTime());
        request.setContent(comment);
        request.setObjectId(response.getData().getId());
        request.setObjectType(11);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        postCommentPresenter.postComment(request);
    }


    /**
     * Each state override passes a set of visibilities, but setAllControlsVisiblity below applies
     * only the start and loading values.
     */
    @Override
    public void changeUiToNormal() {
        setAllControlsVisiblity(VISIBLE, GONE,
                VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingShow() {
        setAllControlsVisiblity(VISIBLE, VISIBLE,
                INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
        if (mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }

    }

    @Override
    public void changeUiToPlayingClear() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE,
                INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
        updateStartImage();
        if (mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    @Override
    public void onStatePlaying() {

        super.onStatePlaying();
        this.setAllControlsVisiblity(INVISIBLE, INVISIBLE,
                INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
        this.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPauseShow() {
        setAllControlsVisiblity(VISIBLE, VISIBLE,
                VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
        if (!mDanmakuView.isPaused()) {
            mDanmakuView.pause();
        }
    }

    @Override
    public void changeUiToPauseClear() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE,
                INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
        if (!mDanmakuView.isPaused()) {
            mDanmakuView.pause();
        }
    }

    @Override
    public void changeUiToComplete() {
        setAllControlsVisiblity(GONE, VISIBLE,
                VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToError() {
        setAllControlsVisiblity(VISIBLE, VISIBLE,
                VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
        updateStartImage();
    }

    /**
     * Applies startCon and loadingCon to the base class's start button and loading bar, forces
     * rlAbove visible, and then lets updateStartImage set the overlay controls by ScreenType.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startCon,
                                        int loadingCon, int posterCon, int clarityCon, int retryLayoutCon) {
        rlAbove.setVisibility(VISIBLE);
        startButton.setVisibility(startCon);
        loadingProgressBar.setVisibility(loadingCon);
        updateStartImage();
    }

    /**
     * After playback ends, the replay text is reused as a non-clickable end-of-live label, and the
     * layout returns to the normal-screen controls.
     */
    @Override
    public void gotoNormalCompletion() {
        super.gotoNormalCompletion();
        ScreenType = 1;
        replayTextView.setText("直播已结束");
        replayTextView.setVisibility(VISIBLE);
        replayTextView.setClickable(false);
        updateStartImage();
    }

    /**
     * Every state change ends here, so the top bar stays visible and the custom start icon stays
     * hidden. A ScreenType other than 1 or 2 leaves the overlay controls unchanged.
     */
    @Override
    public void updateStartImage() {
        super.updateStartImage();
        rlAbove.setVisibility(VISIBLE);
        topContainer.setVisibility(VISIBLE);
        ivStart.setVisibility(View.GONE);
        if (ScreenType == 2) {
            rlJoinInteract.setVisibility(View.VISIBLE);
            rlPushComment.setVisibility(View.VISIBLE);
            ivReturn.setVisibility(View.GONE);
        } else if (ScreenType == 1) {
            rlJoinInteract.setVisibility(View.GONE);
            rlPushComment.setVisibility(View.GONE);
            ivReturn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
        ScreenType = 2;
        updateStartImage();
        llGif.setVisibility(VISIBLE);
        ll_gif_large.setVisibility(VISIBLE);
    }

    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
        llGif.setVisibility(GONE);
        ll_gif_large.setVisibility(GONE);
        ScreenType = 1;
        updateStartImage();
    }

    /**
     * The base click handling runs first; this then adds its own behavior for the start,
     * fullscreen and back ids.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.start:
                // Without a playable URL only a toast is shown and the state is left unchanged.
                if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                    ToastUtil.show(getContext(), R.string.no_url);
                    return;
                }
                // Playing calls mediaInterface.start() and pause calls pause() on the same state
                // value. In the preparing state the spinner is simply shown again.
                if (state == STATE_NORMAL) {
                    startVideo();
                } else if (state == STATE_PLAYING) {
                    mediaInterface.start();
                    onStatePlaying();
                } else if (state == STATE_PAUSE) {
                    mediaInterface.pause();
                    onStatePause();
                } else if (state == STATE_AUTO_COMPLETE) {
                    startVideo();
                } else if (state == STATE_PREPARING) {
                    loading.setVisibility(VISIBLE);
                }
                break;
            case R.id.fullscreen:
                if (screen == SCREEN_FULLSCREEN) {
                    isFullScreen = true;
                    llTop.setVisibility(View.GONE);
                } else if (screen == SCREEN_NORMAL) {
                    isFullScreen = false;
                }
                break;
            case R.id.iv_back:
                // 返回竖屏
                backPress();
                isFullScreen = false;
                setAllControlsVisiblity(GONE, VISIBLE,
                        VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                llTop.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Opens the comment input, prefilled with dictated text when isXunfei is true. Submitting
     * publishes the text, keeps it in mComment for postCommentSuccess, and turns the danmaku layer
     * on for good.
     */
    public void showComment(boolean isXunfei, String voicse) {
        if (isShowDanmu) {
            rlDanmu.setVisibility(VISIBLE);
        } else {
            rlDanmu.setVisibility(GONE);
        }
        commentDialog = new KeyMapDialog(isXunfei, voicse,
                (text, isCheck) -> {
                    this.mComment = text;
                    publishComment(text);
                    commentDialog.dismiss();
                    isShowDanmu = true;
                    rlDanmu.setVisibility(VISIBLE);
                });

        commentDialog.show(((MutualBaseActivity) getContext()).getSupportFragmentManager(),
                "commentDialog");
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        loading.setVisibility(VISIBLE);
        this.setAllControlsVisiblity(VISIBLE, VISIBLE,
                INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    /**
     * Adds one scrolling live comment at the given time on the danmaku clock. It skips silently if
     * the factory returns null, and shows a fallback guest name when the sender name is null or
     * empty.
     */
    private void addDanmaku(String comment, long delayTime, String atomName) {
        BaseDanmaku danmaku = mContext.mDanmakuFactory
                .createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        if (atomName == null || "".equals(atomName)) {
            atomName = "游客";
        }
        // The sender name and comment are joined with a fixed separator, and MyDanmakuStyle, set
        // as cache stuffer just below, draws the result.
        danmaku.text = atomName + "<:]" + comment;
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.isLive = true;
        danmaku.setTime(delayTime);
        danmaku.textSize = DimensionUtil
                .dp2px(13);
        danmaku.textColor = Color.WHITE;
        // The cache stuffer is set again on every call; releaseResource clears Spanned text when
        // an item's resources are released.
        mContext.setCacheStuffer(new MyDanmakuStyle(getContext()),
                new BaseCacheStuffer.Proxy() {
                    @Override
                    public void releaseResource(BaseDanmaku danmaku) {
                        if (danmaku.text instanceof Spanned) {
                            danmaku.text = "";
                        }
                    }

                    @Override
                    public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
                    }
                });
        mDanmakuView.addDanmaku(danmaku);
    }

    @Override
    public void basicFailure(String error) {
        ToastUtil.show(getContext(), error);
    }

    /**
     * Each comment is placed at its server atTime on the danmaku clock, and entries with null
     * content are skipped. The list is copied before the loop runs.
     */
    @Override
    public void getCommentListSuccess(AllCommentResponse response) {
        rlDanmu.setVisibility(VISIBLE);
        if (response.getData() != null) {
            List<AllCommentResponse.DataBean.
                    CommentsBean>
                    list =
                    new ArrayList<>(response.getData().getComments());
            for (AllCommentResponse.DataBean.CommentsBean bean : list) {
                if (bean.getContent() != null) {
                    addDanmaku(bean.getContent(), bean.getAtTime(), bean.getNickName());
                }
            }
        }

    }

    @Override
    public void getGiftListSuccess(LiveGiftResponse response) {

    }

    /**
     * Shows the user's own comment 1200 ms ahead of the current danmaku time. It passes an empty
     * name, so it shows under the guest fallback name.
     */
    @Override
    public void postCommentSuccess(PostCommentResponse response) {
        this.addDanmaku(mComment, mDanmakuView.getCurrentTime() + 1200, "");
    }

    @Override
    public void givePraiseSuccess(int praiseNum) {

    }

    @Override
    public void giftBuySuccess() {
        // Count 0 makes addGifView do the combo count and the broadcast. The user id must parse as
        // an int, and buyGiftPosition is the index the gift dialog reported for this purchase.
        addGifView(Integer.parseInt(AppUserInfoManager.getInstance().getUserId()),
                buyGiftId, 0,
                AppUserInfoManager.getInstance().getUserAvatar(),
                giftList.get(buyGiftPosition).getGiftUrl(),
                giftList.get(buyGiftPosition).getName(),
                AppUserInfoManager.getInstance().getUserName(),
                giftType);
    }

    /**
     * Shows or updates a gift banner in llGif. A count of 0 means a purchase by this user: the
     * combo count is computed and broadcast to the group. A banner already shown for the same user
     * and gift updates its count and restarts its 5 s removal timer; otherwise a new banner slides
     * in.
     */
    public void addGifView(int userId, int presentId, int totalCount, String url, String gifUrl, String
            presentName, String senderName, int giftType) {
        // Combo counting, as an example: the first purchase of gift 7 gives 1. A second within
        // 2000 ms gives 1 + 1 = 2. One after 2500 ms starts again at 1. The time is updated on
        // every purchase.
        if (totalCount == 0) {
            GiftBean giftBean = giftHistory.
                    get(presentId);
            if (giftBean == null) {
                giftHistory.put(
                        presentId,
                        new GiftBean(1,
                                System.currentTimeMillis()));
                totalCount = 1;
            } else {
                long time = System.currentTimeMillis();
                if (time - giftBean.getLastSendTime() <
                        2 * 1000) {
                    totalCount = giftBean.getTimes() + 1;
                } else {
                    totalCount = 1;
                }
                giftBean.setTimes(totalCount);
                giftBean.setLastSendTime(time);
            }
            // Broadcasts with the computed count; receivers pass that count back in, so they do
            // not count again.
            sendPresent(presentId, totalCount, gifUrl, presentName, giftType);
        }

        // Type 2 gifts also queue their GIF for full playback in the large area, whether the
        // banner is new or updated.
        if (giftType == 2) {
            addToGifList(gifUrl);
        }
        // Looks for an existing banner from the same user with the same gift id, using the tags
        // set when banners are created.
        boolean hasSame = false;
        int childCount = llGif.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt =
                    llGif.getChildAt(i);
            int tag =
                    (int) childAt.getTag(R.id.user_id);
            int tag1 =
                    (int) childAt.getTag(
                            R.id.present_id);
            if (tag == userId && tag1 ==
                    presentId) {
                hasSame = true;
                ((TextView) childAt.findViewById(R.id.tv_item_present_gif_count)).setText("×" + totalCount);
                // The old timer is cancelled and a new one removes the banner 5 s after this
                // latest send. The removal is posted to the main looper, because TimerTask runs on
                // a background thread.
                Timer timer = (Timer) childAt.getTag(R.id.timer);
                if (timer != null) {
                    timer.cancel();
                    timer = new Timer();
                    Timer finalTimer = timer;
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Handler mHandler = new Handler(Looper.getMainLooper()) {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    llGif.removeView(childAt);
                                }
                            };
                            mHandler.sendEmptyMessage(0);
                        }
                    }, 5000);
                    childAt.setTag(R.id.timer, finalTimer);
                }
                break;
            }
        }

        // New banners: type 1 uses the small layout with an animated gift image, and any other
        // type uses the large-item layout without one. Both go into llGif with a 5 s removal
        // timer.
        if (!hasSame) {
            if (giftType == 1) {
                View inflate = View.inflate(getContext(),
                        R.layout.item_present_gif, null);
                inflate.setTag(R.id.user_id, userId);
                inflate.setTag(R.id.present_id,
                        presentId);
                // The timer is stored as a tag so a repeat of the same gift can cancel it and
                // extend the banner's life.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Handler mHandler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                llGif.removeView(inflate);
                            }
                        };
                        mHandler.sendEmptyMessage(0);
                    }
                }, 5000);
                inflate.setTag(R.id.timer, timer);
                ImageView ivHeadSmall =
                        inflate.findViewById(R.id.iv_item_present_gif_head);
                TextView tvNickSmall =
                        inflate.findViewById(
                                R.id.tv_item_present_gif_nick);
                ImageView ivGifSmall =
                        inflate.findViewById(
                                R.id.iv_item_present_gif_present);
                TextView tvPresentNameSmall =
                        inflate.findViewById(
                                R.id.tv_item_present_gif_present);
                TextView tvPresentCountSmall =
                        inflate.findViewById(
                                R.id.tv_item_present_gif_count);
                ImageLoader.loadCircleCrop(ivHeadSmall, url);
                tvNickSmall.setText(senderName);
                ImageLoader.loadGif(
                        ivGifSmall,
                        gifUrl, null);
                tvPresentNameSmall.setText("送出" + presentName);
                tvPresentCountSmall.setText("×" + totalCount);
                llGif.addView(inflate);
                moveIn(inflate);
            } else {
                View inflate =
                        View.inflate(getContext(),
                                R.layout.item_present_gif_large, null);
                inflate.setTag(R.id.user_id,
                        userId);
                inflate.setTag(R.id.present_id,
                        presentId);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Handler mHandler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                llGif.removeView(inflate);
                            }
                        };
                        mHandler.sendEmptyMessage(0);
                    }
                }, 5000);
                inflate.setTag(R.id.timer, timer);
                ImageView ivHeadSmall =
                        inflate.findViewById(R.id.iv_item_present_gif_head);
                TextView tvNickSmall =
                        inflate.findViewById(
                                R.id.tv_item_present_gif_nick);
                TextView tvPresentNameSmall =
                        inflate.findViewById(
                                R.id.tv_item_present_gif_present);
                TextView tvPresentCountSmall =
                        inflate.findViewById(
                                R.id.tv_item_present_gif_count);
                ImageLoader.loadCircleCrop(ivHeadSmall, url);
                tvNickSmall.setText(senderName);
                tvPresentNameSmall.setText("送出" + presentName);
                tvPresentCountSmall.setText("×" + totalCount);

                llGif.addView(inflate);
                moveIn(inflate);
            }
            // Runs only after a new banner was added, limiting how many banners stay in llGif.
            cleanGif();
        }
    }

    /**
     * Posts a type 5 custom JSON message to the joined group, with the keys the listener in
     * joinGroup reads back. A JSON error is swallowed and sends whatever was already filled in.
     * conversation is set only by joinGroup for a logged-in user.
     */
    private void sendPresent(int presentId,
                             int totalCount, String gifUrl, String presentName, int giftType) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 5);
            jsonObject.put("giftType", giftType);
            jsonObject.put("userid", AppUserInfoManager.getInstance().getUserId());
            jsonObject.put("senderName", AppUserInfoManager.getInstance().getUserId());
            jsonObject.put("giftId", presentId);
            jsonObject.put("num", totalCount);
            jsonObject.put("head", SpData.getHead());
            jsonObject.put("giftUrl", gifUrl);
            jsonObject.put("giftName", presentName);
            jsonObject.put("programId", liveId);
            jsonObject.put("senderUrl", AppUserInfoManager.getInstance().getUserAvatar());
        } catch (Exception e) {
        }
        // getBytes() and the receiving new String(byte[]) both use the platform default charset.
        elem.setData(jsonObject.toString().getBytes());
        msg.addElement(elem);
        conversation.sendMessage(msg, null);
    }

    /**
     * Duplicate URLs are ignored while still queued. Playback starts only when the queue goes from
     * empty to one, because otherwise startPlay's own chain will reach the new entry.
     */
    public void addToGifList(String s) {
        if (listGifLarge.contains(s)) {
            return;
        }
        listGifLarge.add(s);
        if (listGifLarge.size() == 1) {
            startPlay();
        }
    }

    /**
     * Plays the queue head once in ll_gif_large and moves on when it ends or fails; each path
     * removes index 0 and calls startPlay again until the queue is empty.
     */
    public void startPlay() {
        if (listGifLarge.size() == 0) {
            return;
        }
        String gifUrl = listGifLarge.get(0);
        ImageView imageView = new ImageView(getContext());
        // A new ImageView replaces the previous one on each run and is set to fill the area.
        ll_gif_large.removeAllViews();
        ll_gif_large.addView(imageView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.requestLayout();
        // A successful onResourceReady schedules the advance after the GIF has played. A failed
        // load, or a missing field or method, drops this URL and starts the next at once.
        ImageLoader.loadGif(imageView, gifUrl, new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target,
                                        boolean isFirstResource) {
                ll_gif_large.post(() -> {
                    listGifLarge.remove(0);
                    startPlay();
                });
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                try {
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);

                    Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                    gifFrameLoaderField.setAccessible(true);

                    Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);

                    // Reaches the decoder through Glide's private state, frame loader and decoder
                    // fields, so its per-frame delays can be read.
                    Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(stateField.get(resource)));

                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);

                    // Plays the GIF once; the full play time is then the sum of all frame delays.
                    resource.setLoopCount(1);
                    int count = resource.getFrameCount();
                    int delay = 0;
                    // Example: 20 frames with a delay of 50 each give 1000, which is passed as
                    // milliseconds to sendEmptyMessageDelayed.
                    for (int i = 0; i < count; i++) {
                        delay += (int) getDelay.invoke(gifDecoder, i);
                    }
                    Handler mHandler = new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            imageView.setImageResource(R.color.transparent);
                            listGifLarge.remove(0);
                            startPlay();
                        }
                    };
                    // After the delay the image is cleared and the next GIF starts.
                    mHandler.sendEmptyMessageDelayed(0, delay);
                } catch (NoSuchFieldException | InvocationTargetException | NoSuchMethodException |
                        IllegalAccessException |
                        ClassNotFoundException ignored) {
                    // Without the decoder delays there is no way to time the GIF, so it is dropped
                    // at once and the next one starts.
                    listGifLarge.remove(0);
                    startPlay();
                }
                return false;
            }
        });

    }


    /**
     * Slides a view in from 200 dp to the left of its current x, animating translationX over 300
     * ms.
     */
    public void moveIn(View inflate) {
        float x = inflate.getX();
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(inflate,
                PropertyValuesHolder.ofFloat("translationX", inflate.getX() - DimensionUtil.dp2px(200),
                        x));
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * With more than two children, removes count - 2 of them, leaving two in llGif.
     */
    public void cleanGif() {
        int count = llGif.getChildCount();
        if (count > 2) {
            for (int i = 0; i < count - 2; i++) {
                llGif.removeViewAt(i);
            }
        }

    }

    private String getFormatDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(c.getTime());
    }

    long start_time = 0;

    /**
     * Flips the local follow flag that focusOfficial sent, shows any points earned when the score
     * is not 0, and refreshes the follow button.
     */
    @Override
    public void focusOfficialSuccess(AddPlayCountResponse response) {
        this.response.getData().setIsFocus(this.response.getData().getIsFocus() == 0 ? 1 : 0);
        if (response.getData().getScore().
                getScore() != 0) {
            ToastSameIosUtil.show(getContext(), "积分+" +
                    response.getData().getScore().getScore(), true);
        }
        setIsLike();
    }

    /**
     * LoginActivity is opened with this class's simple name; a matching event on the main thread
     * means that login is done, so the group join skipped while logged out runs now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse response) {
        if (response.getMessage().equals(
                getClass().getSimpleName())) {
            joinGroup();
        }
    }
}
