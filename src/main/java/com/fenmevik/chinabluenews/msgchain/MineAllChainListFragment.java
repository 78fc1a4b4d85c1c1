/*
 * Shows the list returned by getCreditList as a tab pager. The first page holds every item, and
 * each further page holds the items that carry one category tag value in their extra JSON.
 * bindData either shows a list already held or, when user info exists, starts a page-1 request. A
 * successful reply is stored in mDataList and handed to addFragments. addFragments groups the
 * items by tag value, builds a MineChainListFragment for each group, and wires a ViewPager2 and a
 * TabLayout whose selection state is mirrored in both directions. The loading layout switches
 * between content, empty and error as each request ends.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.msgchain.bean.ChainListBean;
import com.fenmevik.chinabluenews.msgchain.data.ChainInfoModel;
import com.fenmevik.chinabluenews.oldstruct.adapter.CommonPageViewAdapter;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenbefen.android.chinablue.databinding.FragmentMineAllMedalListBinding;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.LogUtils;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineAllChainListFragment extends BaseFragment {

    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;
    @BindView(R.id.empty_view)
    public RelativeLayout mLoadingLayoutEmptyView;
    /**
     * Data-binding handle for the pager, tab strip and list view, set in initView; each new view
     * replaces it.
     */
    private FragmentMineAllMedalListBinding mFragmentMineTypesMedalListBinding;
    /**
     * Page number sent with the request; getData sets it back to 1 before each fetch.
     */
    private int page = 1;
    ChainInfoModel mChainInfoModel;
    /**
     * Last non-empty response. addFragments swaps its data list once per tab and then restores the
     * full list, so between calls it always holds every item.
     */
    private ChainListBean mDataList;
    /**
     * Serves here as a flag: null means the next addFragments call must give the pager an adapter
     * and a page callback. bindData nulls it when a new view's pager has no adapter.
     */
    private CommonPageViewAdapter mAdapter;
    /**
     * Context kept from onAttach and used to inflate the custom tab views.
     */
    private Context mContext;

    public MineAllChainListFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments; the fragment loads its own data through bindData.
     */
    public static MineAllChainListFragment newInstance() {
        return new MineAllChainListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void bindData() {
        LogUtils.d("bindData start");
        // A held non-empty list is shown again, and the tabs are rebuilt from it when the pager of
        // a new view has no adapter yet. Otherwise a fetch runs only while user info exists; with
        // no user the loading layout is left as it is.
        if (mDataList != null && mDataList.getData().size() > 0) {
            if (mFragmentMineTypesMedalListBinding.mineVpMedal.getAdapter() == null) {
                mAdapter = null;
                addFragments();
            }
            mLoadingLayout.showContent();
        } else {
            if (NewsApplication.getUser_info() != null) {
                getData();
            }
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The same root view is bound twice: data binding supplies the pager, tabs and list view,
        // and ButterKnife supplies the loading layout and empty view. Dropping either bind leaves
        // those fields null.
        mFragmentMineTypesMedalListBinding = DataBindingUtil.bind(view);
        ButterKnife.bind(this, view);
        // Retry runs bindData again. That call redisplays a held list or fetches anew.
        mLoadingLayout.setOnRetryClickListener(v -> bindData());
        mLoadingLayoutEmptyView.setBackgroundColor(getResources().getColor(com.crtg.emojikeyboard.R.color.trans));
        mLoadingLayout.setEmptyImage(R.mipmap.tip_no_medal);
        // Refresh and load-more gestures are turned off on this view, so data only arrives through
        // bindData.
        mFragmentMineTypesMedalListBinding.mainActRecyclerview.setEnableLoadMore(false);
        mFragmentMineTypesMedalListBinding.mainActRecyclerview.setEnableRefresh(false);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_all_medal_list;
    }


    private void loadData() {
        CztvHttpRequest.getCreditList(String.valueOf(page), new JsonCallback<ChainListBean>() {
            @Override
            public void onSuccess(Response<ChainListBean> response) {
                // The reply can arrive after the fragment has lost its host. Returning here keeps
                // the callback from touching views or resources that are no longer attached.
                if (getContext() == null || isDetached()) {
                    return;
                }
                if (response == null) return;
                // The layout is switched to content first; setList switches it back to empty if
                // the body has no items.
                if (page == 1) {
                    mLoadingLayout.showContent();
                    setList(response.body());
                } else {
                    if (response.body() != null) {
                        if (response.body().getData() != null) {
                            addMore(response.body());
                        } else {
                            ToastUtils.show("已加载全部内容", mLoadingLayout.getContext());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<ChainListBean> response) {
                super.onError(response);
                if (getContext() == null || isDetached()) {
                    return;
                }
                // No connection shows the no-network error image with a toast. Any other failure
                // ends in the empty state.
                if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                    mLoadingLayout.setErrorImage(R.mipmap.no_network);
                    mLoadingLayout.showError();
                    ToastUtils.noConnectToast(NewsApplication.getAppContext());
                } else {
                    mLoadingLayout.showEmpty();
                }
            }
        });

    }

    private void addMore(ChainListBean item) {

        // A later page with no items only tells the user that everything is loaded.
        if (item.getData().size() == 0) {
            ToastUtils.show("已加载全部内容", mLoadingLayout.getContext());
        }
    }

    private void setList(ChainListBean list) {
        // A null body, null data and an empty list all end in the empty state and leave mDataList
        // untouched, so a list held from an earlier reply survives.
        if (list == null || list.getData() == null || list.getData().size() == 0) {
            mLoadingLayout.showEmpty();
            return;
        }
        // Stored before addFragments, which reads the items from this field.
        mDataList = list;
        addFragments();


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 点击勋章列表
     */
    public void onItemClick(View view, int position,  ChainListBean.DataDTO itemBean) {
        // Opens the detail route with the item's id and needUser set to true, using the clicked
        // view's context.
        ARouter.getInstance().build("/interaction/chain_detail__activity").withString("id", itemBean.getId()).withBoolean("needUser", true).navigation(view.getContext());

    }

    private void getData() {
        // A detached fragment starts no request.
        if (isDetached()) {
            return;
        }
        page = 1;
        loadData();
    }

    // 动态添加tab fragment
    private void addFragments() {
        if (mDataList.getData().size() == 0) {
            return;
        }
        List<Fragment> fragmentList = new ArrayList<>();
        List<CategoryTags> categoryTagsList = new ArrayList<>();
        // itemMap groups items by tag value. categoryTagsList keeps the first tag object seen for
        // each value, in first-seen order, and that order decides the tab order because a HashMap
        // keeps none.
        Map<String, List<ChainListBean.DataDTO>> itemMap = new HashMap<>();
        if (mDataList.getData().size() == 0) {
            mLoadingLayout.showEmpty();
            return;
        }
        List<ChainListBean.DataDTO> allItems = mDataList.getData();
        for (ChainListBean.DataDTO item : mDataList.getData()) {
            // Items with no extra, or with no category_tags array, appear only in the first tab.
            if (TextUtils.isEmpty(item.getExtra())) {
                continue;
            }
            JSONObject extra = JSON.parseObject(item.getExtra());
            JSONArray category_tags = extra.getJSONArray("category_tags");
            if (category_tags == null) {
                continue;
            }
            int size = category_tags.size();
            // Example: item A tagged [x, y] and item B tagged [y] give itemMap {x:[A], y:[A,B]}
            // and tabs x then y. An item that lists the same value twice is added to that group
            // twice.
            for (int i = 0; i < size; i++) {
                CategoryTags categoryTags = category_tags.getObject(i, CategoryTags.class);
                String value = categoryTags.getValue();
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                if (itemMap.containsKey(value)) {
                    itemMap.get(value).add(item);
                } else {
                    List<ChainListBean.DataDTO> items = new ArrayList<>();
                    items.add(item);
                    itemMap.put(value, items);
                    categoryTagsList.add(categoryTags);
                }
            }
        }

        MineChainListFragment allFragment = MineChainListFragment.newInstance();
        allFragment.setList(mDataList);
        // Index 0 matches the first title added below, so the full list sits under the first tab.
        fragmentList.add(0, allFragment);
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("所有");
        for (int i = 0; i < categoryTagsList.size(); i++) {
            MineChainListFragment categoryFragment = MineChainListFragment.newInstance();
            List<ChainListBean.DataDTO> currItems = itemMap.get(categoryTagsList.get(i).getValue());
            // The same bean is reused for each tab. After the loop mDataList's data is set back to
            // the full list.
            mDataList.setData(currItems);
            // MineChainListFragment.setList keeps only the data list reference. Each tab therefore
            // keeps its own group list even after mDataList is restored.
            categoryFragment.setList(mDataList);
            fragmentList.add(categoryFragment);
            tabTitles.add(categoryTagsList.get(i).getValue());
        }
        mDataList.setData(allItems);
        // The pager adapter and page callback are set up only on the first build for a view. The
        // adapter reads the fragmentList of that call, while the tabs below are rebuilt on every call.
        if (mAdapter == null) {
            mAdapter = new CommonPageViewAdapter(getChildFragmentManager(), fragmentList, tabTitles);
            // createFragment returns the instances built in this call rather than new ones, so the
            // pager shows the fragments that already hold their lists.
            mFragmentMineTypesMedalListBinding.mineVpMedal.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    return fragmentList.get(position);
                }

                @Override
                public int getItemCount() {
                    return fragmentList.size();
                }
            });
            // Swiping the pager selects the matching tab, which runs the tab listener's
            // highlighting.
            mFragmentMineTypesMedalListBinding.mineVpMedal.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    TabLayout.Tab tabAt = mFragmentMineTypesMedalListBinding.mineTab.getTabAt(position);
                    if (tabAt != null) {
                        tabAt.select();
                    }
                }
            });
        }

        // Old tabs are cleared before the mediator fills the strip with one tab per pager item.
        mFragmentMineTypesMedalListBinding.mineTab.removeAllTabs();
        // Each tab gets a custom view titled from tabTitles, and only position 0 starts
        // highlighted. The listener below depends on these custom views, because it dereferences
        // getCustomView without a null check.
        new TabLayoutMediator(mFragmentMineTypesMedalListBinding.mineTab, mFragmentMineTypesMedalListBinding.mineVpMedal, (tab, position) -> {
            View mSmileyView = LayoutInflater.from(mContext).inflate(R.layout.item_medal_tablayout, null);
            TextView textView = mSmileyView.findViewById(R.id.tv_tab_item1);
            textView.setText(tabTitles.get(position));
            ImageView iv_cornor = mSmileyView.findViewById(R.id.iv_corner1);
            //切换TabLayout,设置点击item的样式改变
            if (position == 0) {
                setTabTitleStatus(textView, iv_cornor, true);
            } else {
                setTabTitleStatus(textView, iv_cornor, false);
            }
            tab.setCustomView(mSmileyView);
        }).attach();
        mFragmentMineTypesMedalListBinding.mineTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //获取tab的自定义view
                View view = tab.getCustomView();
                TextView tv_smiley_category = view.findViewById(R.id.tv_tab_item1);
                ImageView iv_cornor = view.findViewById(R.id.iv_corner1);
                setTabTitleStatus(tv_smiley_category, iv_cornor, true);
                // setCurrentItem can fire onPageSelected, which selects this same tab again. That
                // call lands in the empty onTabReselected, so the two listeners do not loop.
                mFragmentMineTypesMedalListBinding.mineVpMedal.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //获取tab的自定义view
                View view = tab.getCustomView();
                TextView tv_smiley_category = view.findViewById(R.id.tv_tab_item1);
                ImageView iv_cornor = view.findViewById(R.id.iv_corner1);
                setTabTitleStatus(tv_smiley_category, iv_cornor, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * true highlights the title colour and shows the corner image. false sets white text and
     * INVISIBLE, which keeps the image's space so the tab width does not shift.
     */
    private void setTabTitleStatus(TextView tv, ImageView img, boolean status) {
        if (status) {
            tv.setTextColor(Color.parseColor("#55E8F9"));
            img.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            img.setVisibility(View.INVISIBLE);
        }


    }

}
