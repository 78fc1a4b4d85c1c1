/*
 * A FrameLayout whose outline is a rounded rectangle the size of the view. The platform casts the
 * elevation shadow from that outline and, with clipping on, cuts the children to the same corners.
 * The corner radius is the only state, and the outline provider reads it each time the outline is
 * computed.
 */
package top.onecity.lxh.baselibrary.widget.shadowlayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A FrameLayout with rounded corners that casts a soft shadow (elevation on a rounded outline).
 */
public class RoundedShadowLayout extends FrameLayout {

    private float mCornerRadius;

    public RoundedShadowLayout(Context context) {
        this(context, null);
    }

    public RoundedShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Default 8 dp corners and 4 dp elevation, which is 24 px and 12 px at density 3.
        mCornerRadius = 8 * density;
        setElevation(4 * density);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mCornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public void setCornerRadius(float radius) {
        mCornerRadius = radius;
        // The provider reads mCornerRadius only when the outline is rebuilt, so invalidateOutline
        // is what makes a new radius appear.
        invalidateOutline();
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }
}
