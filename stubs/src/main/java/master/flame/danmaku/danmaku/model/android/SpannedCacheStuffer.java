// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: only the members this app calls, written from its callers.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Draws plain or styled (Spanned) text on one line, with an optional outline, inside the danmaku's padding. */
public class SpannedCacheStuffer extends BaseCacheStuffer {
    private final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        float width = text instanceof Spanned ? StaticLayout.getDesiredWidth(text, paint) : paint.measureText(text.toString());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        danmaku.paintWidth = width + 2 * danmaku.padding + strokeWidth;
        danmaku.paintHeight = metrics.descent - metrics.ascent + 2 * danmaku.padding + strokeWidth;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        drawBackground(danmaku, canvas, left, top);
        float x = left + danmaku.padding;
        float y = top + danmaku.padding - paint.ascent();
        if (strokeWidth > 0) {
            strokePaint.set(paint);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            // The outline is always black in this stub, unlike DanmakuFlameMaster, which strokes
            // with the danmaku's textShadowColor.
            strokePaint.setColor(Color.BLACK);
            drawStroke(danmaku, null, canvas, x, y, strokePaint);
        }
        drawText(danmaku, null, canvas, x, y, paint, false);
    }

    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        drawLine(danmaku, lineText, canvas, left, top, paint);
    }

    /** top is the text's baseline; lineText null means the danmaku's whole text. */
    public void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint, boolean fromWorkerThread) {
        drawLine(danmaku, lineText, canvas, left, top, paint);
    }

    private void drawLine(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float baseline, Paint paint) {
        if (lineText == null && danmaku.text instanceof Spanned && paint instanceof TextPaint) {
            TextPaint textPaint = (TextPaint) paint;
            // This stub builds a new StaticLayout on every draw, whereas the library's
            // SpannedCacheStuffer keeps the layout it made while measuring on the danmaku and
            // reuses it.
            StaticLayout layout = new StaticLayout(danmaku.text, textPaint, (int) Math.ceil(StaticLayout.getDesiredWidth(danmaku.text, textPaint)),
                    Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            canvas.save();
            canvas.translate(left, baseline + paint.ascent());
            layout.draw(canvas);
            canvas.restore();
        } else {
            canvas.drawText(lineText != null ? lineText : String.valueOf(danmaku.text), left, baseline, paint);
        }
    }
}
