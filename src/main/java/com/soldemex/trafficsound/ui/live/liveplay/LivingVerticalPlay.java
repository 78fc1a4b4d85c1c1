/*
 * Runs a vertical live-stream player that extends the JzvdStd video view and overlays chat, likes,
 * gift banners, a goods panel with an embedded web page and press-to-talk voice comments. setBean
 * is the entry point: it stores the live detail, joins the instant-messaging group, starts a
 * 30-second goods poll, loads the gift list and history comments, and builds the voice dialog, so
 * most other actions need it to have run first. Group messages reach one TIMMessageListener, which
 * parses each custom JSON payload and routes it by its "type" field to the chat list, the like
 * counter or the gift banners. The presenters report back through the five implemented listener
 * callbacks. Shared state includes messageHistory (chat rows keyed by user id plus text),
 * giftHistory (combo counts for the local user's gifts), the listGifLarge queue of full-screen
 * animations, and the isPress/hasSend/hasCancel flags that the touch handler and the recognizer
 * callbacks use to coordinate.
 */
package com.soldemex.trafficsound.ui.live.liveplay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.FocusOfficialRequest;
import cn.com.zenvifen.network.model.request.GiftBuyRequest;
import cn.com.zenvifen.network.model.request.GivePraiseRequest;
import cn.com.zenvifen.network.model.request.LiveShoppingRequest;
import cn.com.zenvifen.network.model.request.PostCommentRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.HistoryCommentResponse;
import cn.com.zenvifen.network.model.response.LiveDetailResponse;
import cn.com.zenvifen.network.model.response.LiveGiftResponse;
import cn.com.zenvifen.network.model.response.LiveShoppingResponse;
import cn.com.zenvifen.network.model.response.PostCommentResponse;
import cn.com.zenvifen.util.ImageLoader;
import cn.jzvd.JzvdStd;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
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
import com.soldemex.common.util.ToastUtil;
import com.soldemex.trafficsound.GiftBean;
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
import com.soldemex.trafficsound.ui.live.adapter.LiveGoodsAdapter;
import com.soldemex.trafficsound.ui.live.adapter.TimAdapter;
import com.soldemex.trafficsound.ui.live.listener.LiveGoodsListListener;
import com.soldemex.trafficsound.ui.live.presenter.LiveGoodsListPresenter;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.video.listener.VideoPlayListener;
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
 * Implements the presenter listener interfaces so that the presenters built in the two-argument
 * constructor call back into this view with their results.
 */
public class LivingVerticalPlay extends JzvdStd implements VideoPlayListener, PostCommentListener, LiveGoodsListListener, LiveGiftListener, FocusOfficialListener {

    public ImageView ivReturn;
    private LinearLayout ll_top;
    public ImageView ivShare;
    final int showTime = 5 * 1000;
    private IDanmakuView mDanmakuView;
    private RelativeLayout rlAbove;
    private TextView tv_comment_content, tv_title;
    private ProgressBar loading;

    private PostCommentPresenter postCommentPresenter;
    private LiveGoodsListPresenter liveGoodsListPresenter;
    private LiveGiftPresenter liveGiftPresenter;
    private FocusOfficialPresenter focusOfficialPresenter;
    private ImageView ivStart;
    private RelativeLayout rlDanmu;
    private String refer;
    private TimAdapter timAdapter;
    private TIMConversation conversation;
    /**
     * Type of the gift the user last bought; giftBuy stores it and giftBuySuccess reads it back,
     * because that callback carries no arguments.
     */
    int giftType = 0;
    private RecyclerView rvMessage;
    /**
     * Chat rows keyed by user id concatenated with the message text, for example user 12 sending
     * "hi" gives the key "12hi". LinkedHashMap keeps insertion order for display, and putting an
     * existing key again replaces the row in its original position instead of adding a new one.
     */
    private final Map<String, HistoryCommentResponse.DataBean> messageHistory = new LinkedHashMap<>();
    /**
     * Keyed by gift id; each GiftBean holds the current combo count and the time the local user
     * last sent that gift, and addGifView uses it to decide whether a repeat continues the combo.
     */
    private final Map<Integer, GiftBean> giftHistory = new HashMap<>();
    private ImageView ivClose;
    /**
     * mComment keeps the text of the comment being posted so postCommentSuccess can broadcast it
     * to the group once the server accepts it.
     */
    private String groupId, mComment = "";
    private ImageView ivDepartmentLogo, ivLike, ivOpenShopping, ivSendGift, ivSendSound;
    public LiveDetailResponse response;
    private TextView tv_isLike, tvLikeNum, tvCancel;
    private KeyMapDialog commentDialog;
    /**
     * Like counter shown as "N次赞"; setBean seeds it from getFollow, each incoming type 7 message
     * adds one, and givePraiseSuccess replaces it with any nonzero server count.
     */
    private int likenCount;
    /**
     * Index into giftList chosen in the gift dialog; the dialog's dismiss callback resets it to
     * -1.
     */
    private int selectPosition = -1;
    private LottieAnimationView likeAnim;
    private WebView webGoodsDetail;
    private LoadingDialog loadingDialog;
    /**
     * Null until getGiftListSuccess replaces it with the server's gift list.
     */
    private List<LiveGiftResponse.DataBean.GiftsBean> giftList;
    private final List<LiveShoppingResponse.DataBeanX.DataBean> goodsList = new ArrayList<>();
    private RelativeLayout rlShopping;
    private RecyclerView goodsRv;

    private SpeechRecognizer mIat;
    private StringBuffer resultText; // 听写结果
    private Dialog voiceDialog;
    private int liveId;
    /**
     * Subscription of the 30-second goods poll; getGoodsList replaces it, and detaching or opening
     * the login screen from the shopping button disposes it.
     */
    private Disposable intervalDisposable;
    /**
     * The one group listener registered with TIMManager; kept so it can be removed before a
     * replacement is added and re-added when the view is attached again.
     */
    private TIMMessageListener messageListener;
    /**
     * Snapshot of selectPosition taken when a purchase is requested, so giftBuySuccess indexes
     * giftList at the gift that was actually bought even if the dialog has since reset
     * selectPosition to -1.
     */
    private int buyGiftPosition = -1;
    /**
     * 60-second countdown shown while a voice comment is recording.
     */
    private CountDownTimer timer;
    /**
     * Wall-clock time the record button was pressed, used for the 60-second cap and the 1500 ms
     * minimum length.
     */
    private long start_time = 0;
    /**
     * isPress is true while the finger is down on the record button. hasSend becomes true once a
     * session's result has been handled or dropped, and hasCancel marks a cancelled session so
     * that onResult throws its text away.
     */
    private boolean isPress;
    private boolean hasSend;
    private boolean hasCancel;
    private int buyGiftId;
    private Activity mActivity;
    private LinearLayout llGif, ll_gif_large;
    /**
     * Queue of large gift animation URLs; the head is the one playing, and addToGifList rejects a
     * URL that is already queued.
     */
    private List<String> listGifLarge;

    /**
     * Unlike the two-argument constructor, this one creates no presenters.
     */
    public LivingVerticalPlay(Context context) {
        super(context);
    }


    /**
     * Called when the view is inflated from XML; each presenter gets this view as its listener.
     */
    public LivingVerticalPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        postCommentPresenter = new PostCommentPresenter(this);
        liveGoodsListPresenter = new LiveGoodsListPresenter(this);
        liveGiftPresenter = new LiveGiftPresenter(this);
        focusOfficialPresenter = new FocusOfficialPresenter(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lets onMessageEvent hear the event posted after login; onDetachedFromWindow
        // unregisters it again.
        EventBus.getDefault().register(this);
        // Only set once joinGroup has run, so a view that has not yet joined a group registers
        // nothing here; this pairs with the removal in onDetachedFromWindow.
        if (messageListener != null) {
            TIMManager.getInstance().addMessageListener(messageListener);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        if (messageListener != null) {
            TIMManager.getInstance().removeMessageListener(messageListener);
        }
        // Stops the goods requests once the view leaves the window; afterwards only setBean or a
        // login event starts the poll again.
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
        super.onDetachedFromWindow();

    }

    @Override
    public void init(Context context) {
        super.init(context);
        // listGifLarge has no field initializer, so it first exists here.
        listGifLarge = new ArrayList<>();
        loadingDialog = new LoadingDialog(getContext());
        ivStart = findViewById(R.id.start);
        ImageView fullscreen = findViewById(R.id.fullscreen);
        ll_top = findViewById(R.id.ll_top);
        tv_title = findViewById(R.id.title);
        loading = findViewById(R.id.loading);
        ImageView back = findViewById(R.id.back);
        rlDanmu = findViewById(R.id.rl_danmu);
        rlAbove = findViewById(R.id.rl_above);
        ivReturn = findViewById(R.id.iv_return);
        tv_comment_content = findViewById(R.id.tv_comment_content);
        mDanmakuView = (IDanmakuView) findViewById(R.id.sv_danmaku);
        rvMessage = findViewById(R.id.rv_message);
        ivClose = findViewById(R.id.iv_close);
        ivDepartmentLogo = findViewById(R.id.iv_department_logo);
        tv_isLike = findViewById(R.id.tv_isLike);
        tvLikeNum = findViewById(R.id.tv_like_num);
        ivLike = findViewById(R.id.iv_Like);
        likeAnim = findViewById(R.id.like_anim);
        ivShare = findViewById(R.id.iv_share);
        ivOpenShopping = findViewById(R.id.iv_open_shopping);
        goodsRv = findViewById(R.id.rv_shopping);
        tvCancel = findViewById(R.id.tv_cancel);
        rlShopping = findViewById(R.id.rl_shopping);
        webGoodsDetail = findViewById(R.id.web_good_detail);
        ivSendGift = findViewById(R.id.iv_send_gift);
        llGif = findViewById(R.id.ll_live_gif);
        ll_gif_large = findViewById(R.id.ll_gif_large);
        ivSendSound = findViewById(R.id.iv_send_sound);
        tvLikeNum = findViewById(R.id.tv_like_num);

        ivStart.setOnClickListener(this);
        fullscreen.setOnClickListener(this);
        back.setOnClickListener(this);
        // The fullscreen button is hidden and the back button shown, because this layout stays
        // vertical.
        fullscreen.setVisibility(GONE);
        back.setVisibility(VISIBLE);
        // initIat creates the recognizer that setOpenVoice's touch handler later uses, and
        // initWebView prepares the goods WebView before any goods item can be tapped.
        initIat();
        setClickListener();
        initAdapter();
        initWebView(webGoodsDetail);
    }

    /**
     * Replaces the superclass touch handling for the video surface and the bottom seek bar;
     * returning false lets the views' default touch handling run as well.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int i = v.getId();
        if (i == R.id.surface_container) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                startDismissControlViewTimer();
                if (mChangePosition) {
                    long duration = getDuration();
                    // Converts the seek target into a percentage of the duration, with a duration
                    // of 0 replaced by 1 to avoid dividing by zero. Seeking to 30000 ms of a
                    // 120000 ms video gives 3000000 / 120000 = 25.
                    int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 :
                            duration));
                    bottomProgressBar.setProgress(progress);
                }
                // Toggles the controls only after the double-tap timeout plus 20 ms has passed.
                // The flags are read when the runnable runs, so a gesture that turned into a seek
                // or a volume change does not toggle.
                Runnable runnable = () -> {
                    if (!mChangePosition && !mChangeVolume) {
                        onClickUiToggle();
                    }
                };
                v.postDelayed(runnable, android.view.ViewConfiguration.getDoubleTapTimeout() + 20);
                delayTask.add(runnable);
                // Keeps only the two most recent pending runnables in delayTask.
                while (delayTask.size() > 2) {
                    delayTask.pollFirst();
                }
            }
        } else if (i == R.id.bottom_seek_progress) {
            // While the seek bar is held, the auto-hide timer is cancelled so the controls stay
            // visible; it restarts on release.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelDismissControlViewTimer();
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Wires the overlay buttons; the shopping panel has a list mode, where tvCancel reads "取消",
     * and a detail mode showing the web view, where it reads "返回".
     */
    private void setClickListener() {
        tv_comment_content.setOnClickListener(view -> {
            // Opens the text comment dialog with no prefilled text, unlike the voice path, which
            // passes the recognized text.
            showComment(false, "");
        });

        ivOpenShopping.setOnClickListener(view -> {
            // A logged-out user goes to LoginActivity with this class's simple name, which comes
            // back as the EventBus message that onMessageEvent matches. The goods poll is stopped
            // meanwhile, and onMessageEvent restarts it.
            if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                LoginActivity.openActivity(getContext(), getClass().getSimpleName());
                if (intervalDisposable != null) {
                    intervalDisposable.dispose();
                    intervalDisposable = null;
                }
                return;
            }
            // The panel opens only if the poll has already loaded at least one product.
            if (goodsList.size() > 0) {
                rlShopping.setVisibility(VISIBLE);
            } else {
                ToastUtil.show(getContext(), "当前直播暂无商品");
            }
        });

        // Tapping the panel's top area closes it and resets it to list mode, so it opens on the
        // list the next time.
        findViewById(R.id.ll_shopping_top).setOnClickListener(view -> {
            rlShopping.setVisibility(GONE);
            ivClose.setVisibility(GONE);
            goodsRv.setVisibility(VISIBLE);
            webGoodsDetail.setVisibility(GONE);
            tvCancel.setText("取消");
        });

        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            // In list mode this closes the panel; in detail mode it only goes back to the goods
            // list.
            if (goodsRv.getVisibility() == VISIBLE) {
                rlShopping.setVisibility(GONE);
            } else {
                ivClose.setVisibility(GONE);
                goodsRv.setVisibility(VISIBLE);
                webGoodsDetail.setVisibility(GONE);
                tvCancel.setText("取消");
            }
        });

        ivClose.setOnClickListener(view -> {
            rlShopping.setVisibility(GONE);
            ivClose.setVisibility(GONE);
            goodsRv.setVisibility(VISIBLE);
            webGoodsDetail.setVisibility(GONE);
            tvCancel.setText("取消");
        });

        ivSendGift.setOnClickListener(view -> {
            showGiftList();
        });

        tv_isLike.setOnClickListener(view -> {
            focusOfficial();
        });

        ivLike.setOnClickListener(view -> {
            givePraise();
        });

        // Hides the like animation when it finishes, so each like plays it once and then clears
        // it.
        likeAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                likeAnim.setVisibility(GONE);
            }

        });

    }

    /**
     * Sends a like for this live through liveGiftPresenter; givePraiseSuccess handles the result.
     * The login check runs first because the request carries the user id and token.
     */
    private void givePraise() {
        if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
            LoginActivity.openActivity(getContext(), getClass().getSimpleName());
            return;
        }
        GivePraiseRequest request = new GivePraiseRequest();
        request.setObjectId(liveId);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        request.setUserToken(AppUserInfoManager.getInstance().getUserToken());
        request.setOperationType(1);
        request.setPariseType(1);
        request.setType(9);
        liveGiftPresenter.givePrise(request);
    }

    /**
     * Asks for the opposite of the current follow state: a local isFocus of 0 sends "1", otherwise
     * "0". The local flag only flips in focusOfficialSuccess. Needs setBean to have stored
     * response.
     */
    private void focusOfficial() {
        if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
            LoginActivity.openActivity(getContext(), getClass().getSimpleName());
            return;
        }
        FocusOfficialRequest request = new FocusOfficialRequest();
        request.setIsFocus(response.getData().getIsFocus() == 0 ? "1" : "0");
        request.setOfficialNumberId(response.getData().getOfficialNumberId());
        focusOfficialPresenter.focusOfficial(request);
    }

    /**
     * The first callback records the chosen list position and starts the purchase; the second, run
     * when the dialog is dismissed, clears the selection. The context must be a MutualBaseActivity
     * for the fragment manager cast.
     */
    private void showGiftList() {
        new LiveGiftDialog(giftList, (giftId, type, position) -> {
            selectPosition = position;
            giftBuy(giftId, type);
        }, () -> {
            selectPosition = -1;
        }).show(((MutualBaseActivity) getContext()).getSupportFragmentManager(), "commentDialog");
    }

    /**
     * The gift id, type and list position are stored before the request because giftBuySuccess
     * takes no arguments and rebuilds the banner from these fields.
     */
    private void giftBuy(int giftId, int type) {
        if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
            LoginActivity.openActivity(getContext(), getClass().getSimpleName());
            return;
        }
        this.buyGiftId = giftId;
        this.giftType = type;
        this.buyGiftPosition = selectPosition;
        GiftBuyRequest request = new GiftBuyRequest();
        request.setType(type);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        request.setGiftId(giftId);
        request.setObject_id(liveId);
        liveGiftPresenter.giftBuy(request);
    }

    /**
     * Entry point once the live detail has loaded: it stores the state that later calls rely on
     * (response, groupId, liveId, mActivity, likenCount) and then starts the group join, goods
     * poll, gift list and history comment loads. A follow count of 42, for example, shows "42次赞".
     */
    public void setBean(LiveDetailResponse response, Activity mActivity) {
        this.response = response;
        groupId = response.getData().getGroupId();
        rlAbove.setVisibility(VISIBLE);
        tv_title.setText(response.getData().getBroadcastTitle());
        liveId = response.getData().getId();
        this.mActivity = mActivity;
        likenCount = this.response.getData().getFollow();
        tvLikeNum.setText(likenCount + "次赞");
        joinGroup();
        getGoodsList();
        liveGiftPresenter.getLiveGiftList();
        postCommentPresenter.getHistoryComments(liveId);
        ImageLoader.loadCircleCrop(ivDepartmentLogo, this.response.getData().getHeadUrl());
        // The follow button is shown only when the user's official id differs from the one that
        // owns this live, so nobody is offered to follow their own account.
        if (AppUserInfoManager.getInstance().getIsOfficialId() != response.getData().getOfficialNumberId()) {
            tv_isLike.setVisibility(VISIBLE);
        } else {
            tv_isLike.setVisibility(GONE);
        }
        setIsLike();
        // Builds the voice dialog and the touch handler of the record button on each setBean call.
        setOpenVoice();
    }

    /**
     * Disposing the previous subscription first keeps repeated setBean calls and login events from
     * stacking several pollers. Observable.interval with no scheduler ticks on RxJava's
     * computation scheduler, fires at once (initial delay 0) and then every 30 seconds.
     */
    private void getGoodsList() {
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
        }
        intervalDisposable = Observable.interval(0, 30, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    // Ticks while logged out send nothing; results arrive in
                    // getLiveGoodsListSuccess.
                    if (AppUserInfoManager.getInstance().haveLogin()) {
                        LiveShoppingRequest request = new LiveShoppingRequest();
                        request.setId(liveId);
                        request.setPageNum(1);
                        // One page of up to 100 products is requested, so at most 100 goods are
                        // listed.
                        request.setPageSize(100);
                        request.setUserId(AppUserInfoManager.getInstance().getUserId());
                        liveGoodsListPresenter.getLiveGoodsList(request);
                    }

                }, throwable -> {
                });
    }

    private void initAdapter() {
        timAdapter = new TimAdapter();
        rvMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMessage.setAdapter(timAdapter);
    }

    /**
     * Skipped when logged out. onMessageEvent calls it again after login. Each call replaces
     * the previous message listener.
     */
    private void joinGroup() {
        if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
            return;
        }
        // Asks to join the group with a fixed reason and no callback, so the outcome is not
        // observed here; the group conversation is then used by every send method.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "some reason", null); // 加群
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        // Receives messages from every conversation, so each one is filtered by group and by
        // element type before its custom JSON payload is parsed.
        TIMMessageListener listener = list -> {
            for (TIMMessage msg : list) {
                // The listener is registered globally on TIMManager, so messages from other
                // conversations are skipped here.
                if (!msg.getConversation().getPeer().equals(groupId)) {
                    continue;
                }
                // 新消息回调
                if (msg.getElement(0) == null) {
                    continue;
                }

                if (msg.getElement(0).getType() != TIMElemType.Custom) {
                    continue;
                }

                try {
                    TIMCustomElem customElem = (TIMCustomElem) msg.getElement(0);
                    String data = new String(customElem.getData());
                    LogUtil.d(data);
                    JSONObject jsonObject = new JSONObject(data);
                    int type = jsonObject.getInt("type");

                    // Routing by "type": 5 is a gift, 7 is a like, and any other value of 5 or
                    // more is ignored; values below 5 and the value 6 fall through to the chat
                    // path. sendMsg sends type 1, so its messages become chat rows.
                    if (type >= 5 && type != 6) {
                        if (type == 5) {
                            int userid = jsonObject.getInt("userid");
                            int giftType = jsonObject.getInt("giftType");
                            String senderName = jsonObject.getString("senderName");
                            int giftId = jsonObject.getInt("giftId");
                            int num = jsonObject.getInt("num");
                            String head = jsonObject.getString("senderUrl");
                            String giftUrl = jsonObject.getString("giftUrl");
                            String giftName = jsonObject.getString("giftName");
                            int programId = jsonObject.getInt("programId");
                            // Gift messages tagged with another live's programId are ignored.
                            if (programId == liveId) {
                                addGifView(userid, giftId, num, head, giftUrl, giftName, senderName, giftType);
                            }
                            continue;
                        }
                        if (type == 7) {
                            // A like from another viewer adds one to the counter whatever its
                            // content field says, and replays the like animation.
                            likenCount++;
                            tvLikeNum.setText(likenCount + "次赞");
                            likeAnim.setVisibility(VISIBLE);
                            likeAnim.setAnimation("anim_like.json");
                            likeAnim.setRepeatCount(0);
                            likeAnim.playAnimation();
                        }

                        continue;
                    }

                    // Uses the same key form as sendMsg, so a message with the same user id and
                    // text as a stored row replaces that row instead of adding a duplicate.
                    String content = jsonObject.getString("content");
                    int userid = jsonObject.getInt("userid");
                    messageHistory.put(userid + content, TimAdapter.convertTimMessage(msg));
                    setChatDataAndScroll();
                } catch (Exception e) {

                }

            }
            return false;
        };

        // Removing the old listener first means a repeated joinGroup, for example after login,
        // leaves a single listener registered.
        if (messageListener != null) {
            TIMManager.getInstance().removeMessageListener(messageListener);
        }
        messageListener = listener;
        TIMManager.getInstance().addMessageListener(listener);
    }

    /**
     * Rebuilds the adapter list from messageHistory and scrolls to the last row, which is the
     * oldest key's most recent placement in insertion order.
     */
    private void setChatDataAndScroll() {
        timAdapter.setList(getMessageList());
        rvMessage.scrollToPosition(messageHistory.size() - 1);
    }

    /**
     * Copies the map values in insertion order, so the oldest key comes first.
     */
    private List<HistoryCommentResponse.DataBean> getMessageList() {
        List<HistoryCommentResponse.DataBean> list = new ArrayList<>();
        for (Map.Entry<String, HistoryCommentResponse.DataBean> entry : messageHistory.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }

    /**
     * Broadcasts a type 1 chat payload and shows it locally at once, without waiting for the send
     * result because the callback is null. The user id is sent as a string, and the listener's
     * getInt turns "12" into 12, so both paths build the key "12hi" for the text "hi".
     */
    private void sendMsg(String content) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem customElem = new TIMCustomElem();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 1);
            jsonObject.put("content", content);
            jsonObject.put("senderName", AppUserInfoManager.getInstance().getUserName().trim());
            jsonObject.put("time", System.currentTimeMillis());
            jsonObject.put("senderUrl", AppUserInfoManager.getInstance().getUserAvatar());
            jsonObject.put("userid", AppUserInfoManager.getInstance().getUserId());
        } catch (Exception e) {

        }
        customElem.setData(jsonObject.toString().getBytes());
        msg.addElement(customElem);
        // Integer.parseInt throws NumberFormatException for an id that is not numeric; this runs
        // only after a comment was posted, that is, while logged in.
        int userid = Integer.parseInt(AppUserInfoManager.getInstance().getUserId());
        conversation.sendMessage(msg, null);
        messageHistory.put(userid + content, TimAdapter.convertTimMessage(msg));
        setChatDataAndScroll();
    }

    /**
     * The parameters are applied only when the recognizer's init callback reports code 0; any
     * other code leaves them unset.
     */
    private void initIat() {
        mIat = SpeechRecognizer.createRecognizer(getContext(), code -> {
            if (code == 0) {
                // 清空语法参数
                mIat.setParameter("cloud_grammar", null);
                mIat.setParameter("subject", null);
                // 设置返回结果格式
                mIat.setParameter("result_type", "plain");
                // 设置识别引擎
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
                // 设置音频保存路径和格式
                mIat.setParameter("audio_format", "wav");
                // Each session's audio is saved to tts.wav in the app's external cache directory,
                // overwriting the previous recording.
                String downloadPath = getContext().getExternalCacheDir() + "/tts.wav";
                mIat.setParameter("asr_audio_path", downloadPath);
            }
        });
    }

    /**
     * Press-and-hold voice comments: pressing pauses the video and starts recognition with a
     * 60-second countdown; releasing stops it; sliding up or releasing within 1.5 s cancels. The
     * recognized text then opens the comment dialog through onResult.
     */
    private void setOpenVoice() {
        voiceDialog = new Dialog(getContext(), R.style.Theme_audioDialog);
        voiceDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(getContext(), R.layout.toast_record_layout, null);
        TextView tv = view.findViewById(R.id.tv_dialog);
        TextView tv_speek_time = view.findViewById(R.id.tv_speek_time);
        voiceDialog.setContentView(view);

        ivSendSound.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                        LoginActivity.openActivity(getContext(), getClass().getSimpleName());
                        // Consuming the event means a logged-out press never starts a recording,
                        // and the MOVE and UP branches return early for the same reason.
                        return true;
                    }
                    // 播放中则暂停视频
                    if (state == STATE_PLAYING) {
                        mediaInterface.pause();
                        onStatePause();
                    }
                    onStatePause();
                    // Resets the session flags so the callbacks of the new recording start from
                    // "pressed, nothing sent, not cancelled".
                    start_time = System.currentTimeMillis();
                    isPress = true;
                    hasSend = false;
                    hasCancel = false;
                    startIat();
                    tv.setText("上划取消录音");
                    voiceDialog.show();
                    setTimer(tv_speek_time);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                        return true;
                    }
                    // 暂停中则继续播放视频
                    if (state == STATE_PAUSE && !isPress) {
                        mediaInterface.start();
                        onStatePlaying();
                    }
                    long currentTimeMillis = System.currentTimeMillis() - start_time;
                    // Once 60000 ms have passed, setting both hasCancel and hasSend makes onResult
                    // return without opening the dialog. The cap is only checked on movement
                    // events.
                    if (currentTimeMillis >= 60 * 1000 && !hasSend && !hasCancel) {
                        hasCancel = true;
                        hasSend = true;
                        isPress = false;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.show(getContext(), "录音已超过最大时长60秒");
                        voiceOver();
                        // Calling onFinish directly runs only its body, dismissing loadingDialog.
                        timer.onFinish();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                        return true;
                    }
                    // 暂停中则继续播放视频
                    if (state == STATE_PAUSE) {
                        mediaInterface.start();
                        onStatePlaying();
                    }
                    // A session already ended by the cap or by silence is ignored on release.
                    if (!isPress)
                        return true;
                    currentTimeMillis = System.currentTimeMillis();
                    // Event Y is relative to the button, so releasing more than 100 px above its
                    // top edge cancels; a release at y = -150 cancels, and one at y = 20 does not.
                    if (event.getY() < -100) {
                        ToastUtil.show(getContext(), "已取消");
                        hasCancel = true;
                        timer.onFinish();

                    } else if (currentTimeMillis - start_time < 1500) {
                        ToastUtil.show(getContext(), "已取消");
                        ToastUtil.show(getContext(), getResources().getString(R.string.bl_voice_short));
                        hasCancel = true;
                        timer.onFinish();
                    }
                    // Every release stops listening; unless hasCancel was set, the final onResult
                    // then opens the comment dialog with the text.
                    voiceOver();
                    break;
            }
            return true;
        });
    }

    /**
     * The previous countdown is cancelled first so only one updates the label. onTick receives the
     * milliseconds left, so 57400 left gives 60 - 57 = 3 and the label "正在说话3s".
     */
    private void setTimer(TextView tvSpeekTime) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long l) {
                tvSpeekTime.setText("正在说话" + (60 - l / 1000) + "s");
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
     * Clearing isPress before stopping tells onResult that the user has let go, so the next result
     * is final and may be sent.
     */
    private void voiceOver() {
        isPress = false;
        mIat.stopListening();
        voiceDialog.cancel();
    }


    /**
     * resultText is recreated on each onBeginOfSpeech, so text from an earlier session does not
     * carry over.
     */
    private void startIat() {
        mIat.setParameter("record_force_stop", "true");
        mIat.startListening(new RecognizerListener() {
            @Override
            public void onVolumeChanged(int i, byte[] bytes) {

            }

            @Override
            public void onBeginOfSpeech() {
                resultText = new StringBuffer();
            }

            @Override
            public void onEndOfSpeech() {
                // The recognizer ends speech on its own silence timeout while the button is still
                // held; that session counts as cancelled.
                if (isPress && !hasSend) {
                    ToastUtil.show(getContext(), "长时间未录入，已取消");
                    hasCancel = true;
                    timer.onFinish();
                    voiceOver();
                }
            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                timer.onFinish();
                resultText.append(recognizerResult.getResultString());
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
            public void onError(SpeechError speechError) {
                // Errors after a cancellation are silent; otherwise the session is marked sent so
                // a late onResult cannot open the dialog.
                if (hasCancel)
                    return;
                timer.onFinish();
                hasSend = true;
                loadingDialog.dismiss();
                ToastUtil.show(getContext(), "没有听到任何声音喔");
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });
    }

    /**
     * JzvdStd inflates this layout, whose view ids init looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_live_vertical_play;
    }


    @Override
    public void onPrepared() {
        super.onPrepared();
        // Bullet comments start with playback, once the media is prepared.
        mDanmakuView.start();
    }

    /**
     * Pins the comment to the bullet-comment view's current time and targets this live with object
     * type 11.
     */
    private PostCommentRequest getCommentRequest(String content) {
        PostCommentRequest request = new PostCommentRequest();
        request.setAtTime(mDanmakuView.getCurrentTime());
        request.setContent(content);
        request.setObjectId(response.getData().getId());
        request.setObjectType(11);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        return request;
    }

    /**
     * Unlike the other login checks, this one tests the access token and starts LoginActivity
     * directly with a "className" extra. On success postCommentSuccess broadcasts the text to the
     * group.
     */
    private void publishComment(String content) {
        if (TextUtils.isEmpty(AppUserInfoManager.getInstance().getAccessToken())) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("className", getClass().getSimpleName());
            getContext().startActivity(intent);
            return;
        }

        postCommentPresenter.postComment(getCommentRequest(content));
    }

    @Override
    public void changeUiToNormal() {
        setAllControlsVisiblity(VISIBLE, GONE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE,
                INVISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingShow() {
        setAllControlsVisiblity(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                INVISIBLE, INVISIBLE);
        updateStartImage();
        // The playing states resume the bullet comments, and the pause states below pause them, so
        // they stay in step with the video.
        if (mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                VISIBLE, INVISIBLE);
        if (mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    /**
     * The controls are hidden and then changeUiToPlayingShow runs right away, so the playing-show
     * layout is the one left on screen.
     */
    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                VISIBLE, INVISIBLE);
        changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPauseShow() {
        setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                INVISIBLE);
        updateStartImage();
        if (!mDanmakuView.isPaused()) {
            mDanmakuView.pause();
        }
    }

    @Override
    public void changeUiToPauseClear() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                VISIBLE, INVISIBLE);
        if (!mDanmakuView.isPaused()) {
            mDanmakuView.pause();
        }
    }

    @Override
    public void changeUiToComplete() {
        setAllControlsVisiblity(GONE, VISIBLE, VISIBLE, INVISIBLE,
                VISIBLE, INVISIBLE,
                INVISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToError() {
        setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE,
                INVISIBLE, INVISIBLE,
                VISIBLE);
        updateStartImage();
    }

    @Override
    public void gotoNormalCompletion() {
        super.gotoNormalCompletion();
        // Shows the start button after playback completes so the user can restart.
        ivStart.setVisibility(VISIBLE);
    }

    /**
     * Called from most UI state changes: it hides the rlAbove overlay that setBean made visible,
     * shows the top bar, and pauses the app's audio player so it does not play over the video.
     */
    @Override
    public void updateStartImage() {
        super.updateStartImage();
        rlAbove.setVisibility(GONE);
        ll_top.setVisibility(VISIBLE);
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().pausePlayer();
        }
    }

    @Override
    public void postCommentSuccess(PostCommentResponse response) {
        // The comment reaches the group only after the server accepted it, using the text saved in
        // mComment.
        sendMsg(mComment);
    }


    @Override
    public void onClick(View v) {
        // The superclass handles the click first, so the branches below read the state as
        // super.onClick left it.
        super.onClick(v);
        if (v.getId() == R.id.start) {
            // Without a data source or a current URL there is nothing to play, so only a toast is
            // shown.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string
                        .no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (state == STATE_NORMAL) {
                startVideo();
            } else if (state == STATE_PLAYING) {
                mediaInterface.start();
                onStatePlaying();
            } else if (state == STATE_PAUSE) {
                /**视频暂停**/
                mediaInterface.pause();
                onStatePause();
            } else if (state == STATE_AUTO_COMPLETE) {
                startVideo();
            } else if (state == STATE_PREPARING) {
                loading.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * b and s are passed to KeyMapDialog; the voice path passes true with the recognized text, and
     * the text button passes false with an empty string. Sending stores the text, posts it, closes
     * the dialog and shows the bullet-comment layer.
     */
    public void showComment(boolean b, String s) {
        commentDialog = new KeyMapDialog(b, s, (content, type) -> {
            mComment = content;
            publishComment(content);
            commentDialog.dismiss();
            rlDanmu.setVisibility(VISIBLE);
        });
        commentDialog.show(((MutualBaseActivity) getContext()).getSupportFragmentManager(),
                "commentDialog");
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        loading.setVisibility(VISIBLE);
        updateStartImage();
    }

    @Override
    public void getLiveGoodsListSuccess(LiveShoppingResponse response) {
        // An empty or missing result keeps the previous list, so a poll that returns nothing does
        // not clear the panel. Each non-empty poll installs a new adapter.
        if (response.getData() != null && response.getData().getData().size() > 0) {
            goodsList.clear();
            goodsList.addAll(response.getData().getData());
            LiveGoodsAdapter adapter = new LiveGoodsAdapter();
            adapter.setList(goodsList);
            goodsRv.setAdapter(adapter);
            // Tapping a product switches the panel to detail mode and loads its productUrl2 into
            // the web view.
            adapter.setOnItemClickListener((adapter1, view, position) -> {

                goodsRv.setVisibility(GONE);
                webGoodsDetail.setVisibility(VISIBLE);
                tvCancel.setText("返回");
                ivClose.setVisibility(VISIBLE);

                loadWebUrl(webGoodsDetail, goodsList.get(position).getProductUrl2());
            });
        }
    }

    @Override
    public void basicFailure(String errorMsg) {

    }

    /**
     * Enables JavaScript and DOM storage, appends a fixed suffix to the user agent and exposes
     * JsIntegration to page scripts under the name "android". The client records the last Referer
     * and keeps every navigation inside this WebView or hands it to another app.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String ua = webView.getSettings().getUserAgentString();
        webSettings.setUserAgentString(ua + "app_apollp");
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsIntegration(), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Map<String, String> headers = request.getRequestHeaders();
                // The last Referer seen is kept so that later loads of wx.tenpay.com pages can
                // send it again.
                if (headers.containsKey("Referer")) {
                    refer = headers.get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    try {
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        mActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        ToastUtil.show(mActivity, "请先安装支付宝客服端");
                    }
                    return true;
                }
                if (parseScheme(url)) {
                    try {
                        // Parses an intent URI from the page. Clearing the component and selector
                        // leaves the action and data to choose the target, and the BROWSABLE
                        // category limits it to activities that declare it.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                // Returning true for every URL means the WebView never navigates by itself; this
                // client loads each page, adding the saved referer only for wx.tenpay.com.
                if (url.contains("wx.tenpay.com")) {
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
        if (url.contains("platformapi/startapp")) {
            return true;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (url.contains("platformapi") && url.contains("startapp")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Strings starting with "www" or "http" are loaded as URLs; anything else, such as
     * "<p>detail</p>", is rendered as UTF-8 HTML markup.
     */
    private void loadWebUrl(WebView webView, String data) {
        if (data.startsWith("www") || data.startsWith("http")) {
            webView.loadUrl(data);
        } else {
            webView.loadData(data, "text/html;charset=UTF-8", null);
        }
    }

    @Override
    public void getGiftListSuccess(LiveGiftResponse response) {
        // Replaces the whole list, so positions chosen in a later dialog index this fresh list.
        giftList = new ArrayList<>();
        giftList.addAll(response.getData().getGifts());
    }

    @Override
    public void giftBuySuccess() {
        // times of 0 tells addGifView that this is the local user's own gift, so it works out the
        // combo count and broadcasts it.
        addGifView(Integer.parseInt(AppUserInfoManager.getInstance().getUserId()), buyGiftId, 0, AppUserInfoManager.getInstance().getUserAvatar(), giftList.get(buyGiftPosition).getGiftUrl(), giftList.get(buyGiftPosition).getName(), AppUserInfoManager.getInstance().getUserName(), giftType);
    }

    @Override
    public void givePraiseSuccess(int count) {
        // A count of 0 keeps the local value; any other count from the server replaces it before
        // the broadcast.
        if (count != 0) {
            likenCount = count;
        }
        tvLikeNum.setText(likenCount + "次赞");
        likeAnim.setVisibility(VISIBLE);
        likeAnim.setAnimation("anim_like.json");
        likeAnim.setRepeatCount(0);
        likeAnim.playAnimation();
        sendPraiseMsg();
    }

    /**
     * Broadcasts a type 7 payload with the current count; listeners only add one on receipt, and
     * the payload carries no user id.
     */
    private void sendPraiseMsg() {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem customElem = new TIMCustomElem();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 7);
            jsonObject.put("content", likenCount);
            jsonObject.put("senderName", AppUserInfoManager.getInstance().getUserName().trim());
            jsonObject.put("time", System.currentTimeMillis());
            jsonObject.put("senderUrl", AppUserInfoManager.getInstance().getUserAvatar());
        } catch (Exception e) {

        }
        customElem.setData(jsonObject.toString().getBytes());
        msg.addElement(customElem);
        conversation.sendMessage(msg, null);
    }

    /**
     * Shows a gift banner for a sender and gift, and broadcasts the gift when it is the local
     * user's own. Banners are matched by user and gift id: a match only updates its count and
     * restarts its 5-second removal, otherwise a new banner slides in. Type 1 gifts use the small
     * layout with the gift image, other types the large layout, and type 2 also queues a
     * full-screen animation.
     */
    public void addGifView(int userId, int presentId, int times, String senderHead, String giftUrl, String giftName, String senderName, int giftType) {
        if (times == 0) {
            GiftBean bean = giftHistory.get(presentId);
            if (bean == null) {
                times = 1;
                bean = new GiftBean(1, System.currentTimeMillis());
                giftHistory.put(presentId, bean);
            } else {
                long l = System.currentTimeMillis();
                // Repeats of the same gift within 2000 ms build a combo. Sends at 0 ms, 1500 ms
                // and 4000 ms show ×1, ×2, then ×1 again, because 2500 ms passed before the third.
                if (l - bean.getLastSendTime() < 2000) {
                    times = bean.getTimes() + 1;
                } else {
                    times = 1;
                }
                bean.setTimes(times);
                bean.setLastSendTime(l);
            }
            // Only the local user's gifts are broadcast; gifts received from the group arrive with
            // their num already set and are not sent again.
            sendPresent(presentId, times, giftUrl, giftName, giftType);
        }

        if (giftType == 2) {
            addToGifList(giftUrl);
        }

        int childCount = llGif.getChildCount();
        boolean hasView = false;
        for (int i = 0; i < childCount; i++) {
            View childAt = llGif.getChildAt(i);
            // Every banner is tagged with its user id, gift id and removal timer when it is
            // created, and the tags are unboxed here to find a match.
            int uId = (int) childAt.getTag(R.id.user_id);
            int pId = (int) childAt.getTag(R.id.present_id);
            if (uId != userId || pId != presentId) {
                continue;
            }
            hasView = true;
            ((TextView) childAt.findViewById(R.id.tv_item_present_gif_count)).setText("×" + times);
            Timer timer = (Timer) childAt.getTag(R.id.timer);
            if (timer != null) {
                // The old removal timer is cancelled and replaced, so a continuing combo keeps its
                // banner for another 5 seconds from the latest send.
                timer.cancel();
                Timer newTimer = new Timer();
                newTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread, so the view removal is posted
                        // to a Handler on the main looper.
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);

                                llGif.removeView(childAt);
                            }
                        }.sendEmptyMessage(0);
                    }
                }, 5000);
                childAt.setTag(R.id.timer, newTimer);
            }
            break;
        }

        if (!hasView) {
            if (giftType == 1) {
                View view = View.inflate(getContext(), R.layout.item_present_gif, null);
                view.setTag(R.id.user_id, userId);
                view.setTag(R.id.present_id, presentId);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);

                                llGif.removeView(view);
                            }
                        }.sendEmptyMessage(0);
                    }
                }, 5000);
                view.setTag(R.id.timer, timer);
                ImageView imageView = view.findViewById(R.id.iv_item_present_gif_head);
                TextView tvNick = view.findViewById(R.id.tv_item_present_gif_nick);
                ImageView ivPresent = view.findViewById(R.id.iv_item_present_gif_present);
                TextView tvPresent = view.findViewById(R.id.tv_item_present_gif_present);
                TextView tvCount = view.findViewById(R.id.tv_item_present_gif_count);
                ImageLoader.loadCircleCrop(imageView, senderHead);
                tvNick.setText(senderName);
                Glide.with(getContext()).load(giftUrl).into(ivPresent);
                tvPresent.setText("送出" + giftName);
                tvCount.setText("×" + times);
                llGif.addView(view);
                moveIn(view);
            } else {
                View view = View.inflate(getContext(), R.layout.item_present_gif_large, null);
                view.setTag(R.id.user_id, userId);
                view.setTag(R.id.present_id, presentId);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);

                                llGif.removeView(view);
                            }
                        }.sendEmptyMessage(0);
                    }
                }, 5000);
                view.setTag(R.id.timer, timer);
                ImageView imageView = view.findViewById(R.id.iv_item_present_gif_head);
                TextView tvNick = view.findViewById(R.id.tv_item_present_gif_nick);
                TextView tvPresent = view.findViewById(R.id.tv_item_present_gif_present);
                TextView tvCount = view.findViewById(R.id.tv_item_present_gif_count);
                ImageLoader.loadCircleCrop(imageView, senderHead);
                tvNick.setText(senderName);
                tvPresent.setText("送出" + giftName);
                tvCount.setText("×" + times);
                llGif.addView(view);
                moveIn(view);
            }
            // Runs only after a new banner is added, keeping the column short.
            cleanGif();
        }


    }

    /**
     * The payload fields match what the group listener reads for type 5 (userid, giftType,
     * senderName, giftId, num, senderUrl, giftUrl, giftName, programId); "head" is also sent, but
     * the listener does not read it.
     */
    private void sendPresent(int presentId, int times, String giftUrl, String giftName, int giftType) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem customElem = new TIMCustomElem();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 5);
            jsonObject.put("giftType", giftType);
            jsonObject.put("userid", AppUserInfoManager.getInstance().getUserId());
            jsonObject.put("senderName", AppUserInfoManager.getInstance().getUserName());
            jsonObject.put("giftId", presentId);
            jsonObject.put("num", times);
            jsonObject.put("head", SpData.getHead());
            jsonObject.put("giftUrl", giftUrl);
            jsonObject.put("giftName", giftName);
            jsonObject.put("programId", liveId);
            jsonObject.put("senderUrl", AppUserInfoManager.getInstance().getUserAvatar());
        } catch (Exception e) {

        }
        customElem.setData(jsonObject.toString().getBytes());
        msg.addElement(customElem);
        conversation.sendMessage(msg, null);
    }

    /**
     * Playback starts only when the URL is the first in the queue; otherwise the animation already
     * playing moves on to the next when it ends.
     */
    public void addToGifList(String url) {
        if (listGifLarge.contains(url)) {
            return;
        }
        listGifLarge.add(url);
        if (listGifLarge.size() == 1) {
            startPlay();
        }
    }

    /**
     * Plays the head of the queue once in a fresh full-size ImageView, then removes it and calls
     * itself for the next. A load failure skips straight to the next entry.
     */
    public void startPlay() {
        if (listGifLarge.size() == 0) {
            return;
        }

        String url = listGifLarge.get(0);
        ImageView iv_gif_large = new ImageView(getContext());
        ll_gif_large.removeAllViews();
        ll_gif_large.addView(iv_gif_large);
        // addView gave the image LinearLayout.LayoutParams from the container, so the cast holds
        // and the size can be set to fill it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_gif_large.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        iv_gif_large.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv_gif_large.requestLayout();
        RequestListener<GifDrawable> requestListener = new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                ll_gif_large.post(() -> {
                    listGifLarge.remove(0);
                    startPlay();
                });
                // Returning false lets Glide carry on with its default handling of the target.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    // Reads Glide's internal GIF decoder by reflection to get each frame's delay,
                    // because GifDrawable gives no total duration.
                    Field field = GifDrawable.class.getDeclaredField("state");
                    field.setAccessible(true);//修改私有变量的访问权限
                    Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif" +
                            ".GifDrawable$GifState");
                    Field frameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);//修改私有变量的访问权限
                    Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load" +
                            ".resource.gif.GifFrameLoader");
                    Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);//修改私有变量的访问权限
                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder" +
                            ".GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderField.get(field.get(resource)));
                    Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);
                    //设置只播放一次
                    resource.setLoopCount(1);
                    int totalDuration = 0;
                    //获取每帧的时长，并累加起来

                    int frameCount = resource.getFrameCount();
                    for (int i = 0; i < frameCount; i++) {
                        int duration = (int) getDelay.invoke(gifDecoder, i);
                        totalDuration += duration;
                    }
                    new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            iv_gif_large.setImageResource(R.color.transparent);
                            listGifLarge.remove(0);
                            startPlay();
                        }
                    }.sendEmptyMessageDelayed(0, totalDuration);

                } catch (NoSuchFieldException | InvocationTargetException | NoSuchMethodException | IllegalAccessException | ClassNotFoundException e) {
                }
                return false;
            }
        };
        Glide.with(getContext())
                .asGif()
                .load(url)
                .listener(requestListener)
                .into(iv_gif_large);
    }

    /**
     * Slides the banner in from 200 dp to the left of its current x over 300 ms.
     */
    private void moveIn(View view) {
        float left = view.getX();
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder
                .ofFloat("translationX", view.getX() - DimensionUtil.dp2px(200), left));
        anim.setDuration(300);
        anim.start();
    }

    /**
     * With more than two banners, removes gifCount - 2 views at increasing indices. Banners are
     * added at the end, so with three of them the oldest, at index 0, is the one removed.
     */
    private void cleanGif() {
        int gifCount = llGif.getChildCount();
        if (gifCount > 2) {
            for (int i = 0; i < gifCount - 2; i++) {
                llGif.removeViewAt(i);
            }
        }
    }

    /**
     * Formats the current local date as year-month-day, for example four digits, two and two
     * joined by hyphens.
     */
    @SuppressLint("SimpleDateFormat")
    private String getFormatDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(calendar.getTime());
    }

    @Override
    public void focusOfficialSuccess(AddPlayCountResponse response) {
        // Flips the local follow flag only after the server confirms, then repaints the button. A
        // nonzero score in the response is shown as "积分+N".
        this.response.getData().setIsFocus(this.response.getData().getIsFocus() == 0 ? 1 : 0);
        setIsLike();
        if (response.getData().getScore().getScore() != 0) {
            ToastSameIosUtil.show(getContext(), "积分+" + response.getData().getScore().getScore(), true);
        }
    }

    private void setIsLike() {
        // An isFocus of 0 shows the "+关注" button style; any other value shows "已关注".
        if (response.getData().getIsFocus() == 0) {
            tv_isLike.setText("+关注");
            tv_isLike.setBackgroundResource(R.drawable.shape_live_islike);
        } else {
            tv_isLike.setText("已关注");
            tv_isLike.setBackgroundResource(R.drawable.shape_unlike);
        }
    }

    /**
     * Exposed to the goods page's scripts as "android". linkpay leaves arg1 at 0 for a null or
     * empty string and otherwise parses it as an int.
     */
    private static class JsIntegration {

        @JavascriptInterface
        @SuppressLint("HandlerLeak")
        public void linkpay(String str) {
            Message msg = new Message();
            if (!TextUtils.isEmpty(str)) {
                msg.arg1 = Integer.parseInt(str);
            }
            msg.what = 1;
        }

    }


    /**
     * Delivered on the main thread. The message matches when it equals this class's simple name,
     * the same string handed to LoginActivity, and then the goods poll restarts and the group is
     * joined now that a user is logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse event) {
        if (event.getMessage().equals(getClass().getSimpleName())) {
            getGoodsList();
            joinGroup();
        }
    }
}
