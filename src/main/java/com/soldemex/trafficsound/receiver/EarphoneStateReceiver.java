/*
 * Forwards each broadcast it receives to the shared player's play/pause toggle.
 */
package com.soldemex.trafficsound.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soldemex.trafficsound.services.AudioPlayer;

/**
 * 当耳机或者数据线上的耳机拔出时触发的广播接收器
 * 当前方法为欲拔耳机，暂停音频播放
 */

public class EarphoneStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // AudioPlayer registers this receiver for ACTION_AUDIO_BECOMING_NOISY in startPlayer, when
        // the state becomes playing, so the toggle here takes the pause branch.
        AudioPlayer.get().playPause();
    }
}
