/*
 * Refresh view for SmoothRefreshLayout that shows a background and one of two arrow images in a
 * frame reported as 64dp high. The layout drives it through the IRefreshView callbacks. Most of
 * them only request a redraw, but onRefreshPositionChanged also tracks in isLoose whether the pull
 * has gone past the load-more offset. Only the (context, header) constructor sets mHeader, which
 * decides both the arrow image and the value of getType.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.soldemex.trafficsound.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;
import me.dkzwm.widget.srl.util.PixelUtl;

import skin.support.app.CustomSkinSupport;

public class HorizontalLoadMoreStyle<T extends IIndicator> extends FrameLayout implements IRefreshView<T> {
    /**
     * Returned unchanged by getStyle. Nothing here changes it from 0.
     */
    protected int mStyle = 0;
    /**
     * Height in dp reported through getCustomHeight, converted to pixels for the current screen
     * density.
     */
    protected int mDefaultHeightInDP = 64;
    private boolean mHeader;

    ImageView arrowImageView;
    View bgView;

    /**
     * Always builds the non-header arrow and leaves mHeader false, so getType reports 1.
     */
    public HorizontalLoadMoreStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(false);
    }

    public HorizontalLoadMoreStyle(Context context, boolean header) {
        // Every constructor in the chain calls initView, and each call replaces the copy before it,
        // so the last, header-aware one is the one shown and what arrowImageView and bgView point to.
        this(context, null);
        initView(header);
        mHeader = header;
    }

    /**
     * On this path the layout is inflated twice, once in the three-argument constructor and once
     * here. The second inflation replaces the first.
     */
    public HorizontalLoadMoreStyle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(false);
    }

    /**
     * Replaces any existing child with a freshly inflated layout and repoints arrowImageView and
     * bgView at it. The header flag selects ic_loadmore1; otherwise ic_loadmore2 is used.
     */
    private void initView(boolean header) {
        removeAllViews();
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.horizontall_loadmore_style, this, false);

        arrowImageView = itemView.findViewById(R.id.item_tv_column_arrowId);
        bgView = itemView.findViewById(R.id.item_tv_column_bgId);
        if (header) {
            arrowImageView.setImageResource(R.mipmap.ic_loadmore1);
        } else {
            arrowImageView.setImageResource(R.mipmap.ic_loadmore2);
        }
        addView(itemView);
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getType() {
        // Derived only from mHeader: 0 for the header-constructed view, 1 for every other.
        return mHeader ? 0 : 1;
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
    public void onFingerUp(SmoothRefreshLayout frame, T indicator) {

    }

    public boolean isLoose;

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {
        int mOffsetToLoadMore = indicator.getOffsetToLoadMore();

        final int currentPos = indicator.getCurrentPos();
        final int lastPos = indicator.getLastPos();

        // The current and previous positions must both be on the same side of the offset, so a
        // single frame that crosses it changes nothing. With an offset of 100, lastPos 90 and
        // currentPos 110 leave isLoose as it is, and the next move to 120 (lastPos 110) sets it. A
        // position exactly equal to the offset never changes it.
        if (currentPos > mOffsetToLoadMore && lastPos > mOffsetToLoadMore && !isLoose) {
            isLoose = true;

        } else if (currentPos < mOffsetToLoadMore && lastPos < mOffsetToLoadMore && isLoose) {
            isLoose = false;
        }

        // A redraw is requested here only for status 2. Other statuses just update isLoose.
        if (status == 2) {
            invalidate();
        }
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {
        // Redraws only on the move that first leaves the start position during a pure scroll.
        if (indicator.hasJustLeftStartPosition()) {
            invalidate();
        }
    }


    private void reset() {
        invalidate();
    }

    /**
     * Forwards the flag to the background only when the background implements CustomSkinSupport.
     * Before inflation, or for any other background type, nothing happens.
     */
    public void setIsProhibitSkin(boolean isProhibitSkin) {
        if (bgView != null && bgView instanceof CustomSkinSupport) {
            ((CustomSkinSupport) bgView).setIsProhibitSkin(isProhibitSkin);
        }
    }
}
