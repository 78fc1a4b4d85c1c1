/*
 * Scrolling row of text tabs, one per ViewPager page, or per node when no adapter is set.
 * notifyDataSetChanged rebuilds the TextViews. updateTabStyles gives the tab at mCurrentTab the
 * selected colour, typeface and 1.2x scale, using the day or night colour pair as ThemeManager
 * reports. Selection reaches selectTab from a tap, a page change seen by the page listener, or
 * setCurrentTab. selectTab restyles the tabs, scrolls the chosen tab to the centre and tells the
 * OnTabSelectListener. applySkin reruns the styling when the skin changes.
 */
package com.fenmevik.chinabluenews.ui.slidingtablayout;

import android.content.Context;
import android.graphics.Color;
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

import com.fenmevik.chinabluenews.algorithm_api.NewsNavigation;
import com.fenmevik.chinabluenews.utils.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;
import top.onecity.lxh.baselibrary.widget.listener.OnTabSelectListener;

/**
 * The column tabs of the news page: one text tab per page of a ViewPager, scrolled sideways; the
 * selected tab is drawn larger (scaled) in the selected typeface and colour and kept in view.
 * Tapping a tab shows its page. Colours come in a day pair and a night pair (setTextColors).
 */
public class SlidingScaleTabLayout extends HorizontalScrollView implements SkinCompatSupportable {

    /**
     * Scale affects drawing only, not layout width, so neighbouring tabs keep their positions.
     */
    private static final float SELECTED_SCALE = 1.2f;

    /**
     * Sole child of this scroll view; mTitles holds the same TextViews in the same order, so an
     * index means the same tab in both.
     */
    private final LinearLayout mTabsContainer;
    private final List<TextView> mTitles = new ArrayList<>();
    private ViewPager mViewPager;
    private List<NewsNavigation.DataBean.NewsNodesBean> mNodes;
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private int mSelectColor = Color.WHITE;
    /**
     * White with alpha 0x80, about half transparent.
     */
    private int mUnSelectColor = Color.parseColor("#80FFFFFF");
    private int mNightSelectColor = Color.WHITE;
    private int mNightUnSelectColor = Color.parseColor("#80FFFFFF");
    private Typeface mSelectTypeface = Typeface.DEFAULT_BOLD;
    private Typeface mUnSelectTypeface = Typeface.DEFAULT;
    private float mTextSizeSp = 16;
    /**
     * Horizontal padding on each side of a tab: 10 dp in pixels.
     */
    private int mTabPadding;

    /**
     * Page changes select the matching tab, so swipes and setCurrentItem keep the row in step.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position, false);
        }
    };

    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Fill the viewport so the container is at least as wide as this view when the tabs are
        // few.
        setFillViewport(true);
        mTabPadding = (int) (10 * getResources().getDisplayMetrics().density);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Tabs for the pages of viewPager; nodes give the titles when the adapter has none.
     */
    public void setViewPager(ViewPager viewPager, List<NewsNavigation.DataBean.NewsNodesBean> nodes) {
        if (mViewPager != null) {
            // Detach from the previous pager so it no longer drives this row.
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mNodes = nodes;
        if (viewPager != null) {
            // Removed before adding, so setting the same pager again does not register the
            // listener twice.
            viewPager.removeOnPageChangeListener(mPageListener);
            viewPager.addOnPageChangeListener(mPageListener);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs after pages were added or removed.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        mTitles.clear();
        int count = getTabCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(titleOf(i));
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp);
            title.setPadding(mTabPadding, 0, mTabPadding, 0);
            // Each listener keeps its own final copy of the loop index.
            title.setOnClickListener(v -> onTabClicked(position));
            title.setOnLongClickListener(v -> {
                if (mListener != null) {
                    mListener.onLongClick(position);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
            mTabsContainer.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mTitles.add(title);
        }
        // With a pager, the selected tab follows its current item; without one, the old index is
        // clamped into range, e.g. 5 with 3 tabs gives 2 and 0 tabs gives 0. No listener is called
        // here.
        mCurrentTab = mViewPager != null ? mViewPager.getCurrentItem() : Math.min(mCurrentTab, Math.max(0, count - 1));
        updateTabStyles();
    }

    private int getTabCount() {
        // An adapter's page count wins over the node list's size.
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            return mViewPager.getAdapter().getCount();
        }
        return mNodes != null ? mNodes.size() : 0;
    }

    private CharSequence titleOf(int position) {
        CharSequence title = null;
        PagerAdapter adapter = mViewPager != null ? mViewPager.getAdapter() : null;
        if (adapter != null) {
            // An adapter title is used when it gives one; a RuntimeException from it counts as no
            // title. The title then falls back to the node in range, then to an empty string.
            try {
                title = adapter.getPageTitle(position);
            } catch (RuntimeException ignored) {
                title = null;
            }
        }
        if (title == null && mNodes != null && position < mNodes.size() && mNodes.get(position) != null) {
            title = mNodes.get(position).getTitle();
        }
        return title == null ? "" : title;
    }

    private void onTabClicked(int position) {
        // Tapping the already selected tab only reports a reselect; it does not restyle or scroll.
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        if (mViewPager != null) {
            // selectTab notifies only when the index changes, so whichever runs first, the page
            // listener's call or the one below, reports the change and the other only restyles and
            // scrolls.
            mViewPager.setCurrentItem(position, false);
        }
        selectTab(position, true);
    }

    private void selectTab(int position, boolean fromClick) {
        // Out-of-range indexes are ignored, including any given before tabs exist.
        if (position < 0 || position >= mTitles.size()) {
            return;
        }
        int last = mCurrentTab;
        mCurrentTab = position;
        updateTabStyles();
        scrollToTab(position);
        // onUnSelect fires only if the previous index still names a tab, which may not hold after
        // a rebuild with fewer tabs.
        if (mListener != null && last != position) {
            if (last >= 0 && last < mTitles.size()) {
                mListener.onUnSelect(last);
            }
            mListener.onTabSelect(position);
        }
    }

    private void scrollToTab(int position) {
        TextView tab = getTitle(position);
        if (tab == null) {
            return;
        }
        // Posted so the tab's left and width are read after layout. Example: this view 400 wide,
        // tab at left 500 with width 100 gives 500 - 150 = 350, centring it; tabs near the start
        // clamp to 0.
        post(() -> {
            int target = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
            smoothScrollTo(Math.max(0, target), 0);
        });
    }

    private void updateTabStyles() {
        // The day or night pair is read at each restyle, so a theme change shows only when this
        // method runs again.
        boolean night = isNight();
        int select = night ? mNightSelectColor : mSelectColor;
        int unSelect = night ? mNightUnSelectColor : mUnSelectColor;
        for (int i = 0; i < mTitles.size(); i++) {
            TextView title = mTitles.get(i);
            boolean selected = i == mCurrentTab;
            title.setTextColor(selected ? select : unSelect);
            title.setTypeface(selected ? mSelectTypeface : mUnSelectTypeface);
            title.setScaleX(selected ? SELECTED_SCALE : 1f);
            title.setScaleY(selected ? SELECTED_SCALE : 1f);
        }
    }

    private boolean isNight() {
        // A RuntimeException from ThemeManager falls back to day colours.
        try {
            return ThemeManager.getInstance().isShowingNightMode();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The title view of the tab at position, or null.
     */
    public TextView getTitle(int position) {
        return position >= 0 && position < mTitles.size() ? mTitles.get(position) : null;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, false);
        }
        selectTab(position, false);
    }

    /**
     * Colours of the selected and the other tabs, by day and by night.
     */
    public void setTextColors(int selectColor, int unSelectColor, int nightSelectColor, int nightUnSelectColor) {
        mSelectColor = selectColor;
        mUnSelectColor = unSelectColor;
        mNightSelectColor = nightSelectColor;
        mNightUnSelectColor = nightUnSelectColor;
        updateTabStyles();
    }

    /**
     * Typefaces of the selected and the other tabs (null keeps the default).
     */
    public void setTextTypeface(Typeface selectTypeface, Typeface unSelectTypeface) {
        // A null typeface restores the matching default.
        mSelectTypeface = selectTypeface != null ? selectTypeface : Typeface.DEFAULT_BOLD;
        mUnSelectTypeface = unSelectTypeface != null ? unSelectTypeface : Typeface.DEFAULT;
        updateTabStyles();
    }

    public void setTextSize(float sp) {
        // Stored as well, so tabs built later by notifyDataSetChanged use the new size.
        mTextSizeSp = sp;
        for (TextView title : mTitles) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void applySkin() {
        // Restyle when the skin library asks views to reapply their look.
        updateTabStyles();
    }
}
