/*
 * Lets a user sign up for an event through a form that takes name, phone, party size and remark,
 * plus an optional held-to-record voice clip and a picked or shot video, as set by flags in the
 * launching Intent. Voice recording runs while the record button is held: a MediaRecorder writes
 * one file on external storage, and a weak-referenced Handler ticks every 100 ms to advance a
 * progress circle and stop at 60 seconds. On submit the form is validated, then any video and
 * voice are uploaded in sequence through the app's OSS client, their URLs stored, and finally a
 * JSON sign-up request is posted. Background playback from DirectPlayService is paused while
 * recording or picking video and resumed afterwards if it had been playing.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ServiceException;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.AppContext;
import com.soldemex.trafficsound.AppState;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.helper.VoicePlayHelper;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.services.DirectPlayService;
import com.soldemex.trafficsound.utils.DensityUtils;
import com.soldemex.trafficsound.utils.ImageOptions;
import com.soldemex.trafficsound.utils.InputUtils;
import com.soldemex.trafficsound.utils.LogUtil;
import com.soldemex.trafficsound.utils.NumberUtils;
import com.soldemex.trafficsound.utils.PathUtils;
import com.soldemex.trafficsound.utils.StorageUtils;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;
import com.soldemex.trafficsound.widget.CircleRecyclieView;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 活动报名
 */

public class HuoDBaoMActivity extends BaseActivity {
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_name)
    EditText et_name;

    Intent activityIntent;
    @BindView(R.id.title)
    HeaderBar title;
    @BindView(R.id.voice_record)
    ImageView voiceRecord;
    @BindView(R.id.voice_record_panel)
    FrameLayout voiceRecordPanel;
    @BindView(R.id.voice_panel)
    FrameLayout voicePanel;
    @BindView(R.id.fl_voice_len_panel)
    FrameLayout flVoiceLenPanel;
    @BindView(R.id.iv_voice_play)
    ImageView ivVoicePlay;
    @BindView(R.id.iv_delete_voice)
    ImageView ivDeleteVoice;
    @BindView(R.id.lin_yuyin)
    LinearLayout lin_yuyin;
    @BindView(R.id.lin_shipin)
    LinearLayout lin_shipin;
    @BindView(R.id.iv_record_video)
    ImageView blVideo;

    @BindView(R.id.video_panel)
    FrameLayout videoPanel;
    @BindView(R.id.video_cover)
    ImageView videoCover;
    @BindView(R.id.video_delete)
    ImageView videoDelete;
    @BindView(R.id.video_play)
    ImageView videoPlay;

    /**
     * Elapsed recording time; recordMillis accumulates tick increments and recordSeconds is its
     * whole-second floor, which sizes the length bar.
     */
    private int recordSeconds;
    private int recordMillis;

    private LoadingDialog loadingDialog;
    private String tag = "HuoDBaoMActivity";
    private int activityId;
    /**
     * Flags from the Intent: 1 makes the item required in onCommit and 2 hides its section; any
     * other value leaves it optional and shown.
     */
    private int voiceFlag;
    private int videoFlag;
    private String userName;
    private String userPhone;
    private int userId;
    private String activityNum;
    private String remark;

    private CircleRecyclieView recordCircle;

    /**
     * Set once both widths have been measured; the layout listener returns early afterwards, so
     * the circle is created only once.
     */
    boolean layoutReady;
    int voiceLenPanelWidth;
    int voicePanelWidth;
    /**
     * Set to 2 when the picker is opened for video; selectCallback ignores results unless it is 2.
     */
    int pickerAction;
    private LocalMedia selectedVideo;
    /**
     * Single recording file, reused for each new take; its existence is what every check treats as
     * "a voice clip is present".
     */
    private File voiceFile;
    private MediaRecorder recorder;
    protected Handler uiHandler = new Handler();
    private String ossBaseUrl = "http://media.example/";
    private String voiceUrl = "";
    private String videoUrl = "";

    /**
     * Set to 1 when the video picker opens, so onResume knows to restore background playback once
     * and then clears it.
     */
    int pendingResume = 0;

    boolean recording = false;

    /**
     * Timer period in ms and recording cap in seconds.
     */
    private final int tickInterval = 100;
    private final int maxSeconds = 60;
    /**
     * touching tells whether the record button is held, and the timer stops rescheduling once it
     * is false; wasPlaying is the background playback state captured before pausing it.
     */
    boolean touching;
    boolean wasPlaying;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_huodbaom;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initHeaderBar();
        initIntentData();
        initListeners();
        InputUtils.setupInput(et_remark);
    }


    MediaPlayer mediaPlayer;


    void initListeners() {
        mediaPlayer = new MediaPlayer();

        // 录音按钮
        voiceRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        // A clip already exists, so the press is refused and recording stays
                        // false, which makes the release branch do nothing.
                        if (voiceFile != null && (voiceFile == null || voiceFile.exists())) {
                            recording = false;
                            ToastHelper.show(context, R.string.bl_voice_exit);
                            return true;
                        }

                        recording = true;

                        // Playback state is captured before pausing, so the release can resume
                        // only playback that was running.
                        wasPlaying = SharedPrefs.getBoolean("playState");
                        DirectPlayService.pausePlay();

                        startRecording();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        touching = false;
                        // Only a press that actually started recording is stopped, so a refused
                        // press neither resumes playback nor touches the recorder.
                        if (recording) {
                            if (wasPlaying) {
                                DirectPlayService.resumePlay();
                            }

                            stopRecording();
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                }
                return true;
            }
        });

        // Widths are zero before the first layout pass, so this waits until both panels are
        // measured, then hides the voice panel and builds the progress circle. recordCircle exists
        // only after this, and setRecordProgress and resetVoiceRecord depend on it having run.
        voicePanel.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (layoutReady) {
                            return;
                        }

                        voiceLenPanelWidth = flVoiceLenPanel.getWidth();
                        voicePanelWidth = voicePanel.getWidth();

                        if (voiceLenPanelWidth > 0 && voicePanelWidth > 0) {
                            layoutReady = true;

                            voicePanel.setVisibility(View.GONE);

                            initRecordCircle();
                            refreshVoicePanel();
                        }
                    }
                });
    }

    /**
     * Cleared when a recorder starts and restored in finishRecording's finally, so a second press
     * cannot start another recorder over an active one.
     */
    private boolean canStartRecord = true;

    private void startRecording() {
        if (canStartRecord) {
            canStartRecord = false;

            startRecorder();
        }
    }

    /**
     * 清除录音
     */
    @OnClick(R.id.iv_delete_voice)
    public void onDeleteVoice() {
        // Nothing happens if no clip exists. After deleting, resetVoiceRecord sees the file
        // missing and shows the record panel with progress zero and the play animation on frame 0.
        if (voiceFile != null && voiceFile.exists()) {
            voiceFile.delete();
            voicePanel.setVisibility(View.GONE);
            resetVoiceRecord();
            voicePanel.setVisibility(View.GONE);

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                playerStopped = true;
            }
        }
    }

    boolean isVoiceRecordPanelVisible() {
        return voiceRecordPanel.getVisibility() == View.VISIBLE;
    }

    void refreshVoicePanel() {
        // With no clip, a visible record panel is hidden; otherwise the record state is reset,
        // which shows the panel again.
        if (voiceFile == null || !voiceFile.exists()) {
            if (isVoiceRecordPanelVisible()) {
                hideVoiceRecordPanel();
            } else {
                resetVoiceRecord();
            }
        }
    }

    void resetVoiceRecord() {
        if (voiceFile == null || !voiceFile.exists()) {
            voiceRecordPanel.setVisibility(View.VISIBLE);
            recordCircle.setProgress(0);

            AnimationDrawable voicePlayImg = (AnimationDrawable) ivVoicePlay.getDrawable();
            voicePlayImg.stop();
            voicePlayImg.selectDrawable(0);
        }
    }

    private void stopRecording() {
        finishRecording();
    }

    /**
     * MediaRecorder.stop throws when no valid audio was captured, such as after a very short
     * press. The catch then releases the recorder, deletes the partial file, zeroes the time and
     * tells the user the clip is too short. On success, stopTimer hides the record panel and
     * updateVoiceLength sizes the length bar.
     */
    private void finishRecording() {
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
            }

            stopTimer();
            updateVoiceLength();
        } catch (Exception e) {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }

            if (voiceFile != null && voiceFile.exists()) {
                voiceFile.delete();
            }

            recordSeconds = 0;
            recordMillis = 0;

            ToastHelper.show(context, R.string.bl_voice_short);
        } finally {
            // Runs on both paths so the next press can record again.
            canStartRecord = true;
        }
    }

    /**
     * Resets elapsed time and schedules the first tick, message 1, after 100 ms.
     */
    void startTimer() {
        recordSeconds = 0;
        recordMillis = 0;
        timerHandler.sendEmptyMessageDelayed(

                1, tickInterval);
    }

    void stopTimer() {
        hideVoiceRecordPanel();

        // Removes any pending tick so no progress is added after stopping.
        timerHandler.removeMessages(1);
    }

    void hideVoiceRecordPanel() {
        voiceRecordPanel.setVisibility(View.GONE);
    }

    private final HuoDBaoMActivity.ActivityHandler timerHandler = new ActivityHandler(this);

    /**
     * Static, holding the activity through a WeakReference, so a queued tick does not keep a
     * finished activity reachable; once the activity is collected, a tick does nothing.
     */
    private static final class ActivityHandler extends Handler {
        private WeakReference<HuoDBaoMActivity> activityRef;
        HuoDBaoMActivity activity;

        public ActivityHandler(HuoDBaoMActivity act) {
            activityRef = new WeakReference<HuoDBaoMActivity>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            HuoDBaoMActivity activity = activityRef.get();
            if (activity == null) {
                return;

            }

            switch (msg.what) {
                case 1:
                    // A tick advances progress only while the button is still held; once it is
                    // released no new tick is scheduled and the chain ends.
                    if (activity.touching) {
                        activity.setRecordProgress(100);
                    }

                    break;
            }

            super.handleMessage(msg);
        }
    }

    /**
     * Adds interval to the elapsed time, draws the circle as a share of 360 degrees over 60 s, and
     * reschedules itself. Example: after 150 ticks of 100 ms, recordMillis is 15000, recordSeconds
     * 15, and the arc 360*15000/60000 = 90 degrees. At 60000 ms recordSeconds reaches 60, so
     * recording stops and no further tick is queued.
     */
    void setRecordProgress(int interval) {
        recordMillis += interval;
        recordSeconds = recordMillis / 1000;
        recordCircle.setProgress((float) 360 * recordMillis / (maxSeconds * 1000));
        LogUtil.log("录音时间：" + recordSeconds);
        if (recordSeconds >= maxSeconds) {
            ToastHelper.show(context, R.string.bl_voice_max_len_hint);
            stopRecording();
            timerHandler.removeMessages(1);
        } else {
            timerHandler.sendEmptyMessageDelayed(1, interval);
        }
    }

    void initRecordCircle() {
        // The circle is 75 dp square, 14 dp below the panel top and centred horizontally; it
        // starts hidden.
        int wid = DensityUtils.dp2px(context, 75f);
        int margin = DensityUtils.dp2px(context, 14f);
        recordCircle = new CircleRecyclieView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(wid, wid);
        lp.topMargin = margin;
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        recordCircle.setLayoutParams(lp);
        voiceRecordPanel.addView(recordCircle);

        hideVoiceRecordPanel();
    }

    /**
     * The bar grows linearly from its measured minimum to the full panel width over 60 s. Example:
     * with a 600 px panel, a 200 px bar and a 30 s clip, the width is 200 + 400*30/60 = 400 px.
     * Integer division truncates, and recordSeconds is whole seconds.
     */
    void updateVoiceLength() {
        if (voiceFile != null && voiceFile.exists()) {
            voicePanel.setVisibility(View.VISIBLE);

            int max = maxSeconds;
            int u = voicePanelWidth - voiceLenPanelWidth;
            int curWidth = voiceLenPanelWidth + u * recordSeconds / max;

            ViewGroup.LayoutParams lp = flVoiceLenPanel.getLayoutParams();
            lp.width = curWidth;
            flVoiceLenPanel.setLayoutParams(lp);
            flVoiceLenPanel.requestLayout();
        }
    }

    private void startRecorder() {
        // On the first recording only, external storage is required; without it the user is warned
        // and the method returns before any recorder or timer starts.
        if (voiceFile == null) {
            // 语音文件不存在
            if (!StorageUtils.hasSdCard()) {
                ToastHelper.show(context, getString(R.string.sdexit));
                return;
            }
            voiceFile = new File(StorageUtils.getSdCardPath() + AppState.VOICE_PATH);
            voiceFile.deleteOnExit();
            voiceFile.mkdirs();
        }

        // 文件存在，先删除
        if (voiceFile.exists()) {
            voiceFile.delete();
        }

        // Records from the microphone as AAC in an ADTS stream. On an IOException from prepare,
        // the recorder is released, the user warned and any partial file removed, and the timer is
        // never started.
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();

            startTimer();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.log(e.getMessage());

            if (recorder != null) {
                recorder.release();
                recorder = null;
            }

            ToastHelper.show(context, R.string.bl_voice_short);

            if (voiceFile.exists()) {
                voiceFile.delete();
            }
        }
    }


    /**
     * Plays the clip through VoicePlayHelper, which is handed the play icon; with no file the user
     * gets a toast and nothing plays.
     */
    @OnClick(R.id.iv_voice_play)
    public void onPlayVoice() {
        try {
            String path = null;
            if (voiceFile != null && voiceFile.exists()) {
                path = voiceFile.getAbsolutePath();
            }

            if (TextUtils.isEmpty(path)) {
                ToastHelper.show(context, "音频不存在");
                return;
            }

            VoicePlayHelper.play(path, ivVoicePlay);
        } catch (Exception e) {
            e.printStackTrace();
            playerStopped = true;
        }
    }

    private boolean playerStopped = true;
    boolean uploadVideoPending = false;
    boolean uploadVoicePending = false;

    /**
     * Drops all queued ticks so the handler cannot touch views after destruction, then releases
     * the player and deletes the recorded clip.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerHandler.removeCallbacksAndMessages(null);

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (voiceFile != null) {
            if (voiceFile.exists()) {
                voiceFile.delete();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback on leaving the foreground and rewinds the play icon animation to its
        // first frame.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            playerStopped = true;

            AnimationDrawable voicePlayImg = (AnimationDrawable) ivVoicePlay.getDrawable();
            voicePlayImg.stop();
            voicePlayImg.selectDrawable(0);
        }
    }

    /**
     * activityId defaults to 0 when missing; userId comes from saved preferences.
     */
    private void initIntentData() {
        loadingDialog = new LoadingDialog(context);
        Intent intent = getIntent();
        activityId = intent.getIntExtra("activityId", 0);
        voiceFlag = intent.getIntExtra("isVoice", 0);
        videoFlag = intent.getIntExtra("isVideo", 0);
        userId = SharedPrefs.getInt("userid");
        if (videoFlag == 2) {
            lin_shipin.setVisibility(View.GONE);
        }
        if (voiceFlag == 2) {
            lin_yuyin.setVisibility(View.GONE);
            // Also hides the record panel, so no voice UI remains when voice is disabled.
            voiceRecordPanel.setVisibility(View.GONE);
        }

    }

    void initHeaderBar() {
        title.setTitle(getResources().getString(R.string.hd_baom_title));
        // The back arrow and system back both stop voice playback before closing.
        title.setOnLeftBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                VoicePlayHelper.stop();
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        VoicePlayHelper.stop();
        super.onBackPressed();
    }

    /**
     * 报名按钮
     */
    @OnClick(R.id.commit)
    public void onCommit() {
        // Phone, count and remark are trimmed; the name is taken as typed.
        userName = et_name.getText().toString();
        userPhone = et_tel.getText().toString().trim();
        activityNum = et_num.getText().toString().trim();
        remark = et_remark.getText().toString().trim();

        if (TextUtils.isEmpty(userName)) {
            ToastHelper.show(context, "请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(userPhone)) {
            ToastHelper.show(context, "请输入联系方法");
            return;
        }

        // Checks run in order and stop at the first failure: name, phone, required voice, required
        // video, then party size.
        if (voiceFlag == 1) {
            if (voiceFile == null || !voiceFile.exists()) {
                ToastHelper.show(context, "请上传语音");
                return;
            }
        }


        if (videoFlag == 1) {
            if (selectedVideo == null) {
                ToastHelper.show(context, "请上传视频");
                return;
            }
        }
        // Party size must be numeric, not "0", and at most 5. Example: "3" passes, "6" fails the
        // cap, and "0" is rejected by text comparison before the numeric cap is checked.
        if (activityNum.isEmpty()) {
            ToastHelper.show(context, "请输入参加人数");
            return;
        }

        if (!NumberUtils.isNumber(activityNum)) {
            ToastHelper.show(context, "请输入数字");
            return;
        }

        if ("0".equals(activityNum)) {
            ToastHelper.show(context, "参赛人数不能为0");
            return;
        }

        if (Integer.valueOf(activityNum) > 5) {
            ToastHelper.show(context, "参与人数上限5人");
            return;
        }

        loadingDialog.show();

        // Picks the upload chain: with nothing to upload the request is posted directly; video
        // alone or voice alone uploads that file; with both, the video goes first and its success
        // callback starts the voice upload. The dialog stays open until the final request ends or
        // an upload fails.
        boolean hasVoice = voiceFile != null && voiceFile.exists();
        if (!hasVoice && selectedVideo == null) {
            submitActivitySign();
        } else if (!hasVoice && selectedVideo != null) {
            uploadVideoPending = true;

            // Uploads the picker's original path, not the cut or compressed path used for the
            // cover.
            uploadFile(selectedVideo.getPath(), "JT_VIDEOS/", ".mp4");
        } else if (hasVoice && selectedVideo == null) {
            uploadVoicePending = true;
            uploadFile(voiceFile.getAbsolutePath(), "JT_VOICES/", ".mp3");
        } else if (hasVoice && selectedVideo != null) {
            uploadVideoPending = true;
            uploadVoicePending = true;
            uploadFile(selectedVideo.getPath(), "JT_VIDEOS/", ".mp4");
        }
    }

    /**
     * The object key is the folder, an eight-digit day, a slash, a random UUID and the extension,
     * as in JT_VOICES/<day>/<uuid>.mp3, in the "jiaotong" bucket.
     */
    private void uploadFile(String file, String folderPath, String type) {
        final com.alibaba.sdk.android.oss.model.PutObjectRequest putObjectRequest = new com.alibaba.sdk.android.oss.model.PutObjectRequest("jiaotong",
                folderPath + getTodayDate() + "/" + generateUuid() + type,
                file);
        putObjectRequest.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest>() {
            @Override
            public void onProgress(com.alibaba.sdk.android.oss.model.PutObjectRequest _putObjectRequest, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        AppContext.ossClient.asyncPutObject(putObjectRequest, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult>() {
            @Override
            public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result) {
                Log.d("path", request.getObjectKey());
                StringBuffer sbUrl = new StringBuffer();
                sbUrl.append(ossBaseUrl)
                        .append(request.getObjectKey());

                // The key's last three characters pick the branch, so the extension passed to
                // uploadFile decides whether the URL is stored as voice or video and what runs
                // next.
                switch (sbUrl.substring(sbUrl.length() - 3, sbUrl.length())) {
                    case "mp3":
                        voiceUrl = sbUrl.toString();
                        submitActivitySign();
                        break;

                    case "mp4":
                        videoUrl = sbUrl.toString();

                        // If voice still has to be uploaded it is chained here and its own success
                        // submits; otherwise the request is submitted now.
                        if (uploadVoicePending) {
                            String voicePath = voiceFile.getAbsolutePath();

                            uploadFile(voicePath, "JT_VOICES/", ".mp3");
                        } else {
                            submitActivitySign();
                        }

                        break;
                }
            }

            // Any failed upload ends the chain: the dialog is dismissed and the error shown
            // through uiHandler, and no sign-up request is sent.
            @Override
            public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientExcepion, ServiceException serviceException) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        ToastHelper.show(context, "上传失败，请检查网络设置");
                    }
                });
            }
        });
    }

    private String getTodayDate() {
        Date today = new Date();
        // Formats the date in the device's default time zone.
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        return f.format(today);
    }

    private static String generateUuid() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * 视频选择
     */
    @OnClick(R.id.iv_record_video)
    public void uploadVideorecord() {
        pendingResume = 1;

        wasPlaying = SharedPrefs.getBoolean("playState");
        DirectPlayService.pausePlay();
        launchVideoPicker();
    }

    void launchVideoPicker() {
        openVideoPicker();
    }

    public void openVideoPicker() {
        selectVideoListener.onClick(null);
    }

    /**
     * A second video is refused while one is shown; otherwise the picker is set up for a single
     * video from gallery or camera, with recording capped at 15 s.
     */
    View.OnClickListener selectVideoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (videoPanel.getVisibility() == View.VISIBLE) {
                ToastHelper.show(context, getString(R.string.bl_video_exit));
                return;
            }

            FunctionConfig config = new FunctionConfig();
            config.setImageSpanCount(4);
            config.setType(2);
            config.setSelectMode(1);
            config.setMaxSelectNum(1);
            config.setShowCamera(true);
            config.setPreviewVideo(true);
            config.setRecordVideoDefinition(1);
            config.setRecordVideoSecond(15);
            config.setCheckedBoxDrawable(R.drawable.selector_choose);
            config.setThemeStyle(ContextCompat.getColor(context, R.color.colorPrimary));

            PictureConfig.init(config);
            PictureConfig.getPictureConfig().openPhoto(context, selectCallback);

            // Marks that results now belong to the video picker.
            pickerAction = 2;
        }
    };

    PictureConfig.OnSelectResultCallback selectCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList == null) {
                resultList = new ArrayList<LocalMedia>();
            }
            if (pickerAction == 2) {
                if (resultList.isEmpty()) {
                    return;
                }

                LocalMedia media = resultList.get(0);
                selectedVideo = media;

                // Duration is in ms; 15400 ms gives 15.4 s and is rejected, while 15000 ms gives
                // 15.0 s and is kept.
                double selectDurationSeconds = (double) selectedVideo.getDuration() / 1000;

                if (selectDurationSeconds > 15) {
                    selectedVideo = null;
                    ToastHelper.show(context, "视频时长必须小于15秒");
                } else {
                    // Cover source: cut-only media uses the cut path, any compressed media the
                    // compressed path, otherwise the original; the path is converted to a file URI
                    // for ImageLoader.
                    String mediaPath;
                    if (media.isCut() && !media.isCompressed()) {
                        mediaPath = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        mediaPath = media.getCompressPath();
                    } else {
                        mediaPath = media.getPath();
                    }

                    mediaPath = PathUtils.toFileUri(mediaPath);
                    ImageLoader.getInstance().displayImage(mediaPath, videoCover, ImageOptions.defaultOptions);
                    videoPanel.setVisibility(View.VISIBLE);
                }
            }

        }
    };

    /**
     * 播放视频
     */
    @OnClick(R.id.video_play)
    public void onVideoPlay() {
        // Reuses the launching Intent, adds the video path and needCache false, and points it at
        // VideoPlayActivity; the same field is what setResult later receives.
        activityIntent = getIntent();
        activityIntent.putExtra("uri", selectedVideo.getPath());
        activityIntent.putExtra("needCache", false);
        activityIntent.setClass(context, VideoPlayActivity.class);
        startActivity(activityIntent);
    }

    /**
     * 删除视频
     */
    @OnClick(R.id.video_delete)
    public void onDeleteVideo() {
        // Clears the selection so onCommit treats video as absent.
        selectedVideo = null;
        videoPanel.setVisibility(View.GONE);
    }

    /**
     * 活动报名
     */
    private void submitActivitySign() {
        // The body is JSON with the uploaded media URLs, which stay empty strings when nothing was
        // uploaded; the connect timeout is 10 s.
        String url = ApiConfig.BASE_URL + "v1/activity/sign";

        RequestParams params = new RequestParams(url);
        JSONObject json = new JSONObject();
        try {
            json.put("activityId", activityId);
            json.put("userId", userId);
            json.put("userName", userName);
            json.put("userPhone", userPhone);
            json.put("voice", voiceUrl);
            json.put("video", videoUrl);
            json.put("activityNum", activityNum);
            json.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setBodyContent(json.toString());
        params.setConnectTimeout(10000);

        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    // Code "200" shows the server message and finishes with RESULT_OK; "400" shows
                    // the server's result text and finishes without setting a result; any other
                    // code leaves the screen open. A body missing these keys throws JSONException,
                    // which is only logged.
                    JSONObject jsonObject = new JSONObject(result);
                    String response = jsonObject.getString("code");
                    if (response.equals("200")) {
                        String message = jsonObject.getString("message");
                        ToastHelper.show(context, message);
                        setResult(RESULT_OK, activityIntent);
                        finish();
                    }
                    if (response.equals("400")) {
                        String result2 = jsonObject.getString("result");
                        ToastHelper.show(context, result2);
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                loadingDialog.dismiss();
                Log.d(tag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                loadingDialog.dismiss();
                Log.d(tag, "onCancelled: " + cex.getMessage());
            }

            // Runs after every outcome, so the dialog is closed even if a branch above did not
            // close it.
            @Override
            public void onFinished() {
                loadingDialog.dismiss();
            }
        });
    }


    @Override
    public void onResume() {
        // The flag is cleared first, so later resumes do not resume playback again.
        if (pendingResume == 1) {
            pendingResume = 0;

            if (wasPlaying) {
                DirectPlayService.resumePlay();
            }
        }

        super.onResume();
    }
}
