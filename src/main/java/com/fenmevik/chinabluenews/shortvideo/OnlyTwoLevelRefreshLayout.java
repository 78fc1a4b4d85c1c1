/*
 * Extends SmartRefreshLayout so that every entry into the Refreshing state becomes a listener
 * callback followed by an immediate finish. A pull released past the normal refresh threshold
 * therefore never starts a real refresh.
 */
package com.fenmevik.chinabluenews.shortvideo;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 只有二楼的下拉布局：松手进入普通刷新时不刷新，回调收回头部
 */
public class OnlyTwoLevelRefreshLayout extends SmartRefreshLayout {

    public interface OnOverSpinnerListener {
        void onOverSpinner();
    }

    private OnOverSpinnerListener mOnOverSpinner;

    public OnlyTwoLevelRefreshLayout(Context context) {
        super(context);
    }

    public OnlyTwoLevelRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOverSpinner(OnOverSpinnerListener listener) {
        mOnOverSpinner = listener;
    }

    @Override
    protected void setState(RefreshState state) {
        // super runs first so the layout is really in Refreshing before finishRefresh ends it. The
        // listener is told before the header starts collapsing.
        super.setState(state);
        if (state == RefreshState.Refreshing) {
            if (mOnOverSpinner != null) {
                mOnOverSpinner.onOverSpinner();
            }
            // A delay of 0 ms finishes the refresh at once.
            finishRefresh(0);
        }
    }
}
