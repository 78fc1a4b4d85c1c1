/*
 * A text view that counts down whole seconds and then re-enables itself so the code can be
 * requested again. startCountDown stores a deadline, greys and disables the view, and runs a
 * runnable. The runnable posts itself again every second until the deadline passes, then shows the
 * resend text in blue and re-enables the view. Detaching from the window removes any pending run.
 */
package com.soldemex.trafficsound.ui.login;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.soldemex.trafficsound.R;

/**
 * describe：倒计时后可重新获取验证码的TextView
 */
public class EmailCountTextView extends AppCompatTextView {

    private final Context mContext;

    public EmailCountTextView(Context context) {
        super(context);
        mContext = context;
    }

    public EmailCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public EmailCountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    private long dstTime;

    /**
     * The time argument is compared with System.currentTimeMillis(), so it must be an absolute
     * deadline in epoch milliseconds, not a duration.
     */
    public void startCountDown(long time) {
        // Example: for a deadline 60000 ms from now, dstTime is now+60999, so the first run shows
        // 60s instead of 59s.
        dstTime = time + 999;     // 多加999毫秒，剩余秒数按向上取整显示
        mCalContentRunnable.run();
        setEnabled(false);
        setTextColor(mContext.getResources().getColor(R.color.color_FF999999));
    }

    private final Runnable mCalContentRunnable = new Runnable() {
        @Override
        public void run() {

            int second = (int) (dstTime - System.currentTimeMillis()) / 1000;

            // The second check ends the count once less than a full second remains, since integer
            // division gives 0 below 1000 ms.
            if (System.currentTimeMillis() > dstTime || second == 0) {
                setText("重新发送验证码");
                setEnabled(true);
                setTextColor(mContext.getResources().getColor(R.color.color_4273FF));
            } else {
                setText("(" + second + "s重新获取)");
                postDelayed(this, 1000);
                setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
        }
    };


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, the self-posting runnable would keep rescheduling after the view leaves
        // the screen.
        removeCallbacks(mCalContentRunnable);
    }

}
