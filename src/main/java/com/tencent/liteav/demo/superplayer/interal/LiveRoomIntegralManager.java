/*
 * Sets up the shared watch-points flow for the live room: a 300-second cycle, counting only while
 * the top activity name ends with LiveRoomLiveDetailActivity, and a retry record stored under its
 * own preference key. It also reports visibility to an optional listener on each refresh.
 */
package com.tencent.liteav.demo.superplayer.interal;

/**
 * 直播间观看积分：每观看 5 分钟领取积分
 */
public class LiveRoomIntegralManager extends WatchIntegralManager {

    public interface LiveRoomIntegralOnModuleListener extends IntegralOnModuleListener {
    }

    /**
     * 积分控件显示状态变化
     */
    public interface LiveRoomIntegralVisibleListener {
        void onVisibleChange(Boolean isVisible);
    }

    private static final LiveRoomIntegralManager sInstance = new LiveRoomIntegralManager();

    private LiveRoomIntegralVisibleListener mVisibleListener;

    private LiveRoomIntegralManager() {
        super("LIVE_ROOM_INTEGRAL_ERROR_RETRY");
    }

    public static LiveRoomIntegralManager getInstance() {
        return sInstance;
    }

    @Override
    public long getIntegralDuration() {
        return 300L;
    }

    @Override
    protected boolean isOnPlayPage() {
        return isTopActivity("LiveRoomLiveDetailActivity");
    }

    public void setLiveRoomIntegralOnModuleListener(LiveRoomIntegralOnModuleListener listener) {
        setModuleListener(listener);
    }

    public void setLiveRoomIntegralVisibleListener(LiveRoomIntegralVisibleListener listener) {
        mVisibleListener = listener;
    }

    /**
     * Visibility is reported even when the count view is detached; true covers both an unknown
     * (null) limit and a limit that has not been reached.
     */
    @Override
    protected void refresh() {
        super.refresh();
        if (mVisibleListener != null) {
            mVisibleListener.onVisibleChange(isLimitAction == null || !isLimitAction);
        }
    }
}
