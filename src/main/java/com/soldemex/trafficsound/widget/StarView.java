/*
 * Plays a one-shot star burst: a large star grows from 0.1 to full scale at the center while a
 * random number of small stars animate, then the view reports the end. The first onDraw measures
 * the view, builds the bitmaps and the star list, and fires onStarStart. start() then resets the
 * stars and launches a background thread whose run() loop calls updateStars and postInvalidate
 * every 40 ms, and each resulting onDraw calls drawFrame. updateStars and drawFrame synchronize on
 * the view, so a frame never draws half-updated stars. When every small star is dead and scaling
 * is done, drawFrame clears running, which ends the thread, and calls onStarEnd.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.SmallStar;
import com.soldemex.trafficsound.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class StarView extends View implements Runnable {

    int state = 1; // 1: not initialized, 2: initialized.
    Thread animThread;
    int frameDelay = 40;
    volatile boolean running, playing;
    boolean scaleDone = true;

    float viewWidth, viewHeight;
    List<SmallStar> stars;
    Bitmap bigStarBitmap, smallStarBitmap;
    Paint paint;
    float scale;
    final float minScale = 0.1f;
    final float maxScale = 1f;
    final float scaleStep = 0.15f;
    final int minStarCount = 25, maxStarCount = 50;

    private StarListener listener;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();

        state = 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(getResources().getColor(R.color.half_transparent));
        if (state == 1) {
            initialize();

            state = 2;

            if (listener != null) {
                listener.onStarStart();
            }
        } else {
            drawFrame(canvas);
        }
    }

    void initialize() {
        viewWidth = getWidth();
        viewHeight = getHeight();

        loadBigStar();
        loadSmallStars();
    }

    //加载大星星
    void loadBigStar() {
        bigStarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.big_star);

        // Scales the big star to the view's full width, keeping its aspect ratio.
        float scale = viewWidth / bigStarBitmap.getWidth();

        bigStarBitmap = MathUtils.scaleBitmap(bigStarBitmap, scale, scale);
    }

    void loadSmallStars() {
        smallStarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.small_star);

        // Each small star is made 1/12 of the view width, e.g. a 600 px view and a 100 px bitmap
        // give scale 0.5 and a 50 px star.
        float scale = viewWidth / 12 / smallStarBitmap.getWidth();

        smallStarBitmap = MathUtils.scaleBitmap(smallStarBitmap, scale, scale);
        stars = new ArrayList<>();
        // All 50 stars are built once; reset() later decides how many of them take part in a run.
        for (int i = 0; i < maxStarCount; i++) {
            stars.add(new SmallStar(viewWidth, viewHeight, smallStarBitmap));
        }
    }

    //星星弹出时，逐渐变大
    synchronized void updateStars() {
        // deal big star
        if (!scaleDone) {
            // With 0.15 steps the scale goes 0.1, 0.25, 0.4 and so on, and the step that passes 1
            // is clamped to 1, after which the big star is drawn unscaled.
            scale += scaleStep;
            if (scale > maxScale) {
                scale = maxScale;
                scaleDone = true;
            }
        }

        for (int i = 0; i < stars.size(); i++) {
            stars.get(i).deal();
        }
    }

    synchronized void drawFrame(Canvas canvas) {
        // After a run ends, frames still show the translucent background from onDraw but draw no
        // stars.
        if (!running) {
            return;
        }
        for (int i = 0; i < stars.size(); i++) {
            stars.get(i).draw(canvas, paint);
        }
        if (scaleDone) {
            canvas.drawBitmap(bigStarBitmap,
                    (viewWidth - bigStarBitmap.getWidth()) / 2,
                    (viewHeight - bigStarBitmap.getHeight()) / 2,
                    paint);
        } else {
            canvas.save();

            // Scales around the view center so the big star grows outward from the middle rather
            // than from the top-left corner.
            canvas.scale(scale, scale, viewWidth / 2, viewHeight / 2);

            canvas.drawBitmap(bigStarBitmap,
                    (viewWidth - bigStarBitmap.getWidth()) / 2,
                    (viewHeight - bigStarBitmap.getHeight()) / 2,
                    paint);

            canvas.restore();
        }

        boolean starsAllDead = true;
        for (int i = 0; i < stars.size(); i++) {
            if (!stars.get(i).isDead()) {
                starsAllDead = false;
                break;
            }
        }
        // The end is reported only once both the small stars and the big-star growth have
        // finished; clearing running also makes run() leave its loop.
        if (starsAllDead && scaleDone) {
            running = false;
            if (listener != null) {
                listener.onStarEnd();
            }
        }
    }

    @Override
    public void run() {
        while (running) {
            if (playing) {
                updateStars();
                postInvalidate();
            }

            // Sleeps even while paused, so a paused thread polls every 40 ms instead of spinning.
            SystemClock.sleep(frameDelay);
        }
    }

    public void start() {
        // Ignores calls while a run is in progress. reset() walks the star list, so this must come
        // after the first onDraw, which creates that list; onStarStart is the first point where
        // that holds.
        if (!running) {
            reset();//星星的属性初始化
            running = true;
            playing = true;

            animThread = new Thread(this);
            animThread.start();
        }
    }

    public void setPause(boolean pause) {
        playing = !pause;
    }

    public void stop() {
        running = false;
    }

    //星星的属性初始化
    synchronized void reset() {
        scale = minScale;
        scaleDone = false;

        // Stars past this count from MathUtils.randomInt(25, 50) are marked dead, so the end check
        // treats them as finished; e.g. a count of 30 leaves stars 30 to 49 dead.
        int randomCount = MathUtils.randomInt(minStarCount, maxStarCount);

        for (int i = 0; i < stars.size(); i++) {
            if (i < randomCount) {
                stars.get(i).resetData();
            } else {
                stars.get(i).setDead(true);
            }
        }
    }

    //接口
    public interface StarListener {
        void onStarStart();

        void onStarEnd();
    }

    public void setOnStarListener(StarListener listener) {
        this.listener = listener;
    }
}
