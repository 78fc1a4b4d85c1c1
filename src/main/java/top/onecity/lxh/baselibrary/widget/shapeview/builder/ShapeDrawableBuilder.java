/*
 * Holds the settings of one GradientDrawable for a view. The fluent setters store them,
 * buildBackgroundDrawable makes a drawable from the current values, and intoBackground sets it on
 * the view. The setters only change fields, so nothing on screen changes until intoBackground is
 * called.
 */
package top.onecity.lxh.baselibrary.widget.shapeview.builder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The background shape of a shape view (fill colour, stroke, corner radius). Change it with the
 * setters and apply it with intoBackground().
 */
public class ShapeDrawableBuilder {

    private final View mView;
    /**
     * The defaults give a transparent rectangle with square corners and no stroke.
     */
    private int mShape = GradientDrawable.RECTANGLE;
    private int mSolidColor = Color.TRANSPARENT;
    private int mStrokeColor = Color.TRANSPARENT;
    /**
     * Stroke width in pixels. A width of 0 or less means no border is drawn.
     */
    private int mStrokeSize;
    private float mRadius;

    public ShapeDrawableBuilder(View view) {
        mView = view;
    }

    public ShapeDrawableBuilder setShape(int shape) {
        mShape = shape;
        return this;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public int getSolidColor() {
        return mSolidColor;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public ShapeDrawableBuilder setStrokeSize(int size) {
        mStrokeSize = size;
        return this;
    }

    public int getStrokeSize() {
        return mStrokeSize;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        mRadius = radius;
        return this;
    }

    public float getRadius() {
        return mRadius;
    }

    public GradientDrawable buildBackgroundDrawable() {
        // Makes a new drawable on every call, so backgrounds already handed out keep their old
        // look.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(mShape);
        drawable.setColor(mSolidColor);
        // mRadius is in pixels and applies to all four corners. It only has an effect on the
        // rectangle shape.
        drawable.setCornerRadius(mRadius);
        // The stroke is added only for a positive width, so setting a stroke colour alone changes
        // nothing.
        if (mStrokeSize > 0) {
            drawable.setStroke(mStrokeSize, mStrokeColor);
        }
        return drawable;
    }

    /**
     * Sets the shape as the view's background.
     */
    public void intoBackground() {
        // With a null view this does nothing, though buildBackgroundDrawable still works for
        // callers that set the drawable themselves.
        if (mView != null) {
            mView.setBackground(buildBackgroundDrawable());
        }
    }
}
