/*
 * Receives player state notifications. Every method has an empty body, so a subclass overrides
 * only the callbacks it needs and the rest do nothing. Progress and previous-position values are
 * in seconds. The start, prepare, begin, first-frame, pause, stop, loading, end and fail callbacks
 * report the stages of one playback and carry no state of their own.
 */
package com.tencent.liteav.demo.superplayer.model;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.model.entity.PlayImageSpriteInfo;
import com.tencent.liteav.demo.superplayer.model.entity.PlayKeyFrameDescInfo;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.rtmp.TXLivePlayer;

import java.util.List;

/**
 * 播放器状态的回调，按需覆写
 */
public abstract class SuperPlayerObserver {

    /**
     * 开始请求播放
     */
    public void onPlayStart() {
    }

    /**
     * 已加载
     */
    public void onPlayPrepare(String playURL) {
    }

    /**
     * 开始播放
     */
    public void onPlayBegin(String name) {
    }

    /**
     * 首帧渲染
     */
    public void onFirstFrame() {
    }

    /**
     * 播放暂停
     */
    public void onPlayPause() {
    }

    /**
     * 播放器停止
     */
    public void onPlayStop() {
    }

    /**
     * 播放器进入loading状态
     */
    public void onPlayLoading() {
    }

    /**
     * 播放结束
     */
    public void onPlayEnd() {
    }

    /**
     * 播放失败
     */
    public void onPlayFail() {
    }

    /**
     * 播放事件
     */
    public void onPlayEvent(String event) {
    }

    /**
     * 播放进度回调（秒）
     */
    public void onPlayProgress(long current, long duration) {
    }

    /**
     * 上次播放到的位置（秒）
     */
    public void onPlayPreviousTimeRecord(long time) {
    }

    /**
     * Reports a seek to the given position; like every callback here, it does nothing unless
     * overridden.
     */
    public void onSeek(int position) {
    }

    /**
     * Paired with onSwitchStreamEnd: both carry whether the switch succeeded, the player type in
     * use and the target quality.
     */
    public void onSwitchStreamStart(boolean success, SuperPlayerDef.PlayerType playerType, VideoQuality quality) {
    }

    public void onSwitchStreamEnd(boolean success, SuperPlayerDef.PlayerType playerType, VideoQuality quality) {
    }

    public void onCustomHandler(int code, String message) {
    }

    public void onPlayerTypeChange(SuperPlayerDef.PlayerType playType) {
    }

    /**
     * Hands over the live player instance together with the URL used for time-shift playback.
     */
    public void onPlayTimeShiftLive(TXLivePlayer player, String url) {
    }

    /**
     * Delivers the full list of qualities in one call, together with the one selected by default.
     */
    public void onVideoQualityListChange(List<VideoQuality> videoQualities, VideoQuality defaultVideoQuality) {
    }

    /**
     * Sprite image info and key-frame descriptions arrive together in one call.
     */
    public void onVideoImageSpriteAndKeyFrameChanged(PlayImageSpriteInfo info, List<PlayKeyFrameDescInfo> list) {
    }
}
