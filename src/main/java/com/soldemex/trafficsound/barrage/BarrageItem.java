package com.soldemex.trafficsound.barrage;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.soldemex.trafficsound.modle.Barrage;

/**
 * A reusable slot of the barrage view: while showing, its text runs from the right edge to the
 * left by speed px per move, then it is free again.
 */
public class BarrageItem {

    private static final float TEXT_SIZE_DP = 16;

    private final int viewWidth;
    private final int speed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showing;
    private int row;
    private float x;
    private int y;
    private float textWidth;
    private String text;

    public BarrageItem(int viewWidth, int viewHeight, int speed) {
        this.viewWidth = viewWidth;
        this.speed = speed;
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSizePx());
    }

    private static float textSizePx() {
        return TEXT_SIZE_DP * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Height of one text line, in px.
     */
    public static int getItemHeight() {
        Paint paint = new Paint();
        paint.setTextSize(textSizePx());
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    public boolean isShowing() {
        return showing;
    }

    public int getRow() {
        return row;
    }

    /**
     * Whether a new item in this row would run into this one: its tail is not yet margin px clear
     * of the right edge.
     */
    public boolean isBlocking(int margin) {
        return x + textWidth + margin > viewWidth;
    }

    public void show(int y, int row, Barrage barrage) {
        this.y = y;
        this.row = row;
        text = barrage.getContent();
        textWidth = paint.measureText(text);
        x = viewWidth;
        showing = true;
    }

    public void move() {
        if (!showing) {
            return;
        }
        x -= speed;
        if (x + textWidth < 0) {
            showing = false;
        }
    }

    public void draw(Canvas canvas) {
        if (showing) {
            canvas.drawText(text, x, y - paint.getFontMetrics().ascent, paint);
        }
    }
}
