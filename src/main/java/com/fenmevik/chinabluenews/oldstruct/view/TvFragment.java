/*
 * Hosts a tab bar that switches child pages inside layFrame: a live page, an on-demand page and,
 * only when the app config turns it on, a subscription page. onCreateView binds the views and
 * loads two tab fonts, then initView builds the pages, creates one custom tab view per page and
 * attaches the selection listener. mLastIndex and mPageIndex hold the previous and current tab. A
 * tab change hides the old child and adds or shows the new one, then restyles both tab headers.
 * Leaving the live tab cancels the HeartUtils task and may move a playing live stream into the
 * floating player. A channel id from a push is forwarded to the live page, or kept until initView
 * creates it.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.AppBaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.looktv.LiveFragment;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.oldstruct.view.tv.TvSubscribeFragment;
import com.fenmevik.chinabluenews.ui.SkinStatusBarHeightView;
import com.fenmevik.chinabluenews.utils.HeartUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.superplayer.interal.LookTvIntegralManager;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.Objects;

public class TvFragment extends AppBaseFragment {

    /**
     * Live page from the ARouter route in initView; it is always tab 0 and the first child shown.
     */
    private LiveFragment liveFragment;
    private OnDemandFragment demand_fragment;


    @BindView(R.id.layFrame)
    FrameLayout layFrame;

    @BindView(R.id.status_bar)
    SkinStatusBarHeightView status_bar;
    @BindView(R.id.fragment_tv_tablayoutId)
    TabLayout tabLayout;
    /**
     * Labels indexed by tab position; only the first mFragments.size() entries are read, so the
     * third label appears only when the subscription page is added.
     */
    public String[] titles = {"直播", "点播", "订阅"};

    /**
     * Child pages in tab order; an index here equals the TabLayout position the listener receives.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>(3);
    /**
     * Position of the page currently on screen before a switch; the listener hides
     * mFragments.get(mLastIndex) and un-styles that tab.
     */
    private int mLastIndex;

    // 0 直播，1 点播，2 订阅
    private int mPageIndex = -1;
    /**
     * Set only when a push id arrives before initView has created liveFragment; initView hands it
     * over and clears it.
     */
    String mAutoSelectTvChannelId;//TV频道ID，该参数的来源为用户点击推送后打开应用

    @BindView(R.id.video_tab)
    FrameLayout mVideoTabRoot;

    @BindView(R.id.integral_count_view_container)
    FrameLayout integralCountContainer;

    /**
     * Regular is used for unselected tab titles and medium for the selected one; both are applied
     * by setTabTitleStatus.
     */
    private Typeface regular;
    private Typeface medium;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv, container, false);
        ButterKnife.bind(this, view);
        // The fonts must be loaded before initView, which styles every new tab through
        // setTabTitleStatus.
        regular = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/FZLTHJW.TTF");
        medium = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/FZLTZHJW.TTF");
        initView();

        return view;
    }

    /**
     * 设置指定标题栏的状态
     *
     * @param topTitleChecked
     * @param topTitleCheckMaskView
     * @param b
     */
    private void setTabTitleStatus(CustomSkinTextView topTitleChecked, ImageView topTitleCheckMaskView, boolean b) {
        // Selected tabs get 18sp text, the medium font and a visible corner image; unselected tabs
        // get 16sp, the regular font and an INVISIBLE image, which still keeps its space in the
        // layout.
        if (b) {
            topTitleChecked.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            topTitleChecked.setSkinTextColorResource(R.color.theme_first_textcolor_with_c9cacc);
            topTitleChecked.setTypeface(medium);
            topTitleCheckMaskView.setVisibility(View.VISIBLE);

        } else {
            topTitleChecked.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            topTitleChecked.setSkinTextColorResource(R.color.theme_3B434E_with_8d8e8f);
            topTitleChecked.setTypeface(regular);
            topTitleCheckMaskView.setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        status_bar.setVisibility(View.GONE);

        liveFragment = (LiveFragment) ARouter.getInstance().build("/live/live_fragment").navigation();
        // A click on the live page passes the clicked view's String tag to the on-demand page and
        // then selects tab 1. demand_fragment is assigned below, which is in time because the
        // listener only reads it on a click.
        liveFragment.goDemandListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String typeStr = (String) v.getTag();
                demand_fragment.setIndexName(typeStr);
                Objects.requireNonNull(tabLayout.getTabAt(1)).select();
            }
        });
        demand_fragment = OnDemandFragment.newInstance("");

        // Clearing keeps list positions in step with the tabs created below when initView runs
        // again for a new view.
        mFragments.clear();
        mLastIndex = 0;
        mFragments.add(liveFragment);
        mFragments.add(demand_fragment);

        // The third page is added only if the config, its data and the subscription switch are all
        // present; otherwise there are two tabs.
        ConfigBean configBean = NewsApplication.getAppConfig();
        if (configBean != null && configBean.getData() != null && configBean.getData().getOnOrOff().isTvSubOn()) {
            TvSubscribeFragment tvSubscribeFragment = (TvSubscribeFragment) ARouter.getInstance().build("/mine/my_tv_subscribe_list_fragment").navigation();
            mFragments.add(tvSubscribeFragment);
        }

        // One custom tab per page, and only the first is styled as selected.
        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_blue_video_tablayout, null);

            CustomSkinTextView topTitleChecked = inflate.findViewById(R.id.tv_tab_item);
            topTitleChecked.setText(titles[i]);


            ImageView topTitleCheckMaskView = inflate.findViewById(R.id.iv_corner);
            if (i == 0) {
                setTabTitleStatus(topTitleChecked, topTitleCheckMaskView, true);
            } else {
                setTabTitleStatus(topTitleChecked, topTitleCheckMaskView, false);
            }

            tab.setCustomView(inflate);
            tabLayout.addTab(tab);

        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }

                // Selecting the page already shown does nothing; for example, with mPageIndex 0,
                // selecting tab 0 returns here.
                if (mPageIndex == tab.getPosition()) {
                    return;
                }
                mPageIndex = tab.getPosition();
                // Children are switched first, and then the headers at mLastIndex (old) and
                // mPageIndex (new) are restyled.
                updateFragment(mFragments.get(mLastIndex), mFragments.get(mPageIndex));


                CustomSkinTextView topTitleChecked = tabLayout.getTabAt(mLastIndex).getCustomView().findViewById(R.id.tv_tab_item);
                ImageView topTitleCheckMaskView = tabLayout.getTabAt(mLastIndex).getCustomView().findViewById(R.id.iv_corner);
                setTabTitleStatus(topTitleChecked, topTitleCheckMaskView, false);

                topTitleChecked = tabLayout.getTabAt(mPageIndex).getCustomView().findViewById(R.id.tv_tab_item);
                topTitleCheckMaskView = tabLayout.getTabAt(mPageIndex).getCustomView().findViewById(R.id.iv_corner);
                setTabTitleStatus(topTitleChecked, topTitleCheckMaskView, true);


                // Any page other than live.
                if (mPageIndex != 0) {
                    //继续其它页面，要停止掉直播的积分定时任务
                    HeartUtils.cancel();


                    /**
                     * 在点播模块播放视频，跳转到直播开启直播的时候需要停止播放并隐藏小窗口；从直播模块退出后跳转到点播模块，如果之前是在播放直播，则自动打开显示小窗口；
                     */
                    if (AppPlayerManager.NEED_SHOW && AppPlayerManager.getInstance().getFloatingPlayerLayout() != null && AppPlayerManager.getInstance().getFloatingPlayerLayout().getVisibility() == View.GONE && AppPlayerManager.getInstance().getPlaying(AppPlayerManager.PLAY_TYPE_TV_LIVE)) {
                        AppPlayerManager.getInstance().addPlayerToFloating();
                    }


                }
                //mPageIndex发生变化才刷新值
                mLastIndex = mPageIndex;

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //把推送带来的TV频道ID交给直播页
        liveFragment.setTvChannelIdFromPush(mAutoSelectTvChannelId);
        // Cleared so the same push id is not applied twice.
        mAutoSelectTvChannelId = null;
        // TabLayout selects the first tab added to an empty bar, but that happens before the
        // listener is attached, so no callback fires; the current index is set to 0 here by hand.
        mPageIndex = 0;

        mVideoTabRoot.setVisibility(View.VISIBLE);
        Utils.setGrayModel(tabLayout);

        // The live page is placed in layFrame first, to match the selected tab 0.
        setDefaultFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; the key must match the one written there.
        fragmentTitle = getArguments().getString("agrs1");
    }

    /**
     * Stores the title under "agrs1", which onCreate reads back into fragmentTitle.
     */
    public static TvFragment newInstance(String title) {
        TvFragment fragment = new TvFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置默认Fragment
     */
    private void setDefaultFragment() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace puts the live page in layFrame in place of any child already added there.
        transaction.replace(R.id.layFrame, liveFragment);
        transaction.commit();
    }

    /**
     * 由于和viewPage ,fragment嵌套使用,在viewPager页面滑动切换时,使用此方法
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // While the live tab is current, the hint goes to the live page and this fragment's own
        // super call is skipped.
        if (liveFragment != null && mPageIndex == 0) {
            liveFragment.setUserVisibleHint(isVisibleToUser);
        } else {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * 页面初始化就会调用的一个生命周期,与isVisibleToUser一起使用
     *
     * @param isVisibleToUser
     */
    @Override
    protected void onUserVisibleHint(boolean isVisibleToUser) {
        try {
            // The hint reaches the current child only while the network is connected; any
            // exception from the lookup or the call is swallowed, and the hint is dropped.
            if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext()) && mFragments.get(mPageIndex) != null) {
                mFragments.get(mPageIndex).setUserVisibleHint(isVisibleToUser);
            }
        } catch (Exception e) {

        }
    }

    /**
     * A page is added to layFrame the first time it is shown and only hidden or shown afterwards,
     * so pages that were switched away keep their state.
     */
    private void updateFragment(Fragment from, Fragment to) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (!to.isAdded()) {
            // 隐藏当前的fragment，add下一个到Activity中
            transaction.hide(from).add(R.id.layFrame, to).commit();
        } else {
            // 隐藏当前的fragment，显示下一个
            transaction.hide(from).show(to).commit();
        }
        // Hints are set once the commit is scheduled; commit runs the transaction later, not at
        // once.
        to.setUserVisibleHint(true);
        from.setUserVisibleHint(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onStop: the integral counter container is handed to LookTvIntegralManager on
        // every resume and released on stop.
        LookTvIntegralManager.getInstance().onResume(integralCountContainer, getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        LookTvIntegralManager.getInstance().onStop(integralCountContainer, getActivity());
    }

    public LiveFragment getLiveFragment() {
        return liveFragment;
    }

    public OnDemandFragment getOnDemandFragment() {
        return demand_fragment;
    }

    /**
     * If the live page exists, the id goes straight to it and the stored copy is cleared;
     * otherwise it waits for initView.
     */
    public void setTvChannelIdFromPush(String tvChannelId) {
        mAutoSelectTvChannelId = tvChannelId;
        if (liveFragment != null) {
            liveFragment.setTvChannelIdFromPush(tvChannelId);

            mAutoSelectTvChannelId = null;
        }

    }
}
