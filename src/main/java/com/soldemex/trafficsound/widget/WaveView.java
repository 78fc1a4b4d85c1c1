/*
 * Draws four bottom-aligned vertical bars that rise and fall like a sound level meter. The first
 * onDraw measures the view, lays out the bars and starts a background thread. That thread calls
 * updateHeights and postInvalidate every 47 ms while animating is set through setRun, and later
 * onDraw calls paint the bars. Detaching from the window stops the thread, and reattaching after
 * initialization starts a new one.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.utils.DensityUtils;

public class WaveView extends View implements Runnable {

    int state;
    volatile Thread animThread;

    int frameDelay = 47;//调节速度
    volatile boolean running, animating;

    int viewWidth, viewHeight;
    float[] heights, xPositions;

    float[] heightRatios = new float[] { 0.8f, 0.3f, 1f, 0.2f };
    float minHeightRatio = 0.3f;

    int barColor;
    Paint paint;
    float barWidth;
    float gap;
    int step;
    float minHeight, maxHeight;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barColor = getResources().getColor(R.color.colorPrimary);
        paint = new Paint();
        paint.setColor(barColor);
        paint.setStyle(Paint.Style.FILL);

        state = 1;

        barWidth = DensityUtils.dp2px(context, 2);
    }

    //状态机
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == 1) {
            initialize();

            state = 2;
        } else {
            drawBars(canvas);
        }
    }

    void initialize() {
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Negative, so the first bar starts by shrinking.
        step = -DensityUtils.dp2px(getContext(), 2);
        // Spreads the leftover width across three gaps so the last bar ends at the right edge: a
        // 100 px view with 4 px bars gives gap 28 and x positions 0, 32, 64, 96.
        gap = (viewWidth - barWidth * 4) / 3;

        xPositions = new float[heightRatios.length];
        heights = new float[heightRatios.length];

        for (int i = 0; i < heightRatios.length; i++) {
            heights[i] = viewHeight * heightRatios[i];
            xPositions[i] = (gap + barWidth) * i;
        }

        // The first bar's starting height is its ceiling and 30% of the view height is its floor;
        // only that bar is checked against them.
        maxHeight = heights[0];
        minHeight = viewHeight * minHeightRatio;

        running = true;
        animating = false;
        animThread = new Thread(this);
        animThread.start();
    }

    void updateHeights() {
        for (int i = 0; i < heights.length; i++){
            // update first bar's height
            if (i==0){
                // The direction flips before bar 0 is moved, so the bar steps back instead of
                // crossing the limit: with view height 100 and a 4 px step, 32 would become 28,
                // below 30, so step turns to +4 and the bar goes to 36.
                float newHeight = heights[0] + step;//step：每一次变化的长度
                if (newHeight<minHeight||newHeight>maxHeight){
                    step=-step;
                }
            }
            // update else bar's height
            //偶数位的柱子与奇数位的柱子反向变化
            heights[i]=heights[i]+(i%2==0?step:-step);
        }
    }

    void drawBars(Canvas canvas) {
        for (int i = 0; i < heights.length; i++) {
            // The top edge is viewHeight minus the bar height, so bars grow upward from the
            // bottom.
            canvas.drawRect(xPositions[i], viewHeight - heights[i], xPositions[i] + barWidth, viewHeight, paint);
        }
    }

    @Override
    public void run() {
        // The identity check lets an older thread exit once onAttachedToWindow has replaced
        // animThread with a new one.
        while (running && animThread == Thread.currentThread()) {
            if (animating) {
                updateHeights();
                postInvalidate();
            }

            SystemClock.sleep(frameDelay);
        }
    }

    //开始或暂停动画
    public void setRun(boolean run) {
        animating = run;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // State 2 means the bar arrays exist; before that, the first onDraw starts the thread
        // itself.
        if (state == 2 && !running) {
            running = true;
            animThread = new Thread(this);
            animThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }
}
