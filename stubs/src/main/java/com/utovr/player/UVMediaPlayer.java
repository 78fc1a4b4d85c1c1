// Stand-in for the UtoVR panorama player (com.utovr.player), which no registry here serves: a plain stand-in for a player engine, only the members this app calls, written from its callers. There is no panorama renderer here: the player keeps what it is given but plays nothing.
package com.utovr.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class UVMediaPlayer {
    private UVMediaType sourceType;
    private String source;
    private boolean inited;
    private boolean gyroEnabled;
    private boolean dualScreenEnabled;

    public UVMediaPlayer(Context context, ViewGroup container, UVPlayerCallBack callBack) {
    }

    public void initPlayer() {
        inited = true;
    }

    public boolean isInited() {
        return inited;
    }

    public void setListener(UVEventListener listener) {
    }

    public void setInfoListener(UVInfoListener listener) {
    }

    public void setToolbar(View toolbar, View backButton, View fullScreenButton) {
    }

    public void cancelHideToolbar() {
    }

    public void setSource(UVMediaType type, String path) {
        this.sourceType = type;
        this.source = path;
    }

    public void play() {
    }

    public void pause() {
    }

    public void replay() {
    }

    public void stop() {
    }

    public void release() {
    }

    public void seekTo(long position) {
    }

    public boolean isPlaying() {
        return false;
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getBufferedPosition() {
        return 0;
    }

    public boolean isGyroEnabled() {
        return gyroEnabled;
    }

    public void setGyroEnabled(boolean enabled) {
        gyroEnabled = enabled;
    }

    public boolean isDualScreenEnabled() {
        return dualScreenEnabled;
    }

    public void setDualScreenEnabled(boolean enabled) {
        dualScreenEnabled = enabled;
    }

    public void onResume(Context context) {
    }

    public void onPause() {
    }
}
