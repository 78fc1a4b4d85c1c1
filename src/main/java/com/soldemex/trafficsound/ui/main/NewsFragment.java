package com.soldemex.trafficsound.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.AccountUserInfoRequest;
import cn.com.zenvifen.network.model.response.AccountUserInfoResponse;
import cn.com.zenvifen.network.model.response.CityColumnResponse;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.NewsColumnResponse;

import com.baidu.mobstat.StatService;
import com.flyco.tablayout.SlidingTabLayout;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.common.util.SpUtil;
import com.soldemex.trafficsound.MainApplication;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.common.adapter.CommonFragmentPagerAdapter;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.message.GeneralMessageActivity;
import com.soldemex.trafficsound.ui.message.ReviewerMessageActivity;
import com.soldemex.trafficsound.ui.mine.listener.GetAccountUserInfoListener;
import com.soldemex.trafficsound.ui.mine.presenter.GetAccountUserInfoPresenter;
import com.soldemex.trafficsound.ui.news.ChannelActivity;
import com.soldemex.trafficsound.ui.news.ChannelCityActivity;
import com.soldemex.trafficsound.ui.news.NewsPageFragment;
import com.soldemex.trafficsound.ui.news.listener.GetMyChannelListener;
import com.soldemex.trafficsound.ui.news.presenter.GetMyChannelPresenter;
import com.soldemex.trafficsound.ui.search.SearchActivity;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab strip of news columns with a city column wedged in at index 1. Data loads lazily on first
 * resume and again whenever the user token changes.
 */
public class NewsFragment extends BaseLazyFragment implements GetMyChannelListener, GetAccountUserInfoListener {

    @BindView(R.id.news_tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.news_viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.cl_empty)
    ConstraintLayout emptyView;
    private Unbinder unbinder;
    private GetMyChannelPresenter myChannelPresenter;
    private CommonFragmentPagerAdapter pagerAdapter;
    /**
     * The next three lists are rebuilt together in setFragmentData and stay index-aligned: title i
     * belongs to fragment i.
     */
    private final List<String> titlesList = new ArrayList<>();
    private final List<NewsPageFragment> fragmentList = new ArrayList<>();
    /**
     * These hold the last non-empty city response. An empty or null response leaves the previous
     * cities in place.
     */
    private final List<CityColumnResponse.DataBean> localList = new ArrayList<>();
    private final Set<String> citySet = new HashSet<>();
    private String lastToken, lastCity;
    private String userToken;
    private boolean isAddData = false;
    private String className;
    private GetAccountUserInfoPresenter accountUserInfoPresenter;
    private int isChecker;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    /**
     * All five ids reach this one method through the view binding.
     */
    @OnClick({R.id.rl_setting_title, R.id.rl_search, R.id.iv_message,R.id.cl_empty,R.id.broke_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_empty:
                // Retry after a failure: reload, then hide the empty view until the next failure
                // shows it again.
                init();
                emptyView.setVisibility(View.GONE);
                break;
            case R.id.rl_search:
                if (MultipleClicksUtil.isShortClick()) return;
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.iv_message:
                if (MultipleClicksUtil.isShortClick()) return;
                if (TextUtils.isEmpty(userToken)) {
                    LoginActivity.openActivity(getActivity(), className);
                } else {
                    // An ischecker value of 1 opens the reviewer inbox. Any other value opens the
                    // general one.
                    startActivity(isChecker == 1 ? new Intent(getActivity(), ReviewerMessageActivity.class) : new Intent(getActivity(), GeneralMessageActivity.class));
                }
                break;
            case R.id.rl_setting_title:
                // Channel editing checks the access token, not userToken. Without it only a toast
                // is shown.
                String token = AppUserInfoManager.getInstance().getAccessToken();
                if (MultipleClicksUtil.isShortClick()) return;
                if (TextUtils.isEmpty(token)) {
                    showToast("请先登录");
                } else if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), ChannelActivity.class));
                }
                break;
            case R.id.broke_iv:
                Bundle bundle =new Bundle();
                bundle.putString("jump_type","news_broke");
                bundle.putString("LINK_URL","http://portal.example/home/levy/detail/id/5/mid/2");
                WebSiteActivity.start(getActivity(),bundle);
                break;
        }
    }


    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        className = this.getClass().getSimpleName();
        pagerAdapter = new CommonFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to 20 pages on each side alive, so swiping between channels does not recreate
        // them.
        viewPager.setOffscreenPageLimit(20);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Every tab keeps size 20. Only the typeface changes, bold for the selected tab
                // and regular for the rest.
                for (int j = 0; j < tabLayout.getTabCount(); j++) {
                    if (pos == j) {
                        tabLayout.getTitleView(pos).setTextSize(20);
                        tabLayout.getTitleView(pos).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        tabLayout.getTitleView(j).setTextSize(20);
                        tabLayout.getTitleView(j).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        lastToken = AppUserInfoManager.getInstance().getUserToken();
        // Falls back to a default city name until the user picks one.
        lastCity = SpUtil.getInstance(getContext()).getString("lastColumnCity", "杭州市");
        accountUserInfoPresenter = new GetAccountUserInfoPresenter(this);
        myChannelPresenter = new GetMyChannelPresenter(this);
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        userToken = AppUserInfoManager.getInstance().getUserToken();
        // Reloads on the first visible resume, or when the token differs from the one used for the
        // last load. Coming back unchanged does not refetch.
        if (!isAddData || !userToken.equals(lastToken)) {
            lastToken = userToken;
            isAddData = true;
            init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            StatService.onPageStart(requireContext(), "NewsFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() != null) {
            StatService.onPageEnd(requireContext(), "NewsFragment");
        }
    }

    private void init() {
        // Cities are fetched first. getColumnCitySuccess then requests the channels, so localList
        // is filled before setFragmentData looks up lastCity.
        myChannelPresenter.getColumnCity();
        if(!TextUtils.isEmpty(userToken)){
            AccountUserInfoRequest request = new AccountUserInfoRequest();
            request.setUserToken(AppUserInfoManager.getInstance().getUserToken());
            request.setUserId(AppUserInfoManager.getInstance().getUserId());
            accountUserInfoPresenter.getAccountUserInfo(request);
        }


    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_news;
    }

    @Override
    public void basicFailure(String message) {
        // A server "登录无效" message drops the stored session and goes to login. Any other failure
        // shows the tappable empty view.
        if (TextUtils.equals("登录无效", message)) {
            AppUserInfoManager.getInstance().clearUserInfo();
            LoginActivity.openActivity(getActivity(), className);
        } else {
            if (getContext() != null) {
                showToast("请求失败");
            }
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getColumnCitySuccess(CityColumnResponse data) {
        if (data.getData() != null && data.getData().size() > 0) {
            localList.clear();
            citySet.clear();
            localList.addAll(data.getData());
            for (CityColumnResponse.DataBean bean : data.getData()) {
                citySet.add(bean.getName());
            }
        }
        // Logged-in users get their own channel list. Guests get all columns.
        if (!TextUtils.isEmpty(userToken)) {
            myChannelPresenter.getMyChannel();
        } else {
            myChannelPresenter.getAllColumn();
        }

    }

    @Override
    public void getMyChannelSuccess(NewsColumnResponse data) {
        setFragmentData(data);
    }

    @Override
    public void getAllColumnSuccess(NewsColumnResponse data) {
        setFragmentData(data);
    }

    /**
     * Expects at least one column in data. Order is first column, then the saved city if it is
     * among the cities, then the remaining columns. For example, columns [A,B,C] with a matching
     * city give titles [A, city, B, C].
     */
    private void setFragmentData(NewsColumnResponse data) {
        fragmentList.clear();
        titlesList.clear();
        titlesList.add(data.getData().get(0).getName());
        fragmentList.add(NewsPageFragment.newInstance(data.getData().get(0).getId()));
        boolean hasCityTab = false;
        for (CityColumnResponse.DataBean bean : localList) {
            if (bean.getName().equals(lastCity)) {
                hasCityTab = true;
                titlesList.add(bean.getName());
                fragmentList.add(NewsPageFragment.newInstance(bean.getId()));
                break;
            }
        }
        for (int i = 1; i < data.getData().size(); i++) {
            titlesList.add(data.getData().get(i).getName());
            fragmentList.add(NewsPageFragment.newInstance(data.getData().get(i).getId()));
        }
        pagerAdapter.setData(fragmentList, titlesList);
        if (viewPager != null) {
            viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        tabLayout.setViewPager(viewPager);
        // Selects tab 0 and styles it bold directly, since the page listener only fires on later
        // changes.
        tabLayout.setCurrentTab(0);
        tabLayout.getTitleView(0).setTextSize(20);
        tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        if (hasCityTab) {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.news_locate, null);
            //调整图片位置
            drawable.setBounds(0, 0, 35, 45);
            //设置对应的图片
            tabLayout.getTitleView(1).setCompoundDrawables(drawable, null, null, null);
            //设置距离
            tabLayout.getTitleView(1).setCompoundDrawablePadding(10);
            tabLayout.getTitleView(1).setOnTouchListener(onTouchListener);
        }

        String city = MainApplication.currentCity;
        // The switch is offered only when a located city exists, differs from the saved one, and
        // is a city the server lists, and a city tab is shown.
        if (hasCityTab && city != null && !city.equals(lastCity) && citySet.contains(city)) {
            new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert).setMessage("检测到当前城市为" + city + "，是否切换城市？")
                    .setNegativeButton("取消", null).setPositiveButton("切换", ((dialog, which) -> {
                for (CityColumnResponse.DataBean bean : localList) {
                    if (bean.getName().equals(city)) {
                        SpUtil.getInstance(getContext()).putString("lastColumnCity", bean.getName());
                        setCityTab(city, bean.getId());
                        break;
                    }
                }
            })).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse event) {
        // Refreshes the user's channels on "addChannel", or on an event whose message equals this
        // fragment's simple class name.
        if ("addChannel".equals(event.getMessage()) || event.getMessage().equals(className)) {
            myChannelPresenter.getMyChannel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // 1000 is the request code used when the city picker is opened from the city tab.
            if (requestCode == 1000) {
                String city = data.getStringExtra("change_city");
                int id = data.getIntExtra("id", -1);
                setCityTab(city, id);
                SpUtil.getInstance(getContext()).putString("lastColumnCity", city);
            }
        }
    }

    /**
     * Relabels tab 1 and retargets its existing page instead of rebuilding the adapter.
     */
    private void setCityTab(String city, int id) {
        tabLayout.getTitleView(1).setText(city);
        fragmentList.get(1).setId(id);
    }

    //点击城市标签左侧的定位图标时打开城市选择页
    private final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Hit test on the left icon. rawX is in screen coordinates and is compared with the
            // view's window x plus left padding plus icon width. A view at x=100 with padding 12
            // and a 35px icon opens the picker for rawX up to 147.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Drawable drawable = ((TextView) v).getCompoundDrawables()[0];
                int l = v.getPaddingLeft();
                int[] location = new int[]{0, 1};
                v.getLocationInWindow(location);
                if (drawable != null) {
                    if (event.getRawX() <= location[0] + drawable.getBounds().width() + l) {
                        Bundle bundle = new Bundle();
                        bundle.putString("local_city", tabLayout.getTitleView(1).getText().toString());
                        // Passes the id of the first listed city, not the city currently shown.
                        bundle.putInt("id", localList.get(0).getId());
                        Intent intent = new Intent(getActivity(), ChannelCityActivity.class).putExtras(bundle);
                        startActivityForResult(intent, 1000);
                        // Consuming the down event keeps the tab from also handling it. Other
                        // touches return false and select the tab as usual.
                        return true;
                    }
                }
            }
            return false;
        }
    };


    @Override
    public void onDestroyView() {
        // Unbinds views and unregisters from EventBus, pairing with initView, before the parent
        // tears the view down.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void getAccountUserInfoSuccess(AccountUserInfoResponse data) {
        isChecker = data.getData().getIschecker();
        // The unread count arrives as a string and must parse as an integer. Any positive count
        // switches to the unread icon.
        if (Integer.parseInt(data.getData().getUnReadCount()) > 0) {
            ivMessage.setBackgroundResource(R.drawable.ic_news_unread);
        } else {
            ivMessage.setBackgroundResource(R.drawable.ic_news_message);
        }
    }
}
