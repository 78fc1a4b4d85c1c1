/*
 * NestedScrollView that never measures taller than a cap fixed in the constructor. The cap comes
 * from a styleable dimension, by default the screen height, and a valid ratio attribute overrides
 * it. onMeasure replaces the incoming height spec with an AT_MOST spec of that cap.
 */
package com.fenmevik.chinabluenews.votesubject.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.zenbefen.android.chinablue.R;

public class MaxHeightScrollView extends NestedScrollView {

    private int maxHeight;

    private float maxHeightRatio;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // Index 0 is the dimension and index 1 the ratio. A ratio in (0, 1] wins: a 2000 px screen
        // with ratio 0.6 gives 1200, while 0 or values above 1 leave the dimension in place.
        maxHeight = typedArray.getDimensionPixelSize(0,
                ScreenNewUtils.getScreenHeight(context));
        maxHeightRatio = typedArray.getFloat(1, 0f);
        if (maxHeightRatio > 0 && maxHeightRatio <= 1) {
            maxHeight = (int) (ScreenNewUtils.getScreenHeight(context) * maxHeightRatio);
        }
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded entirely, so a smaller or exact height from the
        // parent is ignored and the view may grow up to maxHeight.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
