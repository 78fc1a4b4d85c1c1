/*
 * Builds a 48dp white title bar in code on a RelativeLayout. A back arrow and an alternative left
 * text share one left slot, and the title is centred. A right-aligned row holds the second image
 * button, the first image button and a text, in that order from left to right. The right-side
 * views start hidden and become visible when their content is set. Both left views start with a
 * handler that finishes the hosting Activity, and setOnLeftBtnClickListener replaces it on both.
 */
package com.soldemex.trafficsound.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldemex.trafficsound.R;

/**
 * 标题栏
 * Back arrow (or a text) on the left, the title in the middle, and on the right a text and up to
 * two image buttons, each hidden until set. Without a left listener, the back arrow finishes the
 * activity.
 */
public class HeaderBar extends RelativeLayout {

    private final ImageView leftBtn;
    private final TextView leftTitle;
    private final TextView title;
    private final TextView rightTitle;
    private final ImageView rightBtn;
    private final ImageView rightSecBtn;

    public HeaderBar(Context context) {
        this(context, null);
    }

    public HeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        setBackgroundColor(Color.WHITE);

        leftBtn = new ImageView(context);
        leftBtn.setImageResource(R.mipmap.back_black);
        leftBtn.setPadding(dp(15), 0, dp(15), 0);
        // leftBtn and leftTitle share these params, so both occupy the same left slot;
        // showLeftTitle shows one and hides the other.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftBtn, lp);

        leftTitle = newText(context, 15);
        leftTitle.setPadding(dp(15), 0, dp(15), 0);
        leftTitle.setVisibility(GONE);
        addView(leftTitle, lp);

        title = newText(context, 17);
        title.setSingleLine(true);
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        // Centred in the whole bar rather than in the space between the side views, so the title
        // does not shift when side views appear or disappear.
        tp.addRule(CENTER_IN_PARENT);
        addView(title, tp);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rp.addRule(ALIGN_PARENT_RIGHT);
        rp.addRule(CENTER_VERTICAL);
        addView(right, rp);

        rightSecBtn = new ImageView(context);
        rightSecBtn.setPadding(dp(8), 0, dp(8), 0);
        rightSecBtn.setVisibility(GONE);
        // Views are added in display order: second button, then first button, then text, which
        // leaves the text at the far right.
        right.addView(rightSecBtn, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

        rightBtn = new ImageView(context);
        rightBtn.setPadding(dp(8), 0, dp(15), 0);
        rightBtn.setVisibility(GONE);
        right.addView(rightBtn, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

        rightTitle = newText(context, 15);
        // The vertical padding leaves room inside the frame that setBackground can draw around
        // this text.
        rightTitle.setPadding(dp(10), dp(4), dp(10), dp(4));
        rightTitle.setVisibility(GONE);
        LinearLayout.LayoutParams rtp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rtp.rightMargin = dp(5);
        right.addView(rightTitle, rtp);

        OnClickListener back = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar finishes only when its context is an Activity; under any other context
                // the default click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        };
        leftBtn.setOnClickListener(back);
        leftTitle.setOnClickListener(back);
    }

    private TextView newText(Context context, int sp) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: at density 1.5, 48dp is 72 px, and 15dp is 22.5 + 0.5
        // truncated to 23 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Shows text in place of the back arrow; it still finishes the activity unless a left listener
     * is set.
     */
    public void showLeftTitle(boolean show, String text) {
        leftTitle.setText(text);
        leftTitle.setVisibility(show ? VISIBLE : GONE);
        // Passing false brings the arrow back and hides the text, but the text is still stored.
        leftBtn.setVisibility(show ? GONE : VISIBLE);
    }

    public void setAndShowRightTitle(String text) {
        rightTitle.setText(text);
        rightTitle.setVisibility(VISIBLE);
    }

    public void setRightTextSize(String text, float sp) {
        // The size is in sp, and the text is also shown as a side effect.
        rightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        setAndShowRightTitle(text);
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    /**
     * Gives the right text a rounded frame, so it reads as a button.
     */
    public void setBackground() {
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(dp(4));
        // The stroke takes the text colour at this moment, so changing the text colour afterwards
        // leaves the frame in the old colour.
        frame.setStroke(dp(1), rightTitle.getCurrentTextColor());
        rightTitle.setBackground(frame);
    }

    public void setRightBtnSrc(int resId) {
        rightBtn.setImageResource(resId);
        rightBtn.setVisibility(VISIBLE);
    }

    public void setRightSecBtnSrc(int resId) {
        rightSecBtn.setImageResource(resId);
        rightSecBtn.setVisibility(VISIBLE);
    }

    public void setOnLeftBtnClickListener(OnCustonClickListener listener) {
        // Replaces the default finish on both left views, whichever one is showing.
        setCustomClick(leftBtn, listener);
        setCustomClick(leftTitle, listener);
    }

    public void setOnRightBtnClickListener(OnCustonClickListener listener) {
        setCustomClick(rightBtn, listener);
    }

    public void setOnRightSecBtnClickListener(OnCustonClickListener listener) {
        setCustomClick(rightSecBtn, listener);
    }

    public void setOnRightTextClickListsner(OnCustonClickListener listener) {
        setCustomClick(rightTitle, listener);
    }

    public void setOnTitleTextClickListsner(OnCustonClickListener listener) {
        setCustomClick(title, listener);
    }

    /**
     * Each call replaces the view's previous click handler; a null listener fails only when the
     * view is clicked.
     */
    private void setCustomClick(View view, final OnCustonClickListener listener) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.customClick(v);
            }
        });
    }

    public interface OnCustonClickListener {
        void customClick(View v);
    }
}
