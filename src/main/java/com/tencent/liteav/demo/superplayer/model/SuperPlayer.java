/*
 * Declares the controls a player implementation exposes: loading a SuperPlayerModel, pause,
 * resume, stop and destroy, seeking, rate, mirror, quality switching and play mode. It also
 * declares getters for the current URL, mode, state and type. Callers register a
 * SuperPlayerObserver through setObserver.
 */
package com.tencent.liteav.demo.superplayer.model;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 播放器的操作接口
 */
public interface SuperPlayer {

    void play(SuperPlayerModel model);

    SuperPlayerModel getCurrentPlayerModel();

    void reStart();

    void pause();

    void pauseVod();

    void resume();

    void resumeLive();

    void stop();

    void destroy();

    void switchPlayMode(SuperPlayerDef.PlayerMode playMode);

    void enableHardwareDecode(boolean enable);

    void setPlayerView(TXCloudVideoView videoView);

    void seek(int position);

    void snapshot(TXLivePlayer.ITXSnapshotListener listener);

    void setRate(float rate);

    void setMirror(boolean isMirror);

    void switchStream(VideoQuality quality);

    String getPlayURL();

    SuperPlayerDef.PlayerMode getPlayerMode();

    SuperPlayerDef.PlayerState getPlayerState();

    SuperPlayerDef.PlayerType getPlayerType();

    /**
     * These two getters hand out the underlying SDK players, so code such as the short-video
     * subclass can act on them directly.
     */
    TXLivePlayer getLivePlayer();

    TXVodPlayer getVodPlayer();

    void setObserver(SuperPlayerObserver observer);

    void setLive(boolean isLive);
}
