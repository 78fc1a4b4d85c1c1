/*
 * Stores a flag that the owner sets before scrolling by code and reads later. Every ACTION_DOWN
 * reaching the view clears it, so any touch marks the following scroll as the user's.
 */
package com.fenmevik.chinabluenews.shortvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 记录当前滚动是否由代码发起（点击 tab 定位），用户一触摸即视为手动滚动
 */
public class MyRecycleView extends RecyclerView {

    private boolean mAutoPageUping;

    public MyRecycleView(Context context) {
        super(context);
    }

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAutoPageUping() {
        return mAutoPageUping;
    }

    public void setAutoPageUping(boolean autoPageUping) {
        mAutoPageUping = autoPageUping;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The flag is cleared before super handles the event, so it is already false while the
            // touch is processed. The event is never consumed here.
            mAutoPageUping = false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
