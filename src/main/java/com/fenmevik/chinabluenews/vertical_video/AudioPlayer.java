/*
 * Keeps one MediaPlayer through a single shared instance. startPlay stops any current clip, then
 * prepares the new one asynchronously and starts it once prepared. Completion, stop and error all
 * go through release, which clears the player, path and callback.
 */
package com.fenmevik.chinabluenews.vertical_video;

import android.media.MediaPlayer;

/**
 * 直播间语音消息播放：同一时间只播一条
 */
public class AudioPlayer {

    public interface Callback {
        void onCompletion(Boolean success);

        void onError();
    }

    private static final AudioPlayer sInstance = new AudioPlayer();

    private MediaPlayer mPlayer;
    private String mPath;
    private Callback mCallback;

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    /**
     * 播放本地文件或网络地址，正在播放的先停止
     */
    public void startPlay(String path, Callback callback) {
        // Stopping first reports onCompletion(false) to the previous clip's callback, before the
        // new callback replaces it.
        stopPlay();
        mPath = path;
        mCallback = callback;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            mPlayer.setOnCompletionListener(mp -> finish(true));
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                // The callback is captured before release() clears mCallback and is called after
                // it, so a callback that starts another clip is not wiped out.
                Callback cb = mCallback;
                release();
                if (cb != null) cb.onError();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            mPlayer.setOnPreparedListener(MediaPlayer::start);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            // This uses the parameter because release() has already set mCallback to null.
            if (callback != null) callback.onError();
        }
    }

    public void stopPlay() {
        if (mPlayer != null) {
            finish(false);
        }
    }

    private void finish(boolean success) {
        Callback cb = mCallback;
        release();
        if (cb != null) cb.onCompletion(success);
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPath = null;
        mCallback = null;
    }

    public boolean isPlaying() {
        // True from startPlay until completion, stop or error, including while the clip is still
        // preparing.
        return mPlayer != null;
    }

    /**
     * 正在播放的地址，没有播放时为 null
     */
    public String getPath() {
        return mPath;
    }
}
