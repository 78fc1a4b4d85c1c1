/*
 * Custom view that paints a province background map with eleven labelled location pins and reports
 * which pin the user taps. Each onDraw repaints the background, renders every pin with its label
 * through getRoundedCornerBitmap, and records each pin's top-left corner in pointStringHashMap.
 * onTouchEvent hit-tests a finger lift against those recorded corners and calls the
 * IMapLocationClicked listener with the label, or with an empty string when no pin is hit.
 * mSelectedCity decides which pin gets the highlighted icon and white text; taps and
 * setSelectedCity set it, and reset clears it. applySkin reloads the day or night background.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.bluemap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.soldemex.trafficsound.R;

import java.util.HashMap;

import skin.support.widget.SkinCompatSupportable;

public class MapView extends View implements SkinCompatSupportable {


    /**
     * Label of the highlighted pin, compared with each label during drawing. The "-1" set by reset
     * matches no label.
     */
    private String mSelectedCity;
    private int mBackGroundWidth;
    private int mBackGroundHeight;

    private Bitmap mBackGround;
    private Bitmap mTipLocation;
    private Bitmap mSelectTipLoaction;
    /**
     * Bounds of the selected pin icon. They give the hit box size in onTouchEvent and feed the pin
     * position formulas.
     */
    private int mTipLocationWidth;
    private int mTipLocationHeight;

    private IMapLocationClicked mIMapLocationClicked;
    /**
     * Maps each pin's drawn top-left corner to its label. It is filled during onDraw, so taps
     * before the first draw hit nothing. Point compares by coordinates, so a redraw at the same
     * size overwrites entries instead of adding new ones.
     */
    private HashMap<Point , String > pointStringHashMap;
    private Paint mPaint;


    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setSelectedCity(String selectedCity) {
        mSelectedCity = selectedCity;
    }

    /**
     * Renders a drawable at its intrinsic size. Opaque drawables get RGB_565 (2 bytes per pixel);
     * all others get ARGB_8888 so their transparency is kept.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        //取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        //取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        //建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        //建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        //把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    private void init() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        mBackGroundWidth = options.outWidth;

        mBackGroundHeight = options.outHeight;

        options.inJustDecodeBounds = false;

        // The background bitmap follows the current day or night mode; see setBackGroundBitmap.
        setBackGroundBitmap();

        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inJustDecodeBounds = true;
        // This bounds-only decode fills outWidth and outHeight of the selected pin icon without
        // allocating any pixels.
        BitmapFactory.decodeResource(getResources(), R.mipmap.blue_ic_tip_locations, options2);

        mTipLocationWidth = options2.outWidth;
        mTipLocationHeight = options2.outHeight;

        options2.inJustDecodeBounds = false;
        // options2 is reused with inJustDecodeBounds turned off, so this call returns real pixels.
        mTipLocation = BitmapFactory.decodeResource(getResources(), R.mipmap.blue_ic_tip_location, options2);
        mSelectTipLoaction = BitmapFactory.decodeResource(getResources(), R.mipmap.blue_ic_tip_locations);

        mPaint = new Paint();
        // Label color for unselected pins; getRoundedCornerBitmap switches it for each pin.
        mPaint.setColor(Color.parseColor("#191F25"));
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/FZLTZHJW.TTF");
        mPaint.setTypeface(typeface);
        mPaint.setAntiAlias(true);
        mPaint.setDither(false);

        pointStringHashMap = new HashMap<>();

    }

    /**
     * Also called from applySkin. The caller must invalidate for the new background to show.
     */
    public void setBackGroundBitmap(){
        int bgResId;
        //夜间
        if (ThemeManager.getInstance().isShowingNightMode()) {
            bgResId = R.mipmap.blue_ic_map_night;
        }else {
            bgResId = R.mipmap.blue_ic_map;
        }
        mBackGround = drawableToBitmap(ContextCompat.getDrawable(getContext(), bgResId));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift is checked, but true is returned for every action so the view keeps
        // receiving the whole gesture.
        if(event.getAction() == MotionEvent.ACTION_UP){
            boolean isPerformClick = false;
            for (Point point: pointStringHashMap.keySet()) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The hit box runs from the pin's top-left corner across one icon width and
                // height, with strict bounds. Example: a pin at (80, 80) with a 60 x 90 icon
                // accepts x 81..139 and y 81..169.
                if (x > point.x && x < point.x + mTipLocationWidth
                        && y > point.y && y < point.y + mTipLocationHeight) {

                    // Without a listener a hit neither selects nor redraws, and the loop goes on
                    // to the other pins.
                    if (mIMapLocationClicked != null) {
                        mIMapLocationClicked.onClick(pointStringHashMap.get(point));
                        // The listener is told first; then the pin is highlighted and a redraw is
                        // requested.
                        mSelectedCity = pointStringHashMap.get(point);
                        invalidate();
                        isPerformClick = true;
                        break;
                    }
                }
            }
            // A lift outside every pin sends an empty name, which BlueMapFragment treats as a
            // request to hide its panel.
            if(!isPerformClick){
                if (mIMapLocationClicked != null) {
                    mIMapLocationClicked.onClick("");
                    return true;
                }
            }
            return true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackGround(canvas);


        // Text size comes from an sp resource. CENTER alignment makes the label x used in
        // getRoundedCornerBitmap the label's horizontal middle.
        mPaint.setTextSize(sp2px(getContext(), getResources().getInteger(R.integer.bluemap_textsize)) * 1.0f);
        mPaint.setTextAlign(Paint.Align.CENTER);

        Bitmap border_bitmap = getRoundedCornerBitmap(mTipLocation , "杭州");
        // Positions depend on the view size and the icon size. Example: a 60 x 90 icon puts this
        // pin's corner at (110, 110), and on a 1000 x 800 view the next pin sits at (530, 200).
        canvas.drawBitmap(border_bitmap ,  mTipLocationHeight + 20,
                mTipLocationHeight + 20, mPaint);
        // Each put must use the same coordinates as the drawBitmap above it, or taps and pixels
        // will not line up.
        pointStringHashMap.put(new Point(mTipLocationHeight + 20 , mTipLocationHeight + 20) , "杭州");

        Bitmap bitmap2 = getRoundedCornerBitmap(mTipLocation ,  "绍兴");
        canvas.drawBitmap(bitmap2 , getWidth() / 2 + mTipLocationWidth / 2,
                getHeight() / 4, mPaint);
        pointStringHashMap.put(new Point(getWidth() / 2 + mTipLocationWidth / 2 , getHeight() / 4) ,
                "绍兴");

        Bitmap bitmap3 = getRoundedCornerBitmap(mTipLocation ,  "嘉兴");
        canvas.drawBitmap(bitmap3, getWidth() / 2 + mTipLocationWidth / 3,  0, mPaint);
        pointStringHashMap.put(new Point(getWidth() / 2 + mTipLocationWidth / 3 , 0) ,
                "嘉兴");

        Bitmap bitmap4 = getRoundedCornerBitmap(mTipLocation,  "湖州");
        canvas.drawBitmap(bitmap4 , getWidth() / 4 + mTipLocationWidth / 3, 0, mPaint);
        pointStringHashMap.put(new Point(getWidth() / 4 + mTipLocationWidth / 3 , 0) ,
                "湖州");

        Bitmap bitmap5 = getRoundedCornerBitmap(mTipLocation,  "舟山");
        canvas.drawBitmap(bitmap5 ,
                getWidth() * 3 / 4 + mTipLocationWidth / 2,
                mTipLocationHeight / 3,
                mPaint);
        pointStringHashMap.put(new Point(getWidth() * 3 / 4 + mTipLocationWidth / 2 , mTipLocationHeight / 3) ,
                "舟山");

        Bitmap bitmap6 = getRoundedCornerBitmap(mTipLocation , "金华");
        canvas.drawBitmap(bitmap6 , getWidth() / 3,
                getHeight() / 3 + mTipLocationHeight / 2, mPaint);
        pointStringHashMap.put(new Point(getWidth() / 3 , getHeight() / 3 + mTipLocationHeight / 2) ,
                "金华");

        Bitmap bitmap7 = getRoundedCornerBitmap(mTipLocation,  "丽水");
        canvas.drawBitmap(bitmap7 , getWidth() / 4 ,
                getHeight() * 2 / 3, mPaint);
        pointStringHashMap.put(new Point(getWidth() / 4 ,
                getHeight() * 2 / 3) , "丽水");

        Bitmap bitmap8 = getRoundedCornerBitmap(mTipLocation , "衢州");
        // This pin sits one and a half icon widths left of the quarter line: 250 - 90 = 160 on a
        // 1000 px wide view with a 60 px icon.
        canvas.drawBitmap(bitmap8 ,
                getWidth() / 4 - mTipLocationWidth * 3 / 2,
                getHeight() / 2, mPaint);
        pointStringHashMap.put(new Point(getWidth() / 4 - mTipLocationWidth * 3 / 2 , getHeight() / 2) ,
                "衢州");


        Bitmap bitmap9 = getRoundedCornerBitmap(mTipLocation ,  "温州");
        canvas.drawBitmap(bitmap9 , getWidth() / 2,
                getHeight() * 3 / 4, mPaint);
        pointStringHashMap.put(new Point(getWidth() / 2 ,
                getHeight() * 3 / 4) , "温州");

        Bitmap bitmap10 = getRoundedCornerBitmap(mTipLocation, "台州");
        // The y value (800 - 90) / 2 = 355 centres a 90 px icon vertically on an 800 px high view.
        canvas.drawBitmap(bitmap10 ,
                getWidth() * 3 / 4 - mTipLocationWidth ,
                (getHeight() - mTipLocationHeight) / 2, mPaint);
        pointStringHashMap.put(new Point(getWidth() * 3 / 4 - mTipLocationWidth , (getHeight() - mTipLocationHeight) / 2) , "台州");

        Bitmap bitmap11 = getRoundedCornerBitmap(mTipLocation , "宁波");
        canvas.drawBitmap(bitmap11 ,
                getWidth() * 3 / 4 - mTipLocationWidth / 2,
                getHeight() / 4 - mTipLocationHeight / 2, mPaint);
        pointStringHashMap.put(new Point(getWidth() * 3 / 4 - mTipLocationWidth / 2 , getHeight() / 4 - mTipLocationHeight / 2) , "宁波");

    }

    private void drawBackGround(Canvas canvas) {
        // Source and destination are the same rect, so the background is drawn 1:1 from its
        // top-left corner, not scaled to the view.
        Rect src = new Rect(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(mBackGround, src, src, mPaint);
    }

    public   Bitmap getRoundedCornerBitmap(Bitmap mTipLocation, String s) {
        Bitmap bitmap;
        // The shared mPaint color is set here as a side effect. The drawText below and the
        // drawBitmap call in onDraw both use it.
        if (s.equals(mSelectedCity)) {
            bitmap = mSelectTipLoaction;
            mPaint.setColor(Color.WHITE);
        } else {
            mPaint.setColor(Color.parseColor("#191F25"));
            bitmap = mTipLocation;
        }


        if (bitmap == null) {
            return null;
        }
        Bitmap output = null;
        try {

            //先绘制圆角矩形
            output = Bitmap.createBitmap(
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(output);
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(),
                    bitmap.getHeight());
            final RectF rectF = new RectF(rect);
            // A corner radius of 0 gives a plain rectangle covering the whole bitmap. With SRC_IN
            // the result is the icon copied unchanged into a new ARGB_8888 bitmap.
            float roundPx = 0;//0为矩形，很大为圆形


            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            //把图片绘制到圆角矩形上
            final Rect src = rect;
            canvas.drawBitmap(bitmap, src, rect, paint);

            //在圆角矩形内绘制文字
            canvas.drawText(s, rect.centerX() , bitmap.getHeight() / 3 + 12 , mPaint);

            return output;

        } catch (OutOfMemoryError e) {
            System.gc();
            return null;
        }
    }

    int sp2px(Context context, float spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 14 sp at scale 2.75 gives
        // 38.5 + 0.5 = 39.
        return (int) (spValue * scaledDensity + 0.5F);
    }

    public void setLocationSelectListener(IMapLocationClicked mIMapLocationClicked) {
        this.mIMapLocationClicked = mIMapLocationClicked;
    }

    public void reset(){
        // "-1" matches no pin label, so every pin goes back to the normal icon on the next draw.
        mSelectedCity = "-1";
        invalidate();
    }

    @Override
    public void applySkin() {
        // Called when the skin switches; the redraw is needed to show the swapped background.
        setBackGroundBitmap();
        invalidate();
    }
}
