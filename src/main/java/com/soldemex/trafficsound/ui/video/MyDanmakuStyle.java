/*
 * Draws each danmaku comment as text on a rounded, filled background, and is installed as the
 * danmaku library's cache stuffer. measure sets a fixed padding before the parent computes the
 * size. drawBackground then sizes its shape from the resulting paintWidth and paintHeight.
 * drawText either draws the line it is given or, when there is none, splits the comment text on
 * the "<:]" marker and draws the second piece. No outline stroke is drawn.
 */
package com.soldemex.trafficsound.ui.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.soldemex.trafficsound.R;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.SpecialDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

public class MyDanmakuStyle extends SpannedCacheStuffer {
    final Context context;
    final Paint paint = new Paint();
    final Paint paint2 = new Paint();

    public MyDanmakuStyle(Context context) {
        this.context = context;
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint,
                        boolean fromWorkerThread) {
        // Set before super.measure so the padding is counted in paintWidth and paintHeight; this
        // replaces any padding already on the danmaku, such as the 5 set in
        // MyVideoPlay.addDanmaku.
        danmaku.padding = dp2px(7);
        super.measure(danmaku, paint, fromWorkerThread);
    }

    @Override
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.TRANSPARENT);
        canvas.drawRect(new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight), paint);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(context.getResources().getColor(R.color.color_874A4A4A));
        paint2.setAntiAlias(true);
        // The rounded fill is inset 1dp top and bottom and 2px on the left, and stops short of the
        // right edge; the corner radius is 6dp.
        canvas.drawRoundRect(new RectF(left + 2, top + dp2px(1), left + danmaku.paintWidth - 90, top + danmaku.paintHeight - dp2px(1)), dp2px(6), dp2px(6), paint2);
    }

    /**
     * Converts dp to whole pixels, rounding to nearest: at density 2.0, dp 7 gives 7 * 2.0 + 0.5 =
     * 14.5, truncated to 14.
     */
    int dp2px(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Left empty so no outline is drawn around the text.
     */
    @Override
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {

    }

    @Override
    public void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint, boolean fromWorkerThread) {
        // Special danmaku drawn from the worker thread are forced fully opaque.
        if (fromWorkerThread && danmaku instanceof SpecialDanmaku) {
            paint.setAlpha(255);
        }
        if (lineText != null) {
            canvas.drawText(lineText, left, top, paint);
        } else {
            try {
                // MyVideoPlay.addDanmaku stores "<:]" + content + " <:]"; splitting "<:]hi <:]"
                // gives ["", "hi "], because the trailing empty piece is dropped, so text[1] is
                // the content plus a space.
                String[] text = danmaku.text.toString().split("<:]");//解析不同颜色根据后台返回的文本来

                // The text starts one space-width to the right of left; the space drawn after it
                // fills that gap in the new colour. If text[1] is missing, the exception is caught
                // and nothing is drawn.
                float spaceLen = (float) Math.ceil(StaticLayout.getDesiredWidth(" ", paint));
                canvas.drawText(text[1], left + spaceLen, top, paint);//第二个

                // This changes the colour on the paint object passed in, so later draws with that
                // paint use it too.
                paint.setColor(Color.parseColor("#F8D996"));
                canvas.drawText(" ", left, top, paint);
            } catch (Exception e) {
            }
        }
    }


}
