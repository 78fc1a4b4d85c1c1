/*
 * Draws a marker bitmap at the centre of each detected barcode over a camera preview, and reports
 * which barcode a finger lifts on. Callers add one HmsScanGraphic per scan result, then call
 * showScanResult with the preview size so onDraw can scale preview coordinates to canvas pixels;
 * clear empties the list. The add, clear, showScanResult, onDraw and onTouchEvent methods all take
 * the same lock around the list and preview size. Each graphic computes its marker rectangle while
 * drawing, and the touch handler reuses that rectangle, so a marker cannot be tapped until it has
 * been drawn once.
 */
package com.fenmevik.chinabluenews.huaweiscan.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.hms.ml.scan.HmsScan;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LongClickScanView extends View {
    OnClickPointListener listener;
    /**
     * Both factors start at 1, so graphics draw at raw preview coordinates until a nonzero preview
     * size is known; HmsScanGraphic reads them directly.
     */
    protected float widthScaleFactor = 1.0f;
    protected float heightScaleFactor = 1.0f;
    protected float previewWidth;
    protected float previewHeight;
    private Bitmap bitmap;
    private final List<HmsScanGraphic> hmsScanGraphics = new ArrayList<>();
    /**
     * Guards the graphics list and the preview size, which callers write and onDraw and
     * onTouchEvent read.
     */
    private final Object lock = new Object();

    public LongClickScanView(Context context) {
        super(context);
        initView();
    }

    public LongClickScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LongClickScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // 小点图片
        bitmap = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.scan_jiantou)).getBitmap();
    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    public void clear() {
        synchronized (lock) {
            hmsScanGraphics.clear();
        }
        // postInvalidate can be called from a non-UI thread; the redraw shows nothing because
        // onDraw skips an empty list.
        postInvalidate();
    }

    /**
     * Does not redraw; the new marker appears on the next draw, such as the one showScanResult
     * requests.
     */
    public void add(HmsScanGraphic hmsScanGraphic) {
        synchronized (lock) {
            hmsScanGraphics.add(hmsScanGraphic);
        }
    }

    /**
     * Records the size that scan coordinates are measured in; a 1080x1920 preview on a 540x960
     * canvas gives factors of 0.5, so a border centre at (400, 800) is drawn at (200, 400).
     */
    public void showScanResult(int width, int height) {
        synchronized (lock) {
            previewWidth = width;
            previewHeight = height;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            if (hmsScanGraphics.size() > 0) {
                // A zero size would make the float division infinite, so the previous factors are
                // kept instead.
                if (previewWidth != 0 && previewHeight != 0) {
                    widthScaleFactor = canvas.getWidth() / previewWidth;
                    heightScaleFactor = canvas.getHeight() / previewHeight;

                }
                for (HmsScanGraphic graphic : hmsScanGraphics) {
                    graphic.drawGraphic(canvas);
                }
            }
        }
    }

    public boolean isShowingPoint() {
        return hmsScanGraphics.size() > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        synchronized (lock) {
        // With no markers, the view handles touches like a plain View.
        if (hmsScanGraphics.size() == 0) {
            return super.onTouchEvent(event);
        }
        // Only the finger-up event is examined; every event still reaches super so normal click
        // handling runs.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            // Only the first point hit by the touch is reported
            for (HmsScanGraphic point : hmsScanGraphics) {
                Rect rect = point.bitmapRect;
                // Stays null until drawGraphic has run for this graphic.
                if (rect == null) {
                    continue;
                }
                // The hit area is a square around the marker centre, with half-width equal to the
                // radius plus 3 dp. For a 40 px bitmap at density 3 that is 20 + 9 = 29 px on each
                // axis, with strict bounds.
                float touchRadius = point.circleRadio + dpToPx(3);
                if (x > rect.centerX() - touchRadius && x < rect.centerX() + touchRadius
                        && y > rect.centerY() - touchRadius && y < rect.centerY() + touchRadius) {
                    if (listener != null)
                        listener.onClick(point.hmsScan);
                    break;
                }
            }
        }
        }
        return super.onTouchEvent(event);
    }

    public int dpToPx(int dp) {
        // Uses the system display metrics rather than the view's own context, and truncates toward
        // zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }


    public void setOnClickPointListener(OnClickPointListener listener) {
        this.listener = listener;
    }

    /**
     * One marker per scan result. It holds the view weakly and reads its bitmap and scale factors
     * while drawing.
     */
    public static class HmsScanGraphic {
        private WeakReference<LongClickScanView> scanWechatViewWeakReference;
        private final Paint circlePaint;
        private final HmsScan hmsScan;
        private RectF pointRectF;
        private Rect bitmapRect;
        private final Paint hmsScanResult;
        private float circleRadio;
        private static final float TEXT_SIZE = 35.0f;
        private static final int TEXT_COLOR = Color.WHITE;

        public HmsScanGraphic(LongClickScanView scanWechatView, HmsScan hmsScan) {
            this(scanWechatView, hmsScan, Color.GREEN);
        }

        public HmsScanGraphic(LongClickScanView scanWechatView, HmsScan hmsScan, int color) {
            scanWechatViewWeakReference = new WeakReference<LongClickScanView>(scanWechatView);
            this.hmsScan = hmsScan;

            this.circlePaint = new Paint();
            this.circlePaint.setColor(color);

            this.hmsScanResult = new Paint();
            hmsScanResult.setColor(TEXT_COLOR);
            hmsScanResult.setTextSize(TEXT_SIZE);
            // Dereferences the view at once, so the view must be non-null with its bitmap loaded.
            // The bitmap's width sets the half-size on both axes.
            circleRadio = scanWechatViewWeakReference.get().getBitmap().getWidth() / 2.0f;

        }


        public void drawGraphic(Canvas canvas) {
            if (hmsScan != null) {
                if (scanWechatViewWeakReference == null) {
                    return;
                }
                if (scanWechatViewWeakReference.get() == null) {
                    return;
                }
                if (scanWechatViewWeakReference.get().getBitmap() == null) {
                    return;
                }
                // A clickable view receives the whole touch sequence, which lets ACTION_UP reach
                // onTouchEvent.
                scanWechatViewWeakReference.get().setClickable(true);
                if (pointRectF == null) {
                    pointRectF = new RectF();
                }
                if (bitmapRect == null) {
                    bitmapRect = new Rect();
                }
                // The border rectangle is in preview coordinates and is scaled by the factors
                // onDraw has just set.
                pointRectF.left = scaleX(hmsScan.getBorderRect().left);
                pointRectF.right = scaleX(hmsScan.getBorderRect().right);
                pointRectF.top = scaleY(hmsScan.getBorderRect().top);
                pointRectF.bottom = scaleY(hmsScan.getBorderRect().bottom);

                // The bitmap is placed so its square is centred on the border centre, truncated to
                // int; the same rectangle is later used for hit testing.
                bitmapRect.left = (int) (pointRectF.centerX() - circleRadio);
                bitmapRect.right = (int) (pointRectF.centerX() + circleRadio);
                bitmapRect.top = (int) (pointRectF.centerY() - circleRadio);
                bitmapRect.bottom = (int) (pointRectF.centerY() + circleRadio);
                canvas.drawBitmap(scanWechatViewWeakReference.get().getBitmap(), bitmapRect.left, bitmapRect.top, null);
            }
        }

        public float scaleX(float horizontal) {
            // Relies on the view still being reachable, which drawGraphic checks before calling.
            return horizontal * scanWechatViewWeakReference.get().widthScaleFactor;
        }

        public float scaleY(float vertical) {
            return vertical * scanWechatViewWeakReference.get().heightScaleFactor;
        }
    }

    /**
     * Receives the scan whose marker was tapped, from within onTouchEvent.
     */
    public interface OnClickPointListener {
        void onClick(HmsScan hmsScan);
    }

}
