/*
 * Shows a short-video screen with a tab strip and a ViewPager that are kept in step with each
 * other. The tab list always holds an "all" tab and adds a "subscribe" tab when the app config
 * allows subscriptions. Tabs are built with custom views before the listeners are attached, then
 * page changes select tabs and tab selections switch pages and restyle every tab. Visibility and
 * refresh-state changes are passed down to the current page when it is a
 * BlueMediaSubscribeFragment.
 */
package com.fenmevik.chinabluenews.shortvideo;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.algorithm_api.NewsNavigation;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.oldstruct.adapter.NewsNavigationAdapter;
import com.fenmevik.chinabluenews.oldstruct.view.BlueMediaSubscribeFragment;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.zenbefen.android.chinablue.databinding.FragmentAllSubscribeBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class AllAndSubscribeFragment extends BaseFragment {
    /**
     * Tab models shared by the tab strip and the adapter; tab index i corresponds to page i.
     */
    List<NewsNavigation.DataBean.NewsNodesBean> list = new ArrayList<>();
    FragmentAllSubscribeBinding binding;
    NewsNavigationAdapter adapter;
    OnAllAndSubscribeCallBack mAllAndSubscribeCallBack;
    /**
     * Latest refresh state from the parent; the subscribe page is shown as visible only while this
     * is TwoLevel.
     */
    RefreshState mNewState = RefreshState.None;

    /**
     * No assignment to this appears here, so it stays false and the all tab is built with "0"
     * unless it is set before loadView runs.
     */
    boolean isNeedUserInfo;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadView must run first because initListener attaches listeners to the tab strip and
        // pager that loadView has set up.
        loadView();
        initListener();

    }

    private void loadView() {
        // Cleared so that a repeated call rebuilds the tabs without duplicates.
        list.clear();
        NewsNavigation.DataBean.NewsNodesBean allBean = new NewsNavigation.DataBean.NewsNodesBean();
        allBean.setIsColorful("");
        allBean.setTitle("全部");
        allBean.setId("custom_nav_all_short_video");
        allBean.setNavId("custom_nav_all_short_video");
        allBean.setUrl("/api/getBlueVideo?isColorful=1");
        allBean.setCategoryType("9");
        allBean.setIsNeedUserInfo(isNeedUserInfo ? "1" : "0");
        list.add(allBean);

        // Without app config only the all tab is shown; with config, getData() and getOnOrOff()
        // are dereferenced with no null checks.
        if (NewsApplication.getAppConfig() != null) {
            boolean subscribeIsOn = NewsApplication.getAppConfig().getData().getOnOrOff().blueVideoCanSub();
            if (subscribeIsOn) {
                NewsNavigation.DataBean.NewsNodesBean subscribeBean = new NewsNavigation.DataBean.NewsNodesBean();
                subscribeBean.setTitle("订阅");
                subscribeBean.setId("666_customId");
                subscribeBean.setCategoryType("14");
                list.add(subscribeBean);
            }
        }
        // Runs while the adapter is still null, so currentItem stays 0 and the first tab is marked
        // selected.
        refreshTabLayout();
        adapter = new NewsNavigationAdapter("AllAndSubscribeFragment", getChildFragmentManager(), list);
        binding.viewpager.setAdapter(adapter);
        Utils.setGrayModel(binding.tabLayout);
    }

    public void refreshTabLayout() {
        try {
            int size = list.size();
            // Rebuilds the tabs from scratch, so refreshTabLayout can be called again after the
            // list changes.
            binding.tabLayout.removeAllTabs();
            for (int i = 0; i < size; i++) {
                TabLayout.Tab tab = binding.tabLayout.newTab();
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_blue_video_tablayout, null);
                CustomSkinTextView textView = view.findViewById(R.id.tv_tab_item);
                textView.setText(list.get(i).getTitle());
                ImageView iv_corner = view.findViewById(R.id.iv_corner);
                int currentItem = 0;
                // The pager position is trusted only once an adapter exists; before that, position
                // 0 is assumed.
                if (binding.viewpager != null && adapter != null) {
                    currentItem = binding.viewpager.getCurrentItem();
                }
                boolean isSelectItem = i == currentItem;
                setTabTitleStatus(textView, iv_corner, isSelectItem);
                tab.setCustomView(view);
                // Adding a tab as selected here fires onTabSelected only if the listener from
                // initListener is already attached, which is not the case during the first
                // loadView.
                binding.tabLayout.addTab(tab, i, isSelectItem);

            }
        } catch (Exception e) {
        }
    }

    private void initListener() {
        binding.goBack.setOnClickListener(v -> {
            if (mAllAndSubscribeCallBack != null)
                mAllAndSubscribeCallBack.onClickGoBack(v);
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab runs onTabSelected, whose setCurrentItem targets the page
                // already shown.
                TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
                if (tab != null)
                    tab.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Skips tabs without a custom view; the loop below still assumes every tab has
                // one, which holds for tabs built by refreshTabLayout.
                if (tab == null || tab.getCustomView() == null)
                    return;
                // false switches pages without a scroll animation.
                binding.viewpager.setCurrentItem(tab.getPosition(), false);
                int tabCount = binding.tabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    CustomSkinTextView tabTitle = binding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_item);
                    ImageView iv_corner = binding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv_corner);
                    setTabTitleStatus(tabTitle, iv_corner, tab.getPosition() == i);
                }
                // Returning to the all tab while picture-in-picture is active asks the floating
                // player to pause through the event bus.
                if (tab.getPosition() == 0 && AppPlayerManager.isInPictureInPictureMode) {
                    //小窗模式下回到全部，暂停视频
                    LiveEventBus.get("PictureInPictureActions").post("pause");
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Both states use the same size and colour; only the typeface and the corner marker's
     * visibility tell them apart.
     */
    private void setTabTitleStatus(CustomSkinTextView tabTitle, ImageView iv_corner, boolean isSelect) {
        if (isSelect) {
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tabTitle.setSkinTextColorResource(R.color.theme_first_textcolor_with_c9cacc);
            tabTitle.setTypeface(OverallConfig.getInstance().getMedium());
            iv_corner.setVisibility(View.VISIBLE);
        } else {
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tabTitle.setSkinTextColorResource(R.color.theme_first_textcolor_with_c9cacc);
            tabTitle.setTypeface(OverallConfig.getInstance().getRegular());
            iv_corner.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnAllAndSubscribeCallBack(OnAllAndSubscribeCallBack allAndSubscribeCallBack) {
        this.mAllAndSubscribeCallBack = allAndSubscribeCallBack;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            BlueMediaSubscribeFragment currentBlueMediaSubscribeFragment = getCurrentBlueMediaSubscribeFragment();
            if (isVisibleToUser) {
                // Showing the fragment forwards visibility to the subscribe page only in the
                // TwoLevel refresh state, but hiding always forwards false.
                if (mNewState == RefreshState.TwoLevel && currentBlueMediaSubscribeFragment != null) {
                    currentBlueMediaSubscribeFragment.setUserVisibleHint(true);
                }
            } else {
                if (currentBlueMediaSubscribeFragment != null)
                    currentBlueMediaSubscribeFragment.setUserVisibleHint(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stores the new state first, so that the setUserVisibleHint call below sees TwoLevel.
     */
    public void changeRefreshState(RefreshState oldState, RefreshState newState) {
        mNewState = newState;
        BlueMediaSubscribeFragment currentBlueMediaSubscribeFragment = getCurrentBlueMediaSubscribeFragment();
        if (currentBlueMediaSubscribeFragment != null && currentBlueMediaSubscribeFragment.isAdded()
                && mNewState == RefreshState.TwoLevel) {
            // This also calls the fragment's own super.setUserVisibleHint(true), whatever its
            // actual visibility.
            setUserVisibleHint(true);

        }

    }

    public BlueMediaSubscribeFragment getCurrentBlueMediaSubscribeFragment() {
        try {
            if (getContext() == null)
                return null;
            // A null adapter or an unregistered position throws or yields null, and both lead to a
            // null return.
            Fragment subscribeFragment = adapter.getRegisteredFragment(binding.viewpager.getCurrentItem());
            // Returns the current page only when it is an added, attached
            // BlueMediaSubscribeFragment, so callers need only a null check.
            if (subscribeFragment != null && subscribeFragment.isAdded() && subscribeFragment.getContext() != null
                    && subscribeFragment instanceof BlueMediaSubscribeFragment)
                return (BlueMediaSubscribeFragment) subscribeFragment;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void bindData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_subscribe;
    }
}
