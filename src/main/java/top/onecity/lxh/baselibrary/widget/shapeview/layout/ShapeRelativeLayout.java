/*
 * A RelativeLayout that carries its own ShapeDrawableBuilder bound to this view. Settings made
 * through getShapeDrawableBuilder() take effect only once intoBackground() is called on the
 * builder.
 */
package top.onecity.lxh.baselibrary.widget.shapeview.layout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

import top.onecity.lxh.baselibrary.widget.shapeview.builder.ShapeDrawableBuilder;

/**
 * a RelativeLayout whose background is a shape (fill, stroke, corners) changed through
 * getShapeDrawableBuilder().
 */
public class ShapeRelativeLayout extends RelativeLayout {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The builder is created without applying anything, so the layout keeps its XML background
        // until intoBackground replaces it.
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
