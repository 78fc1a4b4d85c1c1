/*
 * Hosts a tabbed video section. Once its view is created it requests navigation nodes, builds one
 * custom tab for each node, and builds a pager adapter over the same list. Tab and page selection
 * are kept in step in both directions. Nodes whose category type is "11" set shortVideoIndex,
 * which drives tab colours, the starting page and isShortVideoIndex. The loading layout moves
 * between loading, content, empty and error states around the request, and retry runs the request
 * again. Visibility hints are passed to the current child page, and showing the first page during
 * picture-in-picture posts a pause action.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.algorithm_api.NewsNavigation;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.NewsNavigationAdapter;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.shortvideo.ShortVideoTxPlayerFragment;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.List;

import skin.support.widget.SkinCompatSupportable;

import top.onecity.lxh.baselibrary.utils.StatusBarUtils;

@SuppressWarnings("ConstantConditions")
public class BlueVideoFragment extends BaseFragment implements SkinCompatSupportable {

    @BindView(R.id.rootId)
    View rootView;
    @BindView(R.id.fragment_blue_video_viewpagerId)
    NoScrollViewPager viewPager;
    @BindView(R.id.fragment_blue_video_tablayoutId)
    TabLayout tabLayout;
    @BindView(R.id.fragment_blue_video_loadinglayoutId)
    LoadingLayout loadingLayout;
    /**
     * Created only by loadView after menu data arrives, so it is null until then; each method that
     * reads it checks for null first.
     */
    NewsNavigationAdapter adapter;
    /**
     * Position of the last node with category type "11" found by loadView. It stays 0 when none
     * matches, so position 0 is then treated as the short-video tab.
     */
    int shortVideoIndex;

    /**
     * Scans the adapter's node list for category type "11" and returns the first such page whose
     * registered fragment is a ShortVideoTxPlayerFragment. Returns null before data loads or when
     * no matching registered fragment exists.
     */
    public ShortVideoTxPlayerFragment getShortVideoTxPlayerFragment() {
        if (adapter != null && adapter.getData() != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (TextUtils.equals("11", adapter.getData().get(i).getCategoryType())) {
                    if (adapter.getRegisteredFragment(i) != null && adapter.getRegisteredFragment(i) instanceof ShortVideoTxPlayerFragment) {
                        return (ShortVideoTxPlayerFragment) adapter.getRegisteredFragment(i);
                    }
                }
            }
        }
        return null;
    }

    public static BlueVideoFragment newInstance() {
        BlueVideoFragment fragment = new BlueVideoFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blue_video;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before everything below, because the listeners, loading layout and
        // pager all use injected fields.
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);

        setFinalStatusBarColor();
        initListener();
        loadingLayout.setEmptyImage(R.mipmap.theme_error_default);
        loadingLayout.setErrorImage(R.mipmap.blue_no_network);
        // Retry sends the same menu request again, which first shows the loading state again.
        loadingLayout.setOnRetryClickListener(v -> requestMenuData());
        requestMenuData();
        viewPager.setScroll(true);
    }

    @Override
    public void bindData() {

    }

    /**
     * Selected means 18sp text, medium typeface and a visible corner icon. Unselected means 16sp
     * text, regular typeface and a corner icon that is invisible but still takes space.
     * isShortVideo forces white text in both states; otherwise theme colour resources are used.
     */
    private void setTabTitleStatus(CustomSkinTextView skinTextView, ImageView iv_corner, boolean isSelected, boolean isShortVideo) {
        if (isSelected) {
            skinTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            skinTextView.setSkinTextColorResource(isShortVideo ? com.rich.oauth.R.color.white : R.color.theme_191f25_with_white);
            skinTextView.setTypeface(OverallConfig.getInstance().getMedium());
            iv_corner.setVisibility(View.VISIBLE);
        } else {
            skinTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            skinTextView.setSkinTextColorResource(isShortVideo ? com.rich.oauth.R.color.white : R.color.theme_3B434E_with_8d8e8f);
            skinTextView.setTypeface(OverallConfig.getInstance().getRegular());
            iv_corner.setVisibility(View.INVISIBLE);
        }
    }

    private void requestMenuData() {
        loadingLayout.showLoading();
        CztvHttpRequest.getNewBlueVideo(new JsonCallback<NewsNavigation>() {
            @Override
            public void onSuccess(Response<NewsNavigation> response) {
                // The callback can arrive after the fragment has left its activity, so it returns
                // before touching any views.
                if (getActivity() == null || isDetached() || getContext() == null) {
                    return;
                }
                // Only a body whose status is "0" counts as success. A null response, a null body
                // or any other status shows the empty state, not the error state.
                if (response != null && response.body() != null && "0".equals(response.body().getStatus())) {
                    loadingLayout.showContent();
                    loadView(response.body());
                } else {
                    loadingLayout.showEmpty();
                }
            }

            @Override
            public void onError(Response<NewsNavigation> response) {
                if (getActivity() == null || isDetached() || getContext() == null) {
                    return;
                }
                loadingLayout.showError();
            }
        });
    }

    private void loadView(NewsNavigation newsNavigation) {
        List<NewsNavigation.DataBean.NewsNodesBean> newsNodesBeans = newsNavigation.getData().getNewsNodes();

        // When the app config enables it, an extra node built here with category type "14" is
        // appended to the response list, so it gets both a tab and a pager page.
        boolean isCanSub = NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData().getOnOrOff().blueVideoCanSub();
        if (isCanSub) {
            NewsNavigation.DataBean.NewsNodesBean subBean = new NewsNavigation.DataBean.NewsNodesBean();
            subBean.setTitle("订阅");
            subBean.setId("666_customId");
            subBean.setCategoryType("14");
            newsNodesBeans.add(subBean);
        }

        int size = newsNodesBeans.size();
        for (int i = 0; i < size; i++) {
            TabLayout.Tab newTab = tabLayout.newTab();
            View tabItemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_blue_video_tablayout, null);
            CustomSkinTextView skinTextView = tabItemView.findViewById(R.id.tv_tab_item);
            skinTextView.setText(newsNodesBeans.get(i).getTitle());
            ImageView iv_corner = tabItemView.findViewById(R.id.iv_corner);

            // Example: for categories "1", "11", "5", shortVideoIndex becomes 1 and only the
            // second tab starts in the selected style.
            if (TextUtils.equals("11", newsNodesBeans.get(i).getCategoryType())) {
                shortVideoIndex = i;
                setTabTitleStatus(skinTextView, iv_corner, true, true);
            } else {
                setTabTitleStatus(skinTextView, iv_corner, false, true);
            }

            newTab.setCustomView(tabItemView);
            tabLayout.addTab(newTab);
        }

        // Top offset passed to the adapter: status bar height plus 44dp in pixels. For example, a
        // 72px status bar at 3x density gives 72 + 132 = 204px.
        int offset = StatusBarUtils.getStatusBarHeight(getActivity()) + DisplayUtil.dip2px(viewPager.getContext(), 44);
        adapter = new NewsNavigationAdapter("BlueVideoFragment", getChildFragmentManager(), newsNodesBeans, offset, null);
        viewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so fragments for nearby
        // tabs stay registered.
        viewPager.setOffscreenPageLimit(4);
        // Index 0 needs no call because the pager starts there. A move triggers onPageSelected,
        // which selects the matching tab.
        if (shortVideoIndex > 0) {
            viewPager.setCurrentItem(shortVideoIndex);
        }
        Utils.setGrayModel(tabLayout);
    }

    /**
     * Applies the "video" status bar theme only while the fragment is attached and marked visible
     * to the user. It is called on view creation, on each page change and when the fragment
     * becomes visible.
     */
    private void setFinalStatusBarColor() {
        if (getActivity() == null || isDetached()) {
            return;
        }
        if (getUserVisibleHint()) {
            ThemeManager.getInstance().setStatusBarForMain(getActivity(), "video", this);
        }
    }

    /**
     * True when the pager shows the stored short-video position; false before the view is bound.
     */
    public boolean isShortVideoIndex() {
        return viewPager != null && viewPager.getCurrentItem() == shortVideoIndex;
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setFinalStatusBarColor();

                if (adapter != null && adapter.getData() != null
                        && (adapter.getData().size() > position)
                        && adapter.getData().get(position).getCategoryType().equals("11")) {
                    rootView.setBackgroundResource(com.rich.oauth.R.color.black);
                } else {
                    rootView.setBackgroundResource(R.color.theme_ffffff_with_black);
                }

                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) return;

                // Tab taps drive the pager without animation, mirroring onPageSelected above.
                viewPager.setCurrentItem(tab.getPosition(), false);

                // Restyles every tab so that only the chosen one gets the selected look. All tabs
                // get white text when the chosen position equals shortVideoIndex.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    CustomSkinTextView skinTextView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_item);
                    ImageView iv_corner = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv_corner);
                    setTabTitleStatus(skinTextView, iv_corner, tab.getPosition() == i, tab.getPosition() == shortVideoIndex);
                }

                // Switching to the first tab while the player is in picture-in-picture posts a
                // "pause" action on the event bus.
                if (tab.getPosition() == 0 && AppPlayerManager.isInPictureInPictureMode) {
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
     * Passes the visibility hint to the current page's registered fragment. When the fragment
     * becomes visible on page 0 during picture-in-picture, it also posts a pause.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setFinalStatusBarColor();
        }
        //此处判空是因为还没调用onViewCreated（）就调用了该Fragment的setUserVisibleHint
        if (adapter != null && adapter.getCount() > viewPager.getCurrentItem() && adapter.getRegisteredFragment(viewPager.getCurrentItem()) != null) {
            Fragment fragment = adapter.getRegisteredFragment(viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.setUserVisibleHint(isVisibleToUser);
            }

            if (isVisibleToUser && viewPager.getCurrentItem() == 0 && AppPlayerManager.isInPictureInPictureMode) {
                LiveEventBus.get("PictureInPictureActions").post("pause");
            }
        }
    }

    @Override
    public void applySkin() {

    }

    /**
     * The string argument is ignored; the call only selects the first tab.
     */
    public void startBlueVideoAutoSelect(String s) {
        executeTablayoutSelect();
    }

    /**
     * Selects the first tab only when this fragment is visible and both the adapter and the tabs
     * exist. onTabSelected then moves the pager and restyles the tabs.
     */
    public void executeTablayoutSelect() {
        if (getUserVisibleHint() && adapter != null && adapter.getCount() > 0 && tabLayout != null && tabLayout.getTabCount() > 0 && tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).select();
        }
    }


}
