// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp, com.tencent.liteav), which no registry here serves: a plain stand-in for a player engine, only the members this app calls, written from its callers. There is no decoder here: nothing is decoded.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

/**
 * Keeps what it is given. startPlay refuses an empty url (-1), as the SDK does; for any other it answers 0 and, as
 * the SDK does, reports to the listener on the main thread that the source is prepared and, when auto-play is on,
 * that playing began (pause, resume and stopPlay move that state). With no decoder it reports no position, duration,
 * size or frames.
 */
public class TXVodPlayer {
    private static final int ERR_NO_ENGINE = -1;

    private String url;
    private float startTime;
    private boolean autoPlay = true;
    private boolean mute;
    private boolean loop;
    private float rate = 1f;
    private ITXVodPlayListener listener;
    private boolean playing;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable begin = () -> {
        playing = true;
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
    };

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setToken(String token) {
    }

    public void setMirror(boolean mirror) {
    }

    public void setBitrateIndex(int index) {
    }

    public void setStartTime(float seconds) {
        this.startTime = seconds;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int startPlay(String url) {
        main.removeCallbacksAndMessages(null);
        playing = false;
        this.url = url;
        if (TextUtils.isEmpty(url)) {
            return ERR_NO_ENGINE;
        }
        main.post(() -> report(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED));
        if (autoPlay) {
            main.post(begin);
        }
        return 0;
    }

    private void report(int event) {
        if (listener != null) {
            listener.onPlayEvent(this, event, new Bundle());
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        main.removeCallbacksAndMessages(null);
        playing = false;
        return 0;
    }

    public void pause() {
        main.removeCallbacks(begin);
        playing = false;
    }

    public void resume() {
        playing = url != null;
    }

    public void seek(float seconds) {
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getCurrentPlaybackTime() {
        return 0;
    }

    public float getDuration() {
        return 0;
    }

    public float getBufferDuration() {
        return 0;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public ArrayList<TXBitrateItem> getSupportedBitrates() {
        return new ArrayList<>();
    }

    /** No frame has been decoded, so the snapshot is empty. */
    public void snapshot(TXLivePlayer.ITXSnapshotListener listener) {
        listener.onSnapshot(null);
    }
}
