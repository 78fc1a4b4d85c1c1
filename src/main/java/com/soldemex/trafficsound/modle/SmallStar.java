/*
 * Animates one sparkle bitmap. resetData centres it with a random speed and full alpha, each deal
 * call moves and fades it, and draw paints it while it is alive. A new star starts dead, so
 * resetData must run before it moves or shows.
 */
package com.soldemex.trafficsound.modle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.soldemex.trafficsound.utils.MathUtils;

public class SmallStar {
    Bitmap smallStar; //闪光的点
    float smallStar_x, smallStar_y; //闪光的坐标


    private boolean isDead;

    public SmallStar(float view_w, float view_h, Bitmap smallStar) {
        this.view_w=view_w;
        this.view_h=view_h;
        this.smallStar = smallStar;
        isDead = true;
    }


    int smllStart_alpha_step;
    int current_smllStart_alpha;
    float view_w, view_h;
    float smllStart_x_speed, smllStart_y_speed;


    /**
     * With the step resetData draws from randomBetween(-15, -8), say -10, alpha goes 255, 245, and
     * so on, reaching 5 after 25 calls. The 26th call gives -5, which is clamped to 0 and kills
     * the star. The star also dies when MathUtils.isWithin rejects its new position.
     */
    public void deal() {
        if (!isDead) {
            smallStar_x += smllStart_x_speed;
            smallStar_y += smllStart_y_speed;
            if (!MathUtils.isWithin(-smallStar.getWidth(), -smallStar.getHeight(), view_w, view_h, smallStar_x, smallStar_y)) {
                isDead = true;
            }
            current_smllStart_alpha += smllStart_alpha_step;
            if (current_smllStart_alpha < 0) {
                current_smllStart_alpha = 0;
                isDead = true;
            }
        }
    }

    public void draw(Canvas canvas, Paint paint) {
        if (!isDead) {
            paint.setAlpha(current_smllStart_alpha);
            canvas.drawBitmap(smallStar, smallStar_x, smallStar_y, paint);
            // Restores full opacity so the shared Paint does not carry this star's fade into later
            // draws.
            paint.setAlpha(255);
        }
    }

    public void resetData() {
        setDead(false);
        smallStar_x = (view_w - smallStar.getWidth()) / 2;
        smallStar_y = (view_h - smallStar.getHeight()) / 2;
        smllStart_x_speed = MathUtils.randomBetween(-20, 20);
        smllStart_y_speed = MathUtils.randomBetween(-20, 20);
        current_smllStart_alpha = 255;
        smllStart_alpha_step = MathUtils.randomBetween(-15, -8);

    }


    public boolean isDead() {
        return isDead;
    }

    public void setDead(boolean dead) {
        isDead = dead;
    }
}
