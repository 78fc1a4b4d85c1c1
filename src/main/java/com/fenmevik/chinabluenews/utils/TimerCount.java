/*
 * Runs a countdown on a TextView: while it ticks, the view is disabled and shows the whole seconds
 * left. When time runs out, the view is re-enabled with white text, the blue rounded background
 * and its final label.
 */
package com.fenmevik.chinabluenews.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.soldemex.trafficsound.R;

public class TimerCount extends CountDownTimer {
    private TextView button;

    public TimerCount(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    public TimerCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {//计时完毕时触发
        button.setTextColor(Color.WHITE);
        button.setBackgroundResource(R.drawable.login_yuanjiao_blue);
        button.setEnabled(true);
        button.setText("\u91cd\u65b0\u83b7\u53d6");
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        button.setEnabled(false);
        // Integer division drops the remainder, e.g. 59400 ms shows 59S.
        button.setText(millisUntilFinished / 1000 + "S");
    }
}
