/*
 * Keeps one shared countdown view that tracks watch time. It saves the fraction watched for each
 * user and day in shared preferences, and asks a module-level listener to make the reward request
 * when the countdown ends. onResume builds the view on first use through initView, which also
 * installs the internal BroadcastIntegralListener. The public start, pause, progress, end and
 * callback methods only forward to mListener, so they do nothing until initView or
 * setIntegralListener has set it. attachToTargetView and detachView move the view between host
 * FrameLayouts. Both return early when isLimitAction is true, and a null isLimitAction means the
 * limit is still unknown.
 */
package com.tencent.liteav.demo.superplayer.interal;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.model.utils.PlayerTimerUtils;
import com.tencent.liteav.demo.superplayer.model.utils.SharePreferencesUtils;
import com.xinlan.utilstools.BtnClickUtils;

public class BroadcastIntegralManager
{

    // 保存观看记录
    public static final String BROADCAST_INTEGRAL = "BROADCAST_INTEGRAL";
    // 统计积分失败后保存状态，下次进入自动再调用
    public static final String BROADCAST_INTEGRAL_ERROR_RETRY = "BROADCAST_INTEGRAL_ERROR_RETRY";
    BroadcastIntegralListener                            mListener;           // 积分状态返回
    BroadcastIntegralOnModuleListener                    mModuleListener;     // 积分相关Module层监听
    private BroadcastIntegralCountView                   broadcastIntegralCountView; // 积分倒计时控件
    private boolean                                      isPlaying;           // 当前倒计时动画是否正在运行
    private boolean                                      currentMainActivityIsBroadcast; // 当前主页面是否是播放页
    /**
     * Three states: null means not yet known and makes initView ask for the limit again, false
     * allows showing the view, true blocks attaching and detaching.
     */
    public  Boolean                                      isLimitAction;       // 是否受限制积分操作
    public  String                                       mUseId;
    /**
     * When true, the next initView clears isLimitAction, resets this flag and always sends a fresh
     * limit request.
     */
    public  boolean                                      isUserTabOpera;      // 是否是用户手动操作的Tab
    private static BroadcastIntegralManager manager;

    /**
     * The holder class is initialised on first access, so the single instance is created once by
     * class loading and then cached in manager.
     */
    public static BroadcastIntegralManager getInstance()
    {
        if(manager == null)
        {
            manager = Instance.broadcastIntegralManager;
        }
        return manager;
    }

    private static class Instance
    {
        private static BroadcastIntegralManager broadcastIntegralManager = new BroadcastIntegralManager();
    }

    // 初始化积分动画
    private void initView(Context context)
    {
        // Only the first call builds the view and listener; later calls run just the limit-request
        // checks at the end.
        if(broadcastIntegralCountView == null)
        {
            isLimitAction = null;
            // Wrapping the context lets attachToTargetView swap the base context to each new host
            // layout, so the view does not stay bound to the first context.
            broadcastIntegralCountView = new BroadcastIntegralCountView(new MutableContextWrapper(context));
            // 尝试获取本地保存的观看进度
            try
            {
                String record = SharePreferencesUtils.getString(broadcastIntegralCountView.getContext(), BROADCAST_INTEGRAL, "");
                // An empty or malformed record makes fromJson return null or throw; either way the
                // catch below leaves the view at its initial progress.
                IntegralRecordBean integralRecord = new Gson().fromJson(record, IntegralRecordBean.class);
                if(TextUtils.equals(integralRecord.getUserId(), mUseId) && TextUtils.equals(PlayerTimerUtils.TimeFormat13(System.currentTimeMillis(), "yyyy-MM-dd"), integralRecord.getTime()))
                {
                    float progress = integralRecord.getProgress();
                    if(progress > 0)
                    {
                        // With a max of 100 and a saved progress of 0.4, the seek bar goes to 40
                        // and the label shows 40/100 of mDuration formatted as mm:ss.
                        broadcastIntegralCountView.seekBar.setProgress((int)(broadcastIntegralCountView.seekBar.getMax() * progress));
                        String showTime = PlayerTimerUtils.TimeFormat((long)((broadcastIntegralCountView.seekBar.getProgress() * 1.0f / broadcastIntegralCountView.seekBar.getMax()) * broadcastIntegralCountView.mDuration), "mm:ss");
                        broadcastIntegralCountView.timeView.setText("剩下" + showTime);
                    }
                }
            }
            catch (Exception ignored)
            {
            }
            // Starts hidden, and every listener callback below checks for VISIBLE, so nothing
            // counts or saves until something else shows the view.
            broadcastIntegralCountView.setVisibility(View.INVISIBLE);
            broadcastIntegralCountView.setOnClickListener(v ->
            {
                int visibility = v.getVisibility();
                // Clicks reach the module listener only while the view is visible.
                if(visibility == View.VISIBLE)
                {
                    if(mModuleListener != null)
                    {
                        mModuleListener.onClick(v);
                    }
                }
            });

            setIntegralListener(new BroadcastIntegralListener()
            {
                // 播放器暂停
                @Override
                public void onPause()
                {
                    if(broadcastIntegralCountView != null && broadcastIntegralCountView.getVisibility() == View.VISIBLE)
                    {
                        broadcastIntegralCountView.pause();
                    }
                }

                // 播放器开始播放
                @Override
                public void onStart()
                {
                    // 不在播放页时暂停
                    if(broadcastIntegralCountView != null && broadcastIntegralCountView.getVisibility() == View.VISIBLE)
                    {
                        // Being off the player page wins over a play event: the countdown pauses
                        // instead of starting.
                        if(!isCurrentMainActivityIsBroadcast())
                        {
                            broadcastIntegralCountView.pause();
                        }
                        else
                        {
                            broadcastIntegralCountView.start();
                        }
                    }
                }

                // 积分秒数变化
                @Override
                public void onProgress(float progress)
                {
                    if(broadcastIntegralCountView != null && broadcastIntegralCountView.getVisibility() == View.VISIBLE)
                    {
                        // 不在播放页时暂停
                        if(!isCurrentMainActivityIsBroadcast())
                        {
                            broadcastIntegralCountView.pause();
                        }
                        else
                        {
                            // Saving is gated through BtnClickUtils.isFastClick with 5000 and a
                            // fixed key, so progress is written only when that check returns false
                            // rather than on every animator frame.
                            if(!BtnClickUtils.isFastClick(5000, "BROADCAST_INTEGRAL_TIME"))
                            {
                                try
                                {
                                    // Keyed by user and today's date, so initView restores it only
                                    // for the same user on the same day.
                                    IntegralRecordBean integralRecordBean = new IntegralRecordBean(mUseId, PlayerTimerUtils.TimeFormat13(System.currentTimeMillis(), "yyyy-MM-dd"), progress);
                                    SharePreferencesUtils.setString(broadcastIntegralCountView.getContext(), BROADCAST_INTEGRAL, new Gson().toJson(integralRecordBean));
                                }
                                catch (Exception e)
                                {
                                }
                            }
                        }

                    }
                }

                // 播放器播放进度变化
                @Override
                public void onPlayProgress(Activity context, boolean isPlay)
                {
                    if(broadcastIntegralCountView == null || broadcastIntegralCountView.getVisibility() != View.VISIBLE)
                        return;
                    // 用户暂停继续播放
                    if(isPlay)
                    {
                        if(currentMainActivityIsBroadcast)
                        {
                            // Refreshes only when the flag is off or the animation has stopped, so
                            // repeated play ticks do not restart the view each time.
                            if(!isPlaying() || !broadcastIntegralCountView.isAnimationRunning())
                            {
                                setPlaying(true);
                                broadcastIntegralCountView.refreshView();
                            }
                        }
                    }
                }

                // 积分完成
                @Override
                public void onEnd()
                {
                    if(broadcastIntegralCountView != null && broadcastIntegralCountView.getVisibility() == View.VISIBLE)
                    {
                        // The saved progress is cleared before the reward request, so a later
                        // initView will not restore a finished countdown.
                        SharePreferencesUtils.setString(broadcastIntegralCountView.getContext(), BROADCAST_INTEGRAL, "");
                        if(mModuleListener != null)
                        {
                            mModuleListener.onDoActionRequest();
                        }
                    }
                }

                // 积分完成后刷币请求返回
                @Override
                public void onDoActionCallBack(Response<String> response, Response<String> limitCallBack)
                {
                    // 保存是否受限制
                    try
                    {
                        PlayerIntegralBean timerBean = new Gson().fromJson(limitCallBack.body(), PlayerIntegralBean.class);
                        isLimitAction = timerBean.isLimitPoints();
                    }
                    catch (Exception e)
                    {
                        // A parse failure here counts as not limited, unlike
                        // onActionLimitCallBack, which falls back to null and leaves the limit
                        // eligible for another request.
                        isLimitAction = false;
                    }

                    if(broadcastIntegralCountView != null && broadcastIntegralCountView.getVisibility() == View.VISIBLE)
                    {
                        broadcastIntegralCountView.onDoActionCallBack(response);
                    }

                }

                // 积分是否受限制接口返回
                @Override
                public void onActionLimitCallBack(Response<String> limitCallBack)
                {
                    try
                    {
                        PlayerIntegralBean timerBean = new Gson().fromJson(limitCallBack.body(), PlayerIntegralBean.class);
                        isLimitAction = timerBean.isLimitPoints();
                    }
                    catch (Exception e)
                    {
                        // Null keeps the else-if branch in initView able to request the limit
                        // again the next time the view is hidden.
                        isLimitAction = null;
                    }
                    if(broadcastIntegralCountView != null)
                    {
                        broadcastIntegralCountView.refreshView();
                    }
                }
            });
        }
        // 请求是否受限接口
        if(mModuleListener != null && isUserTabOpera)
        {
            isLimitAction = null;
            isUserTabOpera = false;
            mModuleListener.onActionLimitRequest();
        }
        else if(mModuleListener != null && broadcastIntegralCountView.getVisibility() != View.VISIBLE && isLimitAction == null)
        {
            mModuleListener.onActionLimitRequest();
        }
    }

    // 是否需要重试积分请求
    public boolean isErrorRetryRequest()
    {
        try
        {
            // Before initView, getView() is null, the call throws and the catch makes the result
            // false.
            String record = SharePreferencesUtils.getString(getView().getContext(), BROADCAST_INTEGRAL_ERROR_RETRY, "");
            IntegralRecordBean integralRecord = new Gson().fromJson(record, IntegralRecordBean.class);
            if(TextUtils.equals(integralRecord.getUserId(), mUseId) && TextUtils.equals(PlayerTimerUtils.TimeFormat13(System.currentTimeMillis(), "yyyy-MM-dd"), integralRecord.getTime()))
            {
                return integralRecord.isRequestRetry();
            }
        }
        catch (Exception ignored)
        {

        }
        return false;
    }

    public BroadcastIntegralCountView getView()
    {
        return broadcastIntegralCountView;
    }

    // 页面恢复时，添加积分控件
    public void onResume(FrameLayout layout)
    {
        // Set before initView so the listener created there already sees the player page as
        // current; on later calls it also refreshes the existing view.
        setCurrentMainActivityIsBroadcast(true);
        initView(layout.getContext());
        // 需要重试时，进行重试任务
        if(isErrorRetryRequest())
        {
            if(mModuleListener != null)
            {
                mModuleListener.onRetryDoAction(broadcastIntegralCountView);
            }
        }
        else if(isLimitAction == null || !isLimitAction)
        {
            attachToTargetView(layout);
        }
    }

    // 页面停止时移除积分控件
    public void onStop(FrameLayout layout)
    {
        // Detaches when the limit is unknown or false, mirroring the condition onResume uses to
        // attach.
        if(isLimitAction == null || !isLimitAction)
        {
            detachView(layout);
        }
    }

    public void attachToTargetView(FrameLayout layout)
    {
        try
        {
            if(isLimitAction != null && isLimitAction)
            {
                return;
            }
            // If the view already sits in this layout nothing changes; otherwise the old parent is
            // emptied (a non-FrameLayout parent throws into the catch), then the target is emptied
            // so the view is its only child.
            ViewParent parent = broadcastIntegralCountView.getParent();
            if(parent != null)
            {
                if(layout.indexOfChild(broadcastIntegralCountView) != -1)
                {
                    return;
                }
                ((FrameLayout)parent).removeAllViews();
            }
            layout.removeAllViews();
            Context context = broadcastIntegralCountView.getContext();
            // The base context now follows the new host layout, matching the MutableContextWrapper
            // created in initView.
            if(context != null && context instanceof MutableContextWrapper)
            {
                ((MutableContextWrapper)broadcastIntegralCountView.getContext()).setBaseContext(layout.getContext());
            }
            layout.addView(broadcastIntegralCountView);
        }
        catch (Exception ignored)
        {

        }
    }

    public void detachView(FrameLayout layout)
    {
        try
        {
            if(isLimitAction != null && isLimitAction)
            {
                return;
            }
            // The view is removed only while attached to a window; a null layout is skipped.
            if(ViewCompat.isAttachedToWindow(broadcastIntegralCountView))
            {
                if(layout != null)
                {
                    layout.removeView(broadcastIntegralCountView);
                }
            }
        }
        catch (Exception ignored)
        {

        }
    }

    public void start()
    {
        setPlaying(true);
        if(mListener != null)
            mListener.onStart();
    }

    public void pause()
    {
        setPlaying(false);
        if(mListener != null)
            mListener.onPause();
    }

    public void setAppBackgroundRunning(boolean isBackgroundPlaying)
    {

    }

    public void playProgress(Activity context, boolean isUserPlay)
    {
        if(mListener != null)
            mListener.onPlayProgress(context, isUserPlay);
    }

    public void end()
    {
        if(mListener != null)
        {
            mListener.onEnd();
        }
    }

    public void progress(float progress)
    {
        if(mListener != null)
        {
            mListener.onProgress(progress);
        }
    }

    public void onDoActionCallBack(Response<String> response, Response<String> limitCallBack)
    {
        if(mListener != null)
        {
            mListener.onDoActionCallBack(response, limitCallBack);
        }
    }

    public void onActionLimitCallBack(Response<String> limitCallBack)
    {
        if(mListener != null)
        {
            mListener.onActionLimitCallBack(limitCallBack);
        }
    }

    public void setIntegralListener(BroadcastIntegralListener listener)
    {
        this.mListener = listener;
    }

    public void setBroadcastIntegralOnModuleListener(BroadcastIntegralOnModuleListener moduleListener)
    {
        this.mModuleListener = moduleListener;
    }

    public boolean isPlaying()
    {
        return isPlaying;
    }

    public void setPlaying(boolean playing)
    {
        isPlaying = playing;
    }

    public void setCurrentMainActivityIsBroadcast(boolean currentMainActivityIsBroadcast)
    {
        this.currentMainActivityIsBroadcast = currentMainActivityIsBroadcast;
        if(currentMainActivityIsBroadcast && broadcastIntegralCountView != null)
        {
            broadcastIntegralCountView.refreshView();
        }
    }

    public boolean isCurrentMainActivityIsBroadcast()
    {
        return currentMainActivityIsBroadcast;
    }

    public long getIntegralDuration()
    {
        return 1200L;
    }

    // 积分动画进度
    public interface BroadcastIntegralListener
    {
        /**
         * Every method has an empty default, so an implementer overrides only the events it needs.
         */
        default void onPause()
        {
        }

        default void onPlayProgress(Activity context, boolean isUserPlay)
        {
        }

        // 开始计时积分
        default void onStart()
        {
        }

        // 积分计时完成
        default void onEnd()
        {
        }

        // 积分完成，调用刷币接口返回
        default void onDoActionCallBack(Response<String> response, Response<String> limitCallBack)
        {
        }

        // 积分是否受限制接口返回
        default void onActionLimitCallBack(Response<String> limitCallBack)
        {
        }

        default void onProgress(float progress)
        {
        }
    }

    // Module层相关监听
    public interface BroadcastIntegralOnModuleListener
    {
        /**
         * onClick is called only while the view is visible, onDoActionRequest from onEnd,
         * onActionLimitRequest from initView and onRetryDoAction from onResume.
         */
        void onClick(View v);

        void onDoActionRequest();

        void onActionLimitRequest();

        void onRetryDoAction(View broadcastIntegralCountView);
    }
}
