/*
 * Lays out TabView items one above the other in a LinearLayout strip inside a scroll view and
 * keeps one of them checked. Tabs come from a TabAdapter, or from a ViewPager's page titles when
 * no adapter is set. setTabSelected is the path every selection takes: it unchecks the old tab,
 * checks the new one, scrolls it to the centre, moves the pager and notifies the listeners.
 * mSelected holds the checked index, -1 when there is none, and mFromPager marks selections that
 * came from the pager.
 */
package com.fenmevik.chinabluenews.ui.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenmevik.chinabluenews.ui.verticaltablayout.adapter.TabAdapter;
import com.fenmevik.chinabluenews.ui.verticaltablayout.widget.ITabView;
import com.fenmevik.chinabluenews.ui.verticaltablayout.widget.TabView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs one above the other (the channel list of the TV replay page), built from a TabAdapter or
 * from the page titles of a ViewPager, kept in step with that ViewPager. In TAB_MODE_SCROLLABLE
 * the tabs keep their height and scroll; in TAB_MODE_FIXED they share the height.
 */
public class VerticalTabLayout extends ScrollView {

    /**
     * The two values are only compared with each other: FIXED gives every tab an equal share of
     * the strip's height, SCROLLABLE lets each tab keep its own height.
     */
    public static final int TAB_MODE_FIXED = 10;
    public static final int TAB_MODE_SCROLLABLE = 11;

    private final LinearLayout mTabStrip;
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private int mTabMode = TAB_MODE_FIXED;
    /**
     * setTabSelected compares against this index to tell a reselect from a new selection.
     */
    private int mSelected = -1;
    private TabAdapter mTabAdapter;
    private ViewPager mViewPager;
    /**
     * True only while a page change from the ViewPager is being applied, so setTabSelected does
     * not call setCurrentItem back on that pager.
     */
    private boolean mFromPager;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mFromPager = true;
            setTabSelected(position);
            mFromPager = false;
        }
    };

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the view's height, which the FIXED weights need to
        // have space to share.
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabMode(int mode) {
        mTabMode = mode;
        // Tabs that already exist get new params, so a mode change also applies to them.
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    private LinearLayout.LayoutParams tabParams() {
        if (mTabMode == TAB_MODE_FIXED) {
            // Height 0 with weight 1 shares the strip's height evenly: four tabs in a 400 px strip
            // get 100 px each.
            return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
        }
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called once per selection.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Replaces the tabs by the adapter's.
     */
    public void setTabAdapter(TabAdapter adapter) {
        mTabAdapter = adapter;
        removeAllTabs();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext()).setTitle(adapter.getTitle(i));
            if (adapter.getBackground(i) != 0) {
                tab.setBackgroundResource(adapter.getBackground(i));
            }
            addTab(tab);
        }
        // By this point addTab has already checked tab 0 and set mSelected to 0. Resetting it to
        // -1 makes setTabSelected(0) count as a new selection, so listeners get onTabSelected and
        // the pager is synced, rather than a reselect.
        if (mTabStrip.getChildCount() > 0) {
            mSelected = -1;
            setTabSelected(0);
        }
    }

    public void addTab(TabView tab) {
        // The captured position only identifies the first tab; a click looks its index up with
        // indexOfChild at click time.
        final int position = mTabStrip.getChildCount();
        tab.setOnClickListener(v -> {
            int index = mTabStrip.indexOfChild(v);
            if (index >= 0) {
                setTabSelected(index);
            }
        });
        mTabStrip.addView(tab, tabParams());
        // The first tab added to an empty layout is checked without calling listeners or the
        // pager.
        if (position == 0 && mSelected < 0) {
            mSelected = 0;
            tab.setChecked(true);
        }
    }

    public void removeAllTabs() {
        mTabStrip.removeAllViews();
        mSelected = -1;
    }

    public int getTabCount() {
        return mTabStrip.getChildCount();
    }

    public TabView getTabAt(int position) {
        View child = mTabStrip.getChildAt(position);
        return child instanceof TabView ? (TabView) child : null;
    }

    public int getSelectedTabPosition() {
        return mSelected;
    }

    /**
     * Selects the tab (and the ViewPager's page).
     */
    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        // Tapping the tab that is already checked changes no state and only calls onTabReselected.
        boolean reselected = position == mSelected;
        if (!reselected) {
            TabView old = getTabAt(mSelected);
            if (old != null) {
                old.setChecked(false);
            }
            tab.setChecked(true);
            mSelected = position;
            scrollToTab(tab);
            // Skipped when the pager is already on this page or the change came from the pager;
            // the page changes without a smooth scroll.
            if (mViewPager != null && !mFromPager && mViewPager.getCurrentItem() != position) {
                mViewPager.setCurrentItem(position, false);
            }
        }
        // Listeners are iterated over a copy, so a callback may add or remove listeners.
        for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }

    private void scrollToTab(TabView tab) {
        // Posted so the tab's top and height are read after layout. The target centres the tab: a
        // 60 px tab at top 500 in a 300 px view gives 500 - 120 = 380, and a negative target near
        // the top becomes 0.
        post(() -> {
            int target = tab.getTop() - (getHeight() - tab.getHeight()) / 2;
            smoothScrollTo(0, Math.max(0, target));
        });
    }

    /**
     * Follows the pages of viewPager; without a tab adapter the page titles become the tabs.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // The old pager's listener is removed first, so that pager no longer drives these tabs.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(mPageListener);
        PagerAdapter adapter = viewPager.getAdapter();
        // Tabs from a TabAdapter take precedence; page titles are used only when no adapter is
        // set, and a null title gives an empty tab.
        if (mTabAdapter == null && adapter != null) {
            removeAllTabs();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                addTab(new TabView(getContext()).setTitle(new ITabView.TabTitle.Builder()
                        .setContent(title == null ? "" : title.toString()).build()));
            }
        }
        int current = viewPager.getCurrentItem();
        // The pager's current page is applied as a pager change, so no setCurrentItem call goes
        // back; a page beyond the tab count is ignored.
        if (current != mSelected && current < getTabCount()) {
            mFromPager = true;
            setTabSelected(current);
            mFromPager = false;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
