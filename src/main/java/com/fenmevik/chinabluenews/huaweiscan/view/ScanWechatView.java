/*
 * showScanResult stores the found codes and the frame size, pauses the line and redraws. Each
 * onDraw scales every code's border centre from frame to view coordinates, draws the marker bitmap
 * there and records the marker's bounds in mPoints. A tap released inside an enlarged copy of
 * those bounds reports the code at the same index to the listener. mScans and mPoints must
 * therefore stay in step.
 */
package com.fenmevik.chinabluenews.huaweiscan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.huawei.hms.ml.scan.HmsScan;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Scanner overlay that finds several codes at once: while scanning it shows the moving line; once
 * codes are found it marks each with an arrow, and tapping one reports that code.
 */
public class ScanWechatView extends BaseScanView {
    private final List<HmsScan> mScans = new ArrayList<>();
    /**
     * Rebuilt on every draw in the same order as mScans, so index i in both lists names the same
     * code.
     */
    private final List<Rect> mPoints = new ArrayList<>();
    private final Bitmap mPointBitmap;
    private float mPreviewWidth;
    private float mPreviewHeight;
    private OnClickPointListener mListener;

    public ScanWechatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPointBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scan_jiantou);
        setClickable(true);
    }

    public void setOnClickPointListener(OnClickPointListener listener) {
        mListener = listener;
    }

    /**
     * Marks the codes found in a preview frame of the given size (their borders are in frame
     * coordinates); the line stops while they are shown.
     */
    public void showScanResult(HmsScan[] scans, int previewWidth, int previewHeight) {
        // Each call replaces the earlier results instead of adding to them.
        mScans.clear();
        for (HmsScan scan : scans) {
            mScans.add(scan);
        }
        mPreviewWidth = previewWidth;
        mPreviewHeight = previewHeight;
        pauseAnim();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPoints.clear();
        // With no results, or before a frame size is known, no markers are drawn and taps hit
        // nothing; this also avoids dividing by zero below.
        if (mScans.isEmpty() || mPreviewWidth == 0 || mPreviewHeight == 0) return;
        float scaleX = getWidth() / mPreviewWidth;
        // Example: a frame 1080 px high shown on a view 2160 px tall gives scaleY 2, so a code
        // centred at y 300 gets its marker at y 600. Width and height scale separately, so a frame
        // of another aspect ratio is stretched.
        float scaleY = getHeight() / mPreviewHeight;
        // The marker box is a square whose side is the bitmap's width, centred on the code.
        int half = mPointBitmap.getWidth() / 2;
        for (HmsScan scan : mScans) {
            int cx = (int) (scan.getBorderRect().exactCenterX() * scaleX);
            int cy = (int) (scan.getBorderRect().exactCenterY() * scaleY);
            Rect point = new Rect(cx - half, cy - half, cx + half, cy + half);
            mPoints.add(point);
            canvas.drawBitmap(mPointBitmap, point.left, point.top, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < mPoints.size(); i++) {
                // The bounds are copied so the stored ones stay as drawn. Growing the copy by half
                // its size on each side doubles it, so a 40 px marker answers taps in an 80 px
                // square.
                Rect point = new Rect(mPoints.get(i));
                point.inset(-point.width() / 2, -point.height() / 2);
                if (point.contains((int) event.getX(), (int) event.getY())) {
                    // The first matching marker wins, so where enlarged areas overlap, the code
                    // listed earlier is reported.
                    if (mListener != null) mListener.onClick(mScans.get(i));
                    break;
                }
            }
        }
        // For a clickable view the base class returns true, which keeps the gesture coming so
        // ACTION_UP reaches this method.
        return super.onTouchEvent(event);
    }

    public interface OnClickPointListener {
        void onClick(HmsScan hmsScan);
    }
}
