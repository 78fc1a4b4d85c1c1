/*
 * Implements a hold-to-record voice clip panel. Pressing the record button pauses other audio and
 * video, starts a MediaRecorder writing AAC to voiceFile, and starts a 100 ms timer that advances
 * the progress ring until release or a 60 s cap. Stopping shows the recorded-clip panel, sizes its
 * length bar from the elapsed seconds, and reports the file path to the OnVoiceSavedListener;
 * deleting the clip reports an empty path and restores the record panel. A one-time layout
 * listener measures the panel widths and creates the ring, which must happen before the first tick
 * or reset. readyToRecord, isRecording and the elapsed counters are shared between the touch
 * listener, the timer handler and the stop path.
 */
package com.soldemex.trafficsound.frag;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldemex.trafficsound.AppState;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.InteractEditActivity;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.helper.VoicePlayHelper;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.services.DirectPlayService;
import com.soldemex.trafficsound.utils.DensityUtils;
import com.soldemex.trafficsound.utils.LogUtil;
import com.soldemex.trafficsound.utils.StorageUtils;
import com.soldemex.trafficsound.widget.CircleRecyclieView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.io.File;
import java.lang.ref.WeakReference;

public class RecordFragment extends BaseFragment {
    /**
     * Created with the fragment; it holds the fragment only weakly, so queued ticks do not keep a
     * destroyed fragment alive.
     */
    final RecordTimerHandler timerHandler = new RecordTimerHandler(this);
    @BindView(R.id.voice_record)
    ImageView voiceRecord;
    @BindView(R.id.voice_record_panel)
    FrameLayout voiceRecordPanel;
    @BindView(R.id.fl_voice_len_panel)
    FrameLayout flVoiceLenPanel;
    @BindView(R.id.voice_panel)
    LinearLayout voicePanel;
    @BindView(R.id.iv_voice_play)
    ImageView ivVoicePlay;
    /**
     * Built in code by initCircleView once the layout widths are known, so it stays null until
     * then.
     */
    CircleRecyclieView circleView;
    /**
     * Measured widths in pixels: the full clip row and the length bar's starting width, used to
     * scale the bar by recording length.
     */
    int voicePanelWidth;
    int voiceLenPanelWidth;
    /**
     * Becomes true on the first layout pass where both widths are positive; later passes are
     * ignored.
     */
    boolean layoutReady;
    /**
     * True while the finger is down; the timer handler stops re-posting ticks once it is false.
     */
    boolean isRecording;
    private final int maxSeconds = 60;
    private final int tickMillis = 100;
    private MediaPlayer mediaPlayer;
    private MediaRecorder mediaRecorder;
    private File voiceFile;
    private boolean needsIconReset = true;
    /**
     * Cleared when a recording starts and restored only in stopRecorder's finally block, so a
     * second press cannot start an overlapping recorder.
     */
    private boolean readyToRecord = true;
    private int elapsedSeconds;
    private int elapsedMillis;
    private OnVoiceSavedListener recordListener;
    /**
     * Records whether the last press actually began a recording, so release only resumes playback
     * and stops the recorder in that case.
     */
    boolean recordStarted = false;
    boolean wasPlayingBeforeRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_record;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        useEventBus();
    }

    void useEventBus() {
        mediaPlayer = new MediaPlayer();
        voiceRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isRecording = true;//当前在录音的状态
                        // Equivalent to voiceFile being null or not existing: a new recording
                        // starts only when no clip is stored; otherwise a toast is shown and
                        // nothing is recorded.
                        if (!(voiceFile != null && (voiceFile == null || voiceFile.exists()))) {
                            recordStarted = true;
                            // The playState preference is captured before the service is stopped
                            // so release can resume it.
                            wasPlayingBeforeRecord = SharedPrefs.getBoolean("playState");
                            DirectPlayService.stopIfPlaying();
                            if (InteractEditActivity.videoWasPlaying) {
                                JCVideoPlayerManager.getCurrentJcvd().onEvent(3);
                                fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.pause();
                                JCVideoPlayerManager.getCurrentJcvd().setUiWitStateAndScreen(5);
                            }
                            // Any failure while pausing the video player is logged and recording
                            // still starts.
                            try {
                                //暂停播放视频
                                if (JCVideoPlayerManager.getCurrentJcvd() != null && fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.isPlaying()) {
                                    VoicePlayHelper.pausedForRecord = true;
                                    JCVideoPlayerManager.getCurrentJcvd().onEvent(3);
                                    fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.pause();
                                    JCVideoPlayerManager.getCurrentJcvd().setUiWitStateAndScreen(5);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tryStartRecording();
                        } else {
                            recordStarted = false;
                            ToastHelper.show(context, R.string.bl_voice_exit);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isRecording = false;
                        // A release with no recording started, because a clip already existed,
                        // does nothing beyond clearing isRecording.
                        if (recordStarted) {
                            if (wasPlayingBeforeRecord) {
                                DirectPlayService.playIfStopped();
                            }
                            if (InteractEditActivity.videoWasPlaying) {
                                JCVideoPlayerManager.getCurrentJcvd().onEvent(4);
                                fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.start();
                                JCVideoPlayerManager.getCurrentJcvd().setUiWitStateAndScreen(2);
                            }
                            stopRecording();
                        }
                        break;
                }
                return true;
            }
        });
        // The listener is never removed, but once layoutReady is set it does nothing on later
        // layout passes.
        voicePanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!layoutReady) {
                    voiceLenPanelWidth = flVoiceLenPanel.getWidth();
                    voicePanelWidth = voicePanel.getWidth();
                    if (voiceLenPanelWidth > 0 && voicePanelWidth > 0) {
                        layoutReady = true;
                        LogUtil.log("声音控件的范围：" + voiceLenPanelWidth + "_____" + voicePanelWidth);
                        initCircleView();
                    }
                }
            }
        });
    }

    void showRecordPanel() {
        // Only resets when no clip exists, and needs circleView to have been created by the layout
        // listener.
        if (!(voiceFile != null && voiceFile.exists())) {
            voiceRecordPanel.setVisibility(View.VISIBLE);
            circleView.setProgress(0);
            //重置语音播放按钮
            AnimationDrawable print = (AnimationDrawable) ivVoicePlay.getDrawable();
            print.stop();
            print.selectDrawable(0);
        }
    }

    @OnClick(R.id.iv_delete_voice)
    public void onDeleteVoice() {
        if (voiceFile != null && voiceFile.exists()) {
            voiceFile.delete();
            voicePanel.setVisibility(View.INVISIBLE);
            showRecordPanel();
            // An empty path tells the listener the clip is gone.
            recordListener.onVoiceSaved("");
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                needsIconReset = true;
            }
        }
    }


    void initCircleView() {
        // The ring is 75 dp square, 14 dp below the top and centered horizontally in the record
        // panel.
        int diameter = DensityUtils.dp2px(context, 75.0F);
        int topMargin = DensityUtils.dp2px(context, 14.0F);
        circleView = new CircleRecyclieView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(diameter, diameter);
        params.topMargin = topMargin;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        circleView.setLayoutParams(params);
        voiceRecordPanel.addView(circleView);
    }

    private void tryStartRecording() {
        if (!readyToRecord) {
            return;
        } else {
            readyToRecord = false;
            startRecorder();
        }
    }

    private void stopRecording() {
        stopRecorder();
    }

    private void startRecorder() {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Requests transient audio focus so other players are asked to yield; no listener is
        // registered for focus changes.
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (voiceFile == null) {
            // Without external storage the method returns before the timer starts; readyToRecord
            // stays false until release runs stopRecorder.
            if (!StorageUtils.isExternalStorageReady()) {
                ToastHelper.show(context, getString(R.string.sdexit));
                return;
            }
            //语音存放路径
            voiceFile = new File(StorageUtils.getStoragePath() + AppState.VOICE_FOLDER);
            voiceFile.deleteOnExit();
            voiceFile.mkdirs();
        }
        // An older clip at this path is removed so the recorder starts a new file.
        if (voiceFile.exists()) {
            voiceFile.delete();
        }
        try {
            //开始录音
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(voiceFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log(e.getMessage());
            ToastHelper.show(context, R.string.bl_voice_short);
            if (voiceFile.exists()) {
                voiceFile.delete();
            }
        }
    }

    void startTimer() {
        elapsedSeconds = 0;
        elapsedMillis = 0;
        // The first tick is posted 100 ms later; each tick re-posts itself while recording
        // continues.
        timerHandler.sendEmptyMessageDelayed(1, tickMillis);
    }

    private void stopRecorder() {
        try {
            //停止录音
            if (mediaRecorder != null) {
                // MediaRecorder.stop throws a RuntimeException when called too soon after start
                // with no audio captured; the catch below treats that as a too-short clip.
                mediaRecorder.stop();
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
            }
            showVoicePanel();//显示已录制好的语音
            updateVoiceLength();//更新时间控件的长度
        } catch (Exception e) {
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            if (voiceFile != null && voiceFile.exists()) {
                voiceFile.delete();//录音时间太短，语音文件删除
            }
            elapsedSeconds = 0;
            elapsedMillis = 0;
            ToastHelper.show(context, R.string.bl_voice_short);
        } finally {
            readyToRecord = true;
        }
        // Runs after success or failure alike; the path is passed only while the clip file
        // exists.
        if (voiceFile != null && voiceFile.exists()) {
            String filePath = voiceFile.getAbsolutePath() == null ? "" : voiceFile.getAbsolutePath();
            recordListener.onVoiceSaved(filePath);
        }
    }

    void showVoicePanel() {
        voicePanel.setVisibility(View.VISIBLE);
        hideRecordPanel();
        // Removing message 1 ends the tick chain, so this also stops the timer when release or the
        // 60 s cap stops recording.
        timerHandler.removeMessages(1);
    }

    void hideRecordPanel() {
        voiceRecordPanel.setVisibility(View.GONE);
    }

    void updateVoiceLength() {
        if (voiceFile != null && voiceFile.exists()) {
            flVoiceLenPanel.setVisibility(View.VISIBLE);
            //设置语音条的进度
            int targetWidth = voiceLenPanelWidth + (voicePanelWidth - voiceLenPanelWidth) * elapsedSeconds / 60;
            ViewGroup.LayoutParams lp = flVoiceLenPanel.getLayoutParams();
            lp.width = targetWidth;
            flVoiceLenPanel.setLayoutParams(lp);
            flVoiceLenPanel.requestLayout();
        }
    }

    @OnClick(R.id.voice_play)
    public void onPlayVoice() {
        try {
            String voiceUrl = null;
            if (voiceFile != null && voiceFile.exists()) {
                voiceUrl = voiceFile.getAbsolutePath();
            }
            // TextUtils.isEmpty also covers the null left in place when no clip file exists.
            if (TextUtils.isEmpty(voiceUrl)) {
                ToastHelper.show(context, "音频不存在");
            } else {
                try {
                    //暂停播放视频
                    if (JCVideoPlayerManager.getCurrentJcvd() != null && fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.isPlaying()) {
                        VoicePlayHelper.pausedForRecord = true;
                        JCVideoPlayerManager.getCurrentJcvd().onEvent(3);
                        fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.pause();
                        JCVideoPlayerManager.getCurrentJcvd().setUiWitStateAndScreen(5);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                VoicePlayHelper.playVoice(voiceUrl, ivVoicePlay);
            }
        } catch (Exception e) {
            e.printStackTrace();
            needsIconReset = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending ticks are dropped first so none touch the released views, then the clip file is
        // deleted so a recreated view starts without a clip.
        timerHandler.removeCallbacksAndMessages(null);
        if (voiceFile != null && voiceFile.exists()) {
            voiceFile.delete();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops only playback started from this fragment's play icon, and rewinds that icon's
        // animation to its first frame.
        if (VoicePlayHelper.isVoicePlaying() && VoicePlayHelper.animatingIcon == ivVoicePlay) {
            VoicePlayHelper.stop();
            needsIconReset = true;
            AnimationDrawable print = (AnimationDrawable) ivVoicePlay.getDrawable();
            print.stop();
            print.selectDrawable(0);
        }
    }

    public void setRecordListener(OnVoiceSavedListener recordListener) {
        this.recordListener = recordListener;
    }

    /**
     * Receives the recorded file's absolute path after each stop that leaves a clip, and an empty
     * string after a delete.
     */
    public interface OnVoiceSavedListener {
        void onVoiceSaved(String path);
    }

    /**
     * fragment is read from the weak reference on each message.
     */
    private static final class RecordTimerHandler extends Handler {

        private WeakReference<RecordFragment> fragmentRef;
        RecordFragment fragment;

        public RecordTimerHandler(RecordFragment fragment) {
            super();
            fragmentRef = new WeakReference<RecordFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null fragment means it was collected, so the message is dropped.
            RecordFragment fragment = fragmentRef.get();
            if (fragment != null) {
                switch (msg.what) {
                    case 1:
                        if (fragment.isRecording) {
                            // Each tick adds 100 ms; seconds use integer division, so 1900 ms
                            // counts as 1 s.
                            fragment.elapsedMillis += fragment.tickMillis;
                            fragment.elapsedSeconds = fragment.elapsedMillis / 1000;
                            // Maps elapsed time onto 360 degrees over 60000 ms: 30000 ms gives
                            // 180.
                            fragment.circleView.setProgress(360f / (fragment.maxSeconds * 1000) * fragment.elapsedMillis);
                            LogUtil.log("录音时间：" + fragment.elapsedSeconds);
                            // After 600 ticks the 60 s cap stops the recorder with a hint; the
                            // user's later release still runs stopRecording, which skips the
                            // already-null recorder.
                            if (fragment.elapsedSeconds >= fragment.maxSeconds) {
                                ToastHelper.show(fragment.context, R.string.bl_voice_max_len_hint);
                                fragment.stopRecording();
                                fragment.timerHandler.removeMessages(1);
                            } else {
                                fragment.timerHandler.sendEmptyMessageDelayed(1, fragment.tickMillis);
                            }
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        }
    }

}
