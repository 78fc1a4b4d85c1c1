/*
 * Hosts two tabs, the anchor list and the musician list, in a ViewPager tied to a sliding tab
 * strip, and shows the selected tab's title larger. The request code passed in the intent is set
 * as the result code when the screen starts and again when it is destroyed. The back row closes
 * the screen.
 */
package com.soldemex.trafficsound.ui.live;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.common.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:主播榜
 */

public class IdolTopActivity extends MutualBaseActivity {
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    Unbinder unbinder;
    @BindView(R.id.idol_ban_tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.idol_ban_viewPager)
    ViewPager viewPager;
    /**
     * Read from the intent; it is -1 when the caller passed none, and it is reused as the result
     * code.
     */
    private int requestCode;

    @OnClick({R.id.rl_back})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_idou_ban);
        unbinder = ButterKnife.bind(this);
        requestCode = getIntent().getIntExtra("requestCode", -1);
        // The caller receives the same number it sent, as the result code.
        setResult(requestCode);
        addData();
    }

    private void addData() {
        fragmentList.add(new AnchorFragment());
        fragmentList.add(new MusicianFragment());
        // The titles are added in the same order as the fragments, so the tab at index 0 is the
        // anchor list.
        titleList.add(getResources().getString(R.string.live_anchor));
        titleList.add(getResources().getString(R.string.live_musician));
        CommonFragmentPagerAdapter commonFragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager());
        commonFragmentPagerAdapter.setData(fragmentList, titleList);
        viewPager.setAdapter(commonFragmentPagerAdapter);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        // Only the first tab's title is enlarged before any page change; the other titles keep the
        // tab strip's default size.
        tabLayout.getTitleView(0).setTextSize(22.0F);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For each tab, the selected one gets a 25-size bold title and every other tab a
                // 16-size bold title.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (position == i) {
                        tabLayout.getTitleView(position).setTextSize(25.0F);
                        tabLayout.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        tabLayout.getTitleView(i).setTextSize(16.0F);
                        tabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The result is set again before the bindings are released.
        setResult(requestCode);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
