/*
 * Sets up the shared watch-points flow for TV watching, with a 1200-second cycle and its own retry
 * key. Counting runs while the main-page flag is set or while the top activity name ends with
 * TvLiveDetailActivity.
 */
package com.tencent.liteav.demo.superplayer.interal;

/**
 * 看电视观看积分：每日累计观看 20 分钟领取积分，只在看电视页计时
 */
public class LookTvIntegralManager extends WatchIntegralManager {

    public interface LookTvIntegralOnModuleListener extends IntegralOnModuleListener {
    }

    private static final LookTvIntegralManager sInstance = new LookTvIntegralManager();

    private boolean currentMainActivityIsLookTv;

    private LookTvIntegralManager() {
        super("LOOK_TV_INTEGRAL_ERROR_RETRY");
    }

    public static LookTvIntegralManager getInstance() {
        return sInstance;
    }

    @Override
    public long getIntegralDuration() {
        return 1200L;
    }

    @Override
    protected boolean isOnPlayPage() {
        return currentMainActivityIsLookTv || isTopActivity("TvLiveDetailActivity");
    }

    public void setLookTvIntegralOnModuleListener(LookTvIntegralOnModuleListener listener) {
        setModuleListener(listener);
    }

    public boolean isCurrentMainActivityIsLookTv() {
        return currentMainActivityIsLookTv;
    }

    /**
     * Refreshes right away, so the countdown starts or pauses as soon as the page flag changes.
     */
    public void setCurrentMainActivityIsLookTv(boolean currentMainActivityIsLookTv) {
        this.currentMainActivityIsLookTv = currentMainActivityIsLookTv;
        refresh();
    }
}
