/*
 * An AppCompatTextView with a ShapeDrawableBuilder bound to itself. Changes made through
 * getShapeDrawableBuilder() reach the screen only after intoBackground() sets the built drawable
 * as the background.
 */
package top.onecity.lxh.baselibrary.widget.shapeview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import top.onecity.lxh.baselibrary.widget.shapeview.builder.ShapeDrawableBuilder;

/**
 * a text view whose background is a shape (fill, stroke, corners) changed through
 * getShapeDrawableBuilder().
 */
public class ShapeTextView extends AppCompatTextView {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Nothing is drawn from the builder at construction, so the text view's XML background
        // stays until intoBackground is called.
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
