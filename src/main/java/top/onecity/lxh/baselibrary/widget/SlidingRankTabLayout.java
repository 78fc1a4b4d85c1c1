/*
 * A horizontally scrolling strip of TextView tabs built from a ViewPager adapter's page titles.
 * setViewPager rebuilds the tabs and registers a page listener. A page change and a tab tap (which
 * calls setCurrentItem) both end in updateTabs. updateTabs restyles each tab by comparing its
 * index with mSelected, scrolls the selected tab toward the centre and asks for a redraw.
 * dispatchDraw then paints the rounded indicator under the selected tab, after the children have
 * been drawn.
 */
package top.onecity.lxh.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The tabs of the ranking lists: one title per page of a ViewPager in the given typeface; the
 * selected one is larger and underlined. Tapping a tab shows its page.
 */
public class SlidingRankTabLayout extends HorizontalScrollView {

    /**
     * The scroll view's only child. Its children are the tabs, one per adapter page in page order,
     * so a child index equals a page position.
     */
    private final LinearLayout mTabs;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    /**
     * Kept so the listener can be removed from the old ViewPager when a new one is set; otherwise
     * the old pager would keep changing this strip.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private Typeface mTypeface;
    /**
     * Index of the selected tab, compared with child indexes in updateTabs and dispatchDraw. An
     * index with no matching tab gets no indicator and no scroll.
     */
    private int mSelected;
    private int mSelectColor = Color.parseColor("#333333");
    private int mUnSelectColor = Color.parseColor("#999999");

    public SlidingRankTabLayout(Context context) {
        this(context, null);
    }

    public SlidingRankTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingRankTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Stretches the tab row to at least the view's width when the tabs take up less space than
        // that.
        setFillViewport(true);
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(Color.parseColor("#5F8EDA"));
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
        // Restyles only the tabs that exist now. Tabs created later pick up mTypeface in
        // setViewPager.
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTypeface(typeface);
        }
    }

    public void setTextColors(int selectColor, int unSelectColor) {
        mSelectColor = selectColor;
        mUnSelectColor = unSelectColor;
        updateTabs();
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        // Old tabs are removed first, so a null pager or adapter leaves an empty strip. The
        // earlier pager's listener was already removed above.
        mTabs.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        // 14 dp of side padding in pixels, for example 42 px at density 3.
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            if (mTypeface != null) {
                tab.setTypeface(mTypeface);
            }
            final int position = i;
            // A tap only changes the page. The selected styling follows from onPageSelected.
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mTabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSelected = position;
                updateTabs();
            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // The listener only hears later page changes, so the current page is read here for the
        // first styling.
        mSelected = viewPager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            boolean selected = i == mSelected;
            tab.setTextColor(selected ? mSelectColor : mUnSelectColor);
            // Sizes are in sp: 18 for the selected tab and 15 for the others, so tab widths change
            // when the selection moves.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 18 : 15);
        }
        View tab = mTabs.getChildAt(mSelected);
        if (tab != null) {
            // Posted so the scroll uses tab positions after the size change has been laid out. The
            // target centres the tab: in a 1080 px strip, a tab 300 wide at left 1500 gives 1500 -
            // (1080 - 300) / 2 = 1110. max(0, …) keeps the first tabs from asking for a negative
            // offset.
            post(() -> smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the indicator is painted over them.
        super.dispatchDraw(canvas);
        View tab = mTabs.getChildAt(mSelected);
        if (tab == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float width = 16 * density;
        float center = tab.getLeft() + tab.getWidth() / 2f;
        // A bar 16 dp wide and 3 dp tall with 2 dp corners, ending 2 dp above the bottom edge. At
        // density 3 it is 48 x 9 px and runs from y = height - 15 to height - 6.
        float bottom = getHeight() - 2 * density;
        canvas.drawRoundRect(center - width / 2, bottom - 3 * density, center + width / 2, bottom, 2 * density, 2 * density, mIndicatorPaint);
    }
}
