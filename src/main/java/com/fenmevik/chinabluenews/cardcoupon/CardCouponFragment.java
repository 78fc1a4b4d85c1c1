/*
 * Shows the user's coupons under three tabs, each backed by its own MyCardListFragment in
 * layFrame. Tab index i always maps to mFragments entry i. Selecting a tab hides the previous list
 * and adds or shows the chosen one, tracked through mPageIndex and mLastIndex, and recolours both
 * tab headers. Returning to the screen refreshes the visible list. Whenever a list auto-refreshes,
 * the coupon counts are requested and appended to the tab titles.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.base.AppBaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

public class CardCouponFragment extends AppBaseFragment {

    /**
     * Filled by CardCouponFragment_ViewBinding during onCreateView; it is null before that and
     * after unbind.
     */
    @BindView(R.id.tab)
    TabLayout mTabLayout;

    /**
     * Index of the selected tab; mLastIndex holds the tab whose list is currently shown, so it can
     * be hidden on the next switch.
     */
    private int mPageIndex = 0;
    private int mLastIndex;
    /**
     * Order must match the titles array in initView, because tab positions index this list
     * directly.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>(3);

    public static CardCouponFragment newInstance() {
        Bundle args = new Bundle();
        CardCouponFragment fragment = new CardCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size check skips the refresh when the list is empty. The cast relies on initView
        // adding only MyCardListFragment instances.
        if(mFragments.size() > mPageIndex) {
            MyCardListFragment myCardListFragment = (MyCardListFragment) mFragments.get(mPageIndex);
            myCardListFragment.doRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_viewpage, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        String[] titles = {"待使用", "已使用", "全部"};
        // Cleared because onCreateView may run again for a new view, which needs a new set of
        // child lists.
        mFragments.clear();
        // Each list gets a status argument ("0", "1", "9") lined up with the titles "待使用", "已使用"
        // and "全部" in that order.
        mFragments.add(MyCardListFragment.newInstance("0"));
        mFragments.add(MyCardListFragment.newInstance("1"));
        mFragments.add(MyCardListFragment.newInstance("9"));
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View itemTabView = LayoutInflater.from(getActivity()).inflate(R.layout.item_cardcoupon_tablayout, null);
            CustomSkinTextView titleView = itemTabView.findViewById(R.id.tv_tab_item);
            titleView.setText(titles[i]);
            // Only tab 0 starts highlighted, matching the list that setDefaultFragment shows.
            setTabTitleStatus(titleView,itemTabView.findViewById(R.id.iv_corner),i == 0);

            tab.setCustomView(itemTabView);
            mTabLayout.addTab(tab);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab!=null && tab.getCustomView()!=null){
                    // A tab that is already current is ignored. Example: going from tab 0 to tab 2
                    // sets mPageIndex to 2, hides list 0, then adds or shows list 2, greys tab 0,
                    // highlights tab 2, and sets mLastIndex to 2.
                    if(mPageIndex!=tab.getPosition()) {
                        mPageIndex = tab.getPosition();
                        if (mFragments.size() > 0) {
                            updateFragment(mFragments.get(mLastIndex), mFragments.get(mPageIndex));
                        }

                        CustomSkinTextView oldTitleView = (CustomSkinTextView) mTabLayout.getTabAt(mLastIndex).getCustomView().findViewById(R.id.tv_tab_item);
                        ImageView oldCornerView = mTabLayout.getTabAt(mLastIndex).getCustomView().findViewById(R.id.iv_corner);
                        setTabTitleStatus(oldTitleView,oldCornerView, false);

                        CustomSkinTextView newTitleView = (CustomSkinTextView) mTabLayout.getTabAt(mPageIndex).getCustomView().findViewById(R.id.tv_tab_item);
                        ImageView newCornerView = mTabLayout.getTabAt(mPageIndex).getCustomView().findViewById(R.id.iv_corner);
                        setTabTitleStatus(newTitleView,newCornerView, true);

                        // This update must come after the recolouring, which still needs the old
                        // index.
                        mLastIndex = mPageIndex;
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs after the tab setup, putting list 0 into layFrame with replace and resetting both
        // indices to 0.
        setDefaultFragment();

        for(Fragment fragment:mFragments){
            if(fragment instanceof MyCardListFragment){
                ((MyCardListFragment) fragment).setOnAutoRefreshListenner(new MyCardListFragment.onAutoRefreshListenner() {

                    @Override
                    public void onAutoRefresh() {
                        requestCouponNum();
                    }
                });
            }
        }
    }

    private void setDefaultFragment() {
        FragmentTransaction beginTransaction = getChildFragmentManager()
                .beginTransaction();
        // replace removes whatever layFrame held, so a recreated view does not stack an old list
        // under the new one.
        beginTransaction.replace(R.id.layFrame, mFragments.get(0));
        beginTransaction.commitAllowingStateLoss();
        mPageIndex = 0;
        mLastIndex = 0;
    }

    /**
     * The highlight colour and a visible corner mark a selected tab. INVISIBLE rather than GONE
     * keeps the tab's layout the same size.
     */
    private void setTabTitleStatus(CustomSkinTextView titleView,ImageView cornerView, boolean isSelected) {
        if(isSelected) {
            titleView.setSkinTextColorResource(R.color.color_e9b20a);
            cornerView.setVisibility(View.VISIBLE);
        }else {
            titleView.setSkinTextColorResource(R.color.theme_3B434E_with_c9cacc);
            cornerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Left empty, so visibility changes passed from the base fragment trigger no action here.
     */
    @Override
    protected void onUserVisibleHint(boolean isVisibleToUser) {
    }

    /**
     * A list is added the first time it is shown and only hidden or shown after that, so each list
     * keeps its view and state between switches. The visibility hints then mark the next list as
     * visible and the last one as not.
     */
    private void updateFragment(Fragment lastFragment, Fragment nextFragment) {
        FragmentTransaction beginTransaction = getChildFragmentManager()
                .beginTransaction();
        if (!nextFragment.isAdded()) {
            // 隐藏当前的fragment，add下一个
            beginTransaction.hide(lastFragment).add(R.id.layFrame, nextFragment)
                    .commit();
        } else {
            // 隐藏当前的fragment，显示下一个
            beginTransaction.hide(lastFragment).show(nextFragment).commit();
        }
        if (nextFragment != null) {
            nextFragment.setUserVisibleHint(true);
        }

        if (lastFragment != null) {
            lastFragment.setUserVisibleHint(false);
        }

    }

    /**
     * 请求卡券数量统计
     */
    private void requestCouponNum() {
        // Nothing is requested unless the user is logged in and this fragment's own visibility
        // hint is true.
        if(!NewsApplication.isLogin() || !getUserVisibleHint()) return;
        CztvHttpRequest.getCouponNum(new JsonCallback<CouponNumBean>() {
            @Override
            public void onSuccess(Response<CouponNumBean> response) {
                // Only a status of "0" with a non-null body and data counts as success; any other
                // response leaves the titles as they are.
                if(response != null && response.body()!=null && response.body().getData()!=null && TextUtils.equals("0",response.body().getStatus())){
                    if(mTabLayout!=null) {
                        try {
                            CouponNumBean.DataDTO couponData = response.body().getData();
                            // Each title is matched by substring, so titles that already carry a
                            // count are still found. For example, "待使用(2)" becomes "待使用(5)" rather
                            // than gaining a second count.
                            for(int i = 0;i<mTabLayout.getTabCount();i++){
                                TextView tabTitleView = mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_item);
                                String tabTitle = tabTitleView.getText().toString();
                                if(tabTitle.contains("待使用")){
                                    tabTitleView.setText("待使用"+"("+couponData.getNotUsedNum()+")");
                                }else if(tabTitle.contains("已使用")){
                                    tabTitleView.setText("已使用"+"("+couponData.getUsedNum()+")");
                                }else if(tabTitle.contains("全部")){
                                    tabTitleView.setText("全部"+"("+couponData.getAllNum()+")");
                                }
                            }
                        } catch (Exception e) {
                            // failures while updating tab titles are ignored
                        }
                    }
                }
            }

            @Override
            public void onError(Response<CouponNumBean> response) {
                // Errors get only the default callback handling, and the tab titles keep their
                // previous text.
                super.onError(response);
            }
        });
    }
}
