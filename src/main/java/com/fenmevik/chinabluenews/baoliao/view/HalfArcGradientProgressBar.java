/*
 * Draws a gauge shaped like the top half of a circle: a light track stroke, then an arc over the
 * same bounds whose sweep is the percentage of 180 degrees, coloured by a horizontal gradient,
 * with the rounded value and the title centred inside. Each setter clamps or defaults its input
 * and then calls invalidate. onDraw works out the geometry again from the current size on every
 * pass.
 */
package com.fenmevik.chinabluenews.baoliao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A half-circle gauge of a percentage (the accept / resolve rates of the tip-off page): a grey
 * track, the filled part in a gradient from the start to the end colour, the value and the title
 * in the middle.
 */
public class HalfArcGradientProgressBar extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private int mStartColor = Color.LTGRAY;
    private int mEndColor = Color.GRAY;
    private float mProgress;
    private String mTitle = "";

    public HalfArcGradientProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setStrokeWidth(8 * density);
        mTrackPaint.setColor(0xFFEEEEEE);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(8 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFF333333);
    }

    /** Progress in percent, 0 to 100. */
    public void setProgress(float progress) {
        // Clamped, so 150 draws the full half circle and -5 draws nothing.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        invalidate();
    }

    public void setTitle(String title) {
        // Null becomes an empty string, so drawText is never given null.
        mTitle = title == null ? "" : title;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default width is 100 dp when the parent leaves it open; the default height is two
        // thirds of the resolved width.
        int width = resolveSize((int) (100 * density), widthMeasureSpec);
        int height = resolveSize(width * 2 / 3, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mTrackPaint.getStrokeWidth();
        // The radius must fit both half the width and three quarters of the height, less one
        // stroke so the round caps stay inside the view; 300 by 200 px with an 8 px stroke gives
        // min(150, 150) - 8 = 142.
        float radius = Math.min(getWidth() / 2f, getHeight() * 0.75f) - stroke;
        float cx = getWidth() / 2f;
        // Puts the top of the arc one stroke width below the top edge.
        float cy = stroke + radius;
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Start angle 180 is the left end, and a 180-degree clockwise sweep runs over the top to
        // the right end.
        canvas.drawArc(mArcRect, 180, 180, false, mTrackPaint);
        // The gradient runs from the circle's left edge to its right edge, so each point's colour
        // follows its x position, and a partly filled arc shows only the start-colour side.
        mProgressPaint.setShader(new LinearGradient(cx - radius, 0, cx + radius, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        // Progress 40 gives a sweep of 72 degrees.
        canvas.drawArc(mArcRect, 180, 180 * mProgress / 100f, false, mProgressPaint);

        mTextPaint.setTextSize(radius * 0.45f);
        mTextPaint.setFakeBoldText(true);
        // The value is drawn at 0.45 of the radius, with its baseline just above the circle's
        // centre line; the smaller title goes below that line.
        canvas.drawText(Math.round(mProgress) + "%", cx, cy - radius * 0.1f, mTextPaint);
        mTextPaint.setTextSize(radius * 0.28f);
        mTextPaint.setFakeBoldText(false);
        canvas.drawText(mTitle, cx, cy + radius * 0.3f, mTextPaint);
    }
}
