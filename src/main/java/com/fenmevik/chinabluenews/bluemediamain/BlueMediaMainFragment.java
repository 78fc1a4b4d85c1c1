/*
 * Hosts a three-page pager under a custom tab strip. bindData finds the views, builds the three
 * BlueMediaFragment pages through ARouter, each given a different "source" string, and wires each
 * tab item to jump to its page and then restyle the strip through setStatus. initView injects the
 * @Autowired fields before it reads mMarginToTop to offset the inflated root.
 */
package com.fenmevik.chinabluenews.bluemediamain;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager2;
import com.fenmevik.chinabluenews.bluemediamain.bluemedia.BlueMediaFragment;
import com.fenmevik.chinabluenews.bluemediamain.map.NewsFragmentHeightManager;
import com.fenmevik.chinabluenews.oldstruct.adapter.CommonPageViewAdapter;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

import skin.support.widget.SkinCompatImageView;

public class BlueMediaMainFragment extends BaseFragment {
    private ViewGroup tabView;
    private NoScrollViewPager2 viewPager;
    CommonPageViewAdapter pageViewAdapter;
    /**
     * Holds the pager pages in tab order. initFragment fills it only while it is empty, so the
     * same three fragments are reused if bindData runs again.
     */
    ArrayList<Fragment> fragments = new ArrayList(3);
    private View leftItemView;
    private View middleItemView;
    private View rightItemView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void bindData() {
        tabView = (ViewGroup) findViewById(R.id.tablId);
        viewPager = (NoScrollViewPager2) findViewById(R.id.blue_media_main_fragment_vpId);
        initFragment();
        leftItemView = findViewById(R.id.tv_map_item);
        middleItemView = findViewById(R.id.tv_channel_number_item);
        rightItemView = findViewById(R.id.tv_plus_item);
        // Each tab handler ignores a tap on the page that is already showing, so setStatus runs
        // only on a real change. Passing false switches pages without a scroll animation.
        leftItemView.setOnClickListener(v -> {
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0,false);
                setStatus();
            }
        });
        middleItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1,false);
                    setStatus();
                }
            }
        });
        rightItemView.setOnClickListener(v -> {
            if (viewPager.getCurrentItem() != 2) {
                viewPager.setCurrentItem(2,false);
                setStatus();
            }
        });
        Utils.setGrayModel(tabView);// 置灰

    }

    /**
     * Restyles every tab from the pager's current page, matching child index i of tabView to page
     * i. The selected tab gets the FzCu typeface and selected colour and the others get FzBiao and
     * the theme colour. Each child must be a ViewGroup with the icon at index 0 and the
     * CustomSkinTextView at index 1. Any exception ends the loop quietly and leaves the remaining
     * tabs as they were.
     */
    private void setStatus() {
        try {
            for (int i = 0; i < tabView.getChildCount(); i++) {
                boolean select = viewPager.getCurrentItem() == i;
                ViewGroup view = (ViewGroup) tabView.getChildAt(i);
                CustomSkinTextView tvName = (CustomSkinTextView) view.getChildAt(1);
                tvName.setTypeface(select ? OverallConfig.getInstance().getFzCu() : OverallConfig.getInstance().getFzBiao());
                tvName.setSkinTextColorResource(select ? R.color.blue_media_color_tab_selected : R.color.theme_3b434e_with_8d8e8f);
                // The text size is set to 14dp on every pass, whether the tab is selected or not.
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

                SkinCompatImageView icon = (SkinCompatImageView) view.getChildAt(0);
                // Only indices 0 to 2 have icon pairs, so any further child would get text styling
                // only.
                switch (i) {
                    case 0:
                        icon.setImageResource(select ? R.mipmap.img_bluemedia_location_check : R.mipmap.img_bluemedia_location_uncheck);
                        break;
                    case 1:
                        icon.setImageResource(select ? R.mipmap.channel_number_check : R.mipmap.channel_number_uncheck);
                        break;
                    case 2:
                        icon.setImageResource(select ? R.mipmap.img_government_location : R.mipmap.img_government_location_uncheck);
                        break;
                }
            }
        } catch (Exception e) {
        }

    }
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to happen before the next lines, because mMarginToTop is only filled by
        // it.
        ARouter.getInstance().inject(this);
        View rootView = inflater.inflate(getLayoutId(), container,  false);
        NewsFragmentHeightManager.marginToTopRoot(rootView,mMarginToTop);
        return rootView;

    }

    private void initFragment() {
        if (fragments.size() == 0) {

            // Page order must match the click handlers: index 0 is LAN_MEI_HAO (left item), 1 is
            // PIN_DAO_HAO (middle) and 2 is ZHENG_WU_HAO (right).
            for (int i = 0; i < 3; i++) {
                String source;
                if (i == 0) {
                    source = "LAN_MEI_HAO";
                } else if (i == 1) {
                    source = "PIN_DAO_HAO";
                } else {
                    source = "ZHENG_WU_HAO";
                }
                // The cast assumes this route yields a BlueMediaFragment and not null.
                BlueMediaFragment fragment = (BlueMediaFragment) ARouter.getInstance().build("/bluemedia/blue_media__fragment")
                        .withString("source",source)
                        .navigation();
                fragments.add(fragment);
            }
        }
        // A new adapter is built on every call, even when the existing fragment list is reused.
        pageViewAdapter = new CommonPageViewAdapter(getChildFragmentManager(), fragments, null);
        // With three pages, a limit of 3 reaches both other pages from whichever page is current.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pageViewAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint is forwarded to the child only while page 0 is current. The size
        // check keeps the index inside the list.
        if (viewPager != null && fragments != null && fragments.size() > viewPager.getCurrentItem() && viewPager.getCurrentItem() == 0) {
            fragments.get(viewPager.getCurrentItem()).setUserVisibleHint(isVisibleToUser);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.blue_media_main_fragment;
    }

    /**
     * The three fields below are filled by ARouter.inject in initView from the route parameters
     * with these keys.
     */
    @Autowired(name = "navigation_id")
    public String mNavigationId;

    @Autowired(name = "source")
    public String mSource;

    @Autowired(name = "margin_to_top")
    public int mMarginToTop;
}
