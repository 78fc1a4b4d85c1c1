/*
 * A press-and-hold voice button: a long press, after login and audio permission checks, shows a
 * recording panel and starts speech recognition whose text fills mContent. The panel sits inside a
 * host FrameLayout when one is set, otherwise in a bottom dialog. Releasing the finger either
 * cancels, or plays a bundled loading sound and sends the recognized text to AiViewModel. The view
 * model's answer comes back through an observer, is parsed as JSON and routed to a screen picked
 * from its decision and channel fields, with the AI answer page as fallback. isLoadingData,
 * mAnswersData and whether the panel is present are the state shared by these callbacks, while two
 * delayed runnables keep popping a usage tip into the container.
 */
package com.fenmevik.chinabluenews.ai;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinGifImageView;
import com.fenmevik.chinabluenews.utils.AppUpdateUtils;
import com.fenmevik.chinabluenews.utils.CustomDownloadManager;
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayer;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayerCallBack;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerObserver;
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.PermissionUtils;

public class AILongRecordButton extends SkinGifImageView {
    /**
     * Used only when no container is set; stopRecording nulls it, so each long press builds a
     * fresh dialog.
     */
    private Dialog recordDialog;

    ALiVoiceUtils voiceUtils;
    private AnimationDrawable mAnimationDrawable;

    /**
     * True from a successful finger release until the answer is handled or the panel closes; while
     * true, touches go straight to the superclass and long presses are refused.
     */
    boolean isLoadingData;
    /**
     * Latest answer, kept so onPlayEnd can process it once the loading sound ends; cleared
     * whenever the panel closes.
     */
    CommAIAnswerData mAnswersData;
    AiViewModel mAnswersViewModel;

    AudioManager mAudioManager;
    private ImageView mLoading;
    private View mTopTitleView;
    private TextView mStateTV;
    private TextView mContent;
    private TxBroadcastPlayerCallBack mBroadcastPlayer;

    /**
     * Filled asynchronously by initMp3's callback; while empty, a release skips the loading sound
     * but still sends the request.
     */
    String mp3FilePath;

    /**
     * Inflated once and reused; isShowing looks for this exact view among the container's
     * children.
     */
    View mDialogView;
    /**
     * Tip view, inflated lazily by whichever of showRunnable or hideTipView needs it first.
     */
    View mTipView;
    //    限定按钮的悬浮区域
    FrameLayout container;

    public AILongRecordButton(Context context) {
        this(context, null);
    }

    public AILongRecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AILongRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without an AppCompatActivity context there is no view model, player or loading sound, so
        // answers never arrive and a release would fail on the null view model.
        final AppCompatActivity activity = ViewUtils.findAppCompatActivity(context);
        if (activity != null) {
            initMp3();
            initBroadcastPlayer();

            mAnswersViewModel = new ViewModelProvider(activity).get(AiViewModel.class);
            mAnswersViewModel.getDialogInstructionData().observe(activity, new Observer<CommAIAnswerData>() {
                @Override
                public void onChanged(CommAIAnswerData mAnswersData) {

                    // Answers that arrive after the panel has closed are dropped rather than
                    // opening a screen.
                    if (!isShowing()) {
                        return;
                    }
                    AILongRecordButton.this.mAnswersData = mAnswersData;

                    // While the loading sound is still playing the answer is only stored;
                    // onPlayEnd then calls handlerData, so routing waits for the sound to finish.
                    if (mBroadcastPlayer != null
                            && mBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                        return;
                    }
                    handlerData();
                }
            });
        }

        // Recognition results are written into the panel's mContent; that text is what a release
        // sends and what the search and assistant routes read later.
        voiceUtils = new ALiVoiceUtils(ViewUtils.findAppCompatActivity(context));
        voiceUtils.setOnAliVoiceListener(new ALiVoiceUtils.OnAliVoiceListener() {
            @Override
            public void onLoadContent(String message) {
                if (mContent != null) {
                    mContent.setText(message);
                }
            }

            @Override
            public void onLoadContentComplete() {

            }

            @Override
            public void initError() {

            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Short taps are forwarded to the parent view's click handling.
                if (getParent() != null) {
                    ((View) getParent()).performClick();
                }
            }
        });

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false on a failed check leaves the press to the normal view handling.
                if (!LoginInterceptor.loginCheck()) {
                    return false;
                }

                if (isLoadingData) {
                    return false;
                }
                final AppCompatActivity activity = ViewUtils.findAppCompatActivity(getContext());
                // If audio permission is not granted yet, the press is consumed; when it is not
                // the first request, the voice settings screen is opened instead.
                if (!PermissionUtils.requestAudioPermissionForMain(activity, getResources().getString(com.fenmevik.loadimage.R.string.AI_AUDIO_REQUEST))) {
                    if (!PermissionUtils.isFirstRequestAudioPermission(activity)) {
                        voiceUtils.goVoiceSetting(activity);
                    }
                    return true;
                }
                // Posts 1 on the START_LONG_VOICE channel; the class posts 0 when a recording is
                // cancelled and 2 when an answer is routed.
                LiveEventBus.get("START_LONG_VOICE").post(1);
                VibrateHelp.vSimple(getContext(), 100);

                // The panel has to exist before recognition starts so that mContent is ready to
                // receive text.
                initDialogAndStartRecord();
                if (voiceUtils != null) {
                    voiceUtils.startDialog();
                }
                return false;
            }
        });
    }

    /**
     * An answer with code 1001, an empty message, JSON that fails to parse, an unknown decision or
     * an exception while routing goes to openAiAssistant; after any route, stopRecording closes
     * the panel and restarts the tip timer.
     */
    private void handlerData() {
        if (!isShowing()) return;
        if (mAnswersData != null && mAnswersData.getCode() != 1001) {
            if (StringUtil.isNotEmpty(mAnswersData.getMessage())) {
                LiveEventBus.get("START_LONG_VOICE").post(2);
                try {
                    JSONObject jsonObject = JSON.parseObject(mAnswersData.getMessage());
                    String decision = jsonObject.getString("decision");
                    int type = -1;
                    // For the two channel decisions only the first element of channel_id and
                    // channel_type is used; routing needs both arrays to be non-empty.
                    if (TextUtils.equals(decision, "查看栏目") || TextUtils.equals(decision, "打开功能")) {
                        JSONArray channel_idArrays = jsonObject.getJSONArray("channel_id");
                        JSONArray channel_typeArrays = jsonObject.getJSONArray("channel_type");
                        JSONArray site_idArray = jsonObject.getJSONArray("site_id");
                        if (channel_idArrays != null && channel_idArrays.size() > 0
                                && channel_typeArrays != null && channel_typeArrays.size() > 0) {
                            String channel_type = String.valueOf(channel_typeArrays.get(0));
                            String channel_id = String.valueOf(channel_idArrays.get(0));
                            // Default site; for example a site_id array of ["3"] gives "3", while
                            // a missing, empty or blank first element keeps "1".
                            String site_id = "1";
                            if (site_idArray != null && site_idArray.size() > 0 && site_idArray.get(0) != null
                                    && StringUtil.isNotEmpty(String.valueOf(site_idArray.get(0)))) {
                                site_id = String.valueOf(site_idArray.get(0));
                            }
                            ////tv_channel 电视列表直播  radio_channel 广播列表直播  common_subscribe_channel 栏目新闻列表  group_channel 媒邦群直播
                            ////blue_media_league_site 蓝媒号直播
                            switch (channel_type) {
                                // Maps the channel_type text to a route code; a string not listed
                                // here leaves type at -1.
                                case "tv_channel":
                                    type = 1;
                                    break;
                                case "radio_channel":
                                    type = 2;
                                    break;
                                case "blue_media_league_site":
                                    type = 3;
                                    break;
                                case "group_channel":
                                    type = 4;
                                    break;
                                case "gov_account":
                                    type = 5;
                                    break;
                                case "video_clip":
                                    type = 6;
                                    break;
                                case "tv_replay":
                                    type = 7;
                                    break;
                                case "common_subscribe_channel":
                                    type = 0;
                                    break;
                                case "appSection":
                                    type = 8;
                                    break;
                            }
                            // A type of -1 from an unlisted channel_type reaches the default
                            // branch and opens the AI assistant.
                            switch (type) {
                                case 6:
                                    // Video clip column, opened by route path with the channel id
                                    // and the needUser flag.
                                    ARouter.getInstance().build("/news/video_columndetail_activity")
                                            .withString("id", channel_id)
                                            .withBoolean("needUser", true).navigation();
                                    break;
                                case 7:
                                    // Replay opens through the shared news launcher as an
                                    // on-demand item with an empty title.
                                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean_new = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                                    bean_new.setNewsType(NewsType.ONDEMAND.getType() + "");
                                    bean_new.setTitle("");
                                    bean_new.setTvChannelId(channel_id);
                                    StartNewsActivityUtils.StartNewsActivity(getContext(), bean_new);
                                    break;
                                case 1: {
                                    // TV live goes back to MainActivity, which reads the "tv" key,
                                    // the channel id and the raw channel type from the extras.
                                    Intent intent = new Intent(getContext(), MainActivity.class);
                                    intent.putExtra("key", "tv");
                                    intent.putExtra("tvChannelId", channel_id);
                                    intent.putExtra("type", channel_type);
                                    getContext().startActivity(intent);

                                }
                                break;
                                case 2: {
                                    // Radio uses the same launcher as replay, with the radio news
                                    // type.
                                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                                    bean.setNewsType(NewsType.RADIO.getType() + "");
                                    bean.setTvChannelId(channel_id);
                                    StartNewsActivityUtils.StartNewsActivity(AILongRecordButton.this.getContext(), bean);

                                }
                                break;
                                case 8: {
                                    // App section: the first function_url entry is cast to String
                                    // and handed to UrlUtil.decodeUrl, which opens the target.
                                    JSONArray function_url = jsonObject.getJSONArray("function_url");
                                    String value = (String) function_url.get(0);
                                    UrlUtil.decodeUrl(AILongRecordButton.this.getContext(), value);
                                }
                                break;
                                case 0: {
                                    // Column news reuses the list's "more" click path; for
                                    // channel_id 12 and site 1 the next URL is
                                    // "/api/column_news?id=12&siteId=1", and no view is passed.
                                    MoreClickHandler handler = new MoreClickHandler();
                                    NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean =
                                            new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
                                    nodeListBean.setMoreType("2");
                                    nodeListBean.setName("");
                                    nodeListBean.setNextUrl("/api/column_news?id=" + channel_id + "&siteId=" + site_id);
                                    nodeListBean.setIsShowMore("1");
                                    nodeListBean.setIsNeedUserInfo("1");

                                    handler.onClick(null, nodeListBean);
                                }

                                break;

                                case 3:
                                case 4:
                                    // Blue media sites and group channels share one list screen;
                                    // for channel 7 and site 2 the URL is
                                    // "/api/getBlueMediaDetail?blueChannelId=7&blueSiteId=2".
                                    DispatchActivity.launchBlueChannelNewsListActivity("/api/getBlueMediaDetail?blueChannelId=" + channel_id + "&blueSiteId=" +
                                            site_id, "", "100", AILongRecordButton.this.getContext(), channel_id);

                                    break;
                                case 5:
                                    // Government accounts open the plus detail list by channel id
                                    // only.
                                    DispatchActivity.launchBlueMediaPlusDetailListActivity(channel_id, "", "", "", "1", AILongRecordButton.this.getContext());
                                    break;
                                default:
                                    openAiAssistant();
                                    break;
                            }
                        } else {
                            // Missing or empty channel arrays fall back to the assistant.
                            openAiAssistant();
                        }
                    } else if (TextUtils.equals(decision, "查询新闻")) {
                        // The search query is the recognized text in the panel, not any field of
                        // the answer.
                        String query = mContent.getText().toString();
                        ARouter.getInstance().build("/news/new_search_activity")
                                .withInt("position", 1)
                                .withString("data", query)
                                .navigation(getContext());
                    } else {
                        openAiAssistant();
                    }
                } catch (Exception e) {
                    openAiAssistant();
                }
            } else {
                openAiAssistant();
            }
        } else {
            openAiAssistant();
        }
        stopRecording();
    }

    /**
     * Posts 2 on START_LONG_VOICE, then opens the answer center with the current user id and the
     * panel's recognized text.
     */
    private void openAiAssistant() {
        LiveEventBus.get("START_LONG_VOICE").post(2);
        String query = mContent.getText().toString();
        ARouter.getInstance().build("/mine/cztv/ai_answer_center_activity")
                .withString("user_id", NewsApplication.getmUserID())
                .withString("text", query)
                .navigation(getContext());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While an answer is pending, the release logic below is skipped, so a second release
        // cannot send another request.
        if (isLoadingData)
            return super.onTouchEvent(event);
        int action = event.getAction();
        boolean moveFace = false;
        if (mStateTV != null && event.getY() > 0) {
            moveFace = true;
        }
        // Release handling runs only while the panel is showing; returning true skips the
        // superclass for this event, so no click follows a recording.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mContent != null && mContent != null && isShowing()) {
                String finialContent = mContent.getText().toString();
                // 手指移出按钮上方或没有识别内容时取消
                if (event.getY() < 0 || StringUtil.isEmpty(finialContent)) {
                    // Posts 0 on START_LONG_VOICE to report the cancel before the panel closes.
                    LiveEventBus.get("START_LONG_VOICE").post(0);
                    stopRecording();
                } else {
                    // Title and state hint give way to the loading animation while the answer is
                    // fetched.
                    if (mAnimationDrawable != null && !mAnimationDrawable.isRunning())
                        mAnimationDrawable.start();
                    mTopTitleView.setVisibility(View.INVISIBLE);
                    mStateTV.setVisibility(View.INVISIBLE);
                    mLoading.setVisibility(View.VISIBLE);
                    if (StringUtil.isNotEmpty(mp3FilePath) && mBroadcastPlayer != null) {
                        CloudPlayerMuteUtils.muteVolumeForTemp(mAudioManager, false);
                        mBroadcastPlayer.play(mp3FilePath);
                    }
                    // Blocks new presses and releases until handlerData, stopRecording or the
                    // dialog's dismiss listener resets it.
                    isLoadingData = true;
                    mAnswersViewModel.requestDialogInstructionData(finialContent);
                }

                // Recognition stops in both branches, after the request has been sent.
                stopVoiceDialog();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Container mode checks that mDialogView is attached; dialog mode asks the dialog; with
     * neither, false, which turns stopRecording and handlerData into no-ops.
     */
    private boolean isShowing() {
        if (container != null) {
            return container.getChildCount() > 0 && container.indexOfChild(mDialogView) != -1;
        } else if (recordDialog != null) {
            return recordDialog.isShowing();
        } else {
            return false;
        }
    }

    private void initDialogAndStartRecord() {
        try {
            // Cancels pending tip callbacks and removes any shown tip before the panel takes the
            // container.
            stopTip(true);
            if (mDialogView == null) {
                mDialogView = View.inflate(getContext(), getLayout(), null);
            }
            // Views are looked up again and reset on every press because the same inflated panel
            // is reused.
            mContent = mDialogView.findViewById(com.galrimex.data.R.id.content);
            mStateTV = mDialogView.findViewById(R.id.rc_audio_state_text);
            mTopTitleView = mDialogView.findViewById(R.id.topTitle);
            mLoading = mDialogView.findViewById(R.id.loading);
            mAnimationDrawable = (AnimationDrawable) mLoading.getDrawable();
            mContent.setText("");
            mTopTitleView.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.INVISIBLE);
            mStateTV.setVisibility(View.VISIBLE);
            if (container != null) {
                container.removeAllViews();
                container.addView(mDialogView);
            } else {
                // Dialog mode: full width, anchored to the bottom, transparent background, with
                // 46dp bottom padding on the panel.
                recordDialog = new Dialog(getContext(), R.style.like_toast_dialog_style);
                mDialogView.setPadding(0, 0, 0, DisplayUtil.dip2px(getContext(), 46));
                recordDialog.setContentView(mDialogView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Window dialogWindow = recordDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.BOTTOM;
                    dialogWindow.setAttributes(layoutParams);
                }
                // Resets the same state as stopRecording, so dismissals that do not go through
                // stopRecording also clear the pending answer and stop sound and animation.
                recordDialog.setOnDismissListener(d -> {
                    isLoadingData = false;
                    mAnswersData = null;
                    if (mBroadcastPlayer != null) {
                        mBroadcastPlayer.stop();
                    }
                    if (mAnimationDrawable != null && mAnimationDrawable.isRunning())
                        mAnimationDrawable.stop();
                });
                recordDialog.show();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Does nothing unless the panel is showing; otherwise clears the loading state, schedules the
     * tip for one second later and closes the panel.
     */
    public void stopRecording() {
        if (!isShowing()) return;
        isLoadingData = false;
        mAnswersData = null;
        startShowTip(1000);
        if (mBroadcastPlayer != null) {
            mBroadcastPlayer.stop();
        }
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning())
            mAnimationDrawable.stop();
        if (container != null) {
            container.removeAllViews();
        } else if (recordDialog != null) {
            recordDialog.dismiss();
            // Nulling it makes isShowing report false in dialog mode and forces a new dialog on
            // the next press.
            recordDialog = null;
        }
    }


    /**
     * Needs to be set before a long press to get inline mode; the tip runnables also need it, as
     * without a container no tip is ever shown.
     */
    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    /**
     * Shows the tip only when the panel is absent and the bottom recommend view is not showing;
     * either way it schedules the hide, which keeps the loop running.
     */
    Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            if (container != null && getContext() != null) {
//                如果按住了的话，取消弹出提示
                if (container.getChildCount() == 0 || container.indexOfChild(mDialogView) == -1) {
                    try {
                        if(!AppUpdateUtils.isShowingBottomRecommendView) {
                            if (mTipView == null) {
                                mTipView = LayoutInflater.from(getContext()).inflate(R.layout.item_ai_long_tips, null);
                            }
                            container.removeAllViews();
                            container.addView(mTipView);
                        }
                    } catch (Exception e){

                    }
                }
                startHideTip();
            }
        }
    };
    /**
     * Timeline from a visible window at 0s: tip appears at 1s, hides at 3s, reappears at 13s,
     * hides at 15s, and so on every 12 seconds.
     */
    Runnable hideRunnable = () -> {
        hideTipView();
        startShowTip(10 * 1000);
    };

    private void startShowTip(long delay) {
        // Cancelling both callbacks first keeps at most one tip callback pending at any time.
        stopTip(false);
        postDelayed(showRunnable, delay);
    }

    private void startHideTip() {
        stopTip(false);
        postDelayed(hideRunnable, 2 * 1000);
    }

    /**
     * With needHide, also takes the tip view out of the container.
     */
    private void stopTip(boolean needHide) {
        removeCallbacks(showRunnable);
        removeCallbacks(hideRunnable);
        if (needHide) {
            hideTipView();
        }
    }

    /**
     * Visible: resume recognition and start the tip loop. Otherwise: close any open panel, pause
     * recognition, cancel the loop and remove the tip.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            onStart();
            startShowTip(1000);
        } else {
            stopRecording();
            onStop();
            stopTip(true);
        }
    }

    /**
     * Removes only the tip view, leaving an attached recording panel in place; inflating here
     * makes sure the lookup has a view.
     */
    public void hideTipView() {
        if (container != null && getContext() != null) {
            if (mTipView == null) {
                mTipView = LayoutInflater.from(getContext()).inflate(R.layout.item_ai_long_tips, null);
            }
            if (container.indexOfChild(mTipView) != -1) {
                container.removeView(mTipView);
            }
        }
    }


    public void onStart() {
        if (voiceUtils != null) {
            voiceUtils.onStart();
        }
    }

    public void onStop() {
        if (voiceUtils != null) {
            voiceUtils.onStop();
        }
    }


    private int getLayout() {
        return R.layout.dialog_record;
    }

    public void stopVoiceDialog() {
        if (voiceUtils != null) {
            voiceUtils.stopDialog();
        }
    }

    /**
     * Copies the bundled loading sound from raw resources to a file and keeps its path; onError
     * leaves mp3FilePath unset, so no sound is played.
     */
    private void initMp3() {
        NewFileSaveUtils.saveFilesFromRaw(getContext(), R.raw.dialog_instruction_loading,
                CustomDownloadManager.getInstance().getDialogInstructionFileName(),
                CustomDownloadManager.getInstance().getRawFolder(),
                "85d1e94352e462dad409e966d8b692f7", new NewFileSaveUtils.OnCallBackFileListener() {
                    @Override
                    public void onRawFileCallBack(String filePath) {
                        mp3FilePath = filePath;
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Created only once; of all the observer callbacks only onPlayEnd acts.
     */
    private void initBroadcastPlayer() {
        if (mBroadcastPlayer == null) {
            mBroadcastPlayer = new TxBroadcastPlayer(getContext());
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mBroadcastPlayer.setObserver(new SuperPlayerObserver() {
                @Override
                public void onPlayBegin(String message) {

                }

                @Override
                public void onPlayPause() {

                }

                @Override
                public void onPlayStop() {

                }

                @Override
                public void onPlayLoading() {

                }

                @Override
                public void onPlayFail() {

                }

                @Override
                public void onPlayEvent(String message) {

                }

                // Stops the player, then processes an answer that arrived during playback; if none
                // has arrived, the observer decides when it comes in.
                @Override
                public void onPlayEnd() {
                    if (mBroadcastPlayer != null) {
                        mBroadcastPlayer.stop();
                    }
                    if (mAnswersData != null) {
                        handlerData();
                    }
                }
            });
        }
    }
}
