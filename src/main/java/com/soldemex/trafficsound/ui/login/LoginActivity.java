/*
 * Drives phone-number and verification-code login plus a third-party login path, then records the
 * session and hands the user on. Button clicks are checked locally and passed to presenters, whose
 * results come back through the listener callbacks this class implements. After a code login, the
 * stored user id starts a chain of calls: the IM SDK is initialised, a user signature is fetched,
 * IM login runs, and then the preference check is requested. The third-party path skips the IM
 * steps and requests the preference check directly. The className extra travels through every
 * hand-off and is posted in an EventResponse on EventBus once a login response arrives.
 */
package com.soldemex.trafficsound.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.BindingRequest;
import cn.com.zenvifen.network.model.request.GetLoginCodeRequest;
import cn.com.zenvifen.network.model.request.GetUserSigRequest;
import cn.com.zenvifen.network.model.request.LoginPhoneCodeRequest;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.HaveSetPreferResponse;
import cn.com.zenvifen.network.model.response.LoginPhoneCodeResponse;
import cn.com.zenvifen.network.model.response.NormalResponse;
import cn.com.zenvifen.network.model.response.ThirdLoginResponse;
import cn.jpush.android.api.JPushInterface;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.ext.message.TIMUserConfigMsgExt;
import com.tencent.imsdk.session.SessionWrapper;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.common.util.PhoneTool;
import com.soldemex.common.util.SpUtil;
import com.soldemex.trafficsound.MainApplication;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.common.Event;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.tool.WeChatUtil;
import com.soldemex.trafficsound.ui.common.listener.CustomTextWatcher;
import com.soldemex.trafficsound.ui.common.listener.GetUserSigListener;
import com.soldemex.trafficsound.ui.common.presenter.GetUserSigPresenter;
import com.soldemex.trafficsound.ui.login.listener.GetLoginCodeListener;
import com.soldemex.trafficsound.ui.login.listener.HaveSetPreferListener;
import com.soldemex.trafficsound.ui.login.listener.LoginPhoneCodeListener;
import com.soldemex.trafficsound.ui.login.listener.ThirdLoginListener;
import com.soldemex.trafficsound.ui.login.presenter.GetLoginCodePresenter;
import com.soldemex.trafficsound.ui.login.presenter.HaveSetPreferPresenter;
import com.soldemex.trafficsound.ui.login.presenter.LoginPhoneCodePresenter;
import com.soldemex.trafficsound.ui.login.presenter.ThirdLoginPresenter;
import com.soldemex.trafficsound.ui.main.MainActivity;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view and as the callback target for five presenters, each built in initVariables
 * with this activity as its listener.
 */
public class LoginActivity extends MutualBaseActivity implements GetLoginCodeListener, LoginPhoneCodeListener, ThirdLoginListener, HaveSetPreferListener, GetUserSigListener {

    /**
     * Tencent IM SDK app id
     */
    private static final int TIM_SDK_APP_ID = 0;

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    EmailCountTextView tvGetCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_delete_phone_num)
    ImageView ivDeletePhoneNum;
    /**
     * Set in initView by ButterKnife.bind and used by onDestroy to release the bindings; it stays
     * null if initView never ran, which onDestroy checks for.
     */
    Unbinder unbinder;
    private LoginPhoneCodePresenter loginPhoneCodePresenter;
    private ThirdLoginPresenter thirdLoginPresenter;
    /**
     * Opaque tag from the launching intent, passed unchanged to the next login screens and into
     * every EventResponse posted here; it is null when the extra was not supplied.
     */
    private String className;
    private GetLoginCodePresenter getLoginCodePresenter;
    private HaveSetPreferPresenter haveSetPreferPresenter;
    private LoadingDialog loadingDialog;
    private GetUserSigPresenter getUserSigPresenter;
    /**
     * Starts empty, so initTim returns at once until a code login has filled it; getUserSid later
     * reloads it from AppUserInfoManager before it is used as the IM login identifier.
     */
    private String userId = "";
    /**
     * Filled by getUserSigSuccess and read only by loginTim, which runs right after it is stored.
     */
    private String userSig;

    /**
     * Entry point for other screens; the className argument becomes the extra that initView reads
     * back.
     */
    public static void openActivity(Context context, String className) {
        context.startActivity(new Intent(context, LoginActivity.class)
                .putExtra("className", className)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so receiveEvent only gets events while
        // this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);
        className = getIntent().getStringExtra("className");
        // One watcher serves both fields because it re-reads both texts on every change instead of
        // using its arguments; textWatch is a field initialiser, so it is already non-null when
        // this runs.
        etPhoneNum.addTextChangedListener(textWatch);
        etCode.addTextChangedListener(textWatch);
        // Shown when a request starts and dismissed in the success and failure callbacks.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        thirdLoginPresenter = new ThirdLoginPresenter(this);
        loginPhoneCodePresenter = new LoginPhoneCodePresenter(this);
        getLoginCodePresenter = new GetLoginCodePresenter(this);
        haveSetPreferPresenter = new HaveSetPreferPresenter(this);
        getUserSigPresenter = new GetUserSigPresenter(this);
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick({R.id.iv_wx, R.id.tv_phone_and_code, R.id.tv_temporarily_register, R.id.tv_get_code,
            R.id.iv_delete_phone_num, R.id.btn_login, R.id.tv_service_agreement, R.id.tv_privacy})
    public void onClick(View view) {
        // Every case except the clear-phone one is wrapped in MultipleClicksUtil.isShortClick, so
        // a tap that counts as too quick after the previous one does nothing.
        switch (view.getId()) {
            case R.id.iv_wx:
                if (!MultipleClicksUtil.isShortClick()) {
                    // Sets a static flag on MainApplication before the WeChatUtil login starts;
                    // when isWeiXinAppInstall returns false, nothing happens beyond setting this
                    // flag.
                    MainApplication.WEIXIN_Login = 1;
                    if (WeChatUtil.getInstance(this).isWeiXinAppInstall()) {
                        WeChatUtil.loginToWx(this);
                    }
                }
                break;
            case R.id.tv_phone_and_code:
                if (!MultipleClicksUtil.isShortClick()) {
                    // Opens the password login screen with the same className and closes this one,
                    // so Back does not come here.
                    LoginPasswordActivity.openActivity(this, className);
                    finish();
                }
                break;
            case R.id.tv_temporarily_register:
                if (!MultipleClicksUtil.isShortClick()) {
                    // Leaving without logging in only closes the screen; no EventResponse is
                    // posted.
                    finish();
                }
                break;
            case R.id.tv_get_code:
                if (!MultipleClicksUtil.isShortClick()) {
                    // A code is requested only for a non-empty number that passes
                    // PhoneTool.isPhoneLegal; otherwise a toast shows which check failed and no
                    // request is sent.
                    if (!TextUtils.isEmpty(etPhoneNum.getText().toString())) {
                        if (PhoneTool.isPhoneLegal(etPhoneNum.getText().toString())) {
                            GetLoginCodeRequest getLoginCodeRequest = new GetLoginCodeRequest();
                            getLoginCodeRequest.setMobile(etPhoneNum.getText().toString());
                            getLoginCodeRequest.setType(1);
                            getLoginCodePresenter.loginCode(getLoginCodeRequest);
                            // Dismissed later by getLoginCodeSuccess or basicFailure, whichever
                            // the presenter calls back.
                            loadingDialog.show();
                        } else {
                            showToast("手机号错误");
                        }

                    } else {
                        showToast("请输入手机号");
                    }
                }
                break;
            case R.id.iv_delete_phone_num:
                // Clearing the text fires textWatch, which hides this icon again and disables the
                // login button.
                etPhoneNum.setText("");
                break;
            case R.id.btn_login:
                if (!MultipleClicksUtil.isShortClick()) {
                    if (!TextUtils.isEmpty(etPhoneNum.getText().toString())) {
                        if (PhoneTool.isPhoneLegal(etPhoneNum.getText().toString())) {
                            // The checks run in this order: number present, number legal, code
                            // present. The first check to fail picks the toast. The code is only
                            // required to be non-empty and its format is not checked.
                            if (!TextUtils.isEmpty(etCode.getText().toString())) {
                                LoginPhoneCodeRequest loginPhoneCodeRequest = new LoginPhoneCodeRequest();
                                loginPhoneCodeRequest.setPhone(etPhoneNum.getText().toString());
                                loginPhoneCodeRequest.setCode(etCode.getText().toString());
                                loginPhoneCodeRequest.setTerminalType(1);
                                loginPhoneCodePresenter.loginPhoneCode(loginPhoneCodeRequest);
                                if (loadingDialog != null) {
                                    loadingDialog.show();
                                }
                            } else {
                                showToast("请输入验证码密码 ");
                            }
                        } else {
                            showToast("手机号错误");
                        }
                    } else {
                        showToast("请输入手机号 ");
                    }
                }
                break;
            case R.id.tv_service_agreement:
                if (!MultipleClicksUtil.isShortClick()) {
                    // Both legal-text cases open WebSiteActivity with a jump_type key and a
                    // relative LINK_URL fragment in the bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_type", "userAgreement");
                    bundle.putString("LINK_URL", "/#/other/userAgreement");
                    WebSiteActivity.start(this, bundle);
                }
                break;
            case R.id.tv_privacy:
                if (!MultipleClicksUtil.isShortClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_type", "privacyPolicy");
                    bundle.putString("LINK_URL", "/#/other/privacyPolicy");
                    WebSiteActivity.start(this, bundle);
                }
                break;
        }
    }

    /**
     * Shows the clear icon only while the phone field has text. Enables the login button, with the
     * pressed-style background, only when both fields are non-empty; for example, a filled phone
     * with an empty code leaves the button disabled.
     */
    private final TextWatcher textWatch = new CustomTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(etPhoneNum.getText().toString())) {
                ivDeletePhoneNum.setVisibility(View.VISIBLE);
            } else {
                ivDeletePhoneNum.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(etPhoneNum.getText().toString()) && !TextUtils.isEmpty(etCode.getText().toString())) {
                btnLogin.setEnabled(true);
                btnLogin.setBackgroundResource(R.drawable.btn_pressed_radius);
            } else {
                btnLogin.setEnabled(false);
                btnLogin.setBackgroundResource(R.drawable.btn_disable_radius);
            }
        }
    };

    @Override
    public void getLoginCodeSuccess(NormalResponse normalResponse) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastSameIosUtil.show(this, normalResponse.getResult(), true);
        // The countdown takes an absolute end time, the current clock plus 60 * 1000 = 60000 ms,
        // which is one minute from now.
        tvGetCode.startCountDown(System.currentTimeMillis() + 60 * 1000L);
    }

    /**
     * Failure callback that closes the loading dialog and shows the message, leaving the form as
     * it was so the user can retry.
     */
    @Override
    public void basicFailure(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        showToast(msg);
    }

    @Override
    public void loginPhoneCodeSuccess(LoginPhoneCodeResponse response) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // With null data, the dialog still closes and an EventResponse is still posted, but no
        // user info is stored and the IM and push-binding steps are skipped.
        if (response.getData() != null) {
            AppUserInfoManager.getInstance().setUserId(String.valueOf(response.getData().getUserId()));
            // The access token goes both to SpUtil under TOKEN and to AppUserInfoManager, so both
            // stores hold it after this call.
            SpUtil.getInstance(this).putString("TOKEN", response.getData().getAccessToken());
            AppUserInfoManager.getInstance().setUserToken(response.getData().getUserToken());
            AppUserInfoManager.getInstance().setAccessToken(response.getData().getAccessToken());
            AppUserInfoManager.getInstance().setIsOfficialId(response.getData().getOfficialNumberId());
            AppUserInfoManager.getInstance().setIsOfficial(response.getData().getIsOfficial());
            AppUserInfoManager.getInstance().setIsCheck(response.getData().getIschecker());
            AppUserInfoManager.getInstance().setUserAvatar(response.getData().getUserImg());
            AppUserInfoManager.getInstance().setUserName(response.getData().getUserName());
            AppUserInfoManager.getInstance().setPhone(response.getData().getPhone());
            AppUserInfoManager.getInstance().setUserId("" + response.getData().getUserId());
            // Must be assigned before initTim, which returns early while userId is empty.
            userId = String.valueOf(response.getData().getUserId());
            initTim();
            BindingRequest bindingRequest = new BindingRequest();
            bindingRequest.setUserId(response.getData().getUserId());
            bindingRequest.setCid(JPushInterface.getRegistrationID(this));
            // Pairs the user id with this device's JPush registration id in a binding request sent
            // through haveSetPreferPresenter.
            haveSetPreferPresenter.bindPushState(bindingRequest);
        }
        // Posted as soon as the login response is handled; the screen only finishes later, when
        // haveSetPrefer reports the preference check result.
        EventBus.getDefault().post(new EventResponse(className));
    }


    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregistering before super.onDestroy stops EventBus from delivering receiveEvent to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Event event) {
        // Only flag 1004 is handled, and its data goes unchanged to the third-party login
        // presenter; every other flag is ignored.
        if (event.flag == 1004) {
            thirdLoginPresenter.thirdLogin(event.getData());
        }
    }

    @Override
    public void thirdLoginSuccess(ThirdLoginResponse thirdLoginResponse) {
        // When the account needs binding, no user info is stored here. The third-party id, user
        // info and className move on to BindPhoneActivity and this screen closes. An EventResponse
        // is still posted after either branch.
        if (thirdLoginResponse.getData().isNeedBind()) {
            Bundle bundle = new Bundle();
            bundle.putString("thirdPartId", thirdLoginResponse.getData().getThirdPartId());
            bundle.putSerializable("thirdPartUserInfo", thirdLoginResponse.getData().getThirdPartUserInfo());
            bundle.putString("className", className);
            BindPhoneActivity.openActivity(this, bundle);
            finish();
        } else {
            AppUserInfoManager.getInstance().setUserId(String.valueOf(thirdLoginResponse.getData().getUserId()));
            SpUtil.getInstance(this).putString("TOKEN", thirdLoginResponse.getData().getAccessToken());
            AppUserInfoManager.getInstance().setUserToken(thirdLoginResponse.getData().getUserToken());
            AppUserInfoManager.getInstance().setAccessToken(thirdLoginResponse.getData().getAccessToken());
            AppUserInfoManager.getInstance().setIsOfficialId(thirdLoginResponse.getData().getOfficialNumberId());
            AppUserInfoManager.getInstance().setIsOfficial(thirdLoginResponse.getData().getIsOfficial());
            AppUserInfoManager.getInstance().setIsCheck(thirdLoginResponse.getData().getIschecker());
            AppUserInfoManager.getInstance().setUserAvatar(thirdLoginResponse.getData().getUserImg());
            AppUserInfoManager.getInstance().setUserName(thirdLoginResponse.getData().getUserName());
            AppUserInfoManager.getInstance().setPhone(thirdLoginResponse.getData().getPhone());
            AppUserInfoManager.getInstance().setUserId("" + thirdLoginResponse.getData().getUserId());
            // No IM setup runs on this path, so the preference check is requested directly,
            // alongside the push binding.
            haveSetPreferPresenter.haveSetPrefer();
            BindingRequest bindingRequest = new BindingRequest();
            bindingRequest.setUserId(thirdLoginResponse.getData().getUserId());
            bindingRequest.setCid(JPushInterface.getRegistrationID(this));
            haveSetPreferPresenter.bindPushState(bindingRequest);
        }
        EventBus.getDefault().post(new EventResponse(className));
    }

    @Override
    public void haveSetPrefer(HaveSetPreferResponse response) {
        // A value of 1 posts an EventResponse; any other value sends the user to
        // InterestTagActivity with className. The screen finishes in both cases.
        if (response.getData().getIsHaveSetOrNo() == 1) {
            EventBus.getDefault().post(new EventResponse(className));
        } else {
            InterestTagActivity.openActivity(this, className);
        }
        finish();
    }

    /**
     * 腾讯聊天SDK
     */
    private void initTim() {
        // Guards against being called before a code login set userId, since Integer.parseInt below
        // would throw on an empty string.
        if (userId.isEmpty()) {
            return;
        }
        // IM setup runs only in the main process and only for a positive numeric id; for example,
        // "0" skips both the SDK init and the signature request.
        if (SessionWrapper.isMainProcess(this) && Integer.parseInt(userId) > 0) {
            TIMSdkConfig config = new TIMSdkConfig(TIM_SDK_APP_ID)
                    .enableLogPrint(true)
                    .setLogLevel(0);
            TIMManager.getInstance().init(this, config);
            getUserSid();
        }
    }

    /**
     * 获取腾讯sid
     */
    private void getUserSid() {
        // Re-reads the id from AppUserInfoManager, which loginPhoneCodeSuccess set to the same
        // value just before; onUserSigExpired also comes back through here.
        userId = AppUserInfoManager.getInstance().getUserId();
        GetUserSigRequest request = new GetUserSigRequest();
        request.setUserId(userId);
        getUserSigPresenter.getUserSig(request);
    }

    /**
     * 登录腾讯sdk
     */
    private void loginTim() {
        TIMUserConfig userConfig = new TIMUserConfig();
        // Reacts to two IM session events: a forced sign-out and an expired signature.
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                showToast("您的帐号已在另一台手机上登录");
                AppUserInfoManager.getInstance().clearUserInfo();
                // NEW_TASK combined with CLEAR_TASK empties the back stack, so after the forced
                // sign-out MainActivity is the only screen left.
                Intent intent = new Intent(LoginActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onUserSigExpired() {
                // A fresh signature comes back through getUserSigSuccess to loginTim, which logs
                // in again and repeats the preference check.
                getUserSid();
            }
        });
        TIMUserConfigMsgExt ext = new TIMUserConfigMsgExt(userConfig).enableReadReceipt(true);
        TIMManager.getInstance().setUserConfig(ext);
        // Login is called with a null callback, so its outcome is not observed; the preference
        // check below runs right away without waiting for it.
        TIMManager.getInstance().login(userId + "", userSig, null);
        haveSetPreferPresenter.haveSetPrefer();
    }

    @Override
    public void getUserSigSuccess(String userSig) {
        // Stored first because loginTim reads the field rather than taking a parameter.
        this.userSig = userSig;
        loginTim();
    }
}
