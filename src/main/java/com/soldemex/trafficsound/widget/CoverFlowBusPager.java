/*
 * Hosts a ViewPager inflated from the cover-flow layout and fills it with views supplied by the
 * caller, each wrapped in a plain FrameLayout. Each call to setViewList builds a fresh page list
 * and PageAdapter. That adapter also serves as the pager's page-change listener and forwards each
 * selected index to the CoverFlowViewPager.OnPageSelectListener if one is set. Touches that land
 * on this container are forwarded to the pager. It reads the same styled attributes as
 * CoverFlowViewPager, but the pager keeps the size its layout gives it, and the pages get no
 * padding or alpha changes.
 */
package com.soldemex.trafficsound.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class CoverFlowBusPager extends RelativeLayout {

    private ViewPager viewPager;

    private List<View> pageViews;

    private PageAdapter pagerAdapter;

    private Context context;

    private CoverFlowViewPager.OnPageSelectListener pageSelectListener;

    private final float defaultRatio = 0.5f;

    private final int defaultPaddingX;

    private final int defaultPaddingY;

    private final int defaultWidth;

    private final int defaultHeight;

    private int paddingX;

    private int paddingY;

    public float scale;

    private int itemWidth;

    private int itemHeight;

    public CoverFlowBusPager(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // This must be stored before the dpToPx calls below, which read it.
        this.context = context;

        //在TypedArray中获得自定义属性值
        defaultPaddingX = dpToPx(20);
        defaultPaddingY = dpToPx(20);
        defaultWidth = dpToPx(180);
        defaultHeight = dpToPx(180);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CoverFlowView, 0, 0);
        // The indices address entries of R.styleable.CoverFlowView: 0 feeds paddingY, 1 paddingX,
        // 2 itemHeight, 3 scale and 4 itemWidth; the dp defaults apply when an attribute is
        // absent.
        paddingX = typedArray.getDimensionPixelSize(1, defaultPaddingX);
        paddingY = typedArray.getDimensionPixelSize(0, defaultPaddingY);
        scale = typedArray.getFloat(3, defaultRatio);
        itemWidth = typedArray.getDimensionPixelSize(4, defaultWidth);
        itemHeight = typedArray.getDimensionPixelSize(2, defaultHeight);
        typedArray.recycle();

        //初始化viewPager
        inflate(context, R.layout.widget_cover_flow, this);
        viewPager = (ViewPager) findViewById(R.id.vp_conver_flow);
        LayoutParams layoutParams = (LayoutParams) viewPager.getLayoutParams();
        viewPager.setLayoutParams(layoutParams);
    }

    public void setOnPageSelectListener(CoverFlowViewPager.OnPageSelectListener onPageSelectListener) {
        this.pageSelectListener = onPageSelectListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPager() {
        if (pagerAdapter != null) {
            // Detaches the previous adapter so it stops receiving page changes from a pager it no
            // longer backs.
            viewPager.removeOnPageChangeListener(pagerAdapter);
        }
        pageViews = new ArrayList<>();
        pagerAdapter = new PageAdapter(pageViews, getContext());

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pagerAdapter);

        this.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Drags that start on this container but outside the pager still move the pager.
                return viewPager.dispatchTouchEvent(event);
            }
        });
    }

    public void setViewList(List<View> views) {
        // A null list is ignored and the current pages stay; an empty list installs an adapter
        // with no pages.
        if (views != null) {
            setupPager();
            pageViews.clear();
            for (View view : views) {
                // Each view gets its own wrapper; a view that already has a parent, such as one
                // passed in an earlier call, makes addView throw.
                FrameLayout frameLayout = new FrameLayout(getContext());
                frameLayout.addView(view);
                pageViews.add(frameLayout);
            }
            pagerAdapter.notifyDataSetChanged();
            // Setting the limit to the page count keeps every page attached while paging.
            viewPager.setOffscreenPageLimit(views.size());    //缓存全部页面
        }
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: 20 dp at a density of 2.0 gives 40 px; fractional results are truncated.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        return px;
    }

    /**
     * 跳转到指定的页面
     *
     * @param index
     */
    public void setCurrentItem(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * 获得viewpage的当前页码
     *
     * @return
     */
    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    class PageAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        /**
         * This is the same list object that setupPager created, so filling that list and then
         * calling notifyDataSetChanged is enough to update the pager.
         */
        private List<View> views;

        public PageAdapter(List<View> views, Context context) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are built up front; instantiateItem only attaches the stored wrapper and
            // returns it as its own key, which isViewFromObject matches by identity.
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            if (views == null)
                return 0;
            else
                return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // With no listener set, selections are dropped without notice.
            if(CoverFlowBusPager.this.pageSelectListener != null){
                CoverFlowBusPager.this.pageSelectListener.onPageSelected2(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

}
