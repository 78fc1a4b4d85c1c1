/*
 * Stacks an image that fills the frame and a small badge TextView pinned to the top end corner.
 * Each setter stores its value and calls update, which rebuilds the badge from three fields. The
 * badge is hidden unless mHaveMessage is true and the mode is not MODE_NONE; otherwise it is sized
 * as a dot or as a count pill. It starts hidden because mHaveMessage is false at construction.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * An icon with a badge at its top right: a red dot (point mode 2, MODE_POINT) or a red bubble with
 * the number of new messages (point mode 3, MODE_NUMBER; "99+" above 99). setHaveMesage shows or
 * hides the badge.
 */
public class IMGRigTopPointView extends FrameLayout {

    public static final int MODE_NONE = 1;
    public static final int MODE_POINT = 2;
    public static final int MODE_NUMBER = 3;

    private final ImageView mImageView;
    private final TextView mBadge;
    /**
     * Any value other than MODE_NONE and MODE_NUMBER is drawn as the dot.
     */
    private int mPointMode = MODE_POINT;
    private int mMessageNum;
    private boolean mHaveMessage;

    public IMGRigTopPointView(Context context) {
        this(context, null);
    }

    public IMGRigTopPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGRigTopPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mBadge = new TextView(context);
        mBadge.setTextColor(Color.WHITE);
        mBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        mBadge.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FF3B30"));
        // A radius far larger than the badge fully rounds its ends, giving a circle for the dot
        // and a pill for the count.
        background.setCornerRadius(100);
        mBadge.setBackground(background);
        addView(mBadge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        update();
    }

    public void setImageResource(int resId) {
        mImageView.setImageResource(resId);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    /**
     * MODE_POINT (2) a dot, MODE_NUMBER (3) the message count, MODE_NONE no badge.
     */
    public void setPointMode(int pointMode) {
        mPointMode = pointMode;
        update();
    }

    public void setMessageNum(int messageNum) {
        mMessageNum = messageNum;
        update();
    }

    public int getMessageNum() {
        return mMessageNum;
    }

    /**
     * Shows (true) or hides the badge.
     */
    public void setHaveMesage(boolean haveMessage) {
        mHaveMessage = haveMessage;
        update();
    }

    public boolean isHaveMessage() {
        return mHaveMessage;
    }

    private void update() {
        if (!mHaveMessage || mPointMode == MODE_NONE) {
            mBadge.setVisibility(GONE);
            return;
        }
        mBadge.setVisibility(VISIBLE);
        // Badge sizes are given in dp and turned into pixels with the screen density.
        float density = getResources().getDisplayMetrics().density;
        LayoutParams params = (LayoutParams) mBadge.getLayoutParams();
        if (mPointMode == MODE_NUMBER) {
            // Example: 5 shows "5" and 100 shows "99+"; zero and negative counts are shown as they
            // are.
            mBadge.setText(mMessageNum > 99 ? "99+" : String.valueOf(mMessageNum));
            int padding = (int) (4 * density);
            mBadge.setPadding(padding, 0, padding, 0);
            // A height of 14 dp with at least that much width keeps a single digit round and lets
            // longer text widen the pill. At density 3 that is 42 px, with 12 px of side padding.
            mBadge.setMinWidth((int) (14 * density));
            params.width = LayoutParams.WRAP_CONTENT;
            params.height = (int) (14 * density);
        } else {
            mBadge.setText("");
            mBadge.setPadding(0, 0, 0, 0);
            mBadge.setMinWidth(0);
            // The dot is a fixed 8 dp square with no text or padding, 24 px at density 3.
            params.width = (int) (8 * density);
            params.height = (int) (8 * density);
        }
        // Setting the params again makes the new size take effect in the next layout pass.
        mBadge.setLayoutParams(params);
    }
}
