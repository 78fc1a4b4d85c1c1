/*
 * A FrameLayout that owns a ShapeDrawableBuilder bound to itself. Callers change the shape through
 * getShapeDrawableBuilder() and must call intoBackground() on it before the new background
 * appears.
 */
package top.onecity.lxh.baselibrary.widget.shapeview.layout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import top.onecity.lxh.baselibrary.widget.shapeview.builder.ShapeDrawableBuilder;

/**
 * a FrameLayout whose background is a shape (fill, stroke, corners) changed through
 * getShapeDrawableBuilder().
 */
public class ShapeFrameLayout extends FrameLayout {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeFrameLayout(Context context) {
        this(context, null);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No background is applied here, so any background set in XML stays until intoBackground
        // runs.
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
