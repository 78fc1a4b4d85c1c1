/*
 * Acts as a horizontal pull indicator for SmoothRefreshLayout. It shows a vertical hint text that
 * flips between "view more" and "release to view" as the drag crosses the indicator's load-more
 * offset. initView builds the view once in the constructor. The layout then drives it through the
 * IRefreshView callbacks, where onRefreshPositionChanged tracks the threshold state in isLoose.
 * setIsProhibitSkin passes a skinning flag down to the hint text and background when they support
 * it.
 */
package com.fenmevik.chinabluenews.ui.tvcoluumn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldemex.trafficsound.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;
import me.dkzwm.widget.srl.util.PixelUtl;

import skin.support.app.CustomSkinSupport;

public class TvColumnHorizontalFoot<T extends IIndicator> extends FrameLayout implements IRefreshView<T> {
    protected int mStyle = 0;
    /**
     * getCustomHeight converts this dp value to pixels on each call, so subclasses can change it
     * before the layout asks.
     */
    protected int mDefaultHeightInDP = 64;
    View bgView;
    /**
     * Remembers which hint is showing, so the text is set only when the drag crosses the offset,
     * not on every position update.
     */
    public boolean isLoose;
    ImageView arrowImageView;

    TextView wornTextView;

    public TvColumnHorizontalFoot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TvColumnHorizontalFoot(Context context) {
        this(context, null);
    }

    public TvColumnHorizontalFoot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        //创建ItemView 添加到当前FrameLayout中
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_tv_column_foot, this, false);
        arrowImageView = convertView.findViewById(R.id.item_tv_column_arrowId);
        wornTextView = convertView.findViewById(R.id.item_tv_column_worn_textId);
        bgView = convertView.findViewById(R.id.item_tv_column_bgId);
        addView(convertView);
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getType() {
        // Returns 1; the header counterpart in this package returns 0 for the same call.
        return 1;
    }

    @Override
    public int getStyle() {
        return mStyle;
    }

    @Override
    public int getCustomHeight() {
         return PixelUtl.dp2px(getContext(), mDefaultHeightInDP);
    }

    @Override
    public void onReset(SmoothRefreshLayout frame) {
        reset();
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {
        reset();
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, T indicator) {
        invalidate();
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful) {
        invalidate();
    }

    @Override
    public void onPureScrollPositionChanged(
            SmoothRefreshLayout frame, byte status, T indicator) {
        // Redraws only on the update where the view first leaves its start position, not on every
        // scroll step.
        if (indicator.hasJustLeftStartPosition()) {
            invalidate();
        }
    }

    @Override
    public void onRefreshPositionChanged(
            SmoothRefreshLayout frame, byte status, T indicator) {
        final int mOffsetToLoadMore = indicator.getOffsetToLoadMore();
        final int lastPos = indicator.getCurrentPos();
        final int offRefreshPos = indicator.getLastPos();
        // Both the current and the previous position must be on the same side of the offset before
        // the text flips. For example, with offset 100, positions 120 and 110 switch to the
        // release hint, and 90 and 80 switch back. A position equal to the offset changes nothing.
        if (lastPos > mOffsetToLoadMore
                && offRefreshPos
                > mOffsetToLoadMore && !isLoose) {
            isLoose = true;
            // Each character sits on its own line ("release to view"), so the hint reads
            // vertically in the horizontal layout.
            wornTextView.setText("松\n手\n查\n看");
        } else if (lastPos
                < mOffsetToLoadMore
                && offRefreshPos
                < mOffsetToLoadMore && isLoose) {
            isLoose = false;
            wornTextView.setText("查\n看\n更\n多");
        }


        // Only status 2 forces a redraw here; other statuses repaint only through the text change
        // above.
        if (status == 2) {
            invalidate();
        }
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, T indicator) {

    }

    private void reset() {
        invalidate();
    }


    /**
     * The flag reaches only views that implement CustomSkinSupport; other views are left
     * unchanged.
     */
    public void setIsProhibitSkin(boolean isProhibitSkin){
        if(wornTextView!=null&&wornTextView instanceof CustomSkinSupport){
            (((CustomSkinSupport) wornTextView)).setIsProhibitSkin(isProhibitSkin);
        }
        if(bgView!=null&&bgView instanceof CustomSkinSupport){
            (((CustomSkinSupport) bgView)).setIsProhibitSkin(isProhibitSkin);
        }

    }
}
