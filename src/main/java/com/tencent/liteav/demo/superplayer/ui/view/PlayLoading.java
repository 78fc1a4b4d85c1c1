/*
 * Shows a spinner on a given ImageView while playback buffers; with a null view, every call does
 * nothing.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * 播放缓冲时旋转的加载图标
 */
public class PlayLoading {

    private final ImageView mView;
    private final RotateAnimation mAnimation;

    public PlayLoading(ImageView view) {
        mView = view;
        // Rotates around the view's centre, one turn per second, repeating forever at constant
        // speed.
        mAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(1000);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    public ImageView getView() {
        return mView;
    }

    public void showPlayLoading() {
        if (mView == null) return;
        mView.setVisibility(View.VISIBLE);
        // Skipped while the spinner is already running, so repeated calls do not restart the turn
        // from zero.
        if (!isRunning()) {
            mView.startAnimation(mAnimation);
        }
    }

    public void hidePlayLoading() {
        if (mView == null) return;
        // Clearing the animation stops it and makes isRunning return false.
        mView.clearAnimation();
        mView.setVisibility(View.GONE);
    }

    public boolean isRunning() {
        return mView != null && mView.getAnimation() == mAnimation && mAnimation.hasStarted() && !mAnimation.hasEnded();
    }
}
