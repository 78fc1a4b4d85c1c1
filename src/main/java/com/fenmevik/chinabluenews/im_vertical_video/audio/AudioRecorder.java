/*
 * Records microphone audio to an AAC .m4a file in the record directory and reports the outcome
 * through a callback. The static recorder, path and callback are shared, so only one recording
 * runs per process. startRecord cancels any running recording first. The recording then ends
 * through stopRecord, which delivers the file path, or through cancelRecord, which drops it.
 */
package com.fenmevik.chinabluenews.im_vertical_video.audio;

import android.media.MediaRecorder;

/**
 * 直播间语音消息录音：AAC 录到 TUIConfig 的录音目录
 */
public class AudioRecorder {

    public interface AudioRecorderCallback {
        void onStarted();

        void onFailed(int errorCode, String errorMsg);

        void onCanceled();

        void onFinished(String path);
    }

    private static MediaRecorder sRecorder;
    private static AudioRecorderCallback sCallback;
    private static String sPath;

    public static void startRecord(AudioRecorderCallback callback) {
        // The previous caller gets onCanceled and its recorder is released before the new one is
        // created.
        cancelRecord();
        sCallback = callback;
        try {
            // If TUIConfig.init has not run, the directory is null and the path begins with the
            // text "null".
            sPath = TUIConfig.getRecordDir() + System.currentTimeMillis() + ".m4a";
            sRecorder = new MediaRecorder();
            sRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            sRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            sRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            sRecorder.setOutputFile(sPath);
            sRecorder.prepare();
            sRecorder.start();
            callback.onStarted();
        } catch (Exception e) {
            // The half-built recorder is released and the callback cleared, so later stop or
            // cancel calls return at once.
            release();
            sCallback = null;
            callback.onFailed(-1, "录音失败：" + e.getMessage());
        }
    }

    /**
     * 停止录音，成功时回调文件路径
     */
    public static void stopRecord() {
        // With nothing recording, nothing happens and no callback is told.
        if (sRecorder == null) return;
        AudioRecorderCallback callback = sCallback;
        // Clearing the callback before stopping makes sure it is told at most once, even when stop
        // throws.
        sCallback = null;
        try {
            sRecorder.stop();
            release();
            if (callback != null) callback.onFinished(sPath);
        } catch (Exception e) {
            release();
            // MediaRecorder.stop throws when no valid audio was captured, which is reported as a
            // recording that was too short.
            if (callback != null) callback.onFailed(-1, "录音时间太短");
        }
    }

    public static void cancelRecord() {
        if (sRecorder == null) return;
        AudioRecorderCallback callback = sCallback;
        sCallback = null;
        try {
            sRecorder.stop();
        } catch (Exception ignored) {
        }
        release();
        if (callback != null) callback.onCanceled();
    }

    private static void release() {
        if (sRecorder != null) {
            sRecorder.release();
            sRecorder = null;
        }
    }
}
