/*
 * Runs the interactive page of a live program: while the fragment is visible it polls program info
 * every 30 seconds, and when the program id changes it loads hosts, poster, like count, the video
 * option, the IM group, comment history and the gift list. Chat lines, likes and gifts travel as
 * JSON custom elements over one TIM group conversation, and the group listener turns incoming ones
 * into chat rows, like-counter bumps and gift banners. Users post text, voice (recognized text
 * plus the recorded file), pictures or videos. Media goes to OSS first, then through
 * PostCommentPresenter, whose success callback echoes the comment into the group. Program audio
 * (BroadcastPlayService) or the embedded video player is paused around recording, dialogs and
 * inline chat playback and resumed afterwards; liveId, conversation and messageHistory are the
 * state most paths share.
 */
package com.soldemex.trafficsound.ui.interact;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.GetInterActionRequest;
import cn.com.zenvifen.network.model.request.GetLiveProgramRequest;
import cn.com.zenvifen.network.model.request.GiftBuyRequest;
import cn.com.zenvifen.network.model.request.GivePraiseRequest;
import cn.com.zenvifen.network.model.request.PostCommentRequest;
import cn.com.zenvifen.network.model.request.SetLikeForHostRequest;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.HistoryCommentResponse;
import cn.com.zenvifen.network.model.response.InterActionResponse;
import cn.com.zenvifen.network.model.response.LiveGiftResponse;
import cn.com.zenvifen.network.model.response.LiveProgramResponse;
import cn.com.zenvifen.network.model.response.PostCommentResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.DimensionUtil;
import com.soldemex.common.util.LogUtil;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.GiftBean;
import com.soldemex.trafficsound.MainApplication;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.services.BroadcastPlayService;
import com.soldemex.trafficsound.tool.PhotoManager;
import com.soldemex.trafficsound.tool.SpData;
import com.soldemex.trafficsound.ui.common.listener.PostCommentListener;
import com.soldemex.trafficsound.ui.common.presenter.PostCommentPresenter;
import com.soldemex.trafficsound.ui.interact.adapter.InteractionAdapter;
import com.soldemex.trafficsound.ui.interact.adapter.LiveHostAdapter;
import com.soldemex.trafficsound.ui.interact.listener.FMLivingListener;
import com.soldemex.trafficsound.ui.interact.listener.GetLiveProgramListener;
import com.soldemex.trafficsound.ui.interact.listener.LiveGiftListener;
import com.soldemex.trafficsound.ui.interact.listener.SetLikeForHostListener;
import com.soldemex.trafficsound.ui.interact.presenter.FMLivingPresenter;
import com.soldemex.trafficsound.ui.interact.presenter.GetLiveProgramPresenter;
import com.soldemex.trafficsound.ui.interact.presenter.LiveGiftPresenter;
import com.soldemex.trafficsound.ui.interact.presenter.SetLikeForHostPresenter;
import com.soldemex.trafficsound.ui.live.adapter.TimAdapter;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.widget.dialog.BottomHtmlDialog;
import com.soldemex.trafficsound.widget.dialog.KeyMapDialog;
import com.soldemex.trafficsound.widget.dialog.LiveGiftDialog;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;
import com.soldemex.trafficsound.widget.dialog.TIMVideoDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Each presenter built here is given this fragment, and the listener methods implemented below are
 * where the network results come back and update the views and shared fields.
 */
public class FMInteractFragment extends BaseLazyFragment implements GetLiveProgramListener, FMLivingListener, SetLikeForHostListener, PostCommentListener, LiveGiftListener {

    private RecyclerView rvHost;
    private ImageView ivPoster;
    private RecyclerView rvMessage;
    private RxPermissions rxPermissions;
    private RelativeLayout rlOpenComment;
    private RecyclerView rvInteraction;
    private ImageView ivSendGift;
    private LinearLayout llGif;
    public final boolean hasDestroy = false;
    /**
     * Created in initView and configured only inside its init callback; released in onDestroyView.
     */
    private SpeechRecognizer mIat;
    private KeyMapDialog commentDialog;
    private RelativeLayout rlOpenVoice;
    private Dialog voiceDialog;
    /**
     * Recording countdown; setTimer cancels the previous one before making a new one on each
     * press.
     */
    private CountDownTimer timer;
    /**
     * Recognized text for the current utterance; onBeginOfSpeech replaces it, so it is null until
     * speech has first begun.
     */
    private StringBuffer resultText;
    private PostCommentPresenter postCommentPresenter;
    private LiveGiftPresenter liveGiftPresenter;
    private LinearLayout llGifLarge;
    private TextView tvLikeNum;
    private FMLivingPresenter fmLivingPresenter;
    /**
     * Gift id of the purchase in flight, read back by giftBuySuccess together with giftType and
     * selectPosition.
     */
    private int buyGiftId;
    /**
     * Id of the program whose data is on screen; 0 until the first response. A different id in a
     * poll response triggers a full reload, and gifts, likes, comments and uploads are all tied to
     * this id.
     */
    private int liveId;
    private String resultFilePath;
    private File resultFile;
    /**
     * Local like counter. It is bumped optimistically on taps and incoming like messages, and
     * replaced by a non-zero server total in givePraiseSuccess.
     */
    private int likenCount;
    /**
     * True from finger down until the recording is released, cancelled or times out; the
     * recognizer callbacks read it to tell a live recording from a finished one.
     */
    private boolean isPress;
    private RelativeLayout rlLike;
    private LottieAnimationView likeAnim;
    private GetLiveProgramPresenter liveProgramPresenter;

    /**
     * Heart icon of the host row last tapped, together with checkPosition; the follow and unfollow
     * success callbacks update this view and that list entry.
     */
    private ImageView ivSetLikeHost;
    private int checkPosition;

    private SetLikeForHostPresenter setLikeForHostPresenter;

    private final List<LiveProgramResponse.DataBean.HostsBean> hostDataList = new ArrayList<>();
    private final List<LiveGiftResponse.DataBean.GiftsBean> giftList = new ArrayList<>();
    /**
     * Chat rows in display order. Keys are sender id plus content for live messages and nickname
     * plus create time for history, so a second put with the same key replaces the value but keeps
     * its original position.
     */
    private final Map<String, HistoryCommentResponse.DataBean> messageHistory = new LinkedHashMap<>();
    /**
     * Queue of full-screen gift animation URLs; index 0 is the one playing.
     */
    private final List<String> listGifLarge = new ArrayList<>();
    /**
     * Combo state per gift id (count and last send time) for gifts sent from this device.
     */
    private final Map<Integer, GiftBean> giftHistory = new HashMap<>();

    /**
     * Index into giftList of the gift picked in the gift dialog; -1 until a gift is chosen.
     */
    private int selectPosition = -1;
    private int giftType = 0;
    private long startTime = 0L;
    /**
     * Net vertical scroll of the interaction list; any positive value stops getInteractionInfo
     * from replacing the list.
     */
    private int overallYScroll = 0;
    private int pageId;

    /**
     * hasCancel, hasSend and hasResumedOnMove are reset on each press and shared between the touch
     * handler and the recognizer callbacks so that exactly one path uploads or cancels a
     * recording.
     */
    private boolean hasCancel;
    private boolean hasSend;
    private boolean hasResumedOnMove;
    private FmInteractPlayView videoPlayer;
    /**
     * True while program audio plays through the service, false while the video player is shown.
     */
    private boolean isPlayingBroadcast = true;
    /**
     * Guards presenter creation so it happens once, on the first visible resume.
     */
    private boolean isAddData = false;
    private String mGroupId; // 群ID
    private TimAdapter timAdapter;
    /**
     * Group conversation set by joinGroup; outgoing likes, chat echoes and gift messages are sent
     * on it.
     */
    private TIMConversation conversation;
    private TIMMessageListener timMessageListener;

    /**
     * Stores the page id in the arguments; initView reads it back as pageId, which selects the
     * program type and the group id.
     */
    public static FMInteractFragment newInstance(int id) {
        FMInteractFragment fragment = new FMInteractFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for microphone permission as soon as the fragment is created; the outcome is not
        // handled and the disposable is tracked by the base class.
        rxPermissions = new RxPermissions(this);
        addDisposable(rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO).subscribe(permission -> {
        }, throwable -> {
        }));
        // Registered here and unregistered in onDestroyView so that post-login events reach
        // onMessageEvent.
        EventBus.getDefault().register(this);
    }

    private TextView tvCheckVideo;

    private Disposable intervalDisposable;

    private ImageView ivCheckVideo;
    private RelativeLayout rlCheckVideo;

    /**
     * Binds views, sets up the chat adapter and scroll tracking, creates the comment, gift and
     * host presenters, then the loading dialog, the recognizer, the voice button and the click
     * handlers; the loading dialog must exist before the voice and upload paths can show it.
     */
    @Override
    protected void initView(View rootView) {
        rvHost = rootView.findViewById(R.id.rv_live_host);
        ivPoster = rootView.findViewById(R.id.iv_poster);
        rvMessage = rootView.findViewById(R.id.rv_message);
        rlOpenComment = rootView.findViewById(R.id.rl_open_comment);
        rvInteraction = rootView.findViewById(R.id.rv_interaction);
        ivSendGift = rootView.findViewById(R.id.iv_send_gift);
        llGif = rootView.findViewById(R.id.ll_live_gif);
        rlOpenVoice = rootView.findViewById(R.id.rl_open_voice);
        llGifLarge = rootView.findViewById(R.id.ll_live_gif_large);
        tvLikeNum = rootView.findViewById(R.id.tv_like_num);
        rlLike = rootView.findViewById(R.id.rl_like);
        likeAnim = rootView.findViewById(R.id.like_anim);
        rlCheckVideo = rootView.findViewById(R.id.rl_checkVideo);
        ivCheckVideo = rootView.findViewById(R.id.iv_check_video);

        videoPlayer = rootView.findViewById(R.id.jv_play);
        View startLayout = videoPlayer.findViewById(R.id.start_layout);//提前隐藏掉封面
        startLayout.setVisibility(View.GONE);
        // Empty sources for now; getLiveProgramSuccess sets them again from the program's HLS URL.
        videoPlayer.setUp("", "");
        tvCheckVideo = rootView.findViewById(R.id.tv_check_video);

        llGif.removeAllViews();

        timAdapter = new TimAdapter();
        rvMessage.setAdapter(timAdapter);
        // Position maps straight into getMessageList, which has the same order as the list handed
        // to the adapter in setChatDataAndScroll.
        timAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.iv_msgImg || viewId == R.id.rl_video) {
                HistoryCommentResponse.DataBean dataBean = getMessageList().get(position);
                showTimVideoDialog(dataBean);
            }
        });
        // Inline media playback inside a chat row pauses the program stream and resumes it when
        // that playback ends.
        timAdapter.setEventListener(new TimAdapter.EventListener() {
            @Override
            public void playStart() {
                pausePlay();
            }

            @Override
            public void playEnd() {
                resumePlay();
            }
        });

        // Adds signed dy, so scrolling down 300 px and back up 300 px returns to 0 and lets
        // refreshes run again.
        rvInteraction.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                overallYScroll = overallYScroll + dy;
            }
        });

        // Relies on the arguments bundle set by newInstance.
        pageId = getArguments().getInt("id");
        setLikeForHostPresenter = new SetLikeForHostPresenter(this);
        postCommentPresenter = new PostCommentPresenter(this);
        liveGiftPresenter = new LiveGiftPresenter(this);

        loadingDialog = new LoadingDialog(getContext());
        initIat();
        setOpenVoice();
        setClickListener();
    }

    /**
     * Builds the iFlytek recognizer. The parameters (plain-text cloud recognition in Mandarin,
     * silence limits of 4000 ms before and 5000 ms after speech, WAV output) are applied only when
     * init reports success. The recording path points into the external cache and is shared with
     * the upload step.
     */
    private void initIat() {
        mIat = SpeechRecognizer.createRecognizer(getContext(), status -> {
            if (status != ErrorCode.SUCCESS) {
                return;
            }
            String cloud_grammar = null;
            mIat.setParameter("cloud_grammar", cloud_grammar);
            mIat.setParameter("subject", null);
            mIat.setParameter("result_type", "plain");
            mIat.setParameter("engine_type", "cloud");
            mIat.setParameter("language", "zh_cn");
            mIat.setParameter("accent", "mandarin");
            mIat.setParameter("vad_bos", "4000");
            mIat.setParameter("vad_eos", "5000");
            mIat.setParameter("asr_ptt", "1");
            mIat.setParameter("audio_format", "wav");
            resultFilePath = requireActivity().getExternalCacheDir() + "/tts.wav";
            resultFile = new File(resultFilePath);
            mIat.setParameter("asr_audio_path", resultFilePath);
        });
    }

    /**
     * Anonymous users are sent to login first. The dialog's callback type selects the action: 1
     * posts its text as a text comment, 2 and 3 open the photo or video picker, whose result comes
     * back in onActivityResult.
     */
    public void showComment(boolean hasTitle, String title) {
        if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
            LoginActivity.openActivity(getActivity(), getClass().getSimpleName());
            return;
        }
        commentDialog = new KeyMapDialog(hasTitle, title, (content, type) -> {
            if (type == 1) {
                commentDialog.dismiss();
                publishComment(content, null, 1);
            } else if (type == 2) {
                PhotoManager.openWithPhotoLib(this);
            } else if (type == 3) {
                PhotoManager.openWithVideoLib(this);
            }
        });
        commentDialog.show(getChildFragmentManager(), "commentDialog");
    }

    /**
     * Press-and-hold voice input. Down starts recognition, pauses playback and shows the recording
     * dialog. Moving more than 100 px above the button resumes playback early, and holding for 60
     * seconds forces a send. Release above that line cancels, release within 1 second is rejected
     * as too short, and any other release just stops listening so the recognizer's final result
     * performs the upload.
     */
    private void setOpenVoice() {
        voiceDialog = new Dialog(getContext(), R.style.Theme_audioDialog);
        voiceDialog.setCanceledOnTouchOutside(false);
        View contentView = View.inflate(getContext(), R.layout.toast_record_layout, null);
        TextView dialog = contentView.findViewById(R.id.tv_dialog);
        TextView tvSpeekTime = contentView.findViewById(R.id.tv_speek_time);
        voiceDialog.setContentView(contentView);

        rlOpenVoice.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Without login, isPress stays false, so the later UP event returns early
                    // instead of stopping a recording that never started.
                    if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                        LoginActivity.openActivity(getContext(), getClass().getSimpleName());
                        break;
                    }
                    startTime = System.currentTimeMillis(); // 获取系统时间
                    isPress = true;
                    hasSend = false;
                    hasCancel = false;
                    hasResumedOnMove = false;
                    startIat();
                    pausePlay();
                    setTimer(tvSpeekTime);
                    dialog.setText("上划取消录音");
                    voiceDialog.show();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                        return true;
                    }
                    // The 60-second limit is checked only on move events, so it fires on the first
                    // move after, for example, 61000 ms of holding.
                    long speekTime = System.currentTimeMillis() - startTime;
                    if (speekTime >= 60 * 1000 && !hasSend && !hasCancel) {
                        // Both flags are set so that the final onResult returns at its hasSend
                        // check and this branch is the only one that uploads.
                        hasCancel = true;
                        hasSend = true;
                        isPress = false;
                        loadingDialog.show();
                        if (timer != null) {
                            timer.onFinish();
                        }
                        showToast("录音已超过最大时长60秒");
                        voiceOver();
                        if (!hasResumedOnMove) {
                            resumePlay();
                        }
                        if (resultText != null) {
                            // Uploads the WAV recording under an .mp3 key as message type 2, with
                            // the recognized text as the comment content.
                            uploadMedia(resultFile.getPath(), "JT_VOICES/", ".mp3", 2, resultText.toString());
                        }
                    }
                    // Negative Y means above the button's top edge; the -100 threshold matches the
                    // cancel test on release, so playback resumes as soon as the finger crosses
                    // it.
                    if (event.getY() < -100 && isPress && !hasResumedOnMove) {
                        hasResumedOnMove = true;
                        resumePlay();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                        return true;
                    }
                    // Also true after a timeout or silence cancel, so the release that follows
                    // does nothing further.
                    if (!isPress) {
                        return true;
                    }
                    long endTime = System.currentTimeMillis();
                    // For example, release at y = -150 cancels and a hold of 800 ms is too short.
                    // Neither case sends, because hasCancel makes onResult only dismiss the
                    // loading dialog.
                    if (event.getY() < -100) {
                        showToast("已取消");
                        hasCancel = true;
                        if (!hasResumedOnMove) {
                            resumePlay();
                        }
                    } else if (endTime - startTime < 1000) {
                        showToast(getResources().getString(R.string.bl_voice_short));
                        hasCancel = true;
                        if (!hasResumedOnMove) {
                            resumePlay();
                        }
                    }
                    if (timer != null) {
                        timer.onFinish();
                    }
                    voiceOver();
                    break;
            }
            return true;
        });
    }

    /**
     * Presenters are created on the first visible resume. Each resume starts a poll that fires
     * immediately and then every 30 seconds, calling getBroadcastInfo.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (!isAddData) {
            liveProgramPresenter = new GetLiveProgramPresenter(this);
            fmLivingPresenter = new FMLivingPresenter(this);
            isAddData = true;
        }
        intervalDisposable = Observable.interval(0, 30, TimeUnit.SECONDS)
                .subscribe(aLong -> getBroadcastInfo(), throwable -> {
                });
        addDisposable(intervalDisposable);
    }

    /**
     * Stops polling while hidden; it depends on onFragmentResume having set intervalDisposable
     * first.
     */
    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        intervalDisposable.dispose();
        intervalDisposable = null;
    }

    /**
     * The request type is the page id from the arguments, and the user id goes along as well.
     */
    private void getBroadcastInfo() {
        GetLiveProgramRequest request = new GetLiveProgramRequest();
        request.setType(pageId);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        liveProgramPresenter.getLiveProgram(request);
    }

    /**
     * Skips a program id of 0, and skips refreshing once the user has scrolled the interaction
     * list down, so the poll does not reset the list under them.
     */
    private void getInteractionInfo(int dataId) {
        if (dataId == 0) {
            return;
        }
        //已经划出1屏得不刷新
        if (overallYScroll > 0) {
            return;
        }
        GetInterActionRequest getInterActionRequest = new GetInterActionRequest();
        getInterActionRequest.setProgramId(dataId);
        getInterActionRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        fmLivingPresenter.getInteractionData(getInterActionRequest);
    }

    /**
     * Clears isPress before stopping the recognizer so that the final onResult sees a released
     * button and decides between upload and cancel.
     */
    private void voiceOver() {
        isPress = false;
        if (mIat != null) {
            mIat.stopListening();
        }
        voiceDialog.cancel();
    }

    /**
     * Forces the recorder to stop with stopListening and attaches the callbacks that share the
     * touch flags.
     */
    private void startIat() {
        if (mIat != null) {
            mIat.setParameter("record_force_stop", "true");
            mIat.startListening(new RecognizerListener() {
                public void onVolumeChanged(int i, byte[] bytes) {
                }

                public void onBeginOfSpeech() {
                    resultText = new StringBuffer();
                }

                // The SDK ending speech while the finger is still down and nothing has been sent
                // is treated as a silence timeout, and the recording is cancelled.
                public void onEndOfSpeech() {
                    if (isPress && !hasSend) {
                        showToast("长时间未录入，已取消");
                        hasCancel = true;
                        voiceOver();
                        if (!hasResumedOnMove) {
                            resumePlay();
                        }
                    }
                }

                // Text accumulates across result chunks. Once the button is released, the first
                // chunk that arrives decides: an earlier send is ignored, a cancel dismisses the
                // loading dialog and resets hasCancel, and otherwise playback resumes and the
                // recording is uploaded.
                public void onResult(RecognizerResult recognizerResult, boolean b) {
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
                        if (!hasResumedOnMove) {
                            resumePlay();
                        }
                        if (resultText == null) {
                            return;
                        }
                        // Rebuilds the file handle if the init callback never got to set it.
                        if (resultFile == null) {
                            if (resultFilePath == null) {
                                resultFilePath = requireActivity().getExternalCacheDir() + "/tts.wav";
                            }
                            resultFile = new File(resultFilePath);
                        }
                        uploadMedia(resultFile.getPath(), "JT_VOICES/", ".mp3", 2, resultText.toString());
                    }
                }

                // Unless the user cancelled, marks the recording as sent so that later results are
                // dropped, then restores playback and reports that no sound was heard.
                public void onError(SpeechError speechError) {
                    if (!hasCancel) {
                        hasSend = true;
                        loadingDialog.dismiss();
                        if (!hasResumedOnMove) {
                            resumePlay();
                        }
                        showToast("没有听到任何声音喔");
                    }
                }

                public void onEvent(int i, int i1, int i2, Bundle bundle) {
                }
            });
        }
    }

    /**
     * The group id is stored before joinGroup uses it, and messageHistory is cleared before the
     * history request so that the old program's chat does not mix with the new one. liveId has
     * already been updated by the caller, so history, gifts and the group listener filter all use
     * the new program.
     */
    private void setupBroadcastInfo(LiveProgramResponse programResponse, String groupId) {
        if (programResponse.getData().getHosts() != null && programResponse.getData().getHosts().size() > 0) {
            setHostData(programResponse);
        }
        if (programResponse.getData().getPrograms().size() > 0) {
            ImageLoader.load(ivPoster, programResponse.getData().getPrograms().get(0).getBackImg());
        }
        this.mGroupId = groupId;
        likenCount = programResponse.getData().getPraiseCount();
        tvLikeNum.setText(programResponse.getData().getPraiseCount() + "次赞");
        // The video option appears only when video info exists, its HLS URL is not empty, and the
        // current epoch millis are before liveEndTime.
        if (programResponse.getData().getLiveVideoInfo() != null && !programResponse.getData().getLiveVideoInfo().getHlsUrl().isEmpty() &&
                System.currentTimeMillis() < programResponse.getData().getLiveVideoInfo().getLiveEndTime()) {
            rlCheckVideo.setVisibility(View.VISIBLE);
            String coverImage = programResponse.getData().getLiveVideoInfo().getCoverImage();
            ImageLoader.loadCenterCropRoundedCorner(ivCheckVideo, coverImage, 4, R.drawable.loading_img_news);
        } else {
            rlCheckVideo.setVisibility(View.GONE);
        }

        //加入群并在群里发消息
        joinGroup();
        //获取人气、历史消息记录等
        messageHistory.clear();
        postCommentPresenter.getHistoryComments(liveId);
        //礼物列表
        liveGiftPresenter.getLiveGiftList();
    }

    /**
     * Dismissing the page resumes playback; the caller pauses before showing it.
     */
    private void showHtmlDialog(String url) {
        BottomHtmlDialog htmlDialog = new BottomHtmlDialog(getContext(), url, this::resumePlay);
        htmlDialog.show(((MutualBaseActivity) getContext()).getSupportFragmentManager(), "commentDialog");
    }

    /**
     * Pauses program playback while the chat image or video is shown and resumes it when the
     * dialog is dismissed.
     */
    private void showTimVideoDialog(HistoryCommentResponse.DataBean dataBean) {
        pausePlay();
        TIMVideoDialog htmlDialog = new TIMVideoDialog(dataBean.getContent(), dataBean.getType());
        htmlDialog.setDismissListener(this::resumePlay);
        htmlDialog.show(((MutualBaseActivity) getContext()).getSupportFragmentManager(), "timVideoDialog");
    }

    /**
     * Needs a logged-in user and a group id. It applies to join the group, opens the group
     * conversation and swaps the previous message listener for a new one, so at most one listener
     * from this fragment stays registered.
     */
    private void joinGroup() {
        if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
            return;
        }
        if (mGroupId == null) {
            return;
        }
        TIMGroupManager.getInstance().applyJoinGroup(mGroupId, "some reason", null);
        conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.Group,    //会话类型：群聊
                mGroupId);
        if (timMessageListener != null) {
            TIMManager.getInstance().removeMessageListener(timMessageListener);
        }
        timMessageListener = list -> {
            for (TIMMessage message : list) {
                // Only custom messages addressed to this group with a first element are handled.
                if (message.getConversation().getPeer().equals(mGroupId) && message.getElement(0) != null
                        && message.getElement(0).getType() == TIMElemType.Custom) {
                    try {
                        //自定义消息
                        TIMCustomElem customElem = (TIMCustomElem) message.getElement(0);
                        String customData = new String(customElem.getData());
                        LogUtil.d(customData);
                        JSONObject jsonObject = new JSONObject(customData);
                        final int type = jsonObject.getInt("type");
                        // Type 5 is a gift and 7 a like; any other value of 5 or above except 6
                        // matches no case and is ignored. Types below 5 and type 6 are treated as
                        // chat.
                        if (type >= 5 && type != 6) {//送礼物\点赞
                            switch (type) {
                                case 5://送礼物
                                    int senderId1 = jsonObject.getInt("userid");
                                    int giftType1 = jsonObject.getInt("giftType");
                                    String senderName = jsonObject.getString("senderName");
                                    int gift = jsonObject.getInt("giftId");
                                    int count = jsonObject.getInt("num");
                                    String senderUrl = jsonObject.getString("senderUrl");
                                    String giftUrl = jsonObject.getString("giftUrl");
                                    String giftName = jsonObject.getString("giftName");
                                    int giftProgramId = jsonObject.getInt("programId");
                                    // Gift messages from other programs in the same group are
                                    // dropped by comparing programId with liveId.
                                    if (giftProgramId == liveId) {
                                        addGifView(senderId1, gift, count, senderUrl, giftUrl, giftName, senderName, giftType1);//普通GIF礼物
                                    }
                                    break;
                                case 7://点赞
                                    likenCount++;
                                    tvLikeNum.setText(likenCount + "次赞");
                                    //点赞动画
                                    likeAnim.setVisibility(View.VISIBLE);
                                    likeAnim.setAnimation("anim_like.json");
                                    likeAnim.setRepeatCount(0);
                                    likeAnim.playAnimation();
                                    break;
                            }
                        } else {//普通聊天
                            String content = jsonObject.getString("content");
                            int senderId = jsonObject.getInt("userid");
                            // Uses the same key as sendMsg, so the echo of a message this device
                            // sent replaces its local copy instead of adding a second row. For
                            // example, user 42 sending "hi" gives the key "42hi" on both paths.
                            messageHistory.put(senderId + content, TimAdapter.convertTimMessage(message));
                            setChatDataAndScroll();
                        }
                    } catch (Exception e) {
                    }
                }
            }
            return false;
        };
        TIMManager.getInstance().addMessageListener(timMessageListener);
    }

    /**
     * Rebuilds the host list and adapter. A tap records the heart view and position, then sends a
     * follow request (by hostId) when isJoin is 0 or an unfollow request (by id) when it is 1; the
     * success callbacks flip isJoin.
     */
    private void setHostData(LiveProgramResponse programResponse) {
        hostDataList.clear();
        hostDataList.addAll(programResponse.getData().getHosts());
        LiveHostAdapter hostAdapter = new LiveHostAdapter(hostDataList);
        rvHost.setAdapter(hostAdapter);
        hostAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ivSetLikeHost = view.findViewById(R.id.iv_isLike);
            checkPosition = position;
            if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                LoginActivity.openActivity(getContext(), getClass().getSimpleName());
                return;
            }
            if (hostDataList.get(position).getIsJoin() == 0) {//没订阅,执行订阅
                SetLikeForHostRequest setLikeForHostRequest = new SetLikeForHostRequest();
                setLikeForHostRequest.setHostId(hostDataList.get(position).getHostId());
                setLikeForHostRequest.setType(2);
                setLikeForHostRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
                setLikeForHostRequest.setUserToken(AppUserInfoManager.getInstance().getUserToken());
                setLikeForHostPresenter.setLikeForHost(setLikeForHostRequest);
            } else if (hostDataList.get(position).getIsJoin() == 1) {//已订阅,执行取消订阅
                SetLikeForHostRequest setLikeForHostRequest = new SetLikeForHostRequest();
                setLikeForHostRequest.setId(hostDataList.get(position).getHostId());
                setLikeForHostRequest.setType(2);
                setLikeForHostRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
                setLikeForHostRequest.setUserToken(AppUserInfoManager.getInstance().getUserToken());
                setLikeForHostPresenter.setUnlikeForHost(setLikeForHostRequest);
            }
        });
    }

    /**
     * Like taps are debounced by MultipleClicksUtil and need login. The counter and animation
     * update at once, then a type 7 message goes to the group and the praise request goes to the
     * server.
     */
    private void setClickListener() {
        rlOpenComment.setOnClickListener(v -> showComment(true, null));
        ivSendGift.setOnClickListener(v -> showGiftList());
        rlCheckVideo.setOnClickListener(v -> switchVideoOrAudio());
        rlLike.setOnClickListener(v -> {
            if (MultipleClicksUtil.isShortClick()) {
                return;
            }
            if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                LoginActivity.openActivity(getContext(), getClass().getSimpleName());
                return;
            }
            likenCount++;
            tvLikeNum.setText(likenCount + "次赞");
            //点赞动画
            likeAnim.setVisibility(View.VISIBLE);
            likeAnim.setAnimation("anim_like.json");
            likeAnim.setRepeatCount(0);
            likeAnim.playAnimation();
            sendPraiseMsg();
            givePraise();
        });
        // Hides the Lottie view once a like animation finishes, so it is visible only while
        // playing.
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
    }

    /**
     * Toggles between service audio and the video player. In audio mode the broadcast restarts
     * from voiceUrl, and in video mode the service is paused. The start button click toggles the
     * player's own play state in both cases.
     */
    private void switchVideoOrAudio() {
        isPlayingBroadcast = !isPlayingBroadcast;
        if (isPlayingBroadcast) {
            videoPlayer.setVisibility(View.GONE);
            tvCheckVideo.setText("视频版");
            BroadcastPlayService.startBroadcast(requireActivity(), voiceUrl);
        } else {
            videoPlayer.setVisibility(View.VISIBLE);
            tvCheckVideo.setText("广播版");
            BroadcastPlayService.pauseBroadcast(requireContext());
        }
        videoPlayer.startButton.performClick();
    }

    /**
     * The payload carries only the type, which is all the group listener needs to add one like.
     * Nothing is sent until joinGroup has set conversation.
     */
    private void sendPraiseMsg() {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        JSONObject obj = new JSONObject();//设置自定义部分的数据
        try {
            obj.put("type", 7);
        } catch (Exception ignored) {
        }
        elem.setData(obj.toString().getBytes());
        msg.addElement(elem);
        if (conversation != null) {
            conversation.sendMessage(msg, null);
        }
    }

    /**
     * Records one like against the current program; givePraiseSuccess then applies the server
     * total.
     */
    private void givePraise() {
        if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
            LoginActivity.openActivity(getContext(), getClass().getSimpleName());
            return;
        }
        GivePraiseRequest givePraiseRequest = new GivePraiseRequest();
        givePraiseRequest.setObjectId(liveId);
        givePraiseRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        givePraiseRequest.setUserToken(AppUserInfoManager.getInstance().getUserToken());
        givePraiseRequest.setOperationType(1);
        givePraiseRequest.setPariseType(1);
        givePraiseRequest.setType(2);
        liveGiftPresenter.givePrise(givePraiseRequest);
    }

    /**
     * msgType decides which field carries the payload: text goes into content, voice puts the
     * recognized text in voiceTxt and the file URL in voice, and pictures and videos carry only
     * the URL. Success comes back through postCommentSuccess, which relays the comment to the
     * group.
     */
    private void publishComment(String content, String fileUrl, int msgType) {
        PostCommentRequest postCommentRequest = new PostCommentRequest();
        postCommentRequest.setAtTime(1L);
        postCommentRequest.setObjectId(liveId);
        postCommentRequest.setObjectType(2);
        postCommentRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        postCommentRequest.setMsgType(msgType);     //文字1  语音2 图片3 视频4
        if (msgType == 1) {
            postCommentRequest.setContent(content);
        } else if (msgType == 2) {
            postCommentRequest.setVoiceTxt(content);
            postCommentRequest.setVoice(fileUrl);
        } else if (msgType == 3) {
            postCommentRequest.setPicture(fileUrl);
        } else if (msgType == 4) {
            postCommentRequest.setVideo(fileUrl);
        }
        postCommentPresenter.postComment(postCommentRequest);
    }

    /**
     * Counts 60 seconds in 1-second ticks and shows the elapsed time. For example,
     * millisUntilFinished = 57400 gives 57400 / 1000 = 57, so the dialog shows 3s.
     */
    private void setTimer(TextView tvSpeekTime) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvSpeekTime.setText("正在说话" + (60 - millisUntilFinished / 1000) + "s");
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
     * The dialog reports the gift id, its type and its list position; the position is kept for
     * giftBuySuccess to look up the URL and name.
     */
    @SuppressLint("CheckResult")
    public void showGiftList() {
        LiveGiftDialog liveGiftDialog = new LiveGiftDialog(giftList, (giftId, type, position) -> {
            selectPosition = position;
            giftBuy(giftId, type);
        }, () -> {
        });
        liveGiftDialog.show(((MutualBaseActivity) getContext()).getSupportFragmentManager(), "commentDialog");
    }

    /**
     * The purchase must succeed before anything is shown or broadcast; the gift id and type are
     * stashed for giftBuySuccess.
     */
    private void giftBuy(int giftId, int type) {
        if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
            LoginActivity.openActivity(getContext(), getClass().getSimpleName());
            return;
        }
        ///先调购买接口
        buyGiftId = giftId;
        giftType = type;
        GiftBuyRequest giftBuyRequest = new GiftBuyRequest();
        giftBuyRequest.setType(type);
        giftBuyRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        giftBuyRequest.setGiftId(giftId);
        giftBuyRequest.setObject_id(liveId);
        liveGiftPresenter.giftBuy(giftBuyRequest);
    }

    /**
     * Relies on the view and position stored by the last host tap in setHostData.
     */
    @Override
    public void setLikeForHostSuccess() {
        showToast("关注成功");
        ivSetLikeHost.setBackgroundResource(R.drawable.ic_anchor_unlike);
        hostDataList.get(checkPosition).setIsJoin(1);
    }

    @Override
    public void setUnlikeForHostSuccess() {
        showToast("取消关注");
        ivSetLikeHost.setBackgroundResource(R.drawable.ic_anchor_like);
        hostDataList.get(checkPosition).setIsJoin(0);
    }

    @Override
    public void basicFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void postCommentSuccess(PostCommentResponse response) {
        //response type 1 文字 2语音 3图片 4视频
        sendMsg(response.getType(), response.getContent());
    }

    /**
     * Iterates from the last element to the first, so entries go into messageHistory in reverse of
     * the response order. An empty or null list still refreshes the view, which then shows only
     * live messages.
     */
    @Override
    public void getHistoryCommentsSuccess(List<HistoryCommentResponse.DataBean> data) {
        if (data != null && !data.isEmpty()) {
            for (int i = data.size() - 1; i >= 0; i--) {
                HistoryCommentResponse.DataBean dataBean = data.get(i);
                messageHistory.put(dataBean.getWxNickName() + dataBean.getCreateTime(), dataBean);
            }
        }
        setChatDataAndScroll();
    }

    /**
     * The user id must parse as an int. The message is sent to the group and added locally under
     * the same sender-plus-content key the group listener uses.
     */
    private void sendMsg(int type, String msg) {
        TIMMessage tMsg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        JSONObject obj = new JSONObject();//设置自定义部分的数据
        int userId = Integer.parseInt(AppUserInfoManager.getInstance().getUserId());
        try {
            obj.put("type", type);
            obj.put("content", msg);
            obj.put("senderName", AppUserInfoManager.getInstance().getUserName().trim());
            obj.put("time", System.currentTimeMillis());
            obj.put("senderUrl", AppUserInfoManager.getInstance().getUserAvatar());
            obj.put("userid", userId);
        } catch (Exception ignored) {
        }
        elem.setData(obj.toString().getBytes());
        tMsg.addElement(elem);
        conversation.sendMessage(tMsg, null);
        messageHistory.put(userId + msg, TimAdapter.convertTimMessage(tMsg));
        setChatDataAndScroll();
    }

    /**
     * Replaces the cached list that the gift dialog shows and giftBuySuccess indexes into.
     */
    @Override
    public void getGiftListSuccess(LiveGiftResponse liveGiftResponse) {
        giftList.clear();
        giftList.addAll(liveGiftResponse.getData().getGifts());
    }

    /**
     * A senderNum of 0 tells addGifView this is a local send, so it computes the combo count and
     * broadcasts the gift.
     */
    @Override
    public void giftBuySuccess() {
        addGifView(Integer.parseInt(AppUserInfoManager.getInstance().getUserId()), buyGiftId, 0,
                AppUserInfoManager.getInstance().getUserAvatar(), giftList.get(selectPosition).getGiftUrl(),
                giftList.get(selectPosition).getName(), AppUserInfoManager.getInstance().getUserName(), giftType);
    }

    /**
     * A total of 0 keeps the local count. The animation is played again here.
     */
    @Override
    public void givePraiseSuccess(int totalCount) {
        if (totalCount != 0) {
            likenCount = totalCount;
        }
        tvLikeNum.setText(likenCount + "次赞");

        //点赞动画
        likeAnim.setVisibility(View.VISIBLE);
        likeAnim.setAnimation("anim_like.json");
        likeAnim.setRepeatCount(0);
        likeAnim.playAnimation();
    }

    /**
     * Created on the thread that constructs the fragment; Timer and Glide callbacks post to it
     * before touching views, and onDestroyView clears it.
     */
    private final Handler mHandler = new Handler();

    /**
     * Shows a gift banner. A senderNum of 0 marks a gift sent from this device. Sends of the same
     * gift less than 2 seconds apart count as one combo: sends at 0 s, 1.5 s and 3 s give counts
     * 1, 2, 3, and a send at 6 s restarts at 1. Type 2 gifts are also queued for the full-screen
     * animation. A banner for the same giver and gift only gets its count updated; otherwise a new
     * banner is inflated, set to be removed after 5 seconds, and slid in.
     */
    public void addGifView(final int giverId, final int giftId, int senderNum, final String senderUrl, final String giftUrl,
                           final String giftName, final String senderName, final int type) {// type=1gif图或者png//type=2 gif动图礼物
        if (senderNum == 0) {
            int times = 1;
            long curTime = System.currentTimeMillis(); //当前的时间
            GiftBean cb = giftHistory.get(giftId);// 得到cb
            if (cb == null)// 如果为空，创建一个cb
            {
                cb = new GiftBean(times, curTime);
                giftHistory.put(giftId, cb);
            } else  // 如果不为空
            {
                long lastTime = cb.getLastSendTime();
                long diff = curTime - lastTime;
                if (diff < 2000)// 如果2次送礼小于2s认为还是在连续点击
                {
                    times = cb.getTimes() + 1;
                } else {
                    times = 1;
                }
                cb.setTimes(times);
                cb.setLastSendTime(curTime);
            }
            // Broadcasts the computed combo count, so other clients show the same number.
            sendPresent(giftId, times, giftUrl, giftName, type);
            senderNum = times;
        }

        if (type == 2) {
            addToGifList(giftUrl);
        }

        // Despite its name, userId holds the gift count shown after the ×.
        final int userId = senderNum;
        int count = llGif.getChildCount();
        int index = 0;
        boolean hasUser = false;
        // Every child carries user and gift tags, because banners are added only in this method
        // and each one is tagged before it is added.
        for (; index < count; index++) {
            View contentView = llGif.getChildAt(index);
            int cacheUserID = (Integer) contentView.getTag(R.id.user_id);
            int presentID = (Integer) contentView.getTag(R.id.present_id);
            if (cacheUserID == giverId && presentID == giftId) {
                hasUser = true;
                break;
            }
        }

        if (hasUser) {
            View contentView = llGif.getChildAt(index);
            TextView tvPresentCount = contentView
                    .findViewById(R.id.tv_item_present_gif_count);
            String text = "×" + userId;
            tvPresentCount.setText(text);
            Timer oldTimer = (Timer) contentView.getTag(R.id.timer);

            // Restarts the 5-second removal so the banner stays while the combo continues.
            if (oldTimer != null) {
                oldTimer.cancel();
                Timer countDownTimer = new Timer();
                countDownTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.post(() -> llGif.removeView(contentView));
                    }
                }, 5 * 1000);
                contentView.setTag(R.id.timer, countDownTimer);
            }
        } else {
            if (type == 1) {
                final View contentView = View.inflate(getContext(), R.layout.item_present_gif, null);
                contentView.setTag(R.id.user_id, giverId);
                contentView.setTag(R.id.present_id, giftId);
                Timer countDownTimer = new Timer();
                countDownTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.post(() -> llGif.removeView(contentView));
                    }
                }, 5 * 1000);
                contentView.setTag(R.id.timer, countDownTimer);

                ImageView ivSenderhead = contentView
                        .findViewById(R.id.iv_item_present_gif_head);//赠予者头像
                TextView tvSenderNick = contentView
                        .findViewById(R.id.tv_item_present_gif_nick);//赠予者昵称
                ImageView ivPresentgif = contentView
                        .findViewById(R.id.iv_item_present_gif_present);//礼物图标
                TextView tvDirection = contentView
                        .findViewById(R.id.tv_item_present_gif_present);//赠送
                TextView tvPresentCount = contentView
                        .findViewById(R.id.tv_item_present_gif_count);//礼物个数
                ImageLoader.loadCircleCrop(ivSenderhead, senderUrl);
                tvSenderNick.setText(senderName);
                ImageLoader.loadGif(ivPresentgif, giftUrl, null);
                String direction = "送出" + giftName;
                tvDirection.setText(direction);
                String presentCount = "×" + userId;
                tvPresentCount.setText(presentCount);
                llGif.addView(contentView);
                moveIn(contentView);
            } else {
                final View contentView = View.inflate(getContext(), R.layout.item_present_gif_large, null);
                contentView.setTag(R.id.user_id, giverId);
                contentView.setTag(R.id.present_id, giftId);
                Timer countDownTimer = new Timer();
                countDownTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.post(() -> llGif.removeView(contentView));
                    }
                }, 5 * 1000);
                contentView.setTag(R.id.timer, countDownTimer);

                ImageView ivSenderhead = contentView
                        .findViewById(R.id.iv_item_present_gif_head);//赠予者头像
                TextView tvSenderNick = contentView
                        .findViewById(R.id.tv_item_present_gif_nick);//赠予者昵称
                TextView tvDirection = contentView
                        .findViewById(R.id.tv_item_present_gif_present);//赠送
                TextView tvPresentCount = contentView
                        .findViewById(R.id.tv_item_present_gif_count);//礼物个数
                ImageLoader.loadCircleCrop(ivSenderhead, senderUrl);
                tvSenderNick.setText(senderName);
                String direction = "送出" + giftName;
                tvDirection.setText(direction);
                String presentCount = "×" + senderNum;
                tvPresentCount.setText(presentCount);
                llGif.addView(contentView);
                moveIn(contentView);
            }
            cleanGif();
        }
    }

    /**
     * Builds the type 5 gift payload that the group listener parses: giver, gift id, type, count,
     * URLs, name and programId for filtering by program.
     */
    private void sendPresent(int giftId, int times, String giftUrl, String giftName, int type) {
        TIMMessage tMsg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        JSONObject obj = new JSONObject();//设置自定义部分的数据
        try {
            obj.put("type", 5);
            obj.put("giftType", type);
            obj.put("userid", AppUserInfoManager.getInstance().getUserId());
            obj.put("senderName", AppUserInfoManager.getInstance().getUserName());
            obj.put("giftId", giftId);
            obj.put("num", times);
            obj.put("head", SpData.getHead());
            obj.put("giftUrl", giftUrl);
            obj.put("giftName", giftName);
            obj.put("programId", liveId);
            obj.put("senderUrl", AppUserInfoManager.getInstance().getUserAvatar());
        } catch (Exception ignored) {
        }
        elem.setData(obj.toString().getBytes());
        tMsg.addElement(elem);
        conversation.sendMessage(tMsg, null);
    }

    /**
     * A URL already in the queue is dropped, so the same gift arriving twice does not play twice.
     * Adding to an empty queue starts playback, and later items wait for the current one to
     * finish.
     */
    public void addToGifList(final String giftUrl) {
        if (listGifLarge.contains(giftUrl)) {//过滤重连导致重复
            return;
        }
        listGifLarge.add(giftUrl);
        if (listGifLarge.size() == 1) {
            startAnimate();
        }
    }

    /**
     * Plays only the head of listGifLarge. The queue moves on only through the callbacks below,
     * which remove the head and call this method again.
     */
    public void startAnimate() {
        if (listGifLarge.size() == 0) {
            return;
        }
        final String url = listGifLarge.get(0);
        ImageView ivGif = new ImageView(getContext());
        // Only one image view lives in the large container; each item replaces the previous one.
        llGifLarge.removeAllViews();
        llGifLarge.addView(ivGif);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivGif.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        ivGif.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivGif.requestLayout();
        ImageLoader.loadGif(ivGif, url, new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                mHandler.post(() -> {
                    // A failed load skips the item so the queue keeps moving.
                    listGifLarge.remove(0);
                    startAnimate();
                });
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // Glide does not expose frame delays publicly, so reflection reaches the decoder's
                // getDelay. The GIF is limited to one loop and the delays are summed; for example,
                // 10 frames of 100 ms give 1000 ms, after which the image is cleared and the next
                // URL plays.
                try {
                    // 通过反射读取每帧时长，算出动图播放一遍的总时长
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);
                    Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                    gifFrameLoaderField.setAccessible(true);
                    Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(stateField.get(resource)));
                    Method getDelayMethod = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder").getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    resource.setLoopCount(1);
                    int duration = 0;
                    int frameCount = resource.getFrameCount();
                    for (int i = 0; i < frameCount; i++) {
                        int delay = (Integer) getDelayMethod.invoke(gifDecoder, i);
                        duration += delay;
                    }
                    mHandler.postDelayed(() -> {
                        ivGif.setImageResource(R.color.transparent);
                        listGifLarge.remove(0);
                        startAnimate();
                    }, duration);
                } catch (NoSuchFieldException | ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException ignored) {
                }
                return false;
            }
        });
    }

    /**
     * Slides the banner in from 200 dp left of its position over 300 ms.
     */
    public void moveIn(View view) {
        final float X = view.getX();
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(
                "translationX", view.getX() - DimensionUtil.dp2px(200), X));
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Acts only when more than two banners exist, removing children starting from index 0, where
     * the oldest sit.
     */
    public void cleanGif() {
        int count = llGif.getChildCount();
        if (count > 2) {
            for (int index = 0; index < count - 2; index++) {
                llGif.removeViewAt(index);
            }
        }
    }

    private LoadingDialog loadingDialog;

    /**
     * Shows the loading dialog and uploads the file under child + day + "/" + random UUID +
     * extension, for example JT_PICS/<yyyyMMdd>/<uuid>.png. On success the public URL built from
     * the object key is posted as a comment of the given type; on failure the user gets a network
     * toast and nothing is posted.
     */
    private void uploadMedia(String filePath, String child, String format, int type, String content) {
        loadingDialog.show();
        String imageName = getImageObjectKey();
        String uuid = getUUID();
        PutObjectRequest request = new PutObjectRequest("jiaotong", child + imageName + "/" + uuid + format, filePath);
        MainApplication.oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                publishComment(
                        content,
                        "http://media-storage.example/" + request.getObjectKey(),
                        type);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                showToast("上传失败，请检查网络设置");
            }
        });
    }

    private String getFormatDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(c.getTime());
    }

    /**
     * Day stamp used as the middle folder of each upload key.
     */
    private String getImageObjectKey() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(d);
    }

    private static String getUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Ignores responses without data or arriving while the activity is finishing or gone. The
     * interaction list refreshes on every poll, but the player source, audio URL and full setup
     * change only when the program id differs from liveId.
     */
    @Override
    public void getLiveProgramSuccess(LiveProgramResponse programResponse) {
        if (programResponse.getData() == null || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        //获取互动信息
        getInteractionInfo(programResponse.getData().getId());

        MainApplication.videoPlayPosition = -1;
        if (programResponse.getData() != null && programResponse.getData().getId() != liveId) {
            liveId = programResponse.getData().getId();
            this.programResponse = programResponse;
            voiceUrl = programResponse.getData().getPrograms().get(0).getVoiceUrl();
            if (programResponse.getData().getLiveVideoInfo() != null) {
                videoPlayer.setUp(programResponse.getData().getLiveVideoInfo().getHlsUrl(), "");
            }
            resumePlay();
            // The group id comes from groups by pageId - 1, so only page ids 1 and 2 have an
            // entry.
            setupBroadcastInfo(programResponse, groups[pageId - 1]);
        }
    }

    /**
     * One group id per page, indexed by pageId - 1.
     */
    final String[] groups = {"@TGS#aBDOIDYFR", "@TGS#aONOIDYFJ"};

    /**
     * Creates a new adapter on each refresh. Tapping an item with a URL needs login, pauses
     * playback and opens the URL in a bottom sheet, whose dismissal resumes playback.
     */
    @Override
    public void getInteractionDataSuccess(InterActionResponse interActionResponse) {
        InteractionAdapter adapter = new InteractionAdapter(interActionResponse.getData());
        rvInteraction.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                LoginActivity.openActivity(getContext(), getClass().getSimpleName());
                return;
            }
            if (!TextUtils.isEmpty(interActionResponse.getData().get(position).getUrl())) {
                pausePlay();
                showHtmlDialog(interActionResponse.getData().get(position).getUrl());
            }
        });
    }

    /**
     * Uses the first picked item. The photo picker request code uploads a picture as message type
     * 3, and request code 199 uploads a video as type 4.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String photoPath = null;
            if (selectList.size() > 0) {
                photoPath = PhotoManager.getPhotoPath(selectList.get(0));
            }
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                uploadMedia(photoPath, "JT_PICS/", ".png", 3, "");
            } else if (requestCode == 199) {
                uploadMedia(photoPath, "JT_VIDEOS/", ".mp4", 4, "");
            }
        }
    }

    /**
     * Hands the adapter a fresh list and scrolls to the last row, which is the newest live
     * message.
     */
    private void setChatDataAndScroll() {
        timAdapter.setList(getMessageList());
        rvMessage.scrollToPosition((messageHistory.size() - 1));
    }

    /**
     * Copies the map values in insertion order, the same order the adapter positions use.
     */
    private List<HistoryCommentResponse.DataBean> getMessageList() {
        List<HistoryCommentResponse.DataBean> timList = new ArrayList<>();
        for (Map.Entry<String, HistoryCommentResponse.DataBean> entry : messageHistory.entrySet()) {
            timList.add(entry.getValue());
        }
        return timList;
    }

    /**
     * In video mode, both resume and pause click the same start button, which toggles the player,
     * so each pausePlay must be paired with one resumePlay.
     */
    public void resumePlay() {
        if (getActivity() != null) {
            if (isPlayingBroadcast) {
                BroadcastPlayService.startBroadcast(requireActivity(), voiceUrl);
            } else {
                videoPlayer.startButton.performClick();
            }
        }
    }

    public void pausePlay() {
        if (getActivity() != null) {
            if (isPlayingBroadcast) {
                BroadcastPlayService.pauseBroadcast(requireActivity());
            } else {
                videoPlayer.startButton.performClick();
            }
        }
    }

    /**
     * Audio URL of the first program entry, set when a new program arrives and used whenever
     * broadcast playback restarts.
     */
    private String voiceUrl = "";

    public LiveProgramResponse programResponse;

    /**
     * Pending handler posts are cleared first, so banner removals and GIF queue steps do not run
     * after the views go away. The recognizer and IM listener are then released, the group is
     * left, the player is reset, and the EventBus registration made in onCreate is undone.
     */
    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        if (mIat != null) {
            mIat.destroy();
        }
        if (timMessageListener != null) {
            TIMManager.getInstance().removeMessageListener(timMessageListener);
        }
        TIMGroupManager.getInstance().quitGroup(mGroupId, null);
        videoPlayer.reset();
        videoPlayer = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Reacts to events whose message equals this class's simple name, the same string passed to
     * LoginActivity.openActivity, and joins the group, which joinGroup skipped while no user was
     * logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse eventResponse) {
        if (eventResponse.getMessage().equals(getClass().getSimpleName())) {
            joinGroup();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_interact_fm;
    }
}
