package com.soldemex.trafficsound._interface;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.soldemex.trafficsound.widget.ViewState;

/**
 * Base of the views that animate on their own thread: the size known after the first layout
 * (maxValue wide, currentValue high), the touch bounds, the set-up state and the loop flags.
 */
public abstract class SelfView extends View {

    protected int maxValue;
    protected int currentValue;
    protected RectF bounds;
    protected ViewState state = ViewState.INIT;
    protected Thread animThread;
    protected volatile boolean running;
    protected volatile boolean paused;
    /**
     * Frame time of the animation loop, in ms.
     */
    protected int defaultSize = 20;

    public SelfView(Context context) {
        super(context);
    }

    public SelfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stops the animation thread when the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }
}
