/*
 * Holds the player settings for the whole process. A lazily created singleton holds per-instance
 * options, and static fields hold the mute and short-video flags. Two private SharedPreferences
 * files store the last chosen TV quality and the last playback position for each video address.
 * Position records are keyed by the full address string, one entry per address.
 */
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.rtmp.TXLiveConstants;

/**
 * 播放器的全局配置
 */
public class SuperPlayerGlobalConfig {

    private static final String SP_CONFIG = "super_player_global_config";
    private static final String SP_VIDEO_RECORD = "super_player_video_record";
    private static final String KEY_TV_RATE_TYPE = "tv_rate_type";

    private static SuperPlayerGlobalConfig sInstance;

    /**
     * 全局静音
     */
    private static boolean isMute;

    /**
     * 短视频弹幕开关，为空时取后台配置
     */
    public static Boolean isOpenShortVideoDanmu;

    /**
     * 是否允许短视频在移动网络下播放
     */
    public static boolean isAllowDataNetPlayForShortVideo;

    /**
     * 是否开启硬件加速
     */
    public boolean enableHWAcceleration = true;

    /**
     * 点播缓存个数
     */
    public int maxCacheItem = 5;

    /**
     * 渲染模式
     */
    public int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static SuperPlayerGlobalConfig getInstance() {
        if (sInstance == null) {
            synchronized (SuperPlayerGlobalConfig.class) {
                if (sInstance == null) {
                    sInstance = new SuperPlayerGlobalConfig();
                }
            }
        }
        return sInstance;
    }

    public static boolean isIsMute() {
        return isMute;
    }

    public static void setIsMute(boolean isMute) {
        SuperPlayerGlobalConfig.isMute = isMute;
    }

    /**
     * 电视视频上次选择的清晰度
     */
    public static String getTvRateType(Context context) {
        // Falls back to the default given here when no quality has been saved.
        return context.getSharedPreferences(SP_CONFIG, Context.MODE_PRIVATE).getString(KEY_TV_RATE_TYPE, "");
    }

    public static void setTvRateType(Context context, String rateType) {
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        context.getSharedPreferences(SP_CONFIG, Context.MODE_PRIVATE).edit().putString(KEY_TV_RATE_TYPE, rateType).apply();
    }

    /**
     * 视频地址上次播放到的位置（秒），没有记录为 0
     */
    public long getVideoRecordUrl(Context context, String url) {
        if (url == null) return 0;
        return getRecordSp(context).getLong(url, 0);
    }

    /**
     * 记录视频地址播放到的位置（秒），0 表示清除
     */
    public void updateVideoRecord(Context context, String url, long time) {
        if (url == null) return;
        // A time of zero or less removes the entry instead of storing it, so a later read returns
        // the default 0.
        if (time <= 0) {
            getRecordSp(context).edit().remove(url).apply();
        } else {
            getRecordSp(context).edit().putLong(url, time).apply();
        }
    }

    public void clearRecord(Context context) {
        // Clears every recorded position but leaves the TV quality, which lives in the other
        // preferences file.
        getRecordSp(context).edit().clear().apply();
    }

    private SharedPreferences getRecordSp(Context context) {
        return context.getSharedPreferences(SP_VIDEO_RECORD, Context.MODE_PRIVATE);
    }
}
