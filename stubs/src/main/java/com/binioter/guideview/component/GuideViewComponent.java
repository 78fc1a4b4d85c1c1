// Stand-in for GuideView (binioter, com.binioter.guideview, as customised for this app), which no registry here serves: only the members this app calls, written from its callers.
package com.binioter.guideview.component;

import android.content.Context;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

/** A picture shown beside the guide's target: left, top, right or below it (anchor 1-4), moved by the offsets. */
public class GuideViewComponent {
    public static final int ANCHOR_LEFT = 1;
    public static final int ANCHOR_TOP = 2;
    public static final int ANCHOR_RIGHT = 3;
    public static final int ANCHOR_BOTTOM = 4;

    private final int anchor;
    private final int xOffset;
    private final int yOffset;
    private final int gravity;
    private int imageRes;
    private float density = 1f;

    public GuideViewComponent(int anchor, int xOffset, int yOffset, int gravity) {
        this.anchor = anchor;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.gravity = gravity;
    }

    public void setImageSource(int imageRes) {
        this.imageRes = imageRes;
    }

    public View getView(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageRes);
        return imageView;
    }

    /** Top-left corner of a width x height view placed against the target rectangle; offsets are in dp. */
    public int[] place(RectF target, int width, int height) {
        float x;
        float y;
        if (anchor == ANCHOR_LEFT || anchor == ANCHOR_RIGHT) {
            x = anchor == ANCHOR_LEFT ? target.left - width : target.right;
            y = gravity == Gravity.CENTER_VERTICAL ? target.centerY() - height / 2f : target.top;
        } else {
            x = target.centerX() - width / 2f;
            y = anchor == ANCHOR_TOP ? target.top - height : target.bottom;
        }
        return new int[]{(int) (x + xOffset * density), (int) (y + yOffset * density)};
    }
}
