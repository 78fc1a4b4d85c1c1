/*
 * Hosts two tabs, the badge list and the user's own list, in a ViewPager with custom tab views
 * under a restyled title bar with a white back icon and an empty title. onCreate sets up the
 * header and calls addFragments once; tab selection and page changes keep each other in step.
 * onResume tells the second page that it is visible.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.adapter.CommonPageViewAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zenbefen.android.chinablue.databinding.ActivityMedalListBinding;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

public class UserChainListActivity extends BaseActivity {
    ActivityMedalListBinding mActivityMedalListBinding;
    /**
     * Non-null once the pager is set up; onResume uses it to reach the page at index 1.
     */
    private CommonPageViewAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityMedalListBinding = DataBindingUtil.setContentView(this, R.layout.activity_medal_list);

        FinalStatusBarUtil.setColor(this, -15263954, 0);
        FinalStatusBarUtil.setDarkMode(this);
        ImageView imageView = findViewById(R.id.go_back_btn);
        imageView.setImageResource(R.mipmap.back_white);
        TextView textView = findViewById(R.id.tv_title);
        textView.setTextColor(getResources().getColor(R.color.white));
        findViewById(R.id.top_layout).setBackgroundResource(R.color.bg_medal_empty);
        imageView.setOnClickListener(v -> {
            onBackPressed();
        });
        textView.setText("");
        addFragments();
    }

    /**
     * 添加fragment信息
     */
    private void addFragments() {
        // Order fixes positions: 0 is the badge list and 1 is the user's list, and onResume casts
        // the page at index 1, so the two must not be swapped.
        ArrayList<Fragment> fragments = new ArrayList<>(2);
        ArrayList<String> titles = new ArrayList<>(2);
        fragments.add(TypesChainListFragment.newInstance());
        fragments.add(TypesMineChainListFragment.newInstance());
        titles.add("数字徽章");
        titles.add("我的");
        if (mAdapter == null) {
            mAdapter = new CommonPageViewAdapter(getSupportFragmentManager(), fragments, titles);
            mActivityMedalListBinding.vpMedal.setAdapter(mAdapter);
            mActivityMedalListBinding.vpMedal.setScroll(false);
            mActivityMedalListBinding.vpMedal.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the tab row in step when the pager changes page by any route.
                    TabLayout.Tab tabAt = mActivityMedalListBinding.tab.getTabAt(position);
                    if (tabAt != null) {
                        tabAt.select();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // Tabs are built by hand for each title, here 2. removeAllTabs runs first so a repeated
        // call doesn't duplicate them.
        int count = titles.size();
        mActivityMedalListBinding.tab.removeAllTabs();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mActivityMedalListBinding.tab.newTab();
            View tabItemView = LayoutInflater.from(UserChainListActivity.this).inflate(R.layout.digtal_medal_item_tab, null);
            TextView tv = tabItemView.findViewById(R.id.tv_tab_item);
            tv.setText(titles.get(i));
            ImageView iv = tabItemView.findViewById(R.id.iv_corner);
            // The first tab is styled as selected by hand, matching the pager's initial page 0.
            if (i == 0) {
                setTabTitleStatus(tv, iv, true);
            } else {
                setTabTitleStatus(tv, iv, false);
            }
            tab.setCustomView(tabItemView);
            // TabLayout selects the first tab added on its own, but the listener below is attached
            // only afterwards, so no callback styles it; that is why it is styled above.
            mActivityMedalListBinding.tab.addTab(tab);
        }

        mActivityMedalListBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = ((TextView) (tab.getCustomView().findViewById(R.id.tv_tab_item)));
                ImageView iv = tab.getCustomView().findViewById(R.id.iv_corner);
                setTabTitleStatus(textView, iv, true);
                // Selecting a tab moves the pager; the page callback then selects the tab that is
                // already selected, which counts as a reselection and does nothing.
                mActivityMedalListBinding.vpMedal.setCurrentItem(tab.getPosition());
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = ((TextView) (tab.getCustomView().findViewById(R.id.tv_tab_item)));
                ImageView iv = tab.getCustomView().findViewById(R.id.iv_corner);
                setTabTitleStatus(textView, iv, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * INVISIBLE rather than GONE keeps the corner image's space, so the tab layout doesn't shift
     * between states.
     */
    private void setTabTitleStatus(TextView tv, ImageView iv, boolean b) {
        if (b) {
            tv.setTextColor(Color.parseColor("#55E8F9"));
            iv.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            iv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Casts the page at index 1 to TypesMineChainListFragment, which depends on the order set
        // in addFragments; that fragment's setUserVisibleHint only calls super.
        if (mAdapter != null) {
            ((TypesMineChainListFragment) mAdapter.getItem(1)).setUserVisibleHint(true);
        }
        if (NewsApplication.getUser_info() != null) {
            String mobile = NewsApplication.getMobile();
            TextUtils.isEmpty(mobile);
        }
    }
}
