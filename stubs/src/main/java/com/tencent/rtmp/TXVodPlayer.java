// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp, com.tencent.liteav), which no registry here serves: a plain stand-in for a player engine, only the members this app calls, written from its callers. There is no decoder here: nothing plays.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

/**
 * Keeps what it is given; startPlay answers with an error code because no engine can play
 * the url, so the player never plays and reports no position, duration or size.
 */
public class TXVodPlayer {
    private static final int ERR_NO_ENGINE = -1;

    private String url;
    private float startTime;
    private boolean autoPlay = true;
    private boolean mute;
    private boolean loop;
    private float rate = 1f;

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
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
        this.url = url;
        return ERR_NO_ENGINE;
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void seek(float seconds) {
    }

    public boolean isPlaying() {
        return false;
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
