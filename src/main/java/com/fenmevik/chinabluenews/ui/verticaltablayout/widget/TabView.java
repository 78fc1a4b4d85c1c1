/*
 * Shows a tab title in a centred, padded TextView inside a frame and colours it by a checked flag.
 * setTitle and setChecked each store their value and then call apply, which writes the text, size
 * and colour from the current title and flag. The text view therefore always shows the latest
 * title in the colour for the current state.
 */
package com.fenmevik.chinabluenews.ui.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A text tab of a VerticalTabLayout; its colour follows the selected state.
 */
public class TabView extends FrameLayout implements ITabView {

    private final TextView mTitleView;
    private TabTitle mTitle = new TabTitle.Builder().build();
    private boolean mChecked;

    public TabView(Context context) {
        super(context);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        // 12 dp of padding on each side, truncated to whole pixels: 18 px at density 1.5.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mTitleView.setPadding(padding, padding, padding, padding);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
        apply();
    }

    @Override
    public TabView setTitle(TabTitle title) {
        // A null title keeps the current one, though apply still runs.
        if (title != null) {
            mTitle = title;
        }
        apply();
        return this;
    }

    @Override
    public TabTitle getTitle() {
        return mTitle;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        // The flag is mirrored into the view's selected state, which a state-list background can
        // follow.
        setSelected(checked);
        apply();
    }

    public boolean isChecked() {
        return mChecked;
    }

    private void apply() {
        mTitleView.setText(mTitle.getContent());
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitle.getTextSize());
        mTitleView.setTextColor(mChecked ? mTitle.getColorSelected() : mTitle.getColorNormal());
    }
}
