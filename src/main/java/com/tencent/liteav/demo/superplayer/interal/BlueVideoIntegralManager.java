/*
 * Keeps one points widget for the small-window player and moves it between frame layouts. Playback
 * events (start, pause, end, progress) go through mListener. On first creation, initView replaces
 * that listener with an internal one that drives the widget's animation and asks the module
 * listener to send requests. Request results come back through onActionLimitCallBack and
 * onDoActionCallBack, where Gson parses them into the isLimitAction tri-state. Attaching and
 * detaching are gated on that state and on the blue-video navigation flag. onResume must run
 * first, because it creates the view that the other view methods use.
 */
package com.tencent.liteav.demo.superplayer.interal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

public class BlueVideoIntegralManager {

    private boolean isPlaying;
    /**
     * Filled from the holder class on the first getInstance call. The JVM initialises the holder
     * only once, so concurrent first calls still get the same object.
     */
    private static BlueVideoIntegralManager manager;
    private BlueVideoIntegralView blueVideoIntegralView;//小window播放器积分框
    private FrameLayout mWindowsScreenFrameLayout;//小window播放器
    /**
     * null means the status is not yet known, which lets initView request it. true makes onResume,
     * onStop, attachToTargetView and detachView return early. false lets them proceed.
     */
    public Boolean isLimitAction;//是否受限制了动作
    public boolean isUserTabOpera;//用户操作后置为true，下次加载时重置并重新请求限制状态
    BlueVideoIntegralListener mListener;
    BlueVideoIntegralOnResumeListener mResumeListener;
    BlueVideoIntegralOnModuleListener mModuleListener;
    /**
     * Besides gating onResume and onStop, this flag decides whether the internal listener resumes
     * or pauses the animation.
     */
    private boolean mCurrentNavigationIsBlueVideo;//当前是不是蓝光导航，是的话才显示


    /**
     * Every method has an empty default, so implementers override only what they need. initView
     * installs its own implementation over any listener set earlier.
     */
    public interface BlueVideoIntegralListener {
        default void onPause() {
        }

        default void onStart() {
        }

        default void onEnd() {
        }

        default void onProgress(float pomp) {
        }

        default void onDoActionCallBack(Response<String> response, final Response<String> limitResponse) {
        }

        default void onActionLimitCallBack(Response<String> response) {

        }
    }

    public interface BlueVideoIntegralOnResumeListener {
        void onResume(Activity activity);
    }

    /**
     * The manager only triggers requests through this interface. Their results are parsed only
     * when passed to onActionLimitCallBack and onDoActionCallBack.
     */
    public interface BlueVideoIntegralOnModuleListener {
        void onClick(View v);

        void onActionLimitRequest();

        void onDoActionRequest();
    }

    public static BlueVideoIntegralManager getInstance() {
        if (manager == null) {
            manager = BlueVideoIntegralManager.Instance.blueVideoIntegralManager;
        }
        return manager;
    }

    private static class Instance {
        private static BlueVideoIntegralManager blueVideoIntegralManager = new BlueVideoIntegralManager();
    }

    public void setBlueVideoIntegralOnResumeListener(BlueVideoIntegralOnResumeListener mResumeListener) {
        this.mResumeListener = mResumeListener;
    }

    public void setBlueVideoIntegralListener(BlueVideoIntegralListener listener) {
        this.mListener = listener;
    }

    public void setBlueVideoIntegralOnModuleListener(BlueVideoIntegralOnModuleListener mModuleListener) {
        this.mModuleListener = mModuleListener;
    }


    //加载view
    private void initView(Context cxt) {
        // The view and the internal listener are built once; later calls go straight to the status
        // check below. Resetting isLimitAction here makes the first call request the status.
        if (blueVideoIntegralView == null) {

            isLimitAction = null;
            blueVideoIntegralView = new BlueVideoIntegralView(cxt);
            // Every internal callback and the click handler act only while the view is VISIBLE, so
            // nothing here fires until it is made visible.
            blueVideoIntegralView.setVisibility(View.INVISIBLE);
            //可见时点击交给模块处理
            blueVideoIntegralView.setOnClickListener(v -> {
                if (v.getVisibility() == View.VISIBLE && mModuleListener != null) {
                    mModuleListener.onClick(v);
                }
            });

            //添加回调监听
            setBlueVideoIntegralListener(new BlueVideoIntegralListener() {
                @Override
                public void onPause() {
                    if (blueVideoIntegralView != null && blueVideoIntegralView.getVisibility() == View.VISIBLE) {
                        blueVideoIntegralView.pauseAnimation();
                    }
                }

                @Override
                public void onStart() {
                    if (blueVideoIntegralView != null && blueVideoIntegralView.getVisibility() == View.VISIBLE) {
                        // While navigation is not blue video, a playback start keeps the animation
                        // paused instead of running it.
                        if(!mCurrentNavigationIsBlueVideo){
                            blueVideoIntegralView.pauseAnimation();
                        }else{
                            blueVideoIntegralView.startAnimation();
                        }
                    }
                }

                @Override
                public void onProgress(float pomp) {
                    if (blueVideoIntegralView != null && blueVideoIntegralView.getVisibility() == View.VISIBLE) {
                        // Progress ticks pause the animation if navigation has left blue video;
                        // they never start it.
                        if(!mCurrentNavigationIsBlueVideo){
                            blueVideoIntegralView.pauseAnimation();
                        }
                    }

                }

                @Override
                public void onEnd() {
                    // The end of playback, while the widget shows, asks the module to submit the
                    // action.
                    if (blueVideoIntegralView != null && blueVideoIntegralView.getVisibility() == View.VISIBLE && mModuleListener != null) {
                        mModuleListener.onDoActionRequest();
                    }
                }

                @Override
                public void onDoActionCallBack(Response<String> response, final Response<String> limitResponse) {

                    // The limit flag is read from limitResponse, not response. A parse failure or
                    // an empty body (Gson returns null, then the call throws) sets false, so later
                    // attach calls proceed.
                    try {
                        PlayerIntegralBean bean = new Gson().fromJson(limitResponse.body(), PlayerIntegralBean.class);
                        isLimitAction = bean.isLimitPoints();
                    } catch (Exception e) {
                        isLimitAction = false;
                    }

                    if (blueVideoIntegralView != null && blueVideoIntegralView.getVisibility() == View.VISIBLE) {
                        blueVideoIntegralView.onDoActionCallBack(response);
                    }
                }

                @Override
                public void onActionLimitCallBack(Response<String> response) {
                    // Unlike the action callback, a failure here resets the state to null
                    // (unknown). The next initView with the widget hidden then requests the status
                    // again.
                    try {
                        PlayerIntegralBean bean = new Gson().fromJson(response.body(), PlayerIntegralBean.class);
                        isLimitAction = bean.isLimitPoints();
                    } catch (Exception e) {
                        isLimitAction = null;
                    }
                    if (blueVideoIntegralView != null) {
                        blueVideoIntegralView.refreshView();
                    }

                }
            });
        }

        // A pending user operation forces a fresh request and drops the cached status even if it
        // is known. Otherwise a request goes out only while the widget is hidden and the status is
        // unknown.
        if (mModuleListener != null && isUserTabOpera) {
            isLimitAction = null;
            isUserTabOpera = false;
            mModuleListener.onActionLimitRequest();

        } else if (mModuleListener != null && blueVideoIntegralView.getVisibility() != View.VISIBLE && isLimitAction == null) {
            //积分框未展示且尚未拿到限制状态时，主动请求
            mModuleListener.onActionLimitRequest();
        }

    }


    public BlueVideoIntegralView getView() {
        return blueVideoIntegralView;
    }


    /**
     * Moves the widget back into the layout stored by onResume and does nothing if it is already a
     * child there. The old parent is emptied entirely, not just of this view. Any exception, such
     * as no stored layout, is swallowed.
     */
    public void exitFullScreen() {
        try {
            ViewParent viewParent = blueVideoIntegralView.getParent();
            if (viewParent != null) {
                //如果和window播放器一致 则不需要移除
                int index = mWindowsScreenFrameLayout.indexOfChild(blueVideoIntegralView);
                if (index != -1) {
                    return;
                }

                ((FrameLayout) viewParent).removeAllViews();
            }
            mWindowsScreenFrameLayout.removeAllViews();
            mWindowsScreenFrameLayout.addView(blueVideoIntegralView);
        } catch (Exception ignored) {

        }
    }

    /**
     * The view is created even when the gates below return early. The layout is stored for
     * exitFullScreen only when navigation is blue video and the limit is not true.
     */
    public void onResume(FrameLayout mWindowsScreenFrameLayout, Activity activity) {
        initView(mWindowsScreenFrameLayout.getContext());
        if(!mCurrentNavigationIsBlueVideo){
            return;
        }
        if (isLimitAction != null && isLimitAction) {
            return;
        }
        this.mWindowsScreenFrameLayout = mWindowsScreenFrameLayout;
        attachToTargetView(mWindowsScreenFrameLayout);
        if (mResumeListener != null) {
            mResumeListener.onResume(activity);
        }
    }

    /**
     * Uses the same gates as onResume, then detaches from the given layout or, if that is null,
     * from the activity's content root.
     */
    public void onStop(FrameLayout mWindowsScreenFrameLayout, Activity activity){
        if(!mCurrentNavigationIsBlueVideo){
            return;
        }
        if (isLimitAction != null && isLimitAction) {
            return;
        }
        detachView(mWindowsScreenFrameLayout,activity);
    }

    /*--------------------------------------------视频框相关--------------------------------------*/
    public void attachToTargetView(FrameLayout windowFrameLayout) {
        try {
            if (isLimitAction != null && isLimitAction) {
                return;
            }
            // Both the old parent and the target are cleared with removeAllViews, so the widget
            // becomes the target's only child.
            ViewParent viewParent = blueVideoIntegralView.getParent();
            if (viewParent != null) {
                //如果和window播放器一致 则不需要移除
                int index = windowFrameLayout.indexOfChild(blueVideoIntegralView);
                if (index != -1) {
                    return;
                }
                ((FrameLayout) viewParent).removeAllViews();
            }
            windowFrameLayout.removeAllViews();
            windowFrameLayout.addView(blueVideoIntegralView);
        } catch (Exception ignored) {
        }
    }

    public void detachView(FrameLayout mWindowsScreenFrameLayout, Activity mCurrentActivity) {
        try {
            if (isLimitAction != null && isLimitAction) {
                return;
            }

            // Removes the widget only when it is attached to a window; a widget inside a layout
            // that is not on screen stays in place.
            boolean isAttached = ViewCompat.isAttachedToWindow(blueVideoIntegralView);
            if (isAttached) {
                if (mWindowsScreenFrameLayout != null) {
                    mWindowsScreenFrameLayout.removeView(blueVideoIntegralView);
                } else {
                    FrameLayout frameLayout = getActivityRoot(mCurrentActivity);
                    if (frameLayout != null) {
                        frameLayout.removeView(blueVideoIntegralView);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the activity's android.R.id.content frame, or null for a null activity or a failed
     * lookup.
     */
    private FrameLayout getActivityRoot(Activity mCurrentActivity) {
        if (mCurrentActivity == null) {
            return null;
        }
        try {
            return mCurrentActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * The play state is recorded before the listener is notified, so isPlaying is already current
     * inside the callbacks.
     */
    public void start() {
        setPlaying(true);
        if (mListener != null) {
            mListener.onStart();
        }
    }

    public void pause() {
        setPlaying(false);
        if (mListener != null) {
            mListener.onPause();
        }
    }

    /**
     * Unlike start and pause, this leaves isPlaying unchanged.
     */
    public void end() {
        if (mListener != null) {
            mListener.onEnd();
        }
    }

    public void progress(float pomp) {
        if (mListener != null) {
            mListener.onProgress(pomp);
        }
    }


    public void onDoActionCallBack(Response<String> response, final Response<String> limitResponse) {
        if (mListener != null) {
            mListener.onDoActionCallBack(response, limitResponse);
        }
    }

    public void onActionLimitCallBack(Response<String> response) {
        if (mListener != null) {
            mListener.onActionLimitCallBack(response);
        }
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * Turning the flag on refreshes an existing view. Turning it off changes nothing here; the
     * animation pauses at the next start or progress event.
     */
    public void setmCurrentNavigationIsBlueVideo(boolean mCurrentNavigationIsBlueVideo) {
        this.mCurrentNavigationIsBlueVideo = mCurrentNavigationIsBlueVideo;
        if(ismCurrentNavigationIsBlueVideo()){
            if(blueVideoIntegralView != null){
                blueVideoIntegralView.refreshView();
            }
        }
    }

    public boolean ismCurrentNavigationIsBlueVideo() {
        return mCurrentNavigationIsBlueVideo;
    }
}
