/*
 * Runs a landscape live-broadcast screen: it loads the program named by the intent's id, starts
 * its stream in LivingHorizontalPlay, joins the program's IM group, and keeps chat, likes and gift
 * animations in step between local actions and custom group messages. Most user actions go out two
 * ways: a server request through one of the four presenters, whose success callbacks come back
 * into this activity, and a JSON custom message to the group so other viewers update too. Chat
 * rows from history, from own sends and from incoming messages are merged in one insertion-ordered
 * map that backs the chat list. Gifts appear as rows that remove themselves after five seconds,
 * and type 2 gifts also queue for full-screen GIF playback one at a time. A shopping panel polls
 * the goods list and opens product pages in a WebView that hands payment schemes to outside apps,
 * and a push-to-talk button feeds speech recognition into a prefilled comment dialog.
 */
package com.soldemex.trafficsound.ui.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.GiftBuyRequest;
import cn.com.zenvifen.network.model.request.GivePraiseRequest;
import cn.com.zenvifen.network.model.request.LiveDescRequest;
import cn.com.zenvifen.network.model.request.LiveShoppingRequest;
import cn.com.zenvifen.network.model.request.PostCommentRequest;
import cn.com.zenvifen.network.model.request.SetLiveCountRequest;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.HistoryCommentResponse;
import cn.com.zenvifen.network.model.response.LiveDetailResponse;
import cn.com.zenvifen.network.model.response.LiveGiftResponse;
import cn.com.zenvifen.network.model.response.LiveShoppingResponse;
import cn.com.zenvifen.network.model.response.PostCommentResponse;
import cn.com.zenvifen.util.BitmapUtil;
import cn.com.zenvifen.util.ImageLoader;
import cn.jzvd.Jzvd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.airbnb.lottie.LottieAnimationView;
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
import com.soldemex.common.util.DimensionUtil;
import com.soldemex.common.util.LogUtil;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.GiftBean;
import com.soldemex.trafficsound.MainApplication;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.services.BroadcastPlayService;
import com.soldemex.trafficsound.tool.SpData;
import com.soldemex.trafficsound.ui.common.listener.PostCommentListener;
import com.soldemex.trafficsound.ui.common.presenter.PostCommentPresenter;
import com.soldemex.trafficsound.ui.interact.listener.LiveGiftListener;
import com.soldemex.trafficsound.ui.interact.presenter.LiveGiftPresenter;
import com.soldemex.trafficsound.ui.live.adapter.LiveGoodsAdapter;
import com.soldemex.trafficsound.ui.live.adapter.TimAdapter;
import com.soldemex.trafficsound.ui.live.listener.GetLiveDetailListener;
import com.soldemex.trafficsound.ui.live.listener.LiveGoodsListListener;
import com.soldemex.trafficsound.ui.live.liveplay.LivingHorizontalPlay;
import com.soldemex.trafficsound.ui.live.presenter.GetLiveDetailPresenter;
import com.soldemex.trafficsound.ui.live.presenter.LiveGoodsListPresenter;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.share.ShareOtherDialog;
import com.soldemex.trafficsound.ui.share.ShareUtil;
import com.soldemex.trafficsound.ui.web.JsBridgeCallback;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;
import com.soldemex.trafficsound.widget.dialog.KeyMapDialog;
import com.soldemex.trafficsound.widget.dialog.LiveGiftDialog;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.controller.IDanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 横屏播放页面
 */
public class LivingHorizontalActivity extends MutualBaseActivity implements GetLiveDetailListener,
        PostCommentListener, LiveGoodsListListener, LiveGiftListener {

    /**
     * Player view for the stream; this activity reaches into its startButton, mDanmakuView,
     * ivReturn and ivShare members directly, so those must exist once the detail response arrives.
     */
    @BindView(R.id.live_horizontal_play)
    LivingHorizontalPlay livingHorizontalPlay;
    /**
     * Chat list; its rows are always rebuilt from messageHistory by setChatDataAndScroll rather
     * than appended one by one.
     */
    @BindView(R.id.tim_recyclerView)
    RecyclerView rvMessage;
    /**
     * Holds at most one full-screen ImageView at a time, because startPlay clears it before adding
     * the next GIF.
     */
    @BindView(R.id.ll_gif_large)
    LinearLayout llGifLarge;
    /**
     * Container of gift rows; each row carries user_id, present_id and timer tags that addGifView
     * uses to find and refresh it, and cleanGif trims it to two children.
     */
    @BindView(R.id.ll_live_gif)
    LinearLayout llLiveGif;
    @BindView(R.id.rl_shopping)
    RelativeLayout rlShopping;//商品列表
    @BindView(R.id.rv_shopping)
    RecyclerView rvShopping;//商品列表
    @BindView(R.id.web_good_detail)
    WebView webGoodDetail;//商品详情
    /**
     * Shown for every like, local or remote, and hidden again by the end listener registered in
     * onCreate.
     */
    @BindView(R.id.praise_anim)
    LottieAnimationView likeAnim;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;//点赞数
    /**
     * Push-to-talk button; all of its touch handling is installed by setOpenVoice, not by the
     * OnClick binding.
     */
    @BindView(R.id.iv_open_send_sound)
    ImageView ivSendSound;//发送录音
    @BindView(R.id.iv_close)
    ImageView ivClose;//关闭
    @BindView(R.id.tv_cancel)
    TextView tvCancel;//取消
    private Bitmap shareBitmap;//分享时候的bitmap
    private ShareOtherDialog shareOtherDialog;//分享布局
    private int shareId;//分享的直播id
    /**
     * Stays -1 when the intent has no "id" extra, which makes loadData skip every request; also
     * used to drop incoming gift messages meant for another program.
     */
    private int liveId;//直播节目id
    /**
     * Displayed like total: seeded from the detail response, raised by one for each local tap and
     * each incoming type 7 message, and replaced by a nonzero server total in givePraiseSuccess.
     */
    private int likenCount;
    /**
     * IM group id from the detail response; null until then, and joinGroup does nothing while it
     * is null.
     */
    private String mGroupId;
    private String shareTitle;
    /**
     * Filled by shouldInterceptRequest and sent as the "referer" header when a wx.tenpay.com URL
     * is loaded; null until some request carried a Referer.
     */
    private String refer;//支付页面请求的Referer
    private String shareUrl;//分享链接
    private GetLiveDetailPresenter getLiveDetailPresenter;
    private LiveGiftPresenter liveGiftPresenter;
    private PostCommentPresenter postCommentPresenter;
    private LiveGoodsListPresenter liveGoodsListPresenter;
    /**
     * Chat rows keyed by a dedup string (user id plus content for live messages, nickname plus
     * create time for history); a LinkedHashMap keeps first-insertion order, so a repeated key
     * replaces the row's value without moving it.
     */
    private final Map<String, HistoryCommentResponse.DataBean> messageHistory = new LinkedHashMap<>();
    private final TimAdapter timAdapter = new TimAdapter();
    /**
     * Null until getLiveDetailSuccess copies it from the player; publishComment silently drops
     * comments while it is null because it needs the danmaku clock.
     */
    private IDanmakuView mDanmakuView;
    private KeyMapDialog commentDialog;
    private SpeechRecognizer mIat;
    /**
     * Recreated at each onBeginOfSpeech and appended with every recognizer result chunk, so it
     * holds the text of the current recording only.
     */
    private StringBuffer resultText;
    /**
     * Last comment the user published; reused to prefill the dialog when a recording hits the 60
     * second limit.
     */
    private String mComment = "";
    /**
     * Countdown shown in the recording dialog; replaced for each recording by setTimer.
     */
    private CountDownTimer timer;
    private Dialog voiceDialog;
    private final List<LiveShoppingResponse.DataBeanX.DataBean> goodsList = new ArrayList<>();
    private final LiveGoodsAdapter liveGoodsAdapter = new LiveGoodsAdapter();
    /**
     * Null until getGiftListSuccess; giftBuySuccess indexes it with selectPosition, so a purchase
     * must come from a list that has loaded.
     */
    private List<LiveGiftResponse.DataBean.GiftsBean> giftList;
    /**
     * buyGiftId, selectPosition and giftType are written when a gift is chosen and read back in
     * giftBuySuccess, so the success callback describes the gift of the most recent purchase.
     */
    private int buyGiftId;
    private int selectPosition = -1;
    private int giftType = 0;
    /**
     * Running sum of vertical scroll on the goods list; while it is above 0 the 30 second goods
     * poll skips its request so the list does not reset under the user.
     */
    private int overallYScroll = 0;
    /**
     * Queue of large-gift GIF URLs; index 0 is the one playing and stays in the list until it
     * finishes, which lets addToGifList reject a URL that is already playing or waiting.
     */
    private final List<String> listGifLarge = new ArrayList<>();
    /**
     * Time of the last touch-down on the record button, used for both the 60 second limit and the
     * one second minimum.
     */
    private long startTime = 0;
    private LoadingDialog loadingDialog;
    /**
     * Handle to the goods polling subscription; disposed when an unlogged user taps the shopping
     * button.
     */
    private Disposable intervalDisposable;
    /**
     * Group conversation set by joinGroup; sends are skipped while it is null.
     */
    private TIMConversation conversation;
    /**
     * Kept so the same listener can be removed before a new one is added and again in onDestroy.
     */
    private TIMMessageListener messageListener;
    /**
     * 记录刚发送的礼物
     */
    private final Map<Integer, GiftBean> giftHistory = new HashMap<>();
    /**
     * These three flags coordinate the touch handler with the recognizer callbacks; hasSend
     * ensures each recording ends in at most one outcome (a comment dialog, a cancel, or an error
     * toast), and hasCancel tells onResult to discard the text.
     */
    boolean hasCancel;//取消录音
    boolean isPress;//正在录音
    boolean hasSend;//已发送录音

    /**
     * Views are bound by ButterKnife before initView, initWebView and setOpenVoice run, since all
     * three use bound views; the loading dialog is created first because the voice handlers show
     * and dismiss it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_horizontal);
        loadingDialog = new LoadingDialog(this);
        ButterKnife.bind(this);
        livingHorizontalPlay = findViewById(R.id.live_horizontal_play);
        initView();
        initWebView(webGoodDetail);
        initIat();
        setOpenVoice();
        // Stops BroadcastPlayService before this screen starts its own stream.
        stopService(new Intent(this, BroadcastPlayService.class));
        // Only the end of the like animation matters here: it hides the Lottie view so the overlay
        // does not stay on top of the player.
        likeAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                likeAnim.setVisibility(View.GONE);
            }
        });
        // Subscribes onMessageEvent; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the product-detail WebView so its page pauses and
        // resumes with the screen.
        webGoodDetail.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webGoodDetail.onPause();
    }

    @Override
    protected void onDestroy() {
        // Tears down the player, the WebView and the IM listener before super.onDestroy, so no SDK
        // callback reaches views of a finished activity.
        if (livingHorizontalPlay != null) {
            livingHorizontalPlay.removeAllViews();
        }
        // Releases every Jzvd player, not just the one on this screen.
        Jzvd.releaseAllVideos();
        if (webGoodDetail != null) {
            webGoodDetail.stopLoading();
            webGoodDetail.destroy();
        }
        if (messageListener != null) {
            // Without this removal the IM SDK would keep calling the lambda from joinGroup, which
            // holds this activity and its views.
            TIMManager.getInstance().removeMessageListener(messageListener);
            messageListener = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_Like, R.id.tv_open_dialog, R.id.iv_send_gift, R.id.ll_shopping_top,
            R.id.iv_open_shopping, R.id.iv_close, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_cancel has two roles: with the goods list visible it closes the panel; with a
            // product page visible (its text was set to "返回" by the item click) it goes back to
            // the list.
            case R.id.tv_cancel:
                if (rvShopping.getVisibility() == View.VISIBLE) {
                    rlShopping.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.GONE);
                    rvShopping.setVisibility(View.VISIBLE);
                    webGoodDetail.setVisibility(View.GONE);
                    tvCancel.setText("取消");
                }
                break;
            // Closing the panel also resets it to list mode, so the next open shows the goods list
            // rather than the last product page.
            case R.id.iv_close:
                rlShopping.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                rvShopping.setVisibility(View.VISIBLE);
                webGoodDetail.setVisibility(View.GONE);
                tvCancel.setText("取消");
                break;
            case R.id.ll_shopping_top:
                rlShopping.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                rvShopping.setVisibility(View.VISIBLE);
                webGoodDetail.setVisibility(View.GONE);
                tvCancel.setText("取消");
                break;
            case R.id.iv_Like:
                // Drops taps that come too quickly after the previous one, so a burst of taps does
                // not send a burst of likes.
                if (MultipleClicksUtil.isShortClick()) return;
                if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                    LoginActivity.openActivity(this, getClass().getSimpleName());
                } else {
                    // The count is raised locally at once; the type 7 group message lets other
                    // viewers raise theirs, and the server request may later replace the number
                    // through givePraiseSuccess.
                    likenCount++;
                    tvLikeNum.setText(likenCount + "次赞");
                    likeAnim.setVisibility(View.VISIBLE);
                    likeAnim.setAnimation("anim_like.json");
                    likeAnim.setRepeatCount(0);
                    likeAnim.playAnimation();
                    sendPraiseMsg();
                    givePraise();
                }
                break;
            case R.id.iv_send_gift:
                showGiftList();
                break;
            case R.id.tv_open_dialog:
                // Commenting needs a login; otherwise the login screen opens with this class's
                // simple name as tag.
                if (!AppUserInfoManager.getInstance().haveLogin()) {
                    LoginActivity.openActivity(this, getClass().getSimpleName());
                } else {
                    showComment(false, "");
                }
                break;
            case R.id.iv_open_shopping:
                // Without a login the goods poll is stopped; onMessageEvent starts a new poll when
                // an event with this class's tag arrives.
                if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                    LoginActivity.openActivity(this, getClass().getSimpleName());
                    if (intervalDisposable != null) {
                        intervalDisposable.dispose();
                        intervalDisposable = null;
                    }
                    return;
                }
                // The panel opens only when the poll has already delivered at least one product.
                if (goodsList.size() > 0) {
                    rlShopping.setVisibility(View.VISIBLE);
                } else {
                    showToast("当前直播没有商品");
                }
                break;
        }
    }

    /**
     * 发送点赞消息
     */
    private void sendPraiseMsg() {
        // A no-op until joinGroup has created the conversation; the payload is just {"type":7},
        // the same type the joinGroup listener treats as a like from another viewer.
        if (conversation == null) return;
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        JSONObject sendData = new JSONObject();
        try {
            sendData.put("type", 7);
        } catch (Exception e) {
        }
        // The receiving side decodes with new String(bytes), so both sides rely on the same
        // default charset.
        elem.setData(sendData.toString().getBytes());
        msg.addElement(elem);
        // The send callback is null, so a failed like broadcast is not reported.
        conversation.sendMessage(msg, null);
    }

    /**
     * Checks login again, since it can be reached from paths other than the like button; a success
     * callback from the presenter arrives in givePraiseSuccess with the new total.
     */
    private void givePraise() {
        if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
            LoginActivity.openActivity(this, getClass().getSimpleName());
        } else {
            GivePraiseRequest request = new GivePraiseRequest();
            request.setObjectId(liveId);
            request.setUserId(AppUserInfoManager.getInstance().getUserId());
            request.setUserToken(AppUserInfoManager.getInstance().getUserToken());
            request.setOperationType(1);
            request.setPariseType(1);
            request.setType(2);
            liveGiftPresenter.givePrise(request);
        }
    }

    private void initIat() {
        // The recognizer parameters are applied only inside the init callback and only when it
        // reports code 0; on any other code the recognizer keeps its defaults.
        mIat = SpeechRecognizer.createRecognizer(this, code -> {
            if (code == 0) {
                mIat.setParameter("cloud_grammar", null);
                mIat.setParameter("subject", null);
                mIat.setParameter("result_type", "plain");
                mIat.setParameter("engine_type", "cloud");
                mIat.setParameter("language", "zh_cn");
                mIat.setParameter("accent", "mandarin");
                mIat.setParameter("vad_bos", "4000");
                mIat.setParameter("vad_eos", "5000");
                mIat.setParameter("asr_ptt", "1");
                mIat.setParameter("audio_format", "wav");
                // The recorded audio is also written to a file in the app's external cache
                // directory.
                String path = getExternalCacheDir() + "/tts.wav";
                mIat.setParameter("asr_audio_path", path);
            }
        });
    }

    private void setOpenVoice() {
        voiceDialog = new Dialog(this, R.style.Theme_audioDialog);
        voiceDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(this, R.layout.toast_record_layout, null);
        TextView tvDialog = view.findViewById(R.id.tv_dialog);
        TextView tvSpeekTime = view.findViewById(R.id.tv_speek_time);
        voiceDialog.setContentView(view);
        // The listener returns true for every event it sees, which consumes the whole gesture so
        // the MOVE, UP and CANCEL events keep arriving here.
        ivSendSound.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Without a login only the login screen opens; isPress stays false, so the
                    // later UP event returns early.
                    if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                        LoginActivity.openActivity(this, getClass().getSimpleName());
                    } else {
                        // Each press resets the flags and start time, so nothing carries over from
                        // the previous recording.
                        startTime = System.currentTimeMillis();
                        isPress = true;
                        hasSend = false;
                        hasCancel = false;
                        startIat();
                        // The player's start button is clicked once on press and once more on
                        // release, keeping the two clicks paired for each recording.
                        livingHorizontalPlay.startButton.performClick();
                        tvDialog.setText("上划取消录音");
                        voiceDialog.show();
                        setTimer(tvSpeekTime);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                        return true;
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The 60 second limit is checked only when a MOVE event arrives; hitting it
                    // marks the recording both sent and cancelled so onResult discards its text,
                    // then reopens the comment dialog with the last comment.
                    if (currentTimeMillis2 - startTime >= 60 * 1000 && !hasSend && !hasCancel) {
                        hasCancel = true;
                        hasSend = true;
                        isPress = false;
                        loadingDialog.show();
                        showToast("录音已超过最大时长60秒");
                        voiceOver();
                        timer.onFinish();
                        showComment(false, mComment);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                        return true;
                    }
                    // This click comes before the isPress check so it still pairs with the
                    // press-time click even after the 60 second limit or silence already ended the
                    // recording.
                    livingHorizontalPlay.startButton.performClick();
                    // isPress is already false when the limit or silence ended the recording, and
                    // then there is nothing left to stop.
                    if (!isPress) return true;
                    timer.onFinish();
                    long currentTimeMillis = System.currentTimeMillis();
                    // getY is relative to the button's top, so a value below -100 means the finger
                    // slid more than 100 px above it; for example y = -150 cancels, y = -40 does
                    // not.
                    if (event.getY() < -100) {
                        showToast("已取消");
                        hasCancel = true;
                    } else {
                        // Releases under one second count as too short; for example a 600 ms press
                        // cancels, a 1500 ms press goes on to recognition.
                        if (currentTimeMillis - startTime < 1000) {
                            showToast("已取消");
                            showToast(getResources().getString(R.string.bl_voice_short));
                            hasCancel = true;
                        }
                    }
                    // Stopping the recognizer here makes its final results arrive in onResult with
                    // isPress already false, where hasCancel decides between discarding the text
                    // and opening the dialog.
                    voiceOver();
                    break;
            }
            return true;
        });
    }

    /**
     * A new dialog is built on every call; preserveContext and content go straight into it, and
     * its send callback records the text in mComment before publishing.
     */
    public void showComment(boolean preserveContext, String content) {
        commentDialog = new KeyMapDialog(preserveContext, content, (comment, showInfo) -> {
            mComment = comment;
            publishComment(comment);
            commentDialog.dismiss();
        });
        commentDialog.show(getSupportFragmentManager(), "commentDialog");
    }

    private void voiceOver() {
        // isPress is cleared before stopping so the recognizer callbacks that follow treat the
        // recording as released.
        isPress = false;
        mIat.stopListening();
        voiceDialog.cancel();
    }

    private void startIat() {
        // Set before every start, so each recording uses the same force-stop behaviour.
        mIat.setParameter("record_force_stop", "true");
        mIat.startListening(new RecognizerListener() {

            @Override
            public void onVolumeChanged(int i, byte[] bytes) {
                // 没用
            }

            @Override
            public void onBeginOfSpeech() {
                resultText = new StringBuffer();
            }

            @Override
            public void onEndOfSpeech() {
                // Speech ended while the finger is still down and nothing was sent yet, so the
                // recording is treated as silent and cancelled.
                if (isPress) {
                    if (!hasSend) {
                        showToast("长时间未录入，已取消");
                        hasCancel = true;
                        voiceOver();
                    }
                }
            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                // Chunks are appended before any check, so text that arrives while the button is
                // still held is kept for the result that arrives after release.
                resultText.append(recognizerResult.getResultString());
                // Results before release only accumulate; after release hasSend lets exactly one
                // result per recording decide the outcome.
                if (!isPress) {
                    if (hasSend) return;
                    hasSend = true;
                    if (hasCancel) {//取消发送
                        // A cancelled recording clears hasCancel and dismisses the loading dialog
                        // the 60 second path showed.
                        hasCancel = false;
                        loadingDialog.dismiss();
                    } else {
                        showComment(false, resultText.toString());
                    }
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                // An error on a recording that was not cancelled is the recording's outcome:
                // hasSend blocks any later result from opening the dialog.
                if (!hasCancel) {
                    hasSend = true;
                    loadingDialog.dismiss();
                    showToast("没有听到任何声音喔");
                }
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
                // 没用
            }
        });
    }

    private void setTimer(TextView tvSpeekTime) {
        // Only one countdown runs at a time; the earlier one is cancelled before a new one starts.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows elapsed seconds, not remaining ones: millisUntilFinished 57000 gives 60 -
                // 57 = 3, so the text reads "正在说话3s".
                tvSpeekTime.setText("正在说话" + (60 - (millisUntilFinished / 1000)) + "s");
            }

            @Override
            public void onFinish() {
                // The finish step only dismisses the loading dialog; the touch handler also calls
                // it directly when recording ends.
                if (loadingDialog != null) loadingDialog.dismiss();
            }
        }.start();

    }

    private void showGiftList() {
        // The dialog reports the chosen gift id, type and list position; the position is stored
        // for giftBuySuccess before the purchase request goes out.
        LiveGiftDialog dialog = new LiveGiftDialog(giftList, (giftId, giftType, selectPosition) -> {
            this.selectPosition = selectPosition;
            giftBuy(giftId, giftType);
        }, () -> {
        });
        dialog.show(getSupportFragmentManager(), "commentDialog");
    }

    /**
     * On a login, buyGiftId and giftType are remembered so giftBuySuccess can show the gift that
     * was bought; the result comes back through giftBuySuccess or basicFailure.
     */
    private void giftBuy(int id, int type) {
        if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
            LoginActivity.openActivity(this, getClass().getSimpleName());
        } else {
            buyGiftId = id;
            giftType = type;
            GiftBuyRequest request = new GiftBuyRequest();
            request.setType(type);
            request.setUserId(AppUserInfoManager.getInstance().getUserId());
            request.setGiftId(id);
            request.setObject_id(liveId);
            liveGiftPresenter.giftBuy(request);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // An intent without an "id" leaves liveId at -1, and then no detail, gift list or history
        // is requested.
        if (liveId == -1) return;
        getLiveDetail();
        liveGiftPresenter.getLiveGiftList();
        postCommentPresenter.getHistoryComments(liveId);
    }

    private void getLiveDetail() {
        LiveDescRequest request = new LiveDescRequest();
        request.setId(liveId);
        // The user id is added only for logged-in users; anonymous viewers still get the detail.
        if (AppUserInfoManager.getInstance().haveLogin()) {
            request.setUserId(AppUserInfoManager.getInstance().getUserId());
        }
        getLiveDetailPresenter.getLiveDetail(request);
    }

    @Override
    protected void initVariables() {
        // Reads the intent id and creates the four presenters, each with this activity as its
        // listener; loadData and the click handlers call these presenters.
        super.initVariables();
        getDataFromIntent();
        getLiveDetailPresenter = new GetLiveDetailPresenter(this);
        postCommentPresenter = new PostCommentPresenter(this);
        liveGoodsListPresenter = new LiveGoodsListPresenter(this);
        liveGiftPresenter = new LiveGiftPresenter(this);
    }

    private void getDataFromIntent() {
        liveId = getIntent().getIntExtra("id", -1);
    }

    private void publishComment(String weight) {
        // Posting needs the danmaku clock from the player, which exists only after the detail
        // loaded.
        if (mDanmakuView == null)
            return;
        PostCommentRequest request = new PostCommentRequest();
        // The comment is stamped with the danmaku view's current time; on success
        // postCommentSuccess sends it to the group through sendMsg.
        request.setAtTime(mDanmakuView.getCurrentTime());
        request.setContent(weight);
        request.setObjectId(liveId);
        request.setObjectType(11);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        postCommentPresenter.postComment(request);
    }

    private void initView() {
        rvMessage.setAdapter(timAdapter);
        rvShopping.setAdapter(liveGoodsAdapter);
        // The clicked position indexes goodsList, the same list handed to the adapter, and
        // switches the panel to product-page mode.
        liveGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            rvShopping.setVisibility(View.GONE);
            webGoodDetail.setVisibility(View.VISIBLE);
            tvCancel.setText("返回");
            ivClose.setVisibility(View.VISIBLE);
            loadWebUrl(webGoodDetail, goodsList.get(position).getProductUrl2());
        });
        rvShopping.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // returns to 0 at the top: scrolling down 300 then up 300 gives 0 and lets polling
                // resume.
                overallYScroll = overallYScroll + dy;
            }
        });
    }

    @Override
    public void getLiveDetailSuccess(LiveDetailResponse response) {
        // A response without data changes nothing, so the player stays unconfigured.
        if (response.getData() == null) return;
        int status = response.getData().getStatus();
        // Statuses 2 and 3 both play the HLS URL; for any other status setUp is skipped but the
        // start click below still happens.
        if (status == 2) {
            livingHorizontalPlay.setUp(response.getData().getUrlGroup().getHlsUrl(), response.getData().getBroadcastTitle());
        } else if (status == 3) {
            livingHorizontalPlay.setUp(response.getData().getUrlGroup().getHlsUrl(), response.getData().getBroadcastTitle());
        }
        likenCount = response.getData().getFollow();
        tvLikeNum.setText(likenCount + "次赞");
        // Resets a process-wide play position before the start click begins playback here.
        MainApplication.videoPlayPosition = -1;
        livingHorizontalPlay.startButton.performClick();
        mDanmakuView = livingHorizontalPlay.mDanmakuView;
        livingHorizontalPlay.ivReturn.setOnClickListener(v -> finish());
        // Share values are read from this response when the share button is tapped; the bitmap is
        // made only after a target is chosen.
        livingHorizontalPlay.ivShare.setOnClickListener(v -> {
            shareTitle = response.getData().getBroadcastTitle();
            shareId = response.getData().getId();
            shareUrl = "https://m.radio-live.example/#/other/live?id=" + shareId;
            shareOtherDialog = new ShareOtherDialog(this, id -> {
                shareBitmap = BitmapUtil.drawable2Bitmap(this, R.drawable.icon_share_logo);
                // Targets 0 to 4 map to the five share methods; any other id does nothing.
                switch (id) {
                    case 0:
                        shareWeChat();
                        break;
                    case 1:
                        shareWeChatMoment();
                        break;
                    case 2:
                        shareWeibo();
                        break;
                    case 3:
                        shareQQ();
                        break;
                    case 4:
                        shareQQZone();
                        break;
                }
            });
        });
        // Each detail load, including the reload after login, repeats group join, goods polling
        // and the view-count report.
        livingHorizontalPlay.setBean(response);
        mGroupId = response.getData().getGroupId();
        joinGroup();
        getGoodsList();
        SetLiveCountRequest request = new SetLiveCountRequest();
        request.setId(response.getData().getId());
        getLiveDetailPresenter.setLiveCount(request);
    }

    private void getGoodsList() {
        // interval(0, 30 s) fires once at once and then every 30 seconds on RxJava's computation
        // scheduler; each tick is skipped while the list is scrolled or no user is logged in.
        intervalDisposable = Observable.interval(0, 30, TimeUnit.SECONDS)
                .subscribe((aLong) -> {
                    if (overallYScroll > 0) {
                        return;
                    }
                    if (!AppUserInfoManager.getInstance().haveLogin()) {
                        return;
                    }

                    LiveShoppingRequest request = new LiveShoppingRequest();
                    request.setId(liveId);
                    request.setPageNum(1);
                    request.setPageSize(20);
                    request.setUserId(AppUserInfoManager.getInstance().getUserId());
                    liveGoodsListPresenter.getLiveGoodsList(request);
                }, throwable -> {
                });
        // Errors from the stream are swallowed, and the subscription is handed to the base class
        // through addDisposable.
        addDisposable(intervalDisposable);
    }

    @Override
    public void basicFailure(String msg) {
        // Shared failure callback for the presenters; three specific server messages are
        // suppressed and any other text is shown as a toast.
        if (("该直播不存在带货信息".equals(msg)) || "该节目不存在".equals(msg) || "登录无效".equals(msg)) {
            return;
        }
        showToast(msg);
    }

    @Override
    public void getLiveGoodsListSuccess(LiveShoppingResponse response) {
        if (response.getData() != null) {
            // Only a nonempty page replaces the goods; an empty response keeps the previous list
            // and the panel still opens with it.
            if (response.getData().getData().size() > 0) {
                goodsList.clear();
                goodsList.addAll(response.getData().getData());
                liveGoodsAdapter.setList(goodsList);
            }
        }
    }

    /**
     * 加入直播聊天群
     */
    private void joinGroup() {
        // Needs both a logged-in user and the group id from the detail response; the join request
        // has a null callback, so its result is not checked.
        if (AppUserInfoManager.getInstance().getUserId().isEmpty() || mGroupId == null) {
            return;
        }
        //申请加入该群
        TIMGroupManager.getInstance().applyJoinGroup(mGroupId, "some reason", null);
        //获取某个群的会话
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupId);
        // Handles each message on its own: anything not from this group or whose first element is
        // not custom is skipped, and a malformed payload only drops that one message.
        TIMMessageListener listener = msgs -> {
            for (TIMMessage msg : msgs) {
                if (msg.getConversation().getPeer().equals(mGroupId) && msg.getElement(0) != null) {
                    if (msg.getElement(0).getType() == TIMElemType.Custom) {
                        try {
                            TIMCustomElem elem = (TIMCustomElem) msg.getElement(0);
                            String data = new String(elem.getData());
                            LogUtil.d(data);
                            JSONObject jsonObject = new JSONObject(data);
                            int type = jsonObject.getInt("type");
                            // Types below 5 and type 6 are chat; the key is user id plus content,
                            // so user 42 saying "hi" gives "42hi", and the same text from the same
                            // user again replaces that row instead of adding one.
                            if (type < 5 || type == 6) {
                                String content;
                                content = jsonObject.getString("content");
                                int userId = jsonObject.getInt("userid");
                                messageHistory.put(userId + content, TimAdapter.convertTimMessage(msg));
                                setChatDataAndScroll();
                            } else if (type == 5) {
                                int userId = jsonObject.getInt("userid");
                                int giftId = jsonObject.getInt("giftId");
                                int giftCount = jsonObject.getInt("num");
                                String senderUrl = jsonObject.getString("senderUrl");
                                String giftUrl = jsonObject.getString("giftUrl");
                                String giftName = jsonObject.getString("giftName");
                                String senderName = jsonObject.getString("senderName");
                                int fromLiveId = jsonObject.getInt("programId");
                                int giftType = jsonObject.getInt("giftType");
                                if (fromLiveId == liveId) {
                                    addGifView(userId, giftId, giftCount, senderUrl, giftUrl, giftName, senderName, giftType);
                                }
                            } else if (type == 7) {
                                likenCount++;
                                tvLikeNum.setText(likenCount + "次赞");
                                likeAnim.setVisibility(View.VISIBLE);
                                likeAnim.setAnimation("anim_like.json");
                                likeAnim.setRepeatCount(0);
                                likeAnim.playAnimation();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            // Returning false leaves the messages unconsumed, so other listeners registered with
            // the IM SDK still receive them.
            return false;
        };
        // Any earlier listener is removed first, so reloading the detail (as after a login) does
        // not stack listeners that would each handle every message.
        if (messageListener != null) {
            TIMManager.getInstance().removeMessageListener(messageListener);
        }
        messageListener = listener;
        TIMManager.getInstance().addMessageListener(listener);
    }

    @Override
    public void getHistoryCommentsSuccess(List<HistoryCommentResponse.DataBean> dataBeans) {
        if (dataBeans != null && !dataBeans.isEmpty()) {
            // The response is walked from last element to first, so its last element becomes the
            // first chat row; rows are keyed by nickname plus create time, and repeats keep their
            // first position.
            for (int i = dataBeans.size() - 1; i >= 0; i--) {
                HistoryCommentResponse.DataBean dataBean = dataBeans.get(i);
                messageHistory.put(dataBean.getWxNickName() + dataBean.getCreateTime(), dataBean);
            }
        }
        // The list is refreshed even for an empty response.
        setChatDataAndScroll();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView(WebView webView) {
        // JavaScript and DOM storage are enabled for the product and payment pages, and a fixed
        // marker is appended to the stock user agent.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        String ua = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(ua + "app_apollo");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes jsBridgeCallback to page scripts under the name "android".
        webView.addJavascriptInterface(jsBridgeCallback, "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Cookies are set again after every finished page through WebSiteActivity's
                // helper.
                WebSiteActivity.setCookieForJs(view);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Called for each resource request on a WebView worker thread; refer keeps the
                // most recent Referer seen.
                if (request.getRequestHeaders().containsKey("Referer")) {
                    refer = request.getRequestHeaders().get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never navigates by itself: each URL is
                // either handed to another app or loaded explicitly with loadUrl.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent().setAction("android.intent.action.VIEW")
                            .setData(Uri.parse(url));
                    try {
                        // The weixin pay URL is opened by an outside app; if no app handles it the
                        // failure is ignored.
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                    return true;
                } else if (url.startsWith("alipays:")
                        || url.startsWith("alipay")) {
                    // alipay schemes also go to an outside app; when none can open them a toast
                    // asks the user to install one.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url)));
                    } catch (Exception e) {
                        showToast("请先安装支付宝客服端");
                    }
                } else if (parseScheme(url)) {
                    try {
                        // The intent parsed from the URL has its component and selector cleared
                        // and the BROWSABLE category added, so it can only resolve through
                        // ordinary implicit matching.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                } else if (url.contains("wx.tenpay.com")) {
                    // wx.tenpay.com pages are loaded with the Referer captured earlier; if none
                    // was seen the header value is null.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("referer", refer);
                    view.loadUrl(url, extraHeaders);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    public boolean parseScheme(String url) {
        // Examples: a URL with "platformapi/startapp" is always accepted; one with "platformapi"
        // and "startapp" apart, such as "x/platformapi?a=startapp", is accepted only above Android
        // M.
        if (url.contains("platformapi/startapp")) {
            return true;
        } else
            return Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startapp");
    }

    private void loadWebUrl(WebView wvContent, String url) {
        // http and https URLs are loaded; any other string, such as HTML markup in a product
        // entry, is rendered directly as a UTF-8 page.
        if (URLUtil.isNetworkUrl(url)) {
            wvContent.loadUrl(url);
        } else {
            wvContent.loadData(url, "text/html;charset=UTF-8", null);
        }
    }

    @Override
    public void getGiftListSuccess(LiveGiftResponse response) {
        // Replaces the gift list with a new list and shares it with the player view as well.
        giftList = new ArrayList<>();
        giftList.addAll(response.getData().getGifts());
        if (livingHorizontalPlay != null) {
            livingHorizontalPlay.setGiftList(giftList);
        }
    }

    @Override
    public void giftBuySuccess() {
        // A count of 0 marks the gift as the user's own in addGifView, which then works out the
        // combo count and broadcasts it; this needs a numeric user id for Integer.parseInt and a
        // selectPosition inside giftList.
        addGifView(Integer.parseInt(AppUserInfoManager.getInstance().getUserId()),
                buyGiftId, 0, AppUserInfoManager.getInstance().getUserAvatar(),
                giftList.get(selectPosition).getGiftUrl(),
                giftList.get(selectPosition).getName(),
                AppUserInfoManager.getInstance().getUserName(), giftType);
    }

    @Override
    public void givePraiseSuccess(int allCount) {
        // A server total of 0 keeps the local count: with 11 shown, a total of 15 shows "15次赞"
        // while 0 leaves "11次赞".
        if (allCount != 0) {
            likenCount = allCount;
        }
        tvLikeNum.setText(likenCount + "次赞");
        likeAnim.setVisibility(View.VISIBLE);
        likeAnim.setAnimation("anim_like.json");
        likeAnim.setRepeatCount(0);
        likeAnim.playAnimation();
    }

    @Override
    public void postCommentSuccess(PostCommentResponse response) {
        // Uses the type and content the server returned, not the text the user typed.
        sendMsg(response.getType(), response.getContent());
    }

    /**
     * 发送聊天消息并加入本地消息列表
     */
    private void sendMsg(int type, String content) {
        // Builds the same JSON fields the joinGroup listener reads for chat rows; a user id that
        // is not numeric makes Integer.parseInt throw.
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        JSONObject sendData = new JSONObject();
        int userId = Integer.parseInt(AppUserInfoManager.getInstance().getUserId());
        try {
            sendData.put("type", type);
            sendData.put("content", content);
            sendData.put("senderName", AppUserInfoManager.getInstance().getUserName().trim());
            sendData.put("time", System.currentTimeMillis());
            sendData.put("senderUrl", AppUserInfoManager.getInstance().getUserAvatar());
            sendData.put("userid", userId);
        } catch (Exception ignored) {
        }
        elem.setData(sendData.toString().getBytes());
        msg.addElement(elem);
        // The row is added locally even when no conversation exists yet, under the same user id
        // plus content key the listener uses.
        if (conversation != null) conversation.sendMessage(msg, null);
        messageHistory.put(userId + content, TimAdapter.convertTimMessage(msg));
        setChatDataAndScroll();
    }

    /**
     * 增加礼物到界面
     * (用户id、礼物id、数量、头像、礼物图片、礼物名字、昵称、礼物类型)
     */
    public void addGifView(final int userId, int presentId, int number, final String headUrl, final String giftUrl,
                           final String giftName, final String nickName, int giftType) {
        //如果为0则是自己送出的礼物
        if (number == 0) {
            // Own gifts get a combo count per gift id: the first send gives 1; another within 2000
            // ms of the last gives times + 1 (1 becomes 2); a gap of 2000 ms or more resets it to
            // 1.
            GiftBean bean = giftHistory.get(presentId);
            if (bean == null) {
                giftHistory.put(presentId, new GiftBean(1, System.currentTimeMillis()));
                number = 1;
            } else {
                int times = 1;
                long newTime = System.currentTimeMillis();
                if (newTime - bean.getLastSendTime() < 2000) {
                    times = bean.getTimes() + 1;
                }
                bean.setTimes(times);
                bean.setLastSendTime(newTime);
                number = times;
            }
            // Only own gifts are broadcast, using the combo count just computed; gifts from other
            // viewers arrive with their own count.
            sendPresent(presentId, number, giftUrl, giftName, giftType);
        }
        //如果是大礼物就加入列表队列
        if (giftType == 2) {
            // Type 2 gifts also join the full-screen GIF queue alongside their row.
            addToGifList(giftUrl);
        }

        boolean alreadyHasGif = false;
        int giftCount = llLiveGif.getChildCount();
        for (int i = 0; i < giftCount; i++) {
            final View view = llLiveGif.getChildAt(i);
            int id = (int) view.getTag(R.id.user_id);
            int dragonId = (int) view.getTag(R.id.present_id);
            // A row for the same user and gift already exists, so only its count text changes and
            // its five second removal restarts.
            if (id == userId && dragonId == presentId) {
                alreadyHasGif = true;
                TextView tv = view.findViewById(R.id.tv_item_present_gif_count);
                tv.setText("×" + number);
                Timer timer = (Timer) view.getTag(R.id.timer);
                if (timer != null) {
                    timer.cancel();
                    timer = new Timer();
                    // java.util.Timer runs its task on its own thread, so the removal is posted to
                    // the main looper, where views may be changed.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            //切回主线程移除礼物视图
                            new Handler(Looper.getMainLooper()) {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    llLiveGif.removeView(view);
                                }
                            }.sendEmptyMessage(0);
                        }
                    }, 5 * 1000);
                    view.setTag(R.id.timer, timer);
                }
                break;
            }
        }
        if (!alreadyHasGif) {
            //之前不存在
            final View inflate;
            // Type 1 uses the small layout with an animated gift image; any other type uses the
            // large layout, which has no gift image.
            if (giftType == 1) {
                //小礼物
                inflate = View.inflate(this, R.layout.item_present_gif, null);
                inflate.setTag(R.id.user_id, userId);
                inflate.setTag(R.id.present_id, presentId);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        //切回主线程移除礼物视图
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                llLiveGif.removeView(inflate);
                            }
                        }.sendEmptyMessage(0);
                    }
                }, 5 * 1000);
                inflate.setTag(R.id.timer, timer);
                ImageView ivHead1 = inflate.findViewById(R.id.iv_item_present_gif_head);//头像
                TextView tvNick = inflate.findViewById(R.id.tv_item_present_gif_nick);//昵称
                ImageView ivPresent = inflate.findViewById(R.id.iv_item_present_gif_present);//礼物图片
                TextView tvPresent = inflate.findViewById(R.id.tv_item_present_gif_present);//描述
                TextView tvCount = inflate.findViewById(R.id.tv_item_present_gif_count);//数量
                ImageLoader.loadCircleCrop(ivHead1, headUrl);
                tvNick.setText(nickName);
                ImageLoader.loadGif(ivPresent, giftUrl, null);
                tvPresent.setText("送出" + giftName);
                tvCount.setText("×" + number);
            } else {
                //大礼物
                inflate = View.inflate(this, R.layout.item_present_gif_large, null);
                inflate.setTag(R.id.user_id, userId);
                inflate.setTag(R.id.present_id, presentId);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        //切回主线程移除礼物视图
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                llLiveGif.removeView(inflate);
                            }
                        }.sendEmptyMessage(0);
                    }
                }, 5 * 1000);
                inflate.setTag(R.id.timer, timer);
                ImageView ivHead2 = inflate.findViewById(R.id.iv_item_present_gif_head);//头像
                TextView tvNick2 = inflate.findViewById(R.id.tv_item_present_gif_nick);//昵称
                TextView tvPresent2 = inflate.findViewById(R.id.tv_item_present_gif_present);//描述
                TextView tvCount2 = inflate.findViewById(R.id.tv_item_present_gif_count);//数量
                ImageLoader.loadCircleCrop(ivHead2, headUrl);
                tvNick2.setText(nickName);
                tvPresent2.setText("送出" + giftName);
                tvCount2.setText("×" + number);
            }
            // New rows are added, slid in from the left, and the container is then trimmed to two
            // rows.
            llLiveGif.addView(inflate);
            moveIn(inflate);
            cleanGif();
        }
    }

    /**
     * 发送礼物消息
     */
    private void sendPresent(int giftId, int giftCount, String giftUrl, String giftName, int giftType) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        JSONObject sendData = new JSONObject();
        try {
            // Payload fields match what the joinGroup listener reads for type 5: userid, giftId,
            // num, senderUrl, giftUrl, giftName, senderName, programId and giftType; "head" is
            // sent as well.
            sendData.put("type", 5);
            sendData.put("giftType", giftType);
            sendData.put("userid", AppUserInfoManager.getInstance().getUserId());
            sendData.put("senderName", AppUserInfoManager.getInstance().getUserName());
            sendData.put("giftId", giftId);
            sendData.put("num", giftCount);
            sendData.put("head", SpData.getHead());
            sendData.put("giftUrl", giftUrl);
            sendData.put("giftName", giftName);
            sendData.put("programId", liveId);
            sendData.put("senderUrl", AppUserInfoManager.getInstance().getUserAvatar());
        } catch (Exception ignored) {
        }
        elem.setData(sendData.toString().getBytes());
        msg.addElement(elem);
        // Sends with a null callback and only when the group conversation exists.
        if (conversation != null) conversation.sendMessage(msg, null);
    }

    /**
     * 大礼物播放
     */
    public void addToGifList(String url) {
        // A URL already queued or playing is ignored, so the same large gift sent twice in a row
        // plays once.
        if (listGifLarge.contains(url)) {
            return;
        }
        listGifLarge.add(url);
        // Playback starts only when the queue goes from empty to one item; otherwise a play chain
        // is already running and will reach the new URL.
        if (listGifLarge.size() == 1) {
            startPlay();
        }
    }


    /**
     * 开启播放
     */
    public void startPlay() {
        if (listGifLarge.size() == 0) {
            return;
        }
        String url = listGifLarge.get(0);
        final ImageView ivGifLarge = new ImageView(this);
        // A fresh ImageView replaces the previous one for each GIF.
        llGifLarge.removeAllViews();
        llGifLarge.addView(ivGifLarge);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivGifLarge.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        ivGifLarge.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivGifLarge.requestLayout();
        ImageLoader.loadGif(ivGifLarge, url, new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // A GIF that fails to load is dropped and the next one starts right away.
                listGifLarge.remove(0);
                startPlay();
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    // Reflection reaches Glide's internal GifDecoder to read each frame's delay,
                    // which the public GifDrawable does not provide.
                    Class<?> gifDrawableClass = GifDrawable.class;
                    Field gifStateField = gifDrawableClass.getDeclaredField("state");
                    gifStateField.setAccessible(true);

                    //gifState类
                    Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field frameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);

                    //gifFrameLoader类
                    Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Object gifDecoder = gifDecoderField.get(frameLoaderField.get(gifStateField.get(resource)));
                    //gifDecoder类
                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    //getDelay(int n)
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //设置只播放一次
                    resource.setLoopCount(1);

                    int frameCount = resource.getFrameCount();
                    int duration = 0;
                    // The frame delays are summed into the play time: for example 3 frames of 100
                    // ms each give 300 ms.
                    for (int i = 0; i < frameCount; i++) {
                        //计算每一帧所需要的时间进行累加
                        int delay = (int) getDelayMethod.invoke(gifDecoder, i);
                        duration += delay;
                    }
                    //gif播放完毕后清空图片并播放下一个
                    new Handler(Looper.getMainLooper()) {
                        // After one pass, which takes duration ms, the image is cleared, the
                        // finished URL is removed from index 0 and the next one starts.
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            ivGifLarge.setImageResource(R.color.transparent);
                            listGifLarge.remove(0);
                            startPlay();
                        }
                    }.sendEmptyMessageDelayed(0, duration);
                } catch (NoSuchFieldException | ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException ignored) {
                    // If any reflective lookup fails the GIF is skipped at once, since its length
                    // cannot be known.
                    listGifLarge.remove(0);
                    startPlay();
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the Jzvd player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    public void moveIn(View view) {
        // Slides the view in from 200 dp to the left of its current x to that x over 300 ms.
        float tx = view.getX();
        ObjectAnimator translationX = ObjectAnimator.ofPropertyValuesHolder(
                view, PropertyValuesHolder.ofFloat("translationX", view.getX() - DimensionUtil.dp2px(200.0F), tx));
        translationX.setDuration(300);
        translationX.start();
    }

    public void cleanGif() {
        int childCount = llLiveGif.getChildCount();
        // Removes childCount - 2 views, so two remain: with 3 children one view at index 0 goes;
        // with 4, two removals are made.
        if (childCount > 2) {
            for (int i = 0; i < childCount - 2; i++) {
                llLiveGif.removeViewAt(i);
            }
        }
    }

    private String getFormatDate() {
        Calendar calendar = Calendar.getInstance();
        // Formats the current day as year-month-day using the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(calendar.getTime());
    }

    private void shareWeChat() {
        // The share methods rely on shareTitle, shareUrl and shareBitmap, which the share button
        // and target choice set just before calling them.
        ShareUtil.shareToWechat(this, shareTitle, "", shareUrl, shareBitmap, platformActionListener);
    }

    private void shareWeChatMoment() {
        ShareUtil.shareToWechatMoment(this, shareTitle, "", shareUrl, shareBitmap, platformActionListener);
    }

    private void shareWeibo() {
        ShareUtil.shareToWeibo(shareUrl, platformActionListener);
    }

    private void shareQQ() {
        // The QQ targets get a fixed logo image URL instead of the bitmap.
        ShareUtil.shareQQ(this, shareTitle, "", shareUrl,
                "http://static.radio-live.example/share_logo.png", platformActionListener);
    }

    private void shareQQZone() {
        ShareUtil.shareQQZone(this, shareTitle, "", shareUrl,
                shareUrl, "http://static.radio-live.example/share_logo.png", platformActionListener);
    }

    public final boolean hasDestroy = false;
    public final PlatformActionListener platformActionListener = new PlatformActionListener() {
        // Only a completed share gives feedback: a toast and closing the share dialog; errors and
        // cancels are ignored.
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (!hasDestroy) {
                showToast("分享成功");
                shareOtherDialog.dismiss();
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int i) {
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse response) {
        // Reacts only to events whose message equals this class's simple name, the tag passed to
        // LoginActivity.openActivity, by reloading the detail and starting a new goods poll.
        if (response.getMessage().equals(getClass().getSimpleName())) {
            getLiveDetail();
            getGoodsList();
        }
    }

    private void setChatDataAndScroll() {
        // Rebuilds the whole list from the map and scrolls to the last row; with an empty map the
        // target position is -1.
        timAdapter.setList(getMessageList());
        rvMessage.scrollToPosition(messageHistory.size() - 1);
    }

    private List<HistoryCommentResponse.DataBean> getMessageList() {
        // Copies the map values in insertion order, which is the order shown in the chat list.
        List<HistoryCommentResponse.DataBean> temp = new ArrayList<>();
        for (Map.Entry<String, HistoryCommentResponse.DataBean> entry : messageHistory.entrySet()) {
            temp.add(entry.getValue());
        }
        return temp;
    }

    /**
     * Its methods are called by page scripts on a WebView background thread, not on the main
     * thread.
     */
    private final JsBridgeCallback jsBridgeCallback = new JsBridgeCallback() {

        @JavascriptInterface
        @Override
        public void linkpay(String paramsTem) {
            Message message = new Message();
            // An empty argument leaves arg1 at 0; a non-numeric one makes Integer.parseInt throw.
            if (!TextUtils.isEmpty(paramsTem)) {
                message.arg1 = Integer.parseInt(paramsTem);
            }
            message.what = 1;
        }
    };
}
