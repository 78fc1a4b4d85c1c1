/*
 * Shows a 40dp watch-points ring that counts a 60-second cycle and, when a cycle completes, calls
 * end() on the BlueVideoIntegralManager singleton. refreshView reads that manager's limit flag,
 * playing state and page state to hide the ring or to start or pause it. onDoActionCallBack resets
 * the cycle after a claim response and then re-runs refreshView.
 */
package com.tencent.liteav.demo.superplayer.interal;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

/**
 * 蓝视频小窗播放器上的积分圆环：观看一分钟走满一圈，领取积分后重新开始
 */
public class BlueVideoIntegralView extends CircleCountView {

    private static final int COUNT_SECONDS = 60;

    public BlueVideoIntegralView(Context context) {
        super(context);
        setmCount(COUNT_SECONDS);
        setICountDown(() -> BlueVideoIntegralManager.getInstance().end());
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setLayoutParams(new android.widget.FrameLayout.LayoutParams(size, size));
    }

    public void startAnimation() {
        start();
    }

    public void pauseAnimation() {
        pause();
    }

    /**
     * 积分达到上限时隐藏，否则显示并按播放状态计时
     */
    public void refreshView() {
        BlueVideoIntegralManager manager = BlueVideoIntegralManager.getInstance();
        // A null limit flag means the status is not known yet, so the ring stays visible instead
        // of being hidden.
        if (manager.isLimitAction != null && manager.isLimitAction) {
            pause();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The ring counts only while playback is on and the current navigation is the blue-video
        // page; otherwise it holds its position.
        if (manager.isPlaying() && manager.ismCurrentNavigationIsBlueVideo()) {
            start();
        } else {
            pause();
        }
    }

    /**
     * 领取积分返回：成功时提示，圆环从头开始
     */
    public void onDoActionCallBack(Response<String> response) {
        try {
            PlayerIntegralNumBean bean = new Gson().fromJson(response.body(), PlayerIntegralNumBean.class);
            if ("200".equals(bean.getCode()) && bean.getData() != null) {
                Toast.makeText(getContext(), "+" + bean.getData().getPoints() + "积分", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
        // The reset runs whether or not the body parsed or reported success, so a failed claim
        // still starts a fresh 60-second cycle from zero.
        setmCount(COUNT_SECONDS);
        updateProgress(0);
        refreshView();
    }
}
