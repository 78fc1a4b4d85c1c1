/*
 * Contract between the player and its control views. The player pushes state, progress, quality
 * lists, title, type, sprite and key-frame data and a watermark into the view. The view reports
 * user actions back through Callback, which is set with setCallback. AbsPlayer's delayed hide
 * passes true to hide.
 */
package com.tencent.liteav.demo.superplayer.ui.player;

import android.graphics.Bitmap;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.model.entity.PlayImageSpriteInfo;
import com.tencent.liteav.demo.superplayer.model.entity.PlayKeyFrameDescInfo;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;

import java.util.List;

/**
 * 播放控制界面的接口
 */
public interface Player {

    void setCallback(Callback callback);

    void show();

    void hide(boolean clearAnim);

    void release();

    void updatePlayState(SuperPlayerDef.PlayerState playState);

    void setVideoQualityList(List<VideoQuality> list);

    void updateTitle(String title);

    /**
     * @param current  当前播放进度（秒）
     * @param duration 视频总时长（秒）
     */
    void updateVideoProgress(long current, long duration);

    void updatePlayType(SuperPlayerDef.PlayerType type);

    void updateVideoQuality(VideoQuality videoQuality);

    void updateImageSpriteInfo(PlayImageSpriteInfo info);

    void updateKeyFrameDescInfo(List<PlayKeyFrameDescInfo> list);

    void setWatermark(Bitmap bmp, float x, float y);

    /**
     * 播放控制界面发给播放器的操作
     */
    interface Callback {

        /**
         * Every method here except onAiRankFullScreenClick is abstract, so an implementer must
         * supply all the others.
         */
        void onSwitchPlayMode(SuperPlayerDef.PlayerMode playMode);

        void onBackPressed(SuperPlayerDef.PlayerMode playMode);

        void onFloatPositionChange(int x, int y);

        void onPause();

        void onResume();

        void onSeekTo(int position);

        void onResumeLive();

        void onDanmuToggle(boolean isOpen);

        void onSnapshot();

        void onQualityChange(VideoQuality quality);

        void onSpeedChange(float speedLevel);

        void onMirrorToggle(boolean isMirror);

        void onHWAccelerationToggle(boolean isAccelerate);

        void sharePoint();

        /**
         * AI 榜单播放源点击全屏
         */
        default void onAiRankFullScreenClick() {
        }
    }
}
