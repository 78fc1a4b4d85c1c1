// Stand-in for Banner (zguop, com.to.aboomy.banner), which no registry here serves: only the members this app calls, written from its callers.
package com.to.aboomy.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** A looping banner whose pages come from a HolderCreator; it can turn its pages by itself and show the pages beside. */
public class Banner extends RelativeLayout {
    private static final int LOOP_FACTOR = 300;
    private final ViewPager viewPager;
    private final List<Object> items = new ArrayList<>();
    private HolderCreator holderCreator;
    private OnPageItemClickListener pageClickListener;
    private IndicatorView indicator;
    private boolean autoPlay;
    private long autoTurningTime = 3000;
    /**
     * The stub never pauses this timer while the user touches or drags the banner; it keeps
     * turning every autoTurningTime. The library's Banner stops auto-turning on touch down and
     * starts it again on release.
     */
    private final Runnable turningTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && items.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                postDelayed(this, autoTurningTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        setClipChildren(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null && !items.isEmpty()) {
                    indicator.setCurrent(position % items.size());
                }
            }
        });
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        restartTurning();
        return this;
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    /** multiWidth: how much of each side page shows; pageMargin: the gap between pages (pixels). */
    public Banner setPageMargin(int multiWidth, int pageMargin) {
        viewPager.setPageMargin(pageMargin);
        viewPager.setPadding(multiWidth + pageMargin, 0, multiWidth + pageMargin, 0);
        return this;
    }

    public Banner setIndicator(IndicatorView indicator) {
        if (this.indicator != null) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        addView(indicator, indicator.getParams());
        indicator.setCount(items.size());
        return this;
    }

    public Banner setOnPageClickListener(OnPageItemClickListener listener) {
        pageClickListener = listener;
        return this;
    }

    public Banner setPages(List<?> pages) {
        items.clear();
        if (pages != null) {
            items.addAll(pages);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size() > 1 ? items.size() * LOOP_FACTOR : items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int index = position % items.size();
                View view = holderCreator.createView(container.getContext(), index, items.get(index));
                view.setOnClickListener(v -> {
                    if (pageClickListener != null) {
                        pageClickListener.onPageItemClick(v, index);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(items.size() > 1 ? items.size() * LOOP_FACTOR / 2 : 0, false);
        if (indicator != null) {
            indicator.setCount(items.size());
            indicator.setCurrent(0);
        }
        restartTurning();
        return this;
    }

    private void restartTurning() {
        removeCallbacks(turningTask);
        if (autoPlay && isAttachedToWindow()) {
            postDelayed(turningTask, autoTurningTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turningTask);
        super.onDetachedFromWindow();
    }
}
