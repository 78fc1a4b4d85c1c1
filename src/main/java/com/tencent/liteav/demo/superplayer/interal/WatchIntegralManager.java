/*
 * Keeps one reusable BroadcastIntegralCountView per manager and moves it between page containers:
 * onResume attaches and refreshes it, and onStop pauses and detaches it. Playing, background and
 * page state feed the view's shouldRun, while the nullable isLimitAction, fetched through the
 * module listener, decides whether the view shows at all. When a cycle ends, the module listener
 * is asked to claim points. The claim and limit responses come back through onDoActionCallBack and
 * onActionLimitCallBack. Subclasses supply the cycle length, the play-page check and the retry
 * preference key.
 */
package com.tencent.liteav.demo.superplayer.interal;

import android.app.Activity;
import android.content.MutableContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.model.utils.PlayerTimerUtils;
import com.tencent.liteav.demo.superplayer.model.utils.SharePreferencesUtils;

/**
 * 看电视、直播间的观看积分：一个倒计时控件在页面间移动，播放时计时，走完一轮请求领取积分
 */
public abstract class WatchIntegralManager {

    /**
     * 积分相关 Module 层监听
     */
    public interface IntegralOnModuleListener {
        void onClick(View v);

        void onDoActionRequest();

        void onActionLimitRequest();

        void onRetryDoAction(View v);
    }

    /**
     * Shared-preference key for the retry record; each subclass passes its own.
     */
    private final String mErrorRetryKey;
    /**
     * Created on the first onResume and never cleared afterwards, so every page shares one view.
     */
    private BroadcastIntegralCountView mCountView;
    private IntegralOnModuleListener mModuleListener;
    private boolean isPlaying;
    private boolean isAppBackgroundRunning;
    private String mTopActivityName;
    public Boolean isLimitAction;   // 为空表示尚未拿到是否受限
    public String mUseId;
    public boolean isUserTabOpera;  // 用户登录状态变化后置为 true，下次显示时重新请求受限状态

    protected WatchIntegralManager(String errorRetryKey) {
        mErrorRetryKey = errorRetryKey;
    }

    /**
     * 一轮计时的秒数
     */
    public abstract long getIntegralDuration();

    protected void setModuleListener(IntegralOnModuleListener listener) {
        mModuleListener = listener;
    }

    private void initView(FrameLayout layout) {
        if (mCountView == null) {
            isLimitAction = null;
            // The MutableContextWrapper lets the same view switch its base context to each
            // resuming activity and back to the application context on stop.
            mCountView = new BroadcastIntegralCountView(new MutableContextWrapper(layout.getContext()), getIntegralDuration(),
                    new BroadcastIntegralCountView.CountListener() {
                        @Override
                        public void onProgress(float progress) {
                        }

                        @Override
                        public void onEnd() {
                            if (mModuleListener != null) {
                                mModuleListener.onDoActionRequest();
                            }
                        }

                        @Override
                        public boolean isLimit() {
                            return isLimitAction != null && isLimitAction;
                        }

                        @Override
                        public boolean shouldRun() {
                            return isPlaying && !isAppBackgroundRunning && isOnPlayPage();
                        }
                    });
            // Starts invisible until refreshView decides whether to show or hide it.
            mCountView.setVisibility(View.INVISIBLE);
            mCountView.setOnClickListener(v -> {
                if (v.getVisibility() == View.VISIBLE && mModuleListener != null) {
                    mModuleListener.onClick(v);
                }
            });
        }
        // The limit status is requested again when it is unknown or after a login change; until
        // the callback arrives, the null value counts as not limited.
        if (mModuleListener != null && (isUserTabOpera || isLimitAction == null)) {
            isLimitAction = null;
            isUserTabOpera = false;
            mModuleListener.onActionLimitRequest();
        }
    }

    /**
     * 今天领取失败、需要重试
     */
    public boolean isErrorRetryRequest() {
        try {
            // An empty or unparsable record makes fromJson return null or throw; either way the
            // catch yields false.
            String record = SharePreferencesUtils.getString(mCountView.getContext(), mErrorRetryKey, "");
            IntegralRecordBean integralRecord = new Gson().fromJson(record, IntegralRecordBean.class);
            // A record counts only for the current mUseId and today's date, so a retry flag from
            // an earlier day or from another user is ignored.
            if (TextUtils.equals(integralRecord.getUserId(), mUseId) && TextUtils.equals(PlayerTimerUtils.TimeFormat13(System.currentTimeMillis(), "yyyy-MM-dd"), integralRecord.getTime())) {
                return integralRecord.isRequestRetry();
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 页面恢复时把倒计时控件放进页面的容器
     */
    public void onResume(FrameLayout layout, Activity activity) {
        initView(layout);
        // A pending retry takes priority: the module retries the claim with the view, and the view
        // is not attached here.
        if (isErrorRetryRequest()) {
            if (mModuleListener != null) {
                mModuleListener.onRetryDoAction(mCountView);
            }
        } else if (isLimitAction == null || !isLimitAction) {
            // The view may still sit in another page's FrameLayout; it is removed first because a
            // view can have only one parent.
            if (mCountView.getParent() instanceof FrameLayout && mCountView.getParent() != layout) {
                ((FrameLayout) mCountView.getParent()).removeView(mCountView);
            }
            if (mCountView.getParent() == null) {
                ((MutableContextWrapper) mCountView.getContext()).setBaseContext(activity);
                // The container is cleared so that it holds only the count view.
                layout.removeAllViews();
                layout.addView(mCountView);
            }
            mCountView.refreshView();
        }
    }

    public void onStop(FrameLayout layout, Activity activity) {
        // Acts only when the view is attached to a window, so a stop for a page that never showed
        // it does nothing.
        if (mCountView != null && layout != null && ViewCompat.isAttachedToWindow(mCountView)) {
            mCountView.pause();
            layout.removeView(mCountView);
            // If the view sat in a different container, removeView leaves it there and keeps its
            // context; only a fully detached view falls back to the application context, so it
            // does not keep the stopped activity.
            if (mCountView.getParent() == null) {
                ((MutableContextWrapper) mCountView.getContext()).setBaseContext(mCountView.getContext().getApplicationContext());
            }
        }
    }

    /**
     * start, pause and setAppBackgroundRunning only change a flag and refresh; the view then
     * decides through shouldRun whether to count.
     */
    public void start() {
        isPlaying = true;
        refresh();
    }

    public void pause() {
        isPlaying = false;
        refresh();
    }

    public void setAppBackgroundRunning(boolean isBackgroundRunning) {
        isAppBackgroundRunning = isBackgroundRunning;
        refresh();
    }

    /**
     * Does not refresh; the new page name takes effect on the next refresh or refreshView.
     */
    public void setmTopActivityName(String topActivityName) {
        mTopActivityName = topActivityName;
    }

    /**
     * 当前页面是否是计积分的播放页
     *
     * @param pageName 播放页的类名
     */
    protected boolean isTopActivity(String pageName) {
        // Matches by suffix, so a fully qualified name such as a.b.TvLiveDetailActivity matches
        // TvLiveDetailActivity.
        return mTopActivityName != null && mTopActivityName.endsWith(pageName);
    }

    protected abstract boolean isOnPlayPage();

    protected void refresh() {
        // A detached view is skipped; onResume refreshes it after attaching it.
        if (mCountView != null && mCountView.getParent() != null) {
            mCountView.refreshView();
        }
    }

    /**
     * 领取积分返回，同时带回是否已达上限
     */
    public void onDoActionCallBack(Response<String> response, Response<String> limitCallBack) {
        // The limit is updated before the view resets, so the view's refreshView already sees
        // whether this claim reached the daily limit.
        try {
            isLimitAction = new Gson().fromJson(limitCallBack.body(), PlayerIntegralBean.class).isLimitPoints();
        } catch (Exception e) {
            // A failed parse counts as not limited, so counting continues.
            isLimitAction = false;
        }
        if (mCountView != null) {
            mCountView.onDoActionCallBack(response);
        }
    }

    public void onActionLimitCallBack(Response<String> limitCallBack) {
        try {
            isLimitAction = new Gson().fromJson(limitCallBack.body(), PlayerIntegralBean.class).isLimitPoints();
        } catch (Exception e) {
            // Here a failed parse leaves the status unknown, so the next initView requests it
            // again.
            isLimitAction = null;
        }
        refresh();
    }
}
