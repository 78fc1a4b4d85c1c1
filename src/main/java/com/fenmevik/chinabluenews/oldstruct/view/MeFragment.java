/*
 * Drives the "me" screen for signed-in and signed-out users. It switches between two header
 * layouts and fills them with the avatar, follower, fan and step counts. It also loads an ad
 * carousel and a seven-day sign-in strip from the server, and sends header, sign-in and shortcut
 * taps to other screens through ARouter. Visibility is the main trigger: onViewCreated and
 * setUserVisibleHint both call onUserVisibleHint, which refreshes everything when the screen is
 * shown and pauses the carousel and guides when it is hidden. The isRefreshSignInListview counter
 * limits how many visibility changes refetch the sign-in strip, and the sign-in button's own label
 * records whether today is already signed. A MeHandler that holds the fragment weakly re-reads the
 * step count every ten seconds, and the scan launcher is registered in onCreate so scan taps can
 * use it later.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.oldstruct.activity.SettingActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.SignInAdapter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.CustomSignInBean;
import com.fenmevik.chinabluenews.oldstruct.datamodel.SignInBean;
import com.fenmevik.chinabluenews.oldstruct.datamodel.SignMonthBean;
import com.fenmevik.chinabluenews.oldstruct.listener.OnSignMonthListener;
import com.fenmevik.chinabluenews.oldstruct.model.MeAdListEntity;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView;
import com.fenmevik.chinabluenews.oldstruct.view.manager.soprts.SportsManager;
import com.fenmevik.chinabluenews.oldstruct.view.meeight.MeEightItemView;
import com.fenmevik.chinabluenews.oldstruct.view.meeight.MeOnlineEightItemView;
import com.fenmevik.chinabluenews.txapplet.CustomTxBridgeNews;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.chinabluenews.ui.SessionVerifyDialogFragment;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.user_center.MeFourView;
import com.fenmevik.chinabluenews.user_center.MeTopView;
import com.fenmevik.chinabluenews.user_center.privateletter.MessageMsgView;
import com.fenmevik.chinabluenews.utils.GuideShowManager;
import com.fenmevik.chinabluenews.utils.QrJumpUtils;
import com.fenmevik.chinabluenews.utils.ScaleBannerAnimationUtils;
import com.fenmevik.chinabluenews.utils.SessionIdHandlerUtils;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.chinabluenews.votesubject.widget.CommonDialogFragment;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.fenmevik.userlibrary.entity.UserTagBean;
import com.hjq.toast.ToastUtils;
import com.zenbefen.android.chinablue.databinding.DialogFragmentUserWarnBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.tmf.mini.api.TmfMiniSDK;
import com.tencent.tmf.mini.api.bean.MiniStartLinkOptions;
import com.xinlan.utilstools.BtnClickUtils;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import skin.support.widget.SkinCompatFrameLayout;

import top.onecity.lxh.baselibrary.utils.AppUtil;
import top.onecity.lxh.baselibrary.utils.KVUtils;
import top.onecity.lxh.baselibrary.utils.NetworkUtils;
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * Implements the AutoSize CancelAdapt marker, so that library leaves this fragment's dimensions
 * unscaled.
 */
public class MeFragment extends BaseFragment implements CancelAdapt {

    @BindView(R.id.sign_in_recycleviewId)
    RecyclerView signInRecyclerview;
    @BindView(R.id.sign_in_statusId)
    TextView signInStatus;
    @BindView(R.id.sign_in_totalnumId)
    TextView signInInTotal;
    @BindView(R.id.fragment_sign_in_itemId)
    ViewGroup signInItem;
    @BindView(R.id.fragment_me_two_bannerId)
    MzBannerView2 bannerView2;
    @BindView(R.id.user_car)
    RelativeLayout mUserCarRoot;

    /**
     * The card below the header; changeLoginView gives it a negative top margin so it overlaps the
     * header by an amount that depends on login state.
     */
    @BindView(R.id.fragment_me_two_contentId)
    CardView contentView;
    /**
     * Emptied and refilled inside the block that onViewCreated posts, which adds a fresh MeTopView
     * filling the whole frame.
     */
    @BindView(R.id.fragment_eight_top_itemId)
    SkinCompatFrameLayout topEightItemView;
    /**
     * Gets a new MeEightItemView in the same posted block as the top container; the guide manager
     * later uses that view's chain view as an anchor.
     */
    @BindView(R.id.fragment_eight_bottom_itemId)
    SkinCompatFrameLayout bottomEightItemView;
    @BindView(R.id.fragment_me_two_constraintLayoutId)
    ConstraintLayout bannerItemView;
    @BindView(R.id.fragment_me_two_scrollerId)
    NestedScrollView scrollView;
    /**
     * Only one of the signed-out and signed-in headers is visible at a time; changeLoginView sets
     * both from a single boolean.
     */
    @BindView(R.id.fragment_unlogin_headerId)
    ViewGroup unLoginHeaderView;
    @BindView(R.id.fragment_logined_headerId)
    ViewGroup loginHeaderView;
    @BindView(R.id.fragment_unlogin_header_loginId)
    ImageView loginImageView;
    @BindView(R.id.user_icon)
    SkinAvatarView userIcon;
    /**
     * Shows the fanNum field from the follow-count request; setAdaptationFoldScreen switches its
     * text size between 12 and 14 sp.
     */
    @BindView(R.id.fans_my_countId)
    TextView fansView;
    @BindView(R.id.fans_my_txtId)
    TextView fansTxtView;
    @BindView(R.id.followers_my_countId)
    TextView followerView;
    @BindView(R.id.followers_my_txtId)
    TextView followerTxtView;
    @BindView(R.id.user_name)
    TextView userName;
    /**
     * Holds the step count as plain text: a number from onData, "0" after a failure, or "-" after
     * the permission is refused. refreshSportStep parses this text again to decide whether to
     * re-check permissions.
     */
    @BindView(R.id.fragment_me_sports)
    TextView sportsView;
    @BindView(R.id.fragment_me_sports_txt)
    TextView sportsTxtView;

    /**
     * Besides showing message status, this field serves as a readiness check in onUserVisibleHint:
     * while it is null the views are not bound and the refresh is skipped.
     */
    @BindView(R.id.login_header_private_letter_pointId)
    MessageMsgView messageMsgView;
    /**
     * Its measured height sets the content card's negative top margin in the signed-in layout.
     */
    @BindView(R.id.me_login_bottom_spaceId)
    View bottomSpaceView;
    /**
     * Passed to the guide manager as the anchor for the sign-in guide step.
     */
    @BindView(R.id.fragment_sign_root)
    LinearLayout mFragmentSignRoot;
    /**
     * Tapping it forces a step fetch with permission prompts; it is also a guide anchor and the
     * view used to post guide starts after a sign-in refresh.
     */
    @BindView(R.id.fragment_me_sports_itemId)
    View sportsItemView;//运动
    /**
     * Hidden while the ad list fragment is expanded and shown again when that list reports "hide".
     */
    @BindView(R.id.fragment_me_two_cardViewId)
    CardView mCardViewId;
    @BindView(R.id.meFourView)
    MeFourView fourView;
    /**
     * These three badges toggle their parent containers, not themselves, so each label's
     * background goes away with it when there is no value.
     */
    @BindView(R.id.quanYiLevel)
    TextView quanYiLevelView;
    @BindView(R.id.xunZhangLevel)
    TextView xunZhangLevelView;
    @BindView(R.id.yearLevel)
    TextView yearLevelView;

    private boolean mUserWarn = false;

    /**
     * Created on the first sign-in refresh with seven placeholder cells in a seven-column grid,
     * then reused; later responses only replace its data.
     */
    private SignInAdapter signInAdapter;

    /**
     * Created once by initGuideView. While it is null, refreshSportStep skips the guide-status
     * gate and always fetches steps.
     */
    private GuideShowManager guideShowManager = null;

    /**
     * Index of the carousel page currently shown at normal scale, so the page-change listener
     * knows which page to shrink or enlarge.
     */
    int preBannerPosition;

    /**
     * Number of further sign-in fetches allowed. Each fetch uses one; an error, a successful sign,
     * or a make-up sign resets it to 5. Example: it starts at 1, and on first display the adapter
     * is still null, so it becomes 5 and then 4 after the first fetch; the next four visibility
     * changes fetch again (down to 0), and after that no fetch runs until something resets it.
     */
    int isRefreshSignInListview = 1;

    /**
     * 底部8大金刚区域
     */
    MeEightItemView bottomEightView;

    /**
     * 顶部运营金刚区域
     */
    MeTopView topView;

    /**
     * 线上的8大金刚
     */
    @BindView(R.id.fragment_eight_bottom_online_itemId)
    MeOnlineEightItemView bottomOnlineEightView;

    /**
     * Puts the single argument under the key "agrs1"; nothing shown here reads it back.
     */
    public static MeFragment newInstance(String params) {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The launcher used for QR scans; it must be registered before the fragment starts, so
     * onCreate sets it.
     */
    private ActivityResultLauncher startActivityLaunch;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate follows the Activity Result API rule that launchers are
        // registered before the fragment is started; registering later throws.
        startActivityLaunch = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled scan or a result without an Intent is ignored, so nothing
                        // navigates.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                String codedContent = data.getStringExtra("codedContent");
                                // A scan result with the applet link prefix starts a mini program
                                // and returns early. If starting it throws, the empty catch lets
                                // the same text fall through to the ordinary QR jump below.
                                try {
                                    //打开第三方小程序
                                    if (!TextUtils.isEmpty(codedContent) && codedContent.startsWith("tcmpp://applet/?")) {
                                        // The link is stored in CustomTxBridgeNews.curMiniProgram
                                        // before launch, so the bridge can read which applet was
                                        // opened.
                                        MiniStartLinkOptions minioptions = new MiniStartLinkOptions();
                                        minioptions.params = "&appType=ZGLXW";
                                        CustomTxBridgeNews.curMiniProgram = codedContent;
                                        TmfMiniSDK.startMiniAppByLink(getActivity(), codedContent, minioptions);
                                        return;
                                    }
                                } catch (Exception e) {
                                }
                                // Every other result is passed to QrJumpUtils, including an empty
                                // or null scan string.
                                QrJumpUtils.scanJump(getActivity(), codedContent, false);
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the SportsManager authorization request code and non-null data are
        // forwarded; any other request code is handled only by the superclass.
        if (requestCode == SportsManager.Companion.getInstance().getREQUEST_AUTH() && data != null) {
            SportsManager.Companion.getInstance().handlerHuaWeiAuth(getActivity(), data);
        }
    }

    /**
     * Called by the base fragment; it only subscribes to the login sign-in refresh event.
     */
    @Override
    public void bindData() {
        initEvent();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Refreshes directly so the first display fills in even without a setUserVisibleHint call.
        // bottomEightView is still null at this point, so its message refresh is skipped, and on
        // the first creation mHandler is null, so the step loop is only started a few lines below.
        onUserVisibleHint(true);

        // Posting waits until the container is attached. initGuideView must run inside this block
        // because it reads topView and bottomEightView, which are assigned here.
        topEightItemView.post(() -> {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            topEightItemView.removeAllViews();
            topView = new MeTopView(getActivity());
            topEightItemView.addView(topView, lp);

            bottomEightItemView.removeAllViews();
            bottomEightView = new MeEightItemView(getActivity());
            bottomEightView.loadView(2);
            bottomEightItemView.addView(bottomEightView, lp);
            bottomOnlineEightView.loadView();
            initGuideView();
        });
        // The handler is created only once, but every onViewCreated queues another delayed step
        // refresh; MeHandler removes duplicates when it handles one.
        if (mHandler == null) mHandler = new MeHandler(this);
        mHandler.sendEmptyMessageDelayed(REFRESH_SPORTS_STEP, REFRESH_SPORT_STEP_DELAY);
    }


    /**
     * Builds the guide manager and its listener once, then starts the first-run guide only for
     * signed-out users.
     */
    private void initGuideView() {
        if ( guideShowManager == null) {
            guideShowManager = new GuideShowManager();
            // The listener is called as each guide step is shown or dismissed; it scrolls the page
            // so the next anchor is on screen and hands the step chain back to the manager.
            guideShowManager.setGuideShowListener((guideType, isShow, isFinish) -> {
                if (TextUtils.equals(guideType, "chain") && isShow) {
                    // The chain anchor sits near the top of the scroll content, so the scroll view
                    // jumps to the top when the "chain" guide appears.
                    scrollView.fullScroll(View.FOCUS_UP);
                }

                if (isFinish) {
                    // When the whole guide sequence finishes, steps are fetched without prompting,
                    // because refreshSportStep depends on the guide's step-show status.
                    refreshSportStep(false);
                } else {
                    int delay = 0;
                    if (TextUtils.equals(guideType, "sign")) {
                        // After the "sign" guide, if the chain step still has to be shown, the
                        // page scrolls down and the next step waits 200 ms so the scroll ends
                        // before the guide measures its anchor; otherwise the delay stays 0.
                        if (guideShowManager.isNeedShowCurrentStep(bottomEightView.getChainView(), "chain")) {
                            delay = 200;
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    }
                    scrollView.postDelayed(() -> guideShowManager.handlerMeGuideOnDismiss(guideType, bottomEightView.getChainView(), mFragmentSignRoot, sportsItemView), delay);

                }
            });
        }
        // Posted on bottomEightView so the theme view is laid out before the guide tries to
        // highlight it.
        if (!NewsApplication.isLogin()) bottomEightView.post(() -> guideShowManager.startMeFragmentGuideView(topView.getThemeView()));
    }

    @Override protected View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container. Binding must happen before
        // any @BindView field is used, and setGrayModel is applied to the whole tree.
        View getContentView = inflater.inflate(this.getLayoutId(), container, false);
        ButterKnife.bind(this, getContentView);
        Utils.setGrayModel(getContentView);
        return getContentView;
    }

    private void initEvent() {
        loginImageView.setClickable(true);
        // Observing with the activity as lifecycle owner ties the subscription to the activity,
        // not to this fragment's view.
        LiveEventBus.get("login_refresh_me_sign_in", Object.class)
                .observe(getActivity(), o -> {
                    if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null
                            && NewsApplication.getAppConfig().getData().getOnOrOff() != null) {
                        // When the event arrives, the fetch budget becomes 3 if user registration
                        // is switched on ("1"), otherwise 0. If app config is missing, the counter
                        // is left unchanged.
                        isRefreshSignInListview = TextUtils.equals(NewsApplication.getAppConfig().getData().getOnOrOff().getUserRegistrationStatus(), "1") ? 3 : 0;//重新刷新
                    }
                });
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Routes the framework's visibility hint into the same refresh path that onViewCreated
        // uses.
        onUserVisibleHint(isVisibleToUser);
    }

    protected void onUserVisibleHint(boolean isVisibleToUser) {
        // Removing pending step refreshes only when signed in works together with
        // setUserLoginStatus, which queues a new one. So showing the screen restarts a single
        // ten-second timer, and hiding it while signed in stops polling.
        if (mHandler != null && NewsApplication.isLogin()) mHandler.removeMessages(REFRESH_SPORTS_STEP);
        // Returns before any view access if the fragment is not attached or its views are not
        // bound yet, as during early setUserVisibleHint calls.
        if (getActivity() == null || getContext() == null || !isAdded()) return;
        if (messageMsgView == null) return;
        if (isVisibleToUser && getActivity() != null) {
            messageMsgView.setMessageStatus(NewsApplication.isLogin());
            if (bottomEightView != null) bottomEightView.refreshMessageNum();
            // The header is chosen by whether a user-info object exists, while other branches use
            // NewsApplication.isLogin().
            if (NewsApplication.getUser_info() == null)
                setUserUnLoginStatus();
            else setUserLoginStatus();

            // Reports a login action with type 1. The callback's second argument is the negated
            // result of BtnClickUtils.isFastClick with a 5000 ms window and its own key.
            if (NewsApplication.isLogin())
                UserUtils.doAction(1, NewsApplication.getUser_info().getSessionId(), "", new IntegralAddCallback(1, !BtnClickUtils.isFastClick(5000, "IntegralType_login")));
            // Sign-in strip, carousel and four-item view are refreshed on every show; the sign-in
            // fetch itself is limited by isRefreshSignInListview.
            refreshSignInListview();

            refreshBannerView();
            if (fourView != null) fourView.refreshData();
        } else {//不可见时关闭引导并暂停轮播
            // When hidden, open guide overlays are dismissed and the carousel stops
            // auto-scrolling; bannerView2.start resumes it after a later unchanged fetch.
            if (guideShowManager != null) {
                guideShowManager.dismissAll();
            }
            if (bannerView2 != null) {
                bannerView2.pause();
            }
        }

    }

    private void refreshBannerView() {
        // Hides the carousel area before the request when nothing has been loaded yet, so an empty
        // frame is never shown; a filled carousel stays visible during the refresh.
        if ( bannerView2.getAdapter() == null || bannerView2.getAdapter().getCount() == 0) bannerItemView.setVisibility(View.GONE);
        CztvHttpRequest.getMeAdList("1", new JsonCallback<MeAdListEntity>() {
            @Override
            public void onSuccess(Response<MeAdListEntity> response) {
                // Callbacks can arrive after the fragment has left its activity, so they return
                // before touching any view.
                if ( isDetached() || getActivity() == null || bannerView2 == null ) return;
                // Any non-"0" status, missing body or empty list keeps the current carousel state,
                // even one hidden by the check above.
                if (response == null || response.body() == null || !TextUtils.equals("0", response.body().getStatus()) || response.body().getData() == null || response.body().getData().size() <= 0) return;
                bannerItemView.setVisibility(View.VISIBLE);
                final List<MeAdListEntity.DataDTO> data = response.body().getData();
                // If the carousel already holds pages, the new list is compared item by item with
                // the cached one.
                if (bannerView2.getAdapter() != null && bannerView2.getAdapter().getDatas() != null && bannerView2.getAdapter().getDatas().size() > 0) {
                    List<MeAdListEntity.DataDTO> cacheDatas = bannerView2.getAdapter().getDatas();
                    // Lists count as equal only when the sizes match and every position has the
                    // same banner URL, id and link URL. Example: the same three ads, with one link
                    // changed at index 2, make isS false and rebuild the pages.
                    boolean isS = cacheDatas.size() == data.size();

                    if (isS) {
                        for (int i =0; i < cacheDatas.size();i++) {
                            MeAdListEntity.DataDTO de = data.get(i);
                            MeAdListEntity.DataDTO ca = cacheDatas.get(i);
                            if (!ca.getBannerUrl().equals(de.getBannerUrl()) || ca.getId() != de.getId() || !TextUtils.equals(ca.getLinkUrl(), de.getLinkUrl())) {
                                isS = false;
                            }
                        }
                    }
                    // For an unchanged list, auto-scroll restarts and the page rebuild, listener
                    // reset and guide refresh below are all skipped.
                    if (isS) {
                        if (bannerView2 != null) bannerView2.start();//如果不为空继续轮播
                        return;
                    }
                }

                // The ad list fragment is used only for more than one ad. The first time, a KV
                // flag (default true) is stored as false and no list is shown; later responses
                // build the list.
                if (data.size() > 1) {
                    boolean firstShowMe =  KVUtils.get().getBoolean("FIRST_SHOW_ME", true);
                    if (!firstShowMe) {
                        // 我的广告列表
                        AdListFragment adListFragment = (AdListFragment)
                        ARouter.getInstance().build("/mine/my_ad_fragment")
                                .withSerializable("data", response.body())//直接透传数据
                                .navigation();
                        // The list fragment replaces whatever is in the list container under the
                        // tag AD_LIST_FRAGMENT. commitAllowingStateLoss lets this network callback
                        // commit even after state has been saved.
                        getChildFragmentManager().beginTransaction().replace(R.id.fragment_me_two_list_bannerId, adListFragment, "AD_LIST_FRAGMENT").commitAllowingStateLoss();
                        // The list reports its state through the clicked view's tag: "show" hides
                        // the carousel card and "hide" brings it back; an empty tag changes
                        // nothing.
                        adListFragment.setOnShowOrHideListen(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String tag = (String)v.getTag();
                                if (!TextUtils.isEmpty(tag)) {
                                    if ("hide".equals(tag)) {
                                        mCardViewId.setVisibility(View.VISIBLE);
                                    } else if ("show".equals(tag)) {
                                        mCardViewId.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                        // After layout, the card is hidden and the full list shown, then the list
                        // collapses again after 5000 ms.
                        mCardViewId.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!firstShowMe) {
                                    mCardViewId.setVisibility(View.GONE);
                                    adListFragment.showAll();
                                    mCardViewId.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            adListFragment.hide();
                                        }
                                    }, 5000);
                                }
                            }
                        });
                    } else {
                        KVUtils.get().putBoolean("FIRST_SHOW_ME", false);
                    }
                }

                // Clearing the ViewPager listeners before adding a new one keeps repeated fetches
                // from stacking several page-change listeners.
                bannerView2.getViewPager().clearOnPageChangeListeners();

                bannerView2.setIndicatorVisible(true);
                bannerView2.getViewPager().setClipChildren(true);
                // Clicks use the list captured by this response. The size check guards positions
                // beyond that list.
                bannerView2.setBannerPageClickListener((view, position) -> {
                    if (data != null && data.size() > position) {
                        UrlUtil.decodeUrl(getActivity(), data.get(position).getLinkUrl());
                    }
                });
                // setPages takes a factory for view holders; each holder keeps its own ImageView,
                // filled in createView and read in onBind.
                bannerView2.setPages(data, () -> new MZViewHolder<MeAdListEntity.DataDTO>() {
                    private SkinMaskImageView mImageView;

                    @Override public View createView(Context context) {
                        View view = LayoutInflater.from(context).inflate(R.layout.item_me_activity, null);
                        mImageView = view.findViewById(R.id.item_me_activity_imgId);
                        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        return view;
                    }

                    @Override public void onBind(Context context, int position, final MeAdListEntity.DataDTO dataModel) {
                        GlideUtil.loadImage(context, dataModel.getBannerUrl(), mImageView);
                        // Each page starts enlarged to 1.5 on both axes; only the current page is
                        // reset to 1.0, by the posted task below and by the page-change listener.
                        mImageView.setScaleX(1.5f);
                        mImageView.setScaleY(1.5f);
                    }
                });

            // Runs after the pager lays out its pages. The registered view for the current item is
            // looked up through its WeakReference, its image reset to normal scale, and the index
            // stored in preBannerPosition. If the view is not created yet or has been collected,
            // the exception is swallowed and no page is reset.
            bannerView2.getViewPager().post(() -> {
                try {
                    int currentItem = bannerView2.getViewPager().getCurrentItem(); //获得当前的位置
                    View view = (View) ((WeakReference) bannerView2.getAdapter().getRegisteredViews().get(currentItem)).get();
                    ImageView mImageView = view.findViewById(R.id.item_me_activity_imgId);
                    mImageView.setScaleX(1.0f);
                    mImageView.setScaleY(1.0f);
                    preBannerPosition = currentItem;
                } catch (Exception e) {
                }
            });

            // Added after the clear above, so each rebuild leaves exactly one custom page-change
            // listener.
            bannerView2.addPageChangeListener(new MzBannerView2.OnCustomPageChangeListener() {

                @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // The second argument shadows the field of the same name. The page at the
                // argument's index is shrunk, the page at the field's index is enlarged, and the
                // field then takes the argument's value for the next change.
                @Override public void onPageSelected(int position, int preBannerPosition) {
                    try {
                        SparseArray<WeakReference<View>> sparseArray = bannerView2.getAdapter().getRegisteredViews();
                        View pre = sparseArray.get(preBannerPosition).get();
                        ImageView preimageView = pre.findViewById(R.id.item_me_activity_imgId);
                        // The item id is passed to the scale animation together with the image
                        // view.
                        ScaleBannerAnimationUtils.reduce(preimageView, ((MeAdListEntity.DataDTO) bannerView2.getAdapter().getItemData(preBannerPosition)).getId());

                        View view = sparseArray.get(MeFragment.this.preBannerPosition).get();
                        ImageView mImageView = view.findViewById(R.id.item_me_activity_imgId);
                        ScaleBannerAnimationUtils.expand(mImageView, ((MeAdListEntity.DataDTO) bannerView2.getAdapter().getItemData(MeFragment.this.preBannerPosition)).getId());
                        MeFragment.this.preBannerPosition = preBannerPosition;
                    } catch (Exception e) {
                    }
                }

                @Override public void onPageScrollStateChanged(int state) {

                }
            });

                // After the carousel is rebuilt, the page layout may have moved, so the guide
                // manager refreshes once the bottom item view has been laid out.
                bottomEightView.post(() -> {
                    if ( guideShowManager != null)
                        guideShowManager.refresh(getActivity());
                });
            }

            @Override
            public void onError(Response<MeAdListEntity> response) {
                if ( isDetached() || getActivity() == null || bannerView2 == null ) return;
                // On a network error, the area is hidden only if no pages were loaded before; an
                // already filled carousel stays.
                if (bannerView2.getAdapter() == null || bannerView2.getAdapter().getCount() == 0) bannerItemView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 刷新连续签到listview
     */
    private void refreshSignInListview() {
        // The strip is hidden and nothing is fetched unless app config enables registration ("1")
        // and a user is signed in; a missing config counts as disabled.
        if (NewsApplication.getAppConfig() == null || NewsApplication.getAppConfig().getData() == null
                || NewsApplication.getAppConfig().getData().getOnOrOff() == null || !TextUtils.equals(NewsApplication.getAppConfig().getData().getOnOrOff().getUserRegistrationStatus(), "1")
                || !NewsApplication.isLogin()
        ) {
            signInItem.setVisibility(View.GONE);
            return;
        }
        signInItem.setVisibility(View.VISIBLE);
        // An adapter that is missing or has no data resets the budget to 5, so the first display
        // always fetches.
        if (this.signInItem.getVisibility() != View.VISIBLE || signInAdapter == null || signInAdapter.getData() == null || signInAdapter.getData().size() == 0) {
            isRefreshSignInListview = 5;//重新刷新
        }
        // With no budget left, there is no fetch. If the button still reads as not signed, the
        // bottom bar gets flag -1.
        if (isRefreshSignInListview < 1) {
            if (TextUtils.equals("一键签到", signInStatus.getText().toString())) {
                refreshUnSignTip(-1);
            }
            return;
        }
        // The budget is used up before the request, so a failed request still counts until onError
        // resets it to 5.
        isRefreshSignInListview--;
        // The placeholder list ensures the grid shows seven empty cells before the first response.
        if (signInAdapter == null) {
            signInRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 7));
            List<CustomSignInBean> list = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                list.add(new CustomSignInBean());
            }
            signInAdapter = new SignInAdapter(list);
            signInRecyclerview.setAdapter(signInAdapter);
        }
        CztvHttpRequest.getUserGetClockIn("1", new JsonCallback<SignInBean>() {
            @Override
            public void onSuccess(Response<SignInBean> response) {
                // Late responses after detach are dropped, and only status "0" with non-null data
                // changes the views.
                if ( getActivity() == null || getContext() == null || isDetached() ) return;
                if (response == null || response.body() == null || !TextUtils.equals("0", response.body().getStatus()))
                    return;
                final SignInBean.DataDTO dto = response.body().getData();
                if (dto == null) return;
                Calendar calendar = Calendar.getInstance(); //获取当前系统时间
                int year= calendar.get(Calendar.YEAR);
                // The summary puts the all-time total and the current-year count around the
                // current calendar year. For example, totalNum 120 and yearTotalNum 45 give
                // "（总签到120天，" then the year, then "年45天）".
                String totalNumYearString = "（总签到"+ dto.getTotalNum() +"天，"+year +"年" ;
                int yearTotalNum = dto.getYearTotalNum();
                totalNumYearString += yearTotalNum + "天）";
                // The tag pairs the current user id with the year count, for example "<id>,45".
                String tag = NewsApplication.getmUserID()+","+yearTotalNum;
                signInInTotal.setTag(tag);signInInTotal.setText(totalNumYearString);
                // isClockIn "1" means today is signed. The button label then reads "签到月历" and
                // later taps open the calendar; otherwise it reads "一键签到" and taps submit a
                // sign-in.
                boolean isSign = TextUtils.equals("1", dto.getIsClockIn());//今天是否已签到
                signInStatus.setTextColor(Color.parseColor(isSign ? "#FFFFFF" : "#E9B20A"));
                signInStatus.setText(isSign ? "签到月历" : "一键签到");
                signInStatus.setBackgroundResource(isSign ? R.drawable.bg_push_dialog_confirm : R.drawable.bg_push_dialog_cancel);
                // Cells are selected from the start of the row. Example: handledContinuousDay 3
                // selects cells 0 to 2 and leaves 3 to 6 empty; any value of 7 or more fills the
                // whole row.
                List<CustomSignInBean> dataList = new ArrayList<>(7);
                for (int i = 0; i < 7; i++) {
                    CustomSignInBean model = new CustomSignInBean();
                    model.setSelected(i < dto.getHandledContinuousDay());
                    dataList.add(model);
                }
                if (signInAdapter != null) {
                    signInAdapter.setHandlerContinuousDay((dto.getHandledContinuousDay()));
                    signInAdapter.setNewData(dataList);
                }

                // A fresh strip can move the guide anchors, so the guide is restarted when the
                // fragment is visible.
                if (guideShowManager != null && getUserVisibleHint())  {
                    sportsItemView.post(() -> guideShowManager.startMeFragmentGuideView(topView.getThemeView()));
                }

                // When signed in, a signed day reports an action and gives the bottom bar flag 1;
                // an unsigned day gives flag 0.
                if (NewsApplication.isLogin()) {
                    if (isSign) {
                        // The action type is 10010 when the adapter's continuous-day count is
                        // exactly 7 and 10009 otherwise. Example: day 7 gives 10010; day 3 gives
                        // 10009.
                        int type = signInAdapter.getHandlerContinuousDay() == 7 ? 10010 : 10009;
                        UserUtils.doAction(type, NewsApplication.getUser_info().getSessionId(), "", new IntegralAddCallback(type));
                        refreshUnSignTip(1);
                    } else {
                        refreshUnSignTip(0);
                    }
                }
            }

            @Override
            public void onError(Response<SignInBean> response) {
                // A failed fetch resets the budget so later visibility changes try again.
                isRefreshSignInListview = 5;//重新刷新
            }
        });
    }

    private void refreshUnSignTip(int flag) {
        // The bottom navigation bar belongs to the host activity, so it is looked up there and
        // updated only if it is a BlueNewsBottomBar.
        View view = getActivity().findViewById(R.id.bottom_navigation_bar);
        if (view != null && view instanceof BlueNewsBottomBar) {
            ((BlueNewsBottomBar) view).refreshUnSignTip(flag);
        }
    }

    private void setUserLoginStatus() {
        // Queues the next step refresh. Because onUserVisibleHint first removes pending ones, this
        // keeps a single ten-second timer while signed in and visible.
        if (mHandler != null) mHandler.sendEmptyMessageDelayed(REFRESH_SPORTS_STEP, REFRESH_SPORT_STEP_DELAY);

        changeLoginView(true);
        // The null check on userIcon covers only the image load; the next line dereferences it
        // regardless.
        if (userIcon != null) userIcon.loadImageForYourSelf(true);
        userIcon.setHeadOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar's doubt flag picks the route: when it is false, the tap opens the
                // account page; when it is true, the tap shows the warning dialog built by
                // makeRuleDialog.
                if (!userIcon.ismIsDoubtUser())
                    ARouter.getInstance()
                            .build("/mine/user_logout_activity")
                            .navigation(getActivity());
                else {
                    CommonDialogFragment dialogFragment = (CommonDialogFragment) ARouter.getInstance().build("/news/common_dialog__dialogfragment").navigation();
                    dialogFragment.setView(makeRuleDialog(dialogFragment)); dialogFragment.show(getChildFragmentManager(), "USER_ACCOUNT_WORMING");
                }
            }
        });
        userName.setText(NewsApplication.getSname());

        // Each signed-in refresh runs the favourites-sync prompt check, a step fetch without
        // prompts, and the follow-count request.
        checkoutFavCount();
        refreshSportStep(false);
        refreshFollowersAndFans();
        // Clears any compound drawables on the name.
        userName.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        // The doubt flag is set to whether data.isNormal equals "1", and only for code "200".
        // Parse errors or other codes leave the flag as it was.
        UserUtils.userDoubt(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String resultJson = response.body();
                    if (TextUtils.isEmpty(resultJson)) return;
                    JSONObject jsonObject = JSONObject.parseObject(resultJson);
                    if ("200".equals(jsonObject.getString("code"))) {
                        String isNormal = jsonObject.getJSONObject("data").getString("isNormal");
                        userIcon.setDoubtUser("1".equals(isNormal));
                    }
                } catch (Exception e) {}
            }
        });

        // Badge data is applied only while attached and only for status "0" with data; any
        // exception while filling badges leaves them partly updated.
        UserUtils.getUserTagData(NewsApplication.getmUserID(), new JsonCallback<UserTagBean>() {
            @Override
            public void onSuccess(Response<UserTagBean> response) {
                if (!isAdded() || getContext() ==  null) return;
                if ( response == null || response.body() == null || !TextUtils.equals("0", response.body().getStatus()) || response.body().getData() == null) return;
                try {
                    final UserTagBean.DataDTO userTag = response.body().getData();
                    //权益，勋章，数字
                    if (userTag.getHasYearMembership() != null && userTag.getHasYearMembership()) {
                        // The membership badge shows only when hasYearMembership is true; null
                        // counts as false.
                        quanYiLevelView.setText(userTag.getMembership());
                        ((ViewGroup)quanYiLevelView.getParent()).setVisibility(View.VISIBLE);
                    } else {
                        ((ViewGroup)quanYiLevelView.getParent()).setVisibility(View.GONE);
                    }
                    // The medal badge shows "V" plus the count when it is positive, for example 3
                    // gives "V3"; null or 0 hides it.
                    Integer medalCount = userTag.getMedalCount();
                    if (medalCount != null && medalCount > 0) {
                        ((ViewGroup)xunZhangLevelView.getParent()).setVisibility(View.VISIBLE);
                        xunZhangLevelView.setText("V" + medalCount);
                    } else {
                        ((ViewGroup)xunZhangLevelView.getParent()).setVisibility(View.GONE);
                    }

                    // The registration-years badge shows the value plus "年" when positive, for
                    // example 2 gives "2年"; otherwise it is hidden.
                    if (userTag.getRegistedValue() > 0) {
                        ((ViewGroup)yearLevelView.getParent()).setVisibility(View.VISIBLE);
                        yearLevelView.setText(userTag.getRegistedValue() + "年");
                    } else {
                        ((ViewGroup)yearLevelView.getParent()).setVisibility(View.GONE);
                    }
                } catch (Exception e) {}
            }
        });
    }

    /**
     * Reads follow and fan counts from a JSON string response and writes them into the header.
     */
    private void refreshFollowersAndFans() {
        CztvHttpRequest.getUserConcernNumAndFanNum(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if ( getActivity() == null || getContext() == null || isDetached() ) return;
                if (response == null) return;
                try {
                    if (response.body() != null) {
                        JSONObject result = JSONObject.parseObject(response.body());
                        // Only status "0" updates the counts. A missing data object throws inside
                        // the try and is swallowed, which leaves the old numbers.
                        if ("0".equals(result.getString("status"))) {

                            String followers = result.getJSONObject("data").getString("concernNum");
                            String fansNum = result.getJSONObject("data").getString("fanNum");
                            followerView.setText(followers);
                            fansView.setText(fansNum);
                        }
                    }
                } catch (Exception e) {}
            }
        });
    }

    /**
     * 定时刷新运动步数的消息
     */
    public static final int REFRESH_SPORTS_STEP = 0x01bc;

    /**
     * 刷新运动
     */
    public void refreshSportStep(boolean isClick) {
        // Returns early when a guide manager exists and its step-show status is not "1"; with no
        // guide manager, steps are always fetched. When isClick is true, permission prompts may
        // appear before the fetch.
        if ( guideShowManager != null && !TextUtils.equals("1", guideShowManager.getSportStepShowStatus())) return;

        if (isClick) {
            // ACTIVITY_RECOGNITION is checked before branching, so both device branches can use
            // the result.
            boolean haveSportPer = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
            // On devices where AppUtil.isHUAWEIUI() holds, permission prompts are driven by the
            // shown count instead of only the runtime permission.
            if (AppUtil.isHUAWEIUI()) {
                long curCount = -1;
                try {
                    // The shown text is parsed back. "-", empty or other non-numeric text leaves
                    // curCount at -1, which then counts as no data.
                    curCount = Long.parseLong(sportsView.getText().toString());
                } catch (Exception e) {}
                // Only a shown count of 0 or less leads to an authorization scope check; a
                // positive count skips prompts.
                if (curCount <= 0) {//如果为0则尝试请求下权限
                    boolean finalHaveSportPer = haveSportPer;
                    // The permission result is copied into an effectively final local so the
                    // anonymous listener can read it.
                    SportsManager.Companion.getInstance().checkHuaWeiStepReadScopes(getActivity(), new SportsManager.HuaweiSportsCheckAuthListener() {
                        @Override public void onCheckHuaweiAuth(boolean isSuccess) {
                            if (isDetached()) return;
                            //未授权或无运动权限时弹框提示
                            if (!isSuccess || !finalHaveSportPer) {
                                // The warning dialog appears when the scope check fails or the
                                // activity permission is missing, unless the fragment has
                                // detached.
                                SportsManager.Companion.getInstance().showSportPermissionWornDialog(getActivity(),getChildFragmentManager());
                            }
                        }
                    });
                }
            } else {
                // On other devices, the warning depends only on the runtime permission.
                if (!haveSportPer) {
                    SportsManager.Companion.getInstance().showSportPermissionWornDialog(getActivity(),getChildFragmentManager());
                }
            }
        }
        // The fetch runs on every call, whether or not a prompt was shown; each callback writes
        // only while attached and visible.
        SportsManager.Companion.getInstance().getSteps(getActivity(), isClick, new SportsManager.SportsDataListener() {
            @Override
            public void onFail() {
                if (sportsView != null && isAdded() && getUserVisibleHint()) {
                    sportsView.setText("0");
                }
            }
            @Override
            public void onData(long stepNum) {
                // A zero step count leaves the previous text, so a 0 shown earlier by onFail is
                // only replaced by a nonzero count.
                if (stepNum != 0 && sportsView != null && isAdded() && getUserVisibleHint())
                    sportsView.setText("" + stepNum);
            }
            @Override
            public void onPermissionRefused() {
                if (sportsView != null && isAdded() && getUserVisibleHint()) {
                    // "-" marks refused permission; a later tap parses it as no data and re-checks
                    // authorization.
                    sportsView.setText("-");
                }
            }
        });
    }

    private void setUserUnLoginStatus() {
        // Gives the bottom bar flag 1 before switching to the signed-out header.
        refreshUnSignTip(1);
        changeLoginView(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_two;
    }

    @OnClick({
            R.id.followers_my, R.id.fans_my, R.id.user_name, R.id.user_car,
            R.id.logined_header_settingId, R.id.unlogin_header_settingId,
            R.id.logined_header_scanId, R.id.unlogin_header_scanId,
            R.id.login_header_qcodeId,  R.id.fragment_unlogin_header_loginId,
            R.id.fragment_me_sports_itemId, R.id.sign_in_statusId,
            R.id.every_day_hd_enter,
    })
    public void onClick(View view) {
        // One handler serves all listed ids through this switch; ids with no case do nothing.
        switch (view.getId()) {
            case R.id.user_car:
                //我的爱车
                ARouter.getInstance()
                        .build("/mine/cars_activity")
                        .navigation(getActivity());
                break;
            // The daily dialog comes from an ARouter route and is shown in the child fragment
            // manager under the tag EVERY_DAY_HD.
            case R.id.every_day_hd_enter:
                EveryDayHdDialogFragment hdDialogFragment = (EveryDayHdDialogFragment) ARouter.getInstance().build("/common/every_day_hd_dialogfragment").navigation();
                hdDialogFragment.show(getChildFragmentManager(), "EVERY_DAY_HD");
                break;
            case R.id.fragment_me_sports_itemId://运动主动获取数据
                refreshSportStep(true);
                break;
            // Both headers' scan buttons share the launcher registered in onCreate; results come
            // back in its callback.
            case R.id.logined_header_scanId://扫一扫
            case R.id.unlogin_header_scanId://扫一扫
                QrJumpUtils.launchScan(startActivityLaunch,getActivity(),"MeFragment");
                break;
            case R.id.logined_header_settingId://设置按钮
            case R.id.unlogin_header_settingId://设置按钮
                Intent intent1 = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent1);
                break;
            case R.id.login_header_qcodeId://二维码
                // Session verification runs first, and the QR dialog opens only from its success
                // callback.
                verifySessionId(view.getId());//二维码校验sessionid
                break;
            case R.id.sign_in_statusId://一键签到
                // The label set by the last sign-in fetch decides the action: "签到月历" opens the
                // calendar dialog and returns; any other label goes on to submit a sign-in.
                if (signInStatus != null
                        && signInStatus.getText() != null
                        && TextUtils.equals("签到月历", signInStatus.getText().toString())) {
                    showSignMonthDialog();
                    return;
                }

                // An expired login or no network stops the submission; a network failure shows a
                // toast.
                if (!LoginInterceptor.loginExpireCheck()) return;
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.show("网络故障，请稍候再试");
                    return;
                }
                // verifySessionId goes on to requestUserClockInSubmit on success, because its
                // viewId is not the QR button.
                verifySessionId(view.getId());//签到前校验sessionid
                break;
            case R.id.followers_my://我的关注
                // Follows and fans open the same route and differ only in the position extra: 0
                // for follows, 1 for fans.
                ARouter.getInstance()
                        .build("/mine/cztv/follower_fans_activity")
                        .withInt("position", 0)
                        .withString("name", NewsApplication.getSname())
                        .withString("user_id", NewsApplication.getmUserID())
                        .navigation(getActivity());
                break;
            case R.id.fans_my://我的粉丝
                ARouter.getInstance()
                        .build("/mine/cztv/follower_fans_activity")
                        .withInt("position", 1)
                        .withString("name", NewsApplication.getSname())
                        .withString("user_id", NewsApplication.getmUserID())
                        .navigation(getActivity());
                break;
            case R.id.user_name://昵称
                ARouter.getInstance()
                        .build("/mine/user_logout_activity")
                        .navigation(getActivity());
                break;
            case R.id.fragment_unlogin_header_loginId://登录
                OneKeyLoginActivity.start();
                break;
        }
    }
    //补签弹窗
    private void showSignMonthDialog() {
        // The calendar dialog is built through ARouter and shown in the child fragment manager
        // before its listener is set.
        SignMonthDialogFragment dialogFragment = (SignMonthDialogFragment) ARouter.getInstance().build("/common/sign_month_dialogfragment").navigation(getActivity());
        dialogFragment.show(getChildFragmentManager(), "SignMonthDialogFragment");
        // Calendar month changes are ignored here; only a successful make-up sign refreshes the
        // strip.
        dialogFragment.setOnSignMonthListener(new OnSignMonthListener() {
            @Override
            public void signMonthRefresh(int signMonth, SignMonthBean.DataDTO data) {
            }

            @Override
            public void supplementarySignSuccess() {
                // Resetting the budget forces a refetch even when the counter had reached 0.
                isRefreshSignInListview = 5;//重新刷新
                refreshSignInListview();
            }
        });
    }
    /**
     * sessionId验证
     */
    private void verifySessionId(final int viewId) {
        // A new helper is made per tap, and its listener is set after verifySessionId is called,
        // so it must not report before that.
        SessionIdHandlerUtils sessionIdHandlerUtils = new SessionIdHandlerUtils();
        sessionIdHandlerUtils.verifySessionId(getChildFragmentManager(),getActivity());
        sessionIdHandlerUtils.setOnVerifySessionIdListener(new SessionIdHandlerUtils.VerifySessionIdListener() {
            @Override
            public void onSuccess(boolean isVerifySession) {
                // Only the QR button and the sign-in button call this, so any other viewId means a
                // sign-in submission.
                if (R.id.login_header_qcodeId == viewId) {
                    // 用户二维码
                    ARouter.getInstance().build("/common/user_qcode_dialog_activity").navigation(getActivity());
                } else {
                    requestUserClockInSubmit();
                }
            }

            @Override
            public void onDialogCancel() {
                // Cancelling the verify dialog re-runs the full visible refresh through
                // setUserVisibleHint.
                setUserVisibleHint(true);
            }

            @Override
            public void onDialogConfirm(SessionVerifyDialogFragment dialogFragment) {
                // Confirming starts one-key login and closes the verify dialog if one was given.
                OneKeyLoginActivity.start();
                if ( dialogFragment != null) dialogFragment.dismiss();
            }
        });
    }


    /**
     * 连续签到接口
     */
    private void requestUserClockInSubmit() {
        // Submits today's sign-in. The response is handled without checking whether the fragment
        // is still attached.
        CztvHttpRequest.userClockInSubmit("1", new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (response == null || response.body() == null) {
                    ToastUtil.show(getActivity(), "请求失败,请稍后再试", Toast.LENGTH_SHORT);
                    return;
                }
                BaseEntity data = response.body();
                // Status "0" resets the budget, refetches the strip, and opens the calendar
                // dialog.
                if (TextUtils.equals(data.getStatus(), "0")) {//请求成功
                    isRefreshSignInListview = 5;//重新刷新
                    refreshSignInListview();
                    showSignMonthDialog();
                } else {
                    // Other statuses show the server message only when it is not empty; an empty
                    // message shows nothing.
                    if (StringUtil.isNotEmpty(data.getMsg())) {
                        ToastUtil.show(getActivity(), data.getMsg(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                // Transport errors show the same generic toast as an empty response.
                ToastUtil.show(getActivity(), "请求失败,请稍后再试", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onFoldScreenChanged(boolean isOpen) {
        super.onFoldScreenChanged(isOpen);
        // A fold change re-runs the header layout, which also re-applies fold sizing when signed
        // in.
        changeLoginView(NewsApplication.isLogin());
    }

    /**
     * 折叠屏的展开或关闭
     */
    @Override public void setAdaptationFoldScreen() {
        try {
            // Runs only on fold screens; any exception, such as layout params of another type, is
            // swallowed and sizes stay unchanged.
            if (!isFoldScreen()) return;
            ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) userIcon.getLayoutParams(); //取头像当前的布局参数
            // Unfolded: 60 dp avatar and 14 sp count text. Folded: 50 dp avatar and 12 sp count
            // text.
            if (isOpenedFoldScreen()) {//展开态
                linearParams.width = DisplayUtil.dip2px(getActivity(), 60);
                linearParams.height = DisplayUtil.dip2px(getActivity(), 60);
                followerView.setTextSize(14);
                followerTxtView.setTextSize(14);
                fansView.setTextSize(14);
                fansTxtView.setTextSize(14);
                sportsView.setTextSize(14);
                sportsTxtView.setTextSize(14);
            } else {
                linearParams.width = DisplayUtil.dip2px(getActivity(), 50);
                linearParams.height = DisplayUtil.dip2px(getActivity(), 50);
                followerView.setTextSize(12);
                followerTxtView.setTextSize(12);
                fansView.setTextSize(12);
                fansTxtView.setTextSize(12);
                sportsView.setTextSize(12);
                sportsTxtView.setTextSize(12);
            }
            // The edited params are set back so the avatar re-measures with the new size.
            userIcon.setLayoutParams(linearParams); //使设置好的布局参数应用到头像
        } catch (Exception e){}
    }

    /**
     * Created in onViewCreated and kept for the fragment's lifetime; it drives the ten-second step
     * loop.
     */
    private MeHandler mHandler;

    /**
     * Switches headers and recomputes the content card's top margin for the chosen state.
     */
    public void changeLoginView(boolean isLogin) {
        this.unLoginHeaderView.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        this.loginHeaderView.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        // The status bar is re-themed on each switch because the two headers differ.
        ThemeManager.getInstance().setStatusBarForMain(getActivity(),"my", this);

        if (isLogin) {
            setAdaptationFoldScreen();
            // The spacer's height is known only after layout, so the margin is computed in a
            // global-layout listener that removes itself after its first run.
            bottomSpaceView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override public void onGlobalLayout() {
                            if (bottomSpaceView != null) {
                                // The margin is minus 80 percent of the spacer height. Example: a
                                // height of 100 px gives -100 + 20 = -80, so the card overlaps 80
                                // px of the spacer.
                                int topMargin = (int) (-bottomSpaceView.getHeight() + bottomSpaceView.getHeight() * 0.2f);
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                                layoutParams.topMargin = topMargin;
                                contentView.setLayoutParams(layoutParams);

                                bottomSpaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
        } else {
            // The signed-out margin comes from the screen width. Example: 1080 px × 0.58666664 ×
            // 0.105 is about 66.53, negated and truncated by the int cast to -66.
            float banner = ScreenNewUtils.getScreenWidth(getActivity()) * 0.58666664f * 0.105f * -1.0f;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            layoutParams.topMargin = (int)banner;
            contentView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Static, so the handler holds no implicit reference to the fragment; it reaches the fragment
     * only through a WeakReference.
     */
    public static class MeHandler extends Handler {
        WeakReference<MeFragment> weakReference;

        public MeHandler(MeFragment fragment) {
            weakReference = new WeakReference< >(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops the loop without rescheduling once the fragment is gone, detached or without
            // an activity.
            if (weakReference == null || weakReference.get() == null || weakReference.get().isDetached() || weakReference.get().getActivity() == null ) return;
            if ( msg.what == REFRESH_SPORTS_STEP) {
                weakReference.get().refreshSportStep(false);
                // Removing pending messages before scheduling again merges duplicates, such as one
                // queued by onViewCreated and one by setUserLoginStatus, into a single loop.
                this.removeMessages(REFRESH_SPORTS_STEP);
                // Schedules itself again, so one message keeps refreshing every
                // REFRESH_SPORT_STEP_DELAY until it is removed or the guard above stops it.
                this.sendEmptyMessageDelayed(REFRESH_SPORTS_STEP, weakReference.get().REFRESH_SPORT_STEP_DELAY);
            }
        }
    }

    /**
     * 10 × 1000 = 10000 ms between step refreshes. It is an instance field, so MeHandler reads it
     * through the fragment reference.
     */
    private long REFRESH_SPORT_STEP_DELAY = 10*1000;

    /**
     * 创建条款弹窗
     */
    private View makeRuleDialog(CommonDialogFragment fragment) {
            // Inflates the warning view with view binding; only its close button is wired, and it
            // dismisses the given dialog fragment.
            DialogFragmentUserWarnBinding binding = DialogFragmentUserWarnBinding.inflate(getLayoutInflater());
            binding.dialogCommonCloseId.setOnClickListener(v -> {
                fragment.dismiss();
            });
            return binding.getRoot();
    }

    /**
     * Kept in a field so both button lambdas can dismiss the dialog built in the same call.
     */
    private AlertDialog mFavAlertDialog;

    /**
     * 收藏同步dialog
     */
    public void checkoutFavCount() {
        // The prompt needs network access, a user-info object, and a stored preference saying to
        // show it for the current user id.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) return;
        if (NewsApplication.getUser_info() == null) return;
        if (!SharePreferencesUtils.isShowUserFavSyncDialog(NewsApplication.getAppContext(), NewsApplication.getmUserID()))
            return;
        // The stored sync status is overwritten before the dialog is built, whichever button the
        // user presses later.
        SharePreferencesUtils.saveUserFavSyncStatus(NewsApplication.getAppContext(), "");

        // Cancel only dismisses. Sync dismisses and then asks the server to sync favourites with
        // argument "1".
        mFavAlertDialog = CommonDialogUtil.init(true, getActivity(), "取消", "同步", "是否将本地的用户使用记录同步到该新注册账号", view -> {
            mFavAlertDialog.dismiss();
        }, view -> {
            mFavAlertDialog.dismiss();
            CztvHttpRequest.syncUserFav("1");
        });
    }

}
