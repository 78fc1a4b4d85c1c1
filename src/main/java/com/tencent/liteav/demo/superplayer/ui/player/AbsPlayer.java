/*
 * Base RelativeLayout for player control views. It stores the Callback through which the view
 * reports user actions and offers helpers to show or hide a view and to format seconds. It also
 * owns a Runnable that calls hide(true) when run; a subclass can post it with a delay to auto-hide
 * its controls. hide does nothing here, so a subclass overrides it.
 */
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

/**
 * 播放控制界面的基类
 */
public abstract class AbsPlayer extends RelativeLayout implements Player {

    protected Callback mControllerCallback;
    protected Runnable mHideViewRunnable = new HideViewRunnable(this);

    public AbsPlayer(Context context) {
        super(context);
    }

    public AbsPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCallback(Callback callback) {
        mControllerCallback = callback;
    }

    @Override
    public void hide(boolean clearAnim) {
    }

    /**
     * 显示或隐藏 view
     */
    protected void toggleView(View view, boolean isShow) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 秒数格式化为 mm:ss 或 hh:mm:ss
     */
    protected String formattedTime(long second) {
        // For example, 125 gives 02:05 and 3725 gives 01:02:05; the hour part appears only when it
        // is non-zero.
        long h = second / 3600;
        long m = (second % 3600) / 60;
        long s = second % 60;
        if (h == 0) {
            return asTwoDigit(m) + ":" + asTwoDigit(s);
        }
        return asTwoDigit(h) + ":" + asTwoDigit(m) + ":" + asTwoDigit(s);
    }

    private String asTwoDigit(long digit) {
        // Pads only 0 to 9; larger values, such as 120 hours, print in full.
        return (digit < 10 ? "0" : "") + digit;
    }

    /**
     * 延时隐藏控制栏
     */
    private static class HideViewRunnable implements Runnable {
        /**
         * A weak reference lets the view be garbage-collected while a posted runnable is still
         * pending; run then does nothing.
         */
        private final WeakReference<AbsPlayer> mWefControllerFullScreen;

        HideViewRunnable(AbsPlayer player) {
            mWefControllerFullScreen = new WeakReference<>(player);
        }

        @Override
        public void run() {
            AbsPlayer player = mWefControllerFullScreen.get();
            if (player != null) {
                player.hide(true);
            }
        }
    }
}
