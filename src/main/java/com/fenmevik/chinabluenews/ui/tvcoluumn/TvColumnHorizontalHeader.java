/*
 * Acts as the start-side horizontal indicator for SmoothRefreshLayout and reuses the same item
 * layout as the footer. While the user drags, it switches a vertical hint between "view more" and
 * "release to view". The constructor chain ends in initView, which adds the inflated item once.
 * The layout then calls the IRefreshView methods, and onRefreshPositionChanged keeps the isLoose
 * flag in step with the displayed text. setIsProhibitSkin forwards a skinning switch to the text
 * and background views.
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

public class TvColumnHorizontalHeader<T extends IIndicator> extends FrameLayout implements IRefreshView<T> {
    protected int mStyle = 0;
    /**
     * Converted from dp to pixels in getCustomHeight each time the layout asks, so the 54 dp
     * header is shorter than the 64 dp footer.
     */
    protected int mDefaultHeightInDP = 54;

    /**
     * Tracks the hint currently shown, so setText runs only on a crossing and not on every move.
     */
    public boolean isLoose;
    ImageView arrowImageView;

    TextView wornTextView;
    View bgView;

    public TvColumnHorizontalHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TvColumnHorizontalHeader(Context context) {
        this(context, null);
    }

    public TvColumnHorizontalHeader(Context context, AttributeSet attrs) {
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
        // Returns 0, where the footer counterpart returns 1.
        return 0;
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
        // Triggers a repaint only on the first step away from the start position.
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
        // Compares both current and last positions with the load-more offset from the indicator.
        // For example, with offset 100, positions 130 and 105 show the release hint, while 60 and
        // 95 restore "view more". Equal values or a split across the offset leave the text alone.
        if (lastPos > mOffsetToLoadMore
                && offRefreshPos
                > mOffsetToLoadMore && !isLoose) {
            isLoose = true;
            wornTextView.setText("松\n手\n查\n看");
        } else if (lastPos
                < mOffsetToLoadMore
                && offRefreshPos
                < mOffsetToLoadMore && isLoose) {
            isLoose = false;
            wornTextView.setText("查\n看\n更\n多");
        }


        // A status of 2 always repaints; other statuses rely on the text change for a redraw.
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
     * Views that do not implement CustomSkinSupport ignore the flag; the check also keeps a
     * missing view from being cast.
     */
    public void setIsProhibitSkin(boolean isProhibitSkin) {
        if (wornTextView != null && wornTextView instanceof CustomSkinSupport) {
            (((CustomSkinSupport) wornTextView)).setIsProhibitSkin(isProhibitSkin);
        }
        if (bgView != null && bgView instanceof CustomSkinSupport) {
            (((CustomSkinSupport) bgView)).setIsProhibitSkin(isProhibitSkin);
        }

    }

}
