/*
 * Draws a four-character check code on a light grey background with four random coloured lines,
 * and exposes the code through getText for comparison with user input. A new code is made in the
 * constructor and on each refreshCode call. onDraw picks new colours and line positions on each
 * pass, so redraws move the noise but keep the same code.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * A picture check code: four random letters and digits drawn over noise lines. refreshCode
 * draws a new code; getText is what the user has to type.
 */
public class MobileIdentifyingCodeView extends View {

    /**
     * The set leaves out 0, 1, i, l, o, I, L and O, so easily confused characters never appear.
     */
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ";
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String code;

    public MobileIdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshCode();
    }

    public void refreshCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();
        invalidate();
    }

    public String getText() {
        return code;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(Color.parseColor("#EEEEEE"));
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            // nextInt(w + 1) gives 0 to w inclusive and stays valid when the view has zero width
            // or height.
            canvas.drawLine(random.nextInt(w + 1), random.nextInt(h + 1), random.nextInt(w + 1), random.nextInt(h + 1), paint);
        }
        paint.setTextSize(h * 0.6f);
        // Width is split into five steps with characters at 0.6, 1.6, 2.6 and 3.6 steps: a 200 px
        // wide view places them at x 24, 64, 104 and 144, with the baseline at 70% of the height.
        float step = w / 5f;
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.6f), h * 0.7f, paint);
        }
    }
}
