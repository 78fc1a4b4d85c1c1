/*
 * A header that pages between two MeEightItemView pages in an auto-height ViewPager, with one
 * CardView indicator per page. Selecting a page paints its indicator blue and the other grey. It
 * also hands out views from inside each page: the theme view from the first page and the comment
 * image view from the second.
 */
package com.fenmevik.chinabluenews.user_center;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.fenmevik.chinabluenews.oldstruct.view.meeight.MeEightItemView;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class MeTopView extends FrameLayout {
    AutoHeightViewPager viewPager;
    AutoHeightPagerAdapter mAdapter;
    List<View> viewList = new ArrayList<>();

    CardView firstProgress, secondProgress;

    MeEightItemView firstView, secondView;

    public MeTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public MeTopView(@NonNull Context context) {
        this(context, null);
    }

    public MeTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_me_top, this, true);
        viewPager = rootView.findViewById(R.id.autoHeightViewPager);

        firstProgress = rootView.findViewById(R.id.firstProgress);
        secondProgress = rootView.findViewById(R.id.secondProgress);

        // Cleared first, so the list holds exactly the two pages built below.
        viewList.clear();

        firstView = new MeEightItemView(getContext());
        secondView = new MeEightItemView(getContext());

        firstView.loadView(0);
        secondView.loadView(1);

        viewList.add(firstView);
        viewList.add(secondView);

        mAdapter = new AutoHeightPagerAdapter();
        viewPager.setAdapter(mAdapter);
        mAdapter.setViews(viewList);

        // The listener fires only on page changes, so the indicator colors before the first swipe
        // come from the layout.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 gives first "#527CD2" and second "#DDDDDD"; page 1 gives the reverse.
                firstProgress.setCardBackgroundColor(Color.parseColor(i == 0 ? "#527CD2" : "#DDDDDD"));
                secondProgress.setCardBackgroundColor(Color.parseColor(i == 1 ? "#527CD2" : "#DDDDDD"));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Returns the first page's theme view, or null if the lookup throws.
     */
    public View getThemeView() {
        try {
            return firstView.getThemeView();
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Returns the second page's comment image view, or null if the lookup throws.
     */
    public View getCommentImgView() {
        try {
            return secondView.getCommentImgView();
        } catch (Exception e) {
        }

        return null;
    }

}
