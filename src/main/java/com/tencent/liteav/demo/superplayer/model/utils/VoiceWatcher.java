/*
 * Keeps the global mute flag and the mute button in line with the system media volume. start
 * refreshes the button from the stored flag and registers a receiver for volume-change broadcasts.
 * Each broadcast reads the media stream volume, records 0 as muted and anything higher as unmuted,
 * and redraws the button. stop and release unregister the receiver.
 */
package com.tencent.liteav.demo.superplayer.model.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.View;

import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;

/**
 * 监听系统媒体音量：音量调到 0 记为静音，调大则取消静音，并刷新静音按钮
 */
public class VoiceWatcher {

    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    private final Context mContext;
    private final View mMuteView;
    private final AudioManager mAudioManager;
    private boolean mRegistered;

    /**
     * Runs for every volume-change broadcast, since the filter does not check which stream
     * changed, but always judges mute from the media stream.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!VOLUME_CHANGED_ACTION.equals(intent.getAction())) {
                return;
            }
            boolean isMute = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0;
            if (isMute != SuperPlayerGlobalConfig.isIsMute()) {
                SuperPlayerGlobalConfig.setIsMute(isMute);
            }
            CloudPlayerMuteUtils.updateMuteView(mMuteView, isMute);
        }
    };

    public VoiceWatcher(Context context, View muteView) {
        // The application context is used both to register and to unregister, so the two calls
        // match.
        mContext = context.getApplicationContext();
        mMuteView = muteView;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public void start() {
        CloudPlayerMuteUtils.updateMuteView(mMuteView, SuperPlayerGlobalConfig.isIsMute());
        // The flag stops a second registration, and the check in stop avoids unregistering a
        // receiver that is not registered, which Android rejects with an exception.
        if (!mRegistered) {
            mContext.registerReceiver(mReceiver, new IntentFilter(VOLUME_CHANGED_ACTION));
            mRegistered = true;
        }
    }

    public void stop() {
        if (mRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }

    public void release() {
        stop();
    }
}
