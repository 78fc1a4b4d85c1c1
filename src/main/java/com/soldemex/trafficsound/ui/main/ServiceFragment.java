/*
 * Shows the signed-in user's profile panel above a grid of service columns and an optional banner,
 * and keeps them current through three presenters that call back into this fragment. initView
 * binds the views with ButterKnife, creates the presenters, attaches the adapter to the shared
 * list and registers for EventBus events; onDestroyView undoes the binding and the registration.
 * Each lazy resume requests service info, and also account info and the reward count when a user
 * id is stored. An EventBus message naming this class or the main activity sends the same requests
 * without the id check. The callbacks store results in AppUserInfoManager before touching the
 * bound views, and clickView routes taps to other screens.
 */
package com.soldemex.trafficsound.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.AccountUserInfoRequest;
import cn.com.zenvifen.network.model.request.RewardRequest;
import cn.com.zenvifen.network.model.response.AccountUserInfoResponse;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.RewardResponse;
import cn.com.zenvifen.network.model.response.ServiceInfoResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.baidu.mobstat.StatService;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.RouterManager;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.login.SettingActivity;
import com.soldemex.trafficsound.ui.login.UserInfoActivity;
import com.soldemex.trafficsound.ui.login.listener.GetServiceInfoListener;
import com.soldemex.trafficsound.ui.login.presenter.GetServiceInfoPresenter;
import com.soldemex.trafficsound.ui.main.adapter.ServiceAdapter;
import com.soldemex.trafficsound.ui.message.GeneralMessageActivity;
import com.soldemex.trafficsound.ui.message.ReviewerMessageActivity;
import com.soldemex.trafficsound.ui.mine.AttentionActivity;
import com.soldemex.trafficsound.ui.mine.IdCardActivity;
import com.soldemex.trafficsound.ui.mine.listener.GetAccountUserInfoListener;
import com.soldemex.trafficsound.ui.mine.listener.GetRewardListener;
import com.soldemex.trafficsound.ui.mine.presenter.GetAccountUserInfoPresenter;
import com.soldemex.trafficsound.ui.mine.presenter.GetRewardPresenter;
import com.soldemex.trafficsound.ui.offcial.OfficialActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each presenter is built with this fragment as its listener, so its success callbacks and
 * basicFailure arrive here.
 */
public class ServiceFragment extends BaseLazyFragment implements GetServiceInfoListener, GetAccountUserInfoListener,
        GetRewardListener {
    /**
     * The adapter is set once in addData and afterwards only notified, because the list it holds
     * is refilled in place.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * 头像
     */
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    /**
     * 昵称
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * 认证状态
     */
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    /**
     * 我的关注数量
     */
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    /**
     * 我的消息数量
     */
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    /**
     * 策动币数量
     */
    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;
    /**
     * 会员图标/广告图入口
     */
    @BindView(R.id.iv_equity_card)
    ImageView ivEquityCard;

    /**
     * Becomes visible only once account info has arrived while the view still exists.
     */
    @BindView(R.id.rl_change_avatar)
    RelativeLayout rlChangeAvatar;

    /**
     * Opens the official account page; visible only when account info reports isOfficial equal to
     * 1.
     */
    @BindView(R.id.tv_home)
    TextView tvHome;

    /**
     * 控制条幅是否显示
     */
    @BindView(R.id.rl_equity_card)
    RelativeLayout rlEquityCard;
    /**
     * Set by ButterKnife.bind in initView; unbind in onDestroyView nulls every bound view field,
     * which is why later callbacks test views for null.
     */
    Unbinder unbinder;

    /**
     * 是否添加过数据
     */
    private boolean isAddData = false;

    /**
     * Stays 0 until account info arrives; the value 1 sends the message tap to the reviewer
     * message screen instead of the general one.
     */
    private int isChecker;

    /**
     * 跳转地址
     */
    private String bannerLinkUrl;

    /**
     * Serves as the EventBus message that triggers a refresh here, and is passed to the login
     * screen as the source.
     */
    private String className;

    /**
     * All three are created in initView, so they are null if a callback path runs before the view
     * is built.
     */
    private GetServiceInfoPresenter getServiceInfoPresenter;
    private GetAccountUserInfoPresenter getAccountUserInfoPresenter;
    private GetRewardPresenter getRewardPresenter;

    private ServiceAdapter serviceAdapter;
    /**
     * Owned here and handed to the adapter; getServiceInfoSuccess clears and refills this same
     * instance rather than replacing it.
     */
    private final List<ServiceInfoResponse.DataBean.ServiceColumnAndSetVosBean> list = new ArrayList<>();

    private String integral;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initView(View contentView) {
        // Binding must come first: addData uses mRecyclerView, which stays null until ButterKnife
        // fills it.
        unbinder = ButterKnife.bind(this, contentView);
        className = getClass().getSimpleName();
        getServiceInfoPresenter = new GetServiceInfoPresenter(this);
        getAccountUserInfoPresenter = new GetAccountUserInfoPresenter(this);
        getRewardPresenter = new GetRewardPresenter(this);
        addData();
        // Registration is balanced by unregister in onDestroyView, so events reach only a fragment
        // with a live view.
        EventBus.getDefault().register(this);
    }

    private void addData() {
        serviceAdapter = new ServiceAdapter(list);
        mRecyclerView.setAdapter(serviceAdapter);
    }

    /**
     * One handler for all ten ids wired by the view binding. Only the tv_home case uses the
     * Bundle. Most cases return early when MultipleClicksUtil reports a click that came too soon
     * after the last one, on top of the binding's own debouncing listener.
     */
    @OnClick({R.id.rl_avatar, R.id.tv_certification, R.id.rl_change_avatar, R.id.tv_name, R.id.iv_equity_card,
            R.id.iv_setting, R.id.ll_message, R.id.ll_attention, R.id.ll_points, R.id.tv_home})
    public void clickView(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_home:
                //官方号主页
                bundle.putInt("id", AppUserInfoManager.getInstance().getIsOfficialId());
                OfficialActivity.openActivity(getActivity(), bundle);
                break;
            case R.id.rl_avatar:
            case R.id.rl_change_avatar:
            case R.id.tv_name:
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                //编辑用户资料
                UserInfoActivity.openActivity(getActivity());
                break;
            case R.id.tv_certification:
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                //去认证
                IdCardActivity.openActivity(getActivity());
                break;
            case R.id.iv_equity_card:
                // bannerLinkUrl is set only when a banner with an image arrived, so before that,
                // or with an empty link, the tap is ignored.
                if (!TextUtils.isEmpty(bannerLinkUrl)) {
                    //打开条幅跳转地址
                    RouterManager.go(requireActivity(), bannerLinkUrl);
                }
                break;
            case R.id.iv_setting:
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                //设置
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                }
                break;
            case R.id.ll_message:
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                //我的消息页
                startActivity(isChecker == 1 ? new Intent(getActivity(), ReviewerMessageActivity.class) :
                        new Intent(getActivity(), GeneralMessageActivity.class));
                break;
            case R.id.ll_attention:
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                //我的关注页
                AttentionActivity.openActivity(getActivity());
                break;
            case R.id.ll_points:
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called by the lazy base class. Service info is requested every time, and user data only when
     * a user id is stored. isAddData turns true on the first call and stays true.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        //请求首页数据（九宫格图标/条幅广告）
        getServiceInfoPresenter.serviceInfo();
        //刷新用户相关页面数据
        if (!TextUtils.isEmpty(AppUserInfoManager.getInstance().getUserId())) {
            getUserData();
        }
        if (!isAddData) {
            isAddData = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // requireContext would throw while detached, so the page timing is skipped then. onPause
        // ends the page under the same name.
        if (getContext() != null) {
            StatService.onPageStart(requireContext(), "ServiceFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getContext() != null) {
            StatService.onPageEnd(requireContext(), "ServiceFragment");
        }
    }

    /**
     * 获取用户信息数据（我的相关页面）
     */
    private void getUserData() {
        //获取当前登录的用户信息
        if (!TextUtils.isEmpty(AppUserInfoManager.getInstance().getUserToken())) {
            // Account info needs a stored token. The reward request that follows is sent either
            // way, carrying whatever token and id the manager holds.
            AccountUserInfoRequest accountUserInfoRequest = new AccountUserInfoRequest();
            accountUserInfoRequest.setUserToken(AppUserInfoManager.getInstance().getUserToken());
            accountUserInfoRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
            getAccountUserInfoPresenter.getAccountUserInfo(accountUserInfoRequest);
        }
        //获取当前用户策动币
        getReward();
    }

    /**
     * 获取策动币记录
     */
    private void getReward() {
        // Asks for the first page of up to 10 records; getRewardSuccess reads only the count from
        // the reply.
        RewardRequest rewardRequest = new RewardRequest();
        //策动币TypeId为3
        rewardRequest.setType(3);
        rewardRequest.setUserToken(AppUserInfoManager.getInstance().getUserToken());
        rewardRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        rewardRequest.setPageSize(10);
        rewardRequest.setCurrPage(1);
        getRewardPresenter.getReward(rewardRequest);
    }

    @Override
    public void onDestroyView() {
        // Nulls the bound views. Presenter callbacks can still arrive afterwards, so they must
        // test views for null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 首页九宫格网络请求返回
     *
     * @param serviceInfoResponse 响应数据实体
     */
    @Override
    public void getServiceInfoSuccess(ServiceInfoResponse serviceInfoResponse) {
        // The list is cleared before the null checks, so a reply without column data leaves the
        // grid empty once notifyDataSetChanged runs.
        list.clear();
        //首页九宫格数据设置
        if (serviceInfoResponse.getData() != null && serviceInfoResponse.getData().getServiceColumnAndSetVos() != null) {
            list.addAll(serviceInfoResponse.getData().getServiceColumnAndSetVos());
            if (list.size() > 0) {
                // Flags only the final column, for example index 8 when 9 columns arrive.
                list.get(list.size() - 1).setLast(true);
            }
            serviceAdapter.setList(list);
        }
        serviceAdapter.notifyDataSetChanged();

        //条幅
        if (serviceInfoResponse.getData() != null && serviceInfoResponse.getData().getServiceBannerVo() != null && !TextUtils.isEmpty(serviceInfoResponse.getData().getServiceBannerVo().getImgurl())) {
            // The banner is shown only when its image URL is non-empty. The link can still be
            // empty, and clickView then ignores the tap.
            bannerLinkUrl = serviceInfoResponse.getData().getServiceBannerVo().getLinkurl();
            if (rlEquityCard != null) {
                rlEquityCard.setVisibility(View.VISIBLE);
            }
            // Loads with centre crop, a corner radius of 5 and a placeholder drawable while
            // loading.
            ImageLoader.loadCenterCropRoundedCorner(ivEquityCard, serviceInfoResponse.getData().getServiceBannerVo().getImgurl(),
                    5, R.drawable.loading_image_home2);
        } else {
            if (rlEquityCard != null) {
                rlEquityCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 接口返回登录无效时清除用户信息并跳转登录
     *
     * @param message 服务器返回内容
     */
    @Override
    public void basicFailure(String message) {
        // Only a failure whose text exactly equals the invalid-login message clears the stored
        // user info and opens login. Any other failure is ignored here.
        if (TextUtils.equals("登录无效", message)) {
            //清除userToken
            AppUserInfoManager.getInstance().clearUserInfo();
            //跳转登录，登录页面参数设置来源activity
            LoginActivity.openActivity(getActivity(), className);
        }
    }

    /**
     * 收到本页或主页的事件后刷新用户信息页面
     *
     * @param eventResponse EventBus数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse eventResponse) {
        // Runs on the main thread, as the annotation requires, so the presenters are called from
        // there. Messages naming neither this class nor the main activity are ignored.
        if (eventResponse.getMessage().equals(className) ||
                eventResponse.getMessage().equals(MainActivity.getNAME())) {
            //请求首页数据（九宫格图标/条幅广告）
            getServiceInfoPresenter.serviceInfo();
            //刷新用户相关页面数据
            getUserData();
        }
    }

    @Override
    public void getAccountUserInfoSuccess(AccountUserInfoResponse accountUserInfoResponse) {
        // These values go into AppUserInfoManager even when the view is gone, so other screens and
        // the tv_home tap see them.
        isChecker = accountUserInfoResponse.getData().getIschecker();
        int officialNumberId = accountUserInfoResponse.getData().getOfficialNumberId();
        int isOfficial = accountUserInfoResponse.getData().getIsOfficial();

        AppUserInfoManager.getInstance().setIsCheck(isChecker);

        //是否官方帐号和官方id
        AppUserInfoManager.getInstance().setIsOfficial(isOfficial);
        AppUserInfoManager.getInstance().setIsOfficialId(officialNumberId);

        AppUserInfoManager.getInstance().setUserType(accountUserInfoResponse.getData().getUserType());
        AppUserInfoManager.getInstance().setUserAvatar(accountUserInfoResponse.getData().getUserImg());
        AppUserInfoManager.getInstance().setUserName(accountUserInfoResponse.getData().getUserName());
        AppUserInfoManager.getInstance().setPhone(accountUserInfoResponse.getData().getPhone());

        // May run after onDestroyView has nulled the bound views; the values above are still stored.
        if (tvAttentionNum == null) {
            return;
        }
        tvAttentionNum.setText(accountUserInfoResponse.getData().getFollowCount());
        tvName.setText(accountUserInfoResponse.getData().getUserName());
        tvMessageNum.setText(accountUserInfoResponse.getData().getUnReadCount());
        if (!TextUtils.isEmpty(accountUserInfoResponse.getData().getUserImg())) {
            ImageLoader.loadCircleCrop(ivAvatar, accountUserInfoResponse.getData().getUserImg());
        }

        //显示官方号
        if (isOfficial == 1) {
            tvHome.setVisibility(View.VISIBLE);
        } else {
            tvHome.setVisibility(View.GONE);
        }

        // A certificate status of 2 shows the verified text; any other value shows not verified.
        if (accountUserInfoResponse.getData().getIsCertificate() == 2) {
            tvCertification.setText(getResources().getString(R.string.user_info_verified));
        } else {
            tvCertification.setText(getResources().getString(R.string.user_info_not_verified));
        }

        rlChangeAvatar.setVisibility(View.VISIBLE);
    }

    @Override
    public void getRewardSuccess(RewardResponse rewardResponse) {
        // Each check guards a later dereference: the view may be unbound, and the data or count
        // may be absent.
        if (tvIntegralNum != null && rewardResponse.getData() != null &&
                rewardResponse.getData().getCount() != null && !rewardResponse.getData().getCount().isEmpty()) {
            integral = rewardResponse.getData().getCount();
            // Drops the last two characters of the count, for example "12345" becomes "123"; a
            // one-character count shows "0".
            integral = integral.length() < 2 ? "0" : integral.substring(0, integral.length() - 2);
            tvIntegralNum.setText(rewardResponse.getData().getCount().isEmpty() ? "0" : integral);
        }
    }
}
