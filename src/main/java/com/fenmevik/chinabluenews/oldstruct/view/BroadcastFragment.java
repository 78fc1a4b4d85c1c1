/*
 * Hosts two child fragments under a two-tab TabLayout and swaps them inside the layFrame container
 * with hide, show and add transactions: a live broadcast fragment, and a column-list fragment
 * obtained through ARouter. Views are bound and fonts are loaded when the layout is inflated.
 * onViewCreated then builds the tabs, attaches the selection listener and puts the live fragment
 * in first. mLastIndex and mPageIndex track which child is shown. Callers can force a tab and
 * channel through startBroadcastAutoSelect and setPlayChannel, and visibility hints are passed
 * down to the live child.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListFragmentBlue;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.httplog.HandlerUtils;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.interal.BroadcastIntegralManager;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

public class BroadcastFragment extends BaseFragment {

    /**
     * Holds the child fragments; setDefaultFragment and updateFragment both target this id.
     */
    @BindView(R.id.layFrame)
    FrameLayout layFrame;

    /**
     * Made visible only at the end of initView(), once the tabs and children are set up.
     */
    @BindView(R.id.video_tab)
    FrameLayout mVideoTabRoot;

    /**
     * Passed to BroadcastIntegralManager on resume, on stop and on a login refresh.
     */
    @BindView(R.id.integral_count_view_container)
    FrameLayout integralCountContainer;
    @BindView(R.id.fragment_tv_tablayoutId)
    TabLayout tabLayout;

    private BroadcastLiveFragment broadcastLiveFragment;

    /**
     * -1 means no selection has gone through the listener yet, so even a first pick of tab 0 is
     * not ignored as a repeat.
     */
    private int mPageIndex = -1;
    /**
     * Index of the child currently shown. It starts at 0 because setDefaultFragment shows the live
     * fragment.
     */
    private int mLastIndex;

    /**
     * Order must match titles and the tab positions: the live fragment at 0, the column list at 1.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>(2);

    public String[] titles = new String[]{"听广播", "播客"};

    /**
     * Loaded in initView(inflater, ...), which runs before setTabTitleStatus first uses these in
     * initView().
     */
    private Typeface medium;
    private Typeface regular;

    public BroadcastFragment() {

    }

    @Override
    public void bindData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        BroadcastIntegralManager.getInstance().onResume(integralCountContainer);
    }

    @Override
    public void onStop() {
        super.onStop();
        BroadcastIntegralManager.getInstance().onStop(integralCountContainer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tv;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the fields here, so tabLayout and the containers exist before
        // onViewCreated calls initView().
        View v = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, v);
        Utils.setGrayModel(v);
        regular = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/FZLTHJW.TTF");
        medium = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/FZLTZHJW.TTF");

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!AppPlayerManager.SHOW_NEW_VERSION)
            view.setBackgroundColor(getResources().getColor(R.color.crl_broadcast_bg));
        initView();

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. The
        // counter is refreshed only if the user is logged in, the fragment is attached, its
        // activity is the current top activity and the manager reports the broadcast screen as
        // current. Any exception is swallowed.
        LiveEventBus.get("login_refresh_two_level", Object.class).observe(getViewLifecycleOwner(),
                o -> {
                    try {
                        AppCompatActivity mainActivity = (AppCompatActivity) getActivity();
                        if ( NewsApplication.isLogin()
                                && getContext() != null
                                && isAdded()
                                && mainActivity != null
                                && mainActivity.getLocalClassName()
                                .equals((NewsApplication.getPushUseTopActivity()).getLocalClassName())
                                && BroadcastIntegralManager.getInstance()
                                .isCurrentMainActivityIsBroadcast()
                        ) {
                            BroadcastIntegralManager.getInstance().onResume(integralCountContainer);
                        }
                    } catch (Exception e) {
                    }
                });

    }

    private void initView() {

        broadcastLiveFragment = BroadcastLiveFragment.newInstance();

        // Example: with a maximum music volume of 15, the volume is set to (int)(15 * 0.4) = 6.
        if(!AppPlayerManager.SHOW_NEW_VERSION && SuperPlayerGlobalConfig.isIsMute()){//静音状态下把音量恢复到最大音量的40%并取消静音
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,(int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.4), 0);
            SuperPlayerGlobalConfig.setIsMute(false);
        }


        NewsColumnListFragmentBlue podCastsFragment = (NewsColumnListFragmentBlue) ARouter.getInstance().build("/news/news_list_fragment")
                .withString("url", "/api/pageColumns?id=15364&siteId=160&isColorful=0")
                .withString("type", "0")
                .withBoolean("needUser", false)
                .navigation();

        // Resets the state so that a second build of the view starts again from the live tab.
        mFragments.clear();
        mPageIndex = -1;
        mLastIndex = 0;
        mFragments.add(broadcastLiveFragment);
        mFragments.add(podCastsFragment);

        for (int i = 0; i < mFragments.size(); i++) {

            TabLayout.Tab tabAt = tabLayout.newTab();

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_blue_video_tablayout, null);
            CustomSkinTextView textView = view.findViewById(R.id.tv_tab_item);
            textView.setText(titles[i]);
            ImageView imageView = view.findViewById(R.id.iv_corner);

            // Only the first tab starts styled as selected, matching the live fragment that
            // setDefaultFragment shows.
            if (i == 0) {
                setTabTitleStatus(textView, imageView, true);
            } else {
                setTabTitleStatus(textView, imageView, false);
            }

            tabAt.setCustomView(view);
            tabLayout.addTab(tabAt);
        }


        // The listener is added after the tabs, so TabLayout's own selection of the first added
        // tab does not reach it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) return;
                // Selecting the already-recorded position again does nothing.
                if (mPageIndex == tab.getPosition()) {
                    return;
                }
                mPageIndex = tab.getPosition();
                // Example: tapping tab 1 from tab 0 hides the live fragment and, on first use,
                // adds the column list to layFrame. Tab 0 is then restyled as unselected, tab 1 as
                // selected, and mLastIndex becomes 1.
                updateFragment(mFragments.get(mLastIndex), mFragments.get(mPageIndex));
                CustomSkinTextView textView = (CustomSkinTextView) tabLayout.getTabAt(mLastIndex).getCustomView().findViewById(R.id.tv_tab_item);
                ImageView imageView = (ImageView) tabLayout.getTabAt(mLastIndex).getCustomView().findViewById(R.id.iv_corner);
                setTabTitleStatus(textView, imageView, false);

                CustomSkinTextView textView1 = (CustomSkinTextView) tabLayout.getTabAt(mPageIndex).getCustomView().findViewById(R.id.tv_tab_item);
                ImageView imageView1 = (ImageView) tabLayout.getTabAt(mPageIndex).getCustomView().findViewById(R.id.iv_corner);
                setTabTitleStatus(textView1, imageView1, true);
                mLastIndex = mPageIndex;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setDefaultFragment();
        mVideoTabRoot.setVisibility(View.VISIBLE);
    }

    private void updateFragment(Fragment leaveTh, Fragment goTo) {

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // A child is added once and only hidden or shown after that, so its state survives tab
        // switches.
        if (!goTo.isAdded()) {
            transaction.hide(leaveTh).add(R.id.layFrame, goTo).commit(); // 隐藏当前的fragment，add下一个
        } else {
            transaction.hide(leaveTh).show(goTo).commit(); // 隐藏当前的fragment，显示下一个
        }

        // 更新两个fragment的可见状态
        goTo.setUserVisibleHint(true);
        leaveTh.setUserVisibleHint(false);
    }

    /**
     * Selected tabs use 18sp text, the medium font and a visible corner image. Unselected tabs use
     * 16sp text, the regular font and an invisible image, which keeps the image's space in the
     * layout.
     */
    private void setTabTitleStatus(CustomSkinTextView textView, ImageView imageView, boolean isSelect) {
        if (isSelect) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setSkinTextColorResource(R.color.theme_first_textcolor_with_c9cacc);
            textView.setTypeface(medium);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setSkinTextColorResource(R.color.theme_3B434E_with_8d8e8f);
            textView.setTypeface(regular);
            imageView.setVisibility(View.INVISIBLE);
        }

    }


    public static BroadcastFragment newInstance() {
        return new BroadcastFragment();
    }

    /*设置默认第一个fragment*/
    private void setDefaultFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Uses replace rather than add, so any fragment already in layFrame is removed before the
        // live fragment is shown.
        transaction.replace(R.id.layFrame, broadcastLiveFragment);
        transaction.commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // With no network, only the super call happens and the hint is not forwarded.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) return;
        // Forwarded only while the live fragment (index 0) is the shown child.
        if (broadcastLiveFragment != null && mLastIndex == 0) {
            broadcastLiveFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * Switches to the live tab first if the listener has not recorded it as shown, then forwards
     * the channel id.
     */
    public void setPlayChannel(String pChannelId) {

        if (mPageIndex != 0) {
            tabLayout.selectTab(tabLayout.getTabAt(0));
        }
        if (broadcastLiveFragment != null)
            broadcastLiveFragment.setPlayChannel(pChannelId);

    }

    /**
     * Releases the live child only. The other child gets no call here.
     */
    public void finish() {
        if (broadcastLiveFragment != null)
            broadcastLiveFragment.release();
    }


    public void startBroadcastAutoSelect(final int pPageIndex) {

        // tabLayout is null before the view is bound, so the selection is retried once after 600
        // ms. It is dropped if the view is still missing or the fragment is no longer added.
        if (tabLayout == null) {
            HandlerUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    if (tabLayout == null || !isAdded()) return;
                    tabLayout.selectTab(tabLayout.getTabAt(pPageIndex));
                    if (pPageIndex == 0)
                        setPlayChannel("1605");
                }
            }, 600);
        } else {
            tabLayout.selectTab(tabLayout.getTabAt(pPageIndex));
            // Choosing the live tab also starts the fixed channel id through setPlayChannel.
            if (pPageIndex == 0)
                setPlayChannel("1605");
        }


    }
}
