/*
 * Counts buffering events in 30-second windows. start opens a window and stop turns counting off.
 * Each enterLoading call counts one event and shows a toast on the third event in a window.
 */
package com.tencent.liteav.demo.superplayer.model.utils;

import android.content.Context;
import android.widget.Toast;

import com.tencent.rtmp.TXLivePlayer;

/**
 * 直播时移时观察卡顿：一次观察期内缓冲次数过多时提示网络较差
 */
public class NetWatcher {

    private static final long WATCH_TIME = 30 * 1000;   // 观察期
    private static final int MAX_LOADING_COUNT = 3;     // 观察期内允许的缓冲次数

    private final Context mContext;
    /**
     * -1 means not watching; enterLoading does nothing until start sets a time.
     */
    private long mWatchStartTime = -1;
    private int mLoadingCount;

    public NetWatcher(Context context) {
        mContext = context;
    }

    public void start(String playUrl, TXLivePlayer player) {
        mWatchStartTime = System.currentTimeMillis();
        mLoadingCount = 0;
    }

    public void stop() {
        mWatchStartTime = -1;
        mLoadingCount = 0;
    }

    public void enterLoading() {
        if (mWatchStartTime < 0) {
            return;
        }
        // A call more than 30 s after the window began opens a new window and drops the earlier
        // count.
        if (System.currentTimeMillis() - mWatchStartTime > WATCH_TIME) {
            mWatchStartTime = System.currentTimeMillis();
            mLoadingCount = 0;
        }
        mLoadingCount++;
        if (mLoadingCount >= MAX_LOADING_COUNT) {
            Toast.makeText(mContext, "检测到你的网络较差，建议切换清晰度", Toast.LENGTH_SHORT).show();
            // Reset so the next toast needs three more events.
            mLoadingCount = 0;
        }
    }

    public void exitLoading() {
    }
}
