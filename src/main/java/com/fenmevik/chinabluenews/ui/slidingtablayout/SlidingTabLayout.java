/*
 * Scrolling row of tabs built from a ViewPager's adapter, with an underline drawn by the inner
 * TabStrip. setViewPager clears old tabs, registers the page listener and builds one tab per page:
 * a plain TextView, or a view inflated from the custom layout. The listener passes scroll progress
 * to TabStrip so the underline slides between tabs, and selected pages to select(). select() marks
 * tabs selected, tells OnTabSelectedListener which title views lost and gained selection, and
 * scrolls the tab to the centre. Tapping a tab only sets the pager's current item.
 */
package com.fenmevik.chinabluenews.ui.slidingtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tabs in a row over a ViewPager, one per page (its page title), with a line under the selected
 * tab. Tabs can come from a custom layout (setCustomTabView: layout, id of its title TextView,
 * id of its icon). The OnTabSelectedListener hears the title views of the tabs that become
 * selected / unselected; a TabColorizer gives the line and divider colours.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip mTabStrip;
    private ViewPager mViewPager;
    /**
     * Zero means no custom layout, so tabs are plain TextViews from createDefaultTabView.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private int mTabViewIconId;
    private TabColorizer mTabColorizer;
    private OnTabSelectedListener mOnTabSelectedListener;
    /**
     * -1 means nothing selected yet, so the first select() always runs and reports no unselected
     * tab.
     */
    private int mSelected = -1;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the leftmost visible page and positionOffset (0 to 1) how far it has
            // scrolled toward the next, which the underline blends between.
            mTabStrip.onViewPagerPageChanged(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Tabs are inflated from layoutResId; textViewId is their title, iconViewId an optional icon.
     */
    public void setCustomTabView(int layoutResId, int textViewId, int iconViewId) {
        // Only populateTabStrip reads the layout id, so call this before setViewPager for it to
        // take effect; the text id is also used by getTabTextView.
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
        mTabViewIconId = iconViewId;
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabColorizer = tabColorizer;
        // Redraw so the underline picks up the new colours.
        mTabStrip.invalidate();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    /**
     * Builds the tabs from the pager's adapter (set the adapter first).
     */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mTabStrip.removeAllViews();
        // Reset so select() below does not skip the pager's current index as already selected.
        mSelected = -1;
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(mPageListener);
        populateTabStrip();
        // Select the page the pager already shows, since the listener reports only later changes.
        select(viewPager.getCurrentItem());
    }

    private void populateTabStrip() {
        PagerAdapter adapter = mViewPager.getAdapter();
        // Without an adapter no tabs are built; setting one later needs another setViewPager call.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView titleView;
            if (mTabViewLayoutId != 0) {
                // Inflated with the strip as parent for layout params but not attached; addView
                // below attaches it.
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                View found = tabView.findViewById(mTabViewTextViewId);
                titleView = found instanceof TextView ? (TextView) found : null;
            } else {
                titleView = createDefaultTabView(getContext());
                tabView = titleView;
            }
            // If no title view was found under the id, the tab root is used when it is a TextView;
            // otherwise the tab gets no title.
            if (titleView == null && tabView instanceof TextView) {
                titleView = (TextView) tabView;
            }
            CharSequence title = adapter.getPageTitle(i);
            if (titleView != null) {
                // A null page title shows as empty text.
                titleView.setText(title == null ? "" : title);
            }
            final int position = i;
            tabView.setOnClickListener(v -> {
                if (mViewPager != null) {
                    // Tab selection and underline follow from the page listener once the pager
                    // changes page.
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabStrip.addView(tabView);
        }
    }

    private TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 16 dp horizontal and 8 dp vertical padding, in pixels.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        return textView;
    }

    /**
     * The title view of the tab at position, or null.
     */
    public TextView getTabTextView(int position) {
        View tab = mTabStrip.getChildAt(position);
        if (tab == null) {
            return null;
        }
        // With a custom text id the title is looked up inside the tab; otherwise, or if not found,
        // the tab itself is used when it is a TextView.
        if (mTabViewTextViewId != 0) {
            View found = tab.findViewById(mTabViewTextViewId);
            if (found instanceof TextView) {
                return (TextView) found;
            }
        }
        return tab instanceof TextView ? (TextView) tab : null;
    }

    public View getTabIconView(int position) {
        View tab = mTabStrip.getChildAt(position);
        // Null when no icon id was given or no tab exists at position; findViewById may return
        // null too.
        return tab != null && mTabViewIconId != 0 ? tab.findViewById(mTabViewIconId) : null;
    }

    private void select(int position) {
        // Repeated and out-of-range indexes are ignored, including calls before tabs are built.
        if (position == mSelected || position < 0 || position >= mTabStrip.getChildCount()) {
            return;
        }
        int last = mSelected;
        mSelected = position;
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            // Each tab's selected state is set so state-dependent drawables and colours in tab
            // layouts can follow it.
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
        if (mOnTabSelectedListener != null) {
            // onTabUnselected fires only when a previous tab exists and has a title view.
            TextView lastView = last >= 0 ? getTabTextView(last) : null;
            if (lastView != null) {
                mOnTabSelectedListener.onTabUnselected(lastView, last);
            }
            TextView view = getTabTextView(position);
            if (view != null) {
                mOnTabSelectedListener.onTabSelected(view, position);
            }
        }
        View tab = mTabStrip.getChildAt(position);
        // Posted so the tab's position is read after layout. Example: this view 360 wide, tab at
        // left 600 with width 120 gives 600 - 120 = 480, centring it.
        post(() -> smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0));
        // Put the underline exactly under the selected tab, covering selections that come without
        // a page scroll, such as the first one.
        mTabStrip.onViewPagerPageChanged(position, 0f);
    }

    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TextView tv, int position);

        void onTabUnselected(TextView tv, int position);
    }

    /**
     * The row of tabs; draws the line under the selected tab.
     */
    private class TabStrip extends LinearLayout {
        private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mIndicatorHeight;
        private int mSelectedPosition;
        private float mSelectionOffset;

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            // Underline height: 2 dp in pixels.
            mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Nothing to draw without tabs or when the position points past the last tab.
            if (getChildCount() == 0 || mSelectedPosition >= getChildCount()) {
                return;
            }
            View selected = getChildAt(mSelectedPosition);
            int left = selected.getLeft();
            int right = selected.getRight();
            // During a swipe the underline blends toward the next tab. Example: offset 0.25, tab
            // spanning 0 to 100 and next 100 to 220 give left 25 and right 130.
            if (mSelectionOffset > 0f && mSelectedPosition < getChildCount() - 1) {
                View next = getChildAt(mSelectedPosition + 1);
                left = (int) (mSelectionOffset * next.getLeft() + (1f - mSelectionOffset) * left);
                right = (int) (mSelectionOffset * next.getRight() + (1f - mSelectionOffset) * right);
            }
            // With no colorizer a fixed colour is used.
            int color = mTabColorizer != null ? mTabColorizer.getIndicatorColor(mSelectedPosition) : Color.parseColor("#5F8EDA");
            mIndicatorPaint.setColor(color);
            // The underline is a filled rectangle along the strip's bottom edge.
            canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
        }
    }
}
