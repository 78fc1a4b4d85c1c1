/*
 * Shows a drawable through a matrix built in two layers. The base matrix fits the picture into the
 * view and is rebuilt whenever the drawable, the view size or the scale type changes. The gesture
 * matrix holds pinch, double-tap and drag changes on top of that fit. Touch events go to a scale
 * detector and a gesture detector; each handler edits the gesture matrix, then applyMatrix hands
 * base times gesture to the ImageView. Every rebuild resets the gesture matrix, so zoom and pan
 * are lost.
 */
package com.fenmevik.loadimage.image.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that can be zoomed (pinch, double tap through the mid and max scale) and moved while
 * zoomed. The picture is first fitted as its scale type says (FIT_CENTER unless set).
 */
public class PhotoView extends AppCompatImageView {

    private float mMinScale = 1f;
    private float mMidScale = 1.75f;
    private float mMaxScale = 3f;
    private ScaleType mBaseScaleType; // null until set: fitted as FIT_CENTER
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Zoom and pan from gestures, in view coordinates; its x scale is the zoom level, where 1
     * means the fitted size.
     */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The override below ignores MATRIX, so this super call is what makes ImageView draw
        // through the image matrix.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = Math.max(mMinScale, Math.min(getScale() * factor, mMaxScale));
                // Recomputes the factor from the clamped target: at zoom 2.8 with factor 1.2, the
                // target 3.36 is clamped to 3, so the factor applied is 3 / 2.8, about 1.07.
                factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Cycles through min, mid and max: with the default levels, 1 goes to 1.75, 1.75
                // goes to 3, and 3 goes back to 1. This assumes min < mid < max.
                float target = scale < mMidScale ? mMidScale : (scale < mMaxScale ? mMaxScale : mMinScale);
                mSuppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    public void setScaleLevels(float minimumScale, float mediumScale, float maximumScale) {
        mMinScale = minimumScale;
        mMidScale = mediumScale;
        mMaxScale = maximumScale;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // MATRIX is ignored and the earlier base type is kept, since the view always draws through
        // its own matrix.
        if (scaleType != ScaleType.MATRIX) {
            mBaseScaleType = scaleType;
            updateBaseMatrix();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Returning true for the down event keeps the rest of the gesture coming here; clicks and
        // long clicks are raised by the gesture detector instead.
        return true;
    }

    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Fits the picture into the view as the base scale type says, zoom reset.
     */
    private void updateBaseMatrix() {
        if (mSuppMatrix == null) {
            // Called by ImageView's constructor, before this view's fields exist.
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        // With no drawable, no content area or no intrinsic size (a color drawable reports -1),
        // both matrices stay identity and the picture is drawn unscaled at the origin.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            applyMatrix();
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        if (mBaseScaleType == ScaleType.CENTER_CROP) {
            // Scales to cover the area: a 200x100 picture in a 100x100 area gets max(0.5, 1) = 1,
            // then shifts by (100 - 200) / 2 = -50 in x, so the overflow is cut evenly on both
            // sides.
            float scale = Math.max(dst.width() / src.width(), dst.height() / src.height());
            mBaseMatrix.postScale(scale, scale);
            mBaseMatrix.postTranslate((dst.width() - src.width() * scale) / 2, (dst.height() - src.height() * scale) / 2);
        } else if (mBaseScaleType == ScaleType.FIT_XY) {
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        } else {
            // FIT_CENTER and every other type, null included, fit the whole picture centred:
            // 200x100 into 100x100 scales by 0.5 and sits 25 down.
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        // Post-concatenating applies the gesture matrix after the fit, in view coordinates, so
        // focus and tap points can be used directly as pivots.
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
