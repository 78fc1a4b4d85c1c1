package com.fenmevik.chinabluenews.bluemediamain.map.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatImageView;

/**
 * The left icon of a news-flash row on a big top-banner column. Like MarqueeHolderTextView it is
 * drawn white while a skin or the festival style is shown, and re-evaluates that when the skin
 * changes.
 */
public class MarqueeHolderImageView extends SkinCompatImageView {

    private String mNavigationId;
    private int mPosition;

    public MarqueeHolderImageView(Context context) {
        super(context);
    }

    public MarqueeHolderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String navigationId, int position) {
        mNavigationId = navigationId;
        mPosition = position;
        applyTint();
    }

    @Override
    public void applySkin() {
        super.applySkin();
        applyTint();
    }

    private void applyTint() {
        if (MarqueeHolderTextView.isLightOnBanner(mNavigationId, mPosition)) {
            setColorFilter(Color.WHITE);
        } else {
            clearColorFilter();
        }
    }
}
