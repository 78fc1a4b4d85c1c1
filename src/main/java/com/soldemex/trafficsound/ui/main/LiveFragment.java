/*
 * Hosts the live section screen, with a header offset below the status bar and a two-tab pager
 * holding SceneFragment and IdolFragment. It also has a search button and a message button whose
 * icon reflects unread messages. initView binds views, registers with EventBus and creates the
 * account-info presenter. Each onFragmentResume reads the access token, requests account info when
 * one exists, and builds the pager once. The account callback stores the reviewer flag that the
 * message click uses to pick an activity. EventBus messages switch tabs, and onDestroyView
 * unregisters and clears the page lists so a new view rebuilds them.
 */
package com.soldemex.trafficsound.ui.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.AccountUserInfoRequest;
import cn.com.zenvifen.network.model.response.AccountUserInfoResponse;
import cn.com.zenvifen.network.model.response.EventResponse;

import com.baidu.mobstat.StatService;
import com.flyco.tablayout.SlidingTabLayout;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.DimensionUtil;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.live.IdolFragment;
import com.soldemex.trafficsound.ui.live.SceneFragment;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.message.GeneralMessageActivity;
import com.soldemex.trafficsound.ui.message.ReviewerMessageActivity;
import com.soldemex.trafficsound.ui.mine.listener.GetAccountUserInfoListener;
import com.soldemex.trafficsound.ui.mine.presenter.GetAccountUserInfoPresenter;
import com.soldemex.trafficsound.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 说明：直播
 */
public class LiveFragment extends BaseLazyFragment implements GetAccountUserInfoListener {

    @BindView(R.id.live_viewPager)
    ViewPager viewPager;

    @BindView(R.id.live_tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.iv_message)
    ImageView ivMessage;

    /**
     * These lists run in parallel: the page at index i uses the title at index i. Both are filled
     * only by addData and emptied in onDestroyView.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    /**
     * Ensures the tabs and adapter are built once per view, on the first onFragmentResume, and not
     * again on later resumes.
     */
    private boolean isAddData = false;

    /**
     * Both buttons first drop taps that MultipleClicksUtil reports as too close together.
     */
    @OnClick({R.id.broke_iv, R.id.rl_msg})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.broke_iv:
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), SearchActivity.class)
                        .putExtra("position", 3));
                break;
            case R.id.rl_msg:
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                // accessToken is the value cached at the last onFragmentResume, so a login made
                // since then is seen only after the next resume.
                if (TextUtils.isEmpty(accessToken)) {
                    LoginActivity.openActivity(getActivity(), className);
                    return;
                }

                // isChecker stays 0 until getAccountUserInfoSuccess sets it, so without a
                // successful account response the general message screen opens.
                startActivity(isChecker == 1 ? new Intent(getActivity(), ReviewerMessageActivity.class) : new Intent(getActivity(), GeneralMessageActivity.class));
                break;
            default:
                break;
        }
    }

    private String accessToken;
    /**
     * Set in initView to this class's simple name and passed to LoginActivity.openActivity.
     */
    private String className;
    /**
     * A value of 1 selects the reviewer message screen; any other value selects the general one.
     */
    private int isChecker;

    private GetAccountUserInfoPresenter getAccountUserInfoPresenter;//获取用户信息

    /**
     * postion is a page index: 0 for the scene tab, 1 for the idol tab.
     */
    public void checkTab(int postion) {
        viewPager.setCurrentItem(postion);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // The header gets a top margin equal to the status bar height so it sits below the bar.
        // The cast assumes the header's parent is a RelativeLayout.
        int height = DimensionUtil.getStatusBarHeight(requireContext());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlHeader.getLayoutParams();
        params.setMargins(0, height, 0, 0);
        rlHeader.setLayoutParams(params);
        // This registration is matched by unregister in onDestroyView, so events arrive only while
        // a view exists.
        EventBus.getDefault().register(this);
        className = getClass().getSimpleName();
        getAccountUserInfoPresenter = new GetAccountUserInfoPresenter(this);
    }

    private void addData() {
        fragmentList.add(new SceneFragment());
        fragmentList.add(new IdolFragment());

        titleList.add(getResources().getString(R.string.live_tab_scene));
        titleList.add(getResources().getString(R.string.common_idol));

        // The adapter reads both lists directly, so they must be filled before it is set, which
        // the order in this method keeps.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        });

        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        // The first tab starts at the enlarged size 25 that onPageSelected later gives whichever
        // tab is selected. The other tab keeps its layout size until the first page change.
        tabLayout.getTitleView(0).setTextSize(25);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab is made bold; the selected one gets size 25 and the rest size 16. With
                // two tabs, selecting 1 makes tab 1 size 25 and tab 0 size 16.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (position == i) {
                        tabLayout.getTitleView(position).setTextSize(25);
                        tabLayout.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        tabLayout.getTitleView(i).setTextSize(16);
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
    protected void onFragmentResume() {
        super.onFragmentResume();
        // The token is re-read on each resume, so a login or logout elsewhere affects the next
        // account request and message click.
        accessToken = AppUserInfoManager.getInstance().getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            AccountUserInfoRequest accountUserInfoRequest = new AccountUserInfoRequest();
            accountUserInfoRequest.setUserToken(AppUserInfoManager.getInstance().getUserToken());
            accountUserInfoRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
            getAccountUserInfoPresenter.getAccountUserInfo(accountUserInfoRequest);
        }
        if (!isAddData) {
            addData();
            isAddData = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            // onPageStart and onPageEnd use the same page name, pairing each onResume with the
            // following onPause.
            StatService.onPageStart(requireContext(), "LiveFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() != null) {
            StatService.onPageEnd(requireContext(), "LiveFragment");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse event) {
        // LiveFragmentLive selects tab 0 and LiveFragmentIdol selects tab 1; any other message
        // changes nothing.
        if ("LiveFragmentLive".equals(event.getMessage())) {
            fragmentList.get(0);
            String title = titleList.get(0);
            tabLayout.setCurrentTab(0);
        } else if ("LiveFragmentIdol".equals(event.getMessage())) {
            fragmentList.get(1);
            String title = titleList.get(1);
            tabLayout.setCurrentTab(1);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Resetting the flag and clearing both lists gives a recreated view a fresh adapter and
        // pages. Otherwise new pages would be appended after the old ones.
        isAddData = false;
        fragmentList.clear();
        titleList.clear();
        super.onDestroyView();
    }

    @Override
    public void getAccountUserInfoSuccess(AccountUserInfoResponse result) {
        // parseInt throws NumberFormatException if the unread count is not an integer string. A
        // count of "3" shows the unread icon, while "0" or a negative value shows the plain one.
        isChecker = result.getData().getIschecker();
        if (Integer.parseInt(result.getData().getUnReadCount()) > 0) {
            ivMessage.setBackgroundResource(R.drawable.ic_live_unread_mesaage);
        } else {
            ivMessage.setBackgroundResource(R.drawable.ic_live_message);
        }
    }

    /**
     * Failures of the account request are ignored, leaving the previous icon and isChecker value
     * in place.
     */
    @Override
    public void basicFailure(String tip) {
    }
}
