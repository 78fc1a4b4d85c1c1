/*
 * Shows views supplied by the caller in a ViewPager sized itemWidth by itemHeight, with each page
 * wrapped in a FrameLayout padded by paddingX and paddingY so that resting pages look smaller.
 * During a scroll, the PageAdapter, which is also the page-change listener, shrinks the padding of
 * the page coming in and fades the page going out. Both padding and alpha change linearly with the
 * scroll offset. Sizes, padding and the base alpha come from the CoverFlowView styled attributes,
 * with dp defaults. setViewList must run before setCurrentItem reads the page list, and selected
 * indices go to an optional OnPageSelectListener.
 */
package com.soldemex.trafficsound.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerView支持左右相邻view显示，且支持页面切换时，相邻页面动画支持
 * 基于ViewPager实现
 */

public class CoverFlowViewPager extends RelativeLayout {

    private ViewPager viewPager;

    private List<View> pageViews;

    private PageAdapter pagerAdapter;

    private Context context;

    private OnPageSelectListener pageSelectListener;

    private final float defaultRatio = 0.5f;

    private final int defaultPaddingX;

    private final int defaultPaddingY;

    private final int defaultWidth;

    private final int defaultHeight;

    private int paddingX;

    private int paddingY;

    /**
     * scale is read by scaleFor on every scroll callback, so changing it alters the fading of
     * later scrolls.
     */
    public float scale;

    private int itemWidth;

    private int itemHeight;

    public CoverFlowViewPager(final Context context, AttributeSet attrs) {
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
        // 2 itemHeight, 3 scale and 4 itemWidth.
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
        // The pager takes its size from the attributes, overriding whatever the layout declared.
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        viewPager.setLayoutParams(layoutParams);
    }

    public void setOnPageSelectListener(OnPageSelectListener onPageSelectListener) {
        this.pageSelectListener = onPageSelectListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPager() {
        if (pagerAdapter != null) {
            // Detaches the previous adapter so it stops reacting to scrolls of the pager it no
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
        // A null list is ignored; the views passed in must not already have a parent, or addView
        // throws.
        if (views != null) {
            setupPager();
            pageViews.clear();
            for (View view : views) {
                FrameLayout frameLayout = new FrameLayout(getContext());
                // Every page starts fully padded, which is how a resting page that is not current
                // looks; onPageScrolled then removes the padding from the current page.
                frameLayout.setPadding(paddingX, paddingY, paddingX, paddingY);
                frameLayout.addView(view);
                pageViews.add(frameLayout);
            }
            pagerAdapter.notifyDataSetChanged();
            viewPager.setOffscreenPageLimit(views.size());    //缓存全部页面
        }
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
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
        //当跳转到非第一页时，恢复第一页的padding
        if (index > 0) {
            pageViews.get(0).setPadding(paddingX, paddingY, paddingX, paddingY);
        }
    }

    /**
     * 获得viewpage的当前页码
     *
     * @return
     */
    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /**
     * Receives the index of a newly selected page; CoverFlowBusPager uses this interface as well.
     */
    public interface OnPageSelectListener {
        void onPageSelected2(int position);
    }

    class PageAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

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
            //当滑动到或移动到某个页面上，控制当前页面及右侧相邻页面的padding和alpha，实现效果
            if (views.size() > 0 && position < views.size()) {
                //采用线性的方式变换padding和alpha，positionOffset变化范围为0-1
                int paddingX = (int) (CoverFlowViewPager.this.paddingX * positionOffset);
                int paddingY = (int) (CoverFlowViewPager.this.paddingY * positionOffset);
                Log.i("info", "重新设置padding");
                // Example with paddingX 40, scale 0.5 and offset 0.25: this page gets padding 10
                // and alpha 0.5 + 0.75 / 2 = 0.875, while the next page gets padding 30 and alpha
                // 0.5 + 0.25 / 2 = 0.625. At offset 0 the current page has no padding and alpha 1.
                views.get(position).setPadding(paddingX, paddingY, paddingX, paddingY);

                //view的alpha属性需要API 11以上，否则修改无效
                views.get(position).setAlpha(scaleFor(1 - positionOffset));

                //如果不是最后一页，还需要设置右边页面的padding和alpha
                if (position < views.size() - 1) {
                    // This mirrors the steps above for the page on the right: as the offset grows
                    // from 0 to 1, its padding falls from full to none.
                    paddingX = (int) ((1 - positionOffset) * CoverFlowViewPager.this.paddingX);
                    paddingY = (int) ((1 - positionOffset) * CoverFlowViewPager.this.paddingY);
                    views.get(position + 1).setPadding(paddingX, paddingY, paddingX, paddingY);
                    views.get(position + 1).setAlpha(positionOffset);
                    views.get(position + 1).setAlpha(scaleFor(positionOffset));
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            if(CoverFlowViewPager.this.pageSelectListener != null){
                CoverFlowViewPager.this.pageSelectListener.onPageSelected2(position);
            }
            // The pager's tag holds the latest selected index as an Integer.
            viewPager.setTag(position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        private float scaleFor(float positionOffset) {
            // The alpha is the scale attribute (0.5 by default) plus half the offset, so with the
            // default it runs from 0.5 to 1.0.
            return scale + positionOffset / 2;
        }

    }

}
