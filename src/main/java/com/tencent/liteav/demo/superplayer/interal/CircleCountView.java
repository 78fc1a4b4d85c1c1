/*
 * Draws a filled background circle, an outer ring whose arc grows clockwise from the top as a
 * countdown runs, and an optional centred bitmap. startAnim animates mCurrentCount linearly down
 * to zero over that many seconds. Each frame derives the fill fraction mDelta from it, passes it
 * to BlueVideoIntegralManager's progress and calls ICountDown.end at zero. pause cancels the
 * animator but keeps mCurrentCount, resume continues from it, and start chooses between a fresh
 * run and resuming. onSizeChanged must run before the ring can appear, since it builds the circle
 * path and its length.
 */
package com.tencent.liteav.demo.superplayer.interal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.ValueAnimator;
import com.tencent.liteav.demo.superplayer.R;

public class CircleCountView extends View {
    private static final String TAG = "BlueVideoCircleCountView";

    // 外部圆环颜色
    private int mRingColor;
    // 圆的背景颜色
    private int mCircleBg;
    // 中心图片
    private Drawable mCenterBg;
    // 内容占比，最中心的图片大小占比中心View
    private float mCenterRatio;
    // 填充外部圆环宽度
    private int mStrokeWidth = 8;
    // 圆Path
    private Path mPath;
    // 实际填充圆环Path
    private Path mDstPath;
    /**
     * Measures mPath so onDraw can cut the visible arc out of it into mDstPath.
     */
    private PathMeasure mPathMeasure;
    private Paint mPaint;
    private Paint mTextPaint;
    private Paint mBgPaint;
    private Paint mCenterImgPaint;
    // 圆环总长度
    private float mPathLength = 0;
    // 圆环填充进度
    private float mDelta = 0;

    /**
     * mCount is the full countdown in seconds and mCurrentCount what remains; both start at 60.
     */
    private float mCount = 60;
    private float mCurrentCount = 60;
    private ICountDown mICountDown;


    public CircleCountView(Context context) {
        this(context, null);
    }

    public CircleCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
        init();
    }

    // 初始化资源
    private void initView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        //拿到设置的自定义属性
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.IntegralCircleCountView, defStyleAttr, defStyleAttr);
        //圆环颜色
        mRingColor = typedArray.getColor(R.styleable.IntegralCircleCountView_integral_ring_color, Color.parseColor("#F8CB1B"));
        //圆背景颜色
        mCircleBg = typedArray.getColor(R.styleable.IntegralCircleCountView_integral_circle_color_bg, Color.parseColor("#4D000000"));
        // 中心图片
        mCenterBg = typedArray.getDrawable(R.styleable.IntegralCircleCountView_integral_center_img);
        // 中心图片占比
        mCenterRatio = typedArray.getFloat(R.styleable.IntegralCircleCountView_integral_center_img_ratio, 0.6f);
        // Caps the centre image at the view's full size; values below 1 are kept as given.
        if (mCenterRatio > 1.0f) mCenterRatio = 1.0f;
        typedArray.recycle();
    }

    /**
     * Resetting the remaining count to full makes the next start() begin a fresh run.
     */
    public void setmCount(float mCount) {
        this.mCount = mCount;
        mCurrentCount = mCount;
    }

    private void init() {
        // 外层圆环
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mRingColor);
        mPaint.setAntiAlias(true);

        // 声明一个画笔
        mTextPaint = new TextPaint();
        // 设置颜色。
        mTextPaint.setColor(Color.BLACK);
        // 设置是否抗锯齿
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(80);

        // 中心View填充色
        mBgPaint = new Paint();
        mBgPaint.setColor(mCircleBg);
        // 中心内容
        mCenterImgPaint = new Paint();
        mCenterImgPaint.setAntiAlias(true);

        mPath = new Path();
        mDstPath = new Path();
        mPathMeasure = new PathMeasure();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPath.reset();
        // The radius comes from the shorter side minus the stroke width so the centred stroke
        // stays inside; a 200x160 view with stroke 8 gets radius 76.
        int target = (w > h ? h : w);
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, (target - mStrokeWidth) / 2f, Path.Direction.CW);
        mPathMeasure.setPath(mPath, false);
        mPathLength = mPathMeasure.getLength();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // 背景色
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, mBgPaint);
            // 外侧圆环
            mPathMeasure.getSegment(0, mPathLength * mDelta, mDstPath, true);
            canvas.save();
            // 改变绘制方向，从顶点开始绘制，而不是从三点钟方向开始绘制
            canvas.rotate(-90, getWidth() / 2, getHeight() / 2);
            canvas.drawPath(mDstPath, mPaint);
            // getSegment appends to mDstPath, so it is emptied after drawing, or the next frame
            // would draw the old arc as well.
            mDstPath.reset();
            canvas.restore();
            // 中心图片
            if (mCenterBg != null) {
                // Assumes a BitmapDrawable; any other drawable type throws into the catch and the
                // centre image is not drawn.
                Bitmap bitmap = ((BitmapDrawable) mCenterBg).getBitmap();
                float margin = (1 - mCenterRatio) / 2f; // 边距
                float isWidth = mCenterBg.getIntrinsicWidth() > mCenterBg.getMinimumHeight() ? 1 : 0; // 是否宽绘制为准,图片占比
                float scaleHW = mCenterBg.getIntrinsicHeight() * 1.0f / mCenterBg.getIntrinsicWidth(); // 图片高宽比例
                float width = mCenterRatio * getWidth(); // 目标大小
                // Example: a 100-wide view, ratio 0.6 and a 200x100 image give scaleHW 0.5, margin
                // 0.2 and width 60, so the image fills 20 to 80 across and 35 to 65 down.
                float left = isWidth > 0 ? getWidth() * margin : (getWidth() - width / scaleHW) / 2;
                float top = isWidth > 0 ? (getHeight() - width * scaleHW) / 2 : getHeight() * margin;
                float right = isWidth > 0 ? getWidth() * (1 - margin) : getWidth() - (getWidth() - width / scaleHW) / 2;
                float bottom = isWidth > 0 ? getHeight() - (getHeight() - width * scaleHW) / 2 : getHeight() * (1 - margin);
                canvas.drawBitmap(bitmap, null, new RectF(left, top, right, bottom), mCenterImgPaint);
            }
        } catch (Exception ignored) {

        }
    }

    ValueAnimator mCountAnimator;

    public void startAnim(boolean isStart) {
        // 取消之前的动画
        if (mCountAnimator != null) {
            mCountAnimator.removeAllUpdateListeners();
            mCountAnimator.cancel();
        }
        // A fresh run starts from the full count; a resume starts from the remaining count.
        mCountAnimator = ValueAnimator.ofFloat(isStart ? mCount : mCurrentCount, 0);
        mCountAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // 防止播放中，重置mCount置为0，但动画还持有中间态为的valueAnimator时也对外进度回掉
                if (mCount == 0)
                    return;
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                // The last frame of the linear animator yields exactly 0, which fires end once per
                // completed run.
                if (animatedValue == 0 && mICountDown != null) {
                    mICountDown.end();
                }
                mCurrentCount = animatedValue;
                // With mCount 60 and mCurrentCount 45, mDelta is 0.25, a quarter of the ring.
                mDelta = (mCount - mCurrentCount) / mCount;
                BlueVideoIntegralManager.getInstance().progress(mDelta);
                postInvalidate();
            }
        });
        mCountAnimator.setInterpolator(new LinearInterpolator());
        // Seconds are turned into milliseconds from the same start value, so 45 remaining gives
        // 45000 ms and the rate stays one unit per second.
        mCountAnimator.setDuration((long) ((isStart ? mCount : mCurrentCount) * 1000));
        mCountAnimator.start();
    }

    // 暂停动画
    public void pause() {
        if (mCountAnimator != null) {
            // Listeners are removed before cancel so the cancelled animator cannot overwrite
            // mCurrentCount, which keeps the paused position for resume.
            mCountAnimator.removeAllUpdateListeners();
            mCountAnimator.cancel();
        }
    }

    // 从暂停位置开始动画
    public void resume() {
        if (mCountAnimator != null) {
            // Restarts only when the animator is stopped and time remains, so a running or
            // finished countdown is left alone.
            if (!mCountAnimator.isRunning() && !mCountAnimator.isStarted()
                    && mCurrentCount > 0) {
                // 取消动画时，mCurrentCount为取消时的进度，而mCount不变，直接统计mCurrentCount目标进度动画即可
                startAnim(false);
            }
        }
    }

    // 初始化开始位置
    public void start() {
        // A count that is finished (0) or untouched (full) starts over; anything in between
        // resumes.
        if (mCurrentCount == 0 || mCurrentCount == mCount) {
            mCurrentCount = mCount;
            startAnim(true);
        } else {
            resume();
        }
    }

    /**
     * 获取当前进度
     */
    public float getDelta() {
        return mDelta;
    }

    /**
     * 设置当前进度并刷新
     *
     * @param delta 百分制0.0 - 1.0
     */
    public void updateProgress(float delta) {
        // Sets the fill directly without touching the animator or counts; a running animation
        // overwrites it on its next frame.
        mDelta = delta;
        postInvalidate();
    }


    public void setICountDown(ICountDown ICountDown) {
        mICountDown = ICountDown;
    }

    public interface ICountDown {
        void end();
    }
}
