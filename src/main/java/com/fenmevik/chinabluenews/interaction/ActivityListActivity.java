/*
 * Shows a screen with two tabs, "活动" and "周历", over a ViewPager2 whose pages are fragments looked
 * up by ARouter path. The adapter and the tab labels both take their count from the tabs array.
 * TabLayoutMediator gives each tab a custom view and styles tab 0 as selected. After that, the
 * page-change callback uses mLastIndex to restyle the previously selected tab and the new one on
 * each selection. onDestroy unregisters the callback and detaches the mediator.
 */
package com.fenmevik.chinabluenews.interaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.soldemex.trafficsound.R;

public class ActivityListActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so these fields are null before that call.
     */
    @BindView(R.id.activity_activity_list_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.activity_activity_list_viewpager2)
    ViewPager2 viewPager2;

    /**
     * -1 means no page selection has been seen yet; afterwards it holds the currently styled tab.
     */
    private int mLastIndex = -1;
    /**
     * Index 0 maps to the event fragment route, and every other index maps to the week-history
     * route.
     */
    final String[] tabs = {"活动", "周历"};
    TabLayoutMediator mediator;

    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {

            // The mediator has already styled position 0 as selected, so the first selection only
            // records the index when it lands on position 0.
            if (-1 == mLastIndex) {
                mLastIndex = 0;
                if (0 == position) {
                    return;
                }
            }

            // Both views come from the custom tab view that the mediator inflated, found by id.
            CustomSkinTextView old = tabLayout.getTabAt(mLastIndex).getCustomView().findViewById(R.id.tv_tab_item1);
            ImageView iv_old = tabLayout.getTabAt(mLastIndex).getCustomView().findViewById(R.id.iv_corner1);

            selectTab(false, iv_old, old);


            CustomSkinTextView tv = tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_item1);
            ImageView iv_current = tabLayout.getTabAt(position).getCustomView().findViewById(R.id.iv_corner1);

            selectTab(true, iv_current, tv);

            // Recorded only after the restyling, so the next selection unstyles this tab.
            mLastIndex = position;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activity_list);

        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        // The back button is looked up directly rather than bound, and pressing it runs the normal
        // back handling.
        ImageView back = findViewById(R.id.go_back_btn);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        initView();
    }

    /**
     * Swiping is switched off, so the user changes pages by tapping a tab, which the mediator
     * forwards to the pager.
     */
    private void initView() {

        //填充Viewpager2
        viewPager2.setUserInputEnabled(false);
        viewPager2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), this.getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {//根据位置创建Fragment
                //通过 arouter 获取 fragment
                if (0 == position) {
                    // navigation() returns an Object, so each route has to resolve to a Fragment
                    // for this cast to work.
                    return (Fragment) ARouter.getInstance().build("/interaction/event_fragment").navigation();
                } else {
                    return (Fragment) ARouter.getInstance().build("/interaction/activity_week_history_fragment").navigation();
                }

            }

            @Override
            public int getItemCount() {
                return tabs.length;
            }
        });
        // Registered on the field so that onDestroy can unregister the same instance.
        viewPager2.registerOnPageChangeCallback(changeCallback);

        mediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            // Inflated with a null parent, because the tab attaches the view itself when it is set
            // as the custom view.
            final View v = LayoutInflater.from(this).inflate(R.layout.item_activitylist_tablayout, null);
            CustomSkinTextView tv = v.findViewById(R.id.tv_tab_item1);
            tv.setText(tabs[position]);
            ImageView iv = v.findViewById(R.id.iv_corner1);
            tab.setCustomView(v);

            // Matches the pager's starting page 0, which the change callback deliberately leaves
            // unstyled on its first call.
            boolean flag = (position == 0) ? true : false;
            selectTab(flag, iv, tv);
        });
        mediator.attach();
        //  只有调用attach() 才会生效
    }

    /**
     * When true, the text becomes 17 with the medium typeface and theme colour, and the corner
     * image is shown. When false, it becomes 15 with the regular typeface, and the image turns
     * INVISIBLE, which keeps its layout space so the tab size does not shift.
     */
    private void selectTab(boolean flag, ImageView iv, CustomSkinTextView tv) {
        if (flag) {
            tv.setTextSize(17);
            tv.setTypeface(OverallConfig.getInstance().getMedium());
            tv.setSkinTextColorResource(R.color.theme_first_textcolor_with_c9cacc);
            iv.setVisibility(View.VISIBLE);
        } else {
            tv.setTextSize(15);
            tv.setTypeface(OverallConfig.getInstance().getRegular());
            tv.setSkinTextColorResource(R.color.theme_3B434E_with_8d8e8f);
            iv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover an activity destroyed before initView set these up.
        if (null != viewPager2) {
            viewPager2.unregisterOnPageChangeCallback(changeCallback);
        }
        if (null != mediator) mediator.detach();

    }
}
