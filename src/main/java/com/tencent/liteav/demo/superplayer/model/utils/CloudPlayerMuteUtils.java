/*
 * Keeps three things in step for muting: the global mute flag in SuperPlayerGlobalConfig, the
 * media stream's mute state and the mute button icon. muteVolume changes all three,
 * muteVolumeForTemp changes only the stream, and updateMuteView changes only the icon;
 * VoiceWatcher also calls updateMuteView.
 */
package com.tencent.liteav.demo.superplayer.model.utils;

import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;

/**
 * 播放器静音：全局静音状态 + 系统媒体音量 + 静音按钮图标
 */
public class CloudPlayerMuteUtils {

    /**
     * 设置静音并记为全局状态
     *
     * @param view 静音按钮，可为空
     */
    public static void muteVolume(AudioManager audioManager, View view, boolean isMute) {
        SuperPlayerGlobalConfig.setIsMute(isMute);
        muteVolumeForTemp(audioManager, isMute);
        updateMuteView(view, isMute);
    }

    /**
     * 只改变系统媒体音量的静音，不改全局静音状态（临时播放提示音等）
     */
    public static void muteVolumeForTemp(AudioManager audioManager, boolean isMute) {
        if (audioManager == null) {
            return;
        }
        // Flag 0 changes the stream without showing the system volume panel.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                isMute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
        // 取消静音时音量为 0 则恢复到最大音量的 40%
        if (!isMute && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            // For example, a maximum of 15 gives (int) 6.0 = 6.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.4), 0);
        }
    }

    static void updateMuteView(View view, boolean isMute) {
        // A null view, or one that is not an ImageView, is ignored.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(isMute ? R.mipmap.v_livingroom_voice_m : R.mipmap.v_livingroom_voice);
        }
    }
}
