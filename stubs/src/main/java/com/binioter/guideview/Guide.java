// Stand-in for GuideView (binioter, com.binioter.guideview, as customised for this app), which no registry here serves: only the members this app calls, written from its callers.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.binioter.guideview.component.GuideViewComponent;

/** A dark mask over the activity with a hole around the target view and the components placed beside it; a tap closes it. */
public class Guide {
    private final GuideBuilder builder;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        if (maskView != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        maskView = new MaskView(activity);
        for (GuideViewComponent component : builder.components) {
            maskView.addView(component.getView(activity), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        maskView.setOnClickListener(v -> dismiss());
        content.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public boolean isShowing() {
        return maskView != null;
    }

    /** Places the hole and components again, e.g. after the target moved. */
    public void refresh(Activity activity) {
        if (maskView != null) {
            maskView.requestLayout();
            maskView.invalidate();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    private class MaskView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF target = new RectF();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        private void updateTarget() {
            int[] self = new int[2];
            int[] other = new int[2];
            getLocationInWindow(self);
            builder.targetView.getLocationInWindow(other);
            float left = other[0] - self[0] - builder.padding;
            float top = other[1] - self[1] - builder.padding;
            target.set(left, top, left + builder.targetView.getWidth() + 2 * builder.padding,
                    top + builder.targetView.getHeight() + 2 * builder.padding);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            updateTarget();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int[] pos = builder.components.get(i).place(target, child.getMeasuredWidth(), child.getMeasuredHeight());
                child.layout(pos[0], pos[1], pos[0] + child.getMeasuredWidth(), pos[1] + child.getMeasuredHeight());
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setXfermode(null);
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            if (!builder.overlayTarget) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRoundRect(target, builder.corner, builder.corner, paint);
            }
        }
    }
}
