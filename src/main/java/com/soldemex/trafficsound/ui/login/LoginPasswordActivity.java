/*
 * Drives phone-and-password sign-in, with WeChat sign-in as an alternative, and passes the
 * caller's className on to whichever screen comes next. The login button checks the fields and
 * sends a LoginRequest. loginSuccess stores the account data, registers the JPush id and starts
 * the IM chain: initTim, then getUserSid, then getUserSigSuccess, then loginTim, which ends by
 * asking whether preferences are set. A WeChat result arrives as an EventBus Event with flag 1004
 * and goes to thirdLogin; thirdLoginSuccess either opens phone binding or repeats the storage and
 * IM steps. The userId and userSig fields are filled in that order.
 */
package com.soldemex.trafficsound.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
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
import cn.com.zenvifen.network.model.request.GetUserSigRequest;
import cn.com.zenvifen.network.model.request.LoginRequest;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.HaveSetPreferResponse;
import cn.com.zenvifen.network.model.response.LoginResponse;
import cn.com.zenvifen.network.model.response.ThirdLoginResponse;
import cn.jpush.android.api.JPushInterface;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMRefreshListener;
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
import com.soldemex.trafficsound.ui.login.listener.HaveSetPreferListener;
import com.soldemex.trafficsound.ui.login.listener.LoginListener;
import com.soldemex.trafficsound.ui.login.listener.ThirdLoginListener;
import com.soldemex.trafficsound.ui.login.presenter.HaveSetPreferPresenter;
import com.soldemex.trafficsound.ui.login.presenter.LoginPresenter;
import com.soldemex.trafficsound.ui.login.presenter.ThirdLoginPresenter;
import com.soldemex.trafficsound.ui.main.MainActivity;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The four listener interfaces are how presenter results come back: each presenter is built with
 * this activity as its listener, so replies arrive in loginSuccess, thirdLoginSuccess,
 * haveSetPrefer, getUserSigSuccess and basicFailure.
 */
public class LoginPasswordActivity extends MutualBaseActivity implements LoginListener, HaveSetPreferListener, ThirdLoginListener, GetUserSigListener {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_delete_phone_num)
    ImageView ivDeletePhoneNum;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.iv_eye_state)
    ImageView ivEyeState;
    /**
     * Presenters stay null until initVariables runs; the click handler and the callbacks call them
     * without null checks.
     */
    private LoginPresenter loginPresenter;
    Unbinder unbinder;
    /**
     * Read from the launching intent and passed unchanged to every follow-up screen and to the
     * EventResponse posted after login; it is null if the intent had no such extra.
     */
    private String className;
    private ThirdLoginPresenter thirdLoginPresenter;
    private HaveSetPreferPresenter haveSetPreferPresenter;
    /**
     * Starts empty so initTim does nothing until a login callback has stored an id; getUserSid
     * later re-reads it from AppUserInfoManager.
     */
    private String userId = "";
    /**
     * Filled by getUserSigSuccess just before loginTim reads it, and null before then.
     */
    private String userSig;
    private GetUserSigPresenter getUserSigPresenter;

    /**
     * Sets the className extra that initView reads back.
     */
    public static void openActivity(Context context, String className) {
        context.startActivity(new Intent(context, LoginPasswordActivity.class)
                .putExtra("className", className));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy; this registration lets the WeChat result
        // reach receiveEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which searches the window's decor view
        // for the annotated ids.
        setContentView(R.layout.activity_login_password);
        unbinder = ButterKnife.bind(this);
        className = getIntent().getStringExtra("className");
        etPhoneNum.addTextChangedListener(textWatch);
        etPassword.addTextChangedListener(textWatch);
        // Text class combined with the password variation masks the typed characters; the eye
        // button later swaps this for the visible variation.
        etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    /**
     * A field initializer, so it exists from construction and is ready when initView attaches it
     * to both fields. A change in either field re-checks all three UI rules against the current
     * text of both fields.
     */
    private final TextWatcher textWatch = new CustomTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(etPhoneNum.getText().toString())) {
                ivDeletePhoneNum.setVisibility(View.VISIBLE);
            } else {
                ivDeletePhoneNum.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(etPassword.getText().toString())) {
                ivDeletePassword.setVisibility(View.VISIBLE);
                ivEyeState.setVisibility(View.VISIBLE);
            } else {
                ivDeletePassword.setVisibility(View.GONE);
                ivEyeState.setVisibility(View.GONE);
            }
            // Login is enabled only when both fields have text; for example, a phone number with
            // an empty password leaves the button disabled, with the disabled background.
            if (!TextUtils.isEmpty(etPhoneNum.getText().toString()) &&
                    !TextUtils.isEmpty(etPassword.getText().toString())) {
                btnLogin.setEnabled(true);
                btnLogin.setBackgroundResource(R.drawable.btn_pressed_radius);
            } else {
                btnLogin.setEnabled(false);
                btnLogin.setBackgroundResource(R.drawable.btn_disable_radius);
            }
        }
    };

    @OnClick({R.id.tv_code, R.id.tv_forget_password, R.id.tv_not_register, R.id.iv_wx,
            R.id.btn_login, R.id.iv_delete_phone_num, R.id.iv_delete_password, R.id.iv_eye_state, R.id.tv_privacy, R.id.tv_service_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Switches to the code-login screen and closes this one, passing className along
                // so the final destination is kept.
                LoginActivity.openActivity(this, className);
                finish();
                break;
            case R.id.tv_forget_password:
                VerifyPhoneCodeActivity.openActivity(this, className);
                break;
            case R.id.tv_not_register:
                finish();
                break;
            case R.id.iv_wx:
                // Returns without acting whenever isShortClick reports true; the same guard comes
                // first in the login, privacy and agreement branches.
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                // The application-wide WEIXIN_Login flag is set before WeChat is launched; if the
                // WeChat app is not installed, the flag is the only effect.
                MainApplication.WEIXIN_Login = 1;
                if (WeChatUtil.getInstance(this).isWeiXinAppInstall()) {
                    WeChatUtil.loginToWx(this);
                }
                break;
            case R.id.btn_login:
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                // Checks run in order: phone not empty, phone format legal, password not empty.
                // The first failure shows its own toast and no request is sent.
                if (!TextUtils.isEmpty(etPhoneNum.getText().toString())) {
                    if (PhoneTool.isPhoneLegal(etPhoneNum.getText().toString())) {
                        if (!TextUtils.isEmpty(etPassword.getText().toString())) {
                            LoginRequest request = new LoginRequest();
                            request.setPhone(etPhoneNum.getText().toString());
                            request.setPassword(etPassword.getText().toString());
                            request.setTerminal_type(1);
                            request.setPhone_model(Build.MODEL);
                            request.setVersion("3.1.17");
                            // The reply arrives asynchronously, in loginSuccess or in
                            // basicFailure.
                            loginPresenter.login(request);
                        } else {
                            showToast("请输入密码 ");
                        }
                    } else {
                        showToast("手机号码格式错误");
                    }
                } else {
                    showToast("请输入手机号 ");
                }
                break;
            case R.id.iv_delete_phone_num:
                etPhoneNum.setText("");
                break;
            case R.id.iv_delete_password:
                etPassword.setText("");
                break;
            case R.id.iv_eye_state:
                // Switches the field to the visible-password type and the icon to its visible
                // drawable, then setSelection puts the cursor at the trimmed text length, for
                // example 5 for "abc12".
                etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ivEyeState.setBackgroundResource(R.drawable.login_eye_visible);
                etPassword.setSelection(etPassword.getText().toString().trim().length());
                break;
            case R.id.tv_privacy:
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                // The bundle carries a jump_type key and a relative LINK_URL for WebSiteActivity;
                // the agreement branch below differs only in these two values.
                Bundle mBundlePrivacy = new Bundle();
                mBundlePrivacy.putString("jump_type", "privacyPolicy");
                mBundlePrivacy.putString("LINK_URL", "/#/other/privacyPolicy");
                WebSiteActivity.start(this, mBundlePrivacy);
                break;
            case R.id.tv_service_agreement:
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                Bundle mBundleAgreement = new Bundle();
                mBundleAgreement.putString("jump_type", "userAgreement");
                mBundleAgreement.putString("LINK_URL", "/#/other/userAgreement");
                WebSiteActivity.start(this, mBundleAgreement);
                break;
        }
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        // Each presenter is given this activity as its listener, and all four must exist before
        // the first click or bus event.
        loginPresenter = new LoginPresenter(this);
        thirdLoginPresenter = new ThirdLoginPresenter(this);
        haveSetPreferPresenter = new HaveSetPreferPresenter(this);
        getUserSigPresenter = new GetUserSigPresenter(this);
    }

    /**
     * Saves the account fields in AppUserInfoManager and the access token in SpUtil under "TOKEN",
     * sends the device's JPush registration id through bindPushState, then sets userId and starts
     * the IM chain. The score toast appears only when the score is not zero; a score of 5 shows
     * the message ending "+5".
     */
    @Override
    public void loginSuccess(LoginResponse response) {
        showToast(response.getResult());
        AppUserInfoManager.getInstance().setUserId(String.valueOf(response.getData().getUserId()));
        SpUtil.getInstance(this).putString("TOKEN", response.getData().getAccessToken());
        AppUserInfoManager.getInstance().setUserToken(response.getData().getUserToken());
        AppUserInfoManager.getInstance().setAccessToken(response.getData().getAccessToken());
        AppUserInfoManager.getInstance().setIsOfficialId(response.getData().getOfficialNumberId());
        AppUserInfoManager.getInstance().setIsOfficial(response.getData().getIsOfficial());
        AppUserInfoManager.getInstance().setIsCheck(response.getData().getIschecker());
        AppUserInfoManager.getInstance().setUserAvatar(response.getData().getUserImg());
        AppUserInfoManager.getInstance().setUserName(response.getData().getUserName());
        AppUserInfoManager.getInstance().setPhone(response.getData().getPhone());
        AppUserInfoManager.getInstance().setUserId(response.getData().getUserId() + "");
        BindingRequest request = new BindingRequest();
        request.setUserId(response.getData().getUserId());
        request.setCid(JPushInterface.getRegistrationID(this));
        haveSetPreferPresenter.bindPushState(request);
        // Has to be set before initTim, which returns early on an empty id.
        userId = String.valueOf(response.getData().getUserId());
        initTim();
        if (response.getData().getScore().getScore() != 0) {
            ToastSameIosUtil.show(this, "积分+" + response.getData().getScore().getScore(), true);
        }
    }

    /**
     * Shared failure path: it only shows the message and leaves the screen open so the user can
     * try again.
     */
    @Override
    public void basicFailure(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        // unbinder is null if binding never happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Matches the register call in onCreate; without it the default bus would keep a reference
        // to this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Last step of both login paths. A value of 1 posts EventResponse(className) on the default
     * bus, and any other value opens InterestTagActivity; the screen closes in both cases.
     */
    @Override
    public void haveSetPrefer(HaveSetPreferResponse response) {
        if (response.getData().getIsHaveSetOrNo() == 1) {
            EventBus.getDefault().post(new EventResponse(className));
        } else {
            InterestTagActivity.openActivity(this, className);
        }
        finish();
    }

    /**
     * Delivered on the main thread. Only flag 1004 is handled, with its data passed to thirdLogin;
     * other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Event event) {
        if (event.flag == 1004) {
            thirdLoginPresenter.thirdLogin(event.getData());
        }
    }

    /**
     * When the account needs binding, opens BindPhoneActivity with thirdPartId and className and
     * closes this screen. Otherwise it stores the id, token and official/checker fields (avatar,
     * name and phone are not set here) and starts the IM chain. The push binding at the end runs
     * in both cases, including after finish().
     */
    @Override
    public void thirdLoginSuccess(ThirdLoginResponse response) {
        if (response.getData().isNeedBind()) {
            String thirdPartId = response.getData().getThirdPartId();
            Bundle bundle = new Bundle();
            bundle.putString("thirdPartId", thirdPartId);
            bundle.putString("className", className);
            BindPhoneActivity.openActivity(this, bundle);
            finish();
        } else {
            AppUserInfoManager.getInstance().setUserId(String.valueOf(response.getData().getUserId()));
            SpUtil.getInstance(this).putString("TOKEN", response.getData().getAccessToken());
            AppUserInfoManager.getInstance().setUserToken(response.getData().getUserToken());
            AppUserInfoManager.getInstance().setAccessToken(response.getData().getAccessToken());
            AppUserInfoManager.getInstance().setIsOfficialId(response.getData().getOfficialNumberId());
            AppUserInfoManager.getInstance().setIsOfficial(response.getData().getIsOfficial());
            AppUserInfoManager.getInstance().setIsCheck(response.getData().getIschecker());
            userId = String.valueOf(response.getData().getUserId());
            initTim();
        }
        BindingRequest request = new BindingRequest();
        request.setUserId(response.getData().getUserId());
        request.setCid(JPushInterface.getRegistrationID(this));
        haveSetPreferPresenter.bindPushState(request);
    }


    //im
    private void initTim() {
        // An empty id means no login has finished yet, so IM is not started.
        if (userId.isEmpty()) {
            return;
        }
        // IM starts only in the main process and for a positive id: "42" goes ahead while "0" is
        // skipped. Integer.parseInt needs userId to be a decimal integer string.
        if (SessionWrapper.isMainProcess(this) && Integer.parseInt(userId) > 0) {
            // IM SDK app id
            TIMSdkConfig config = new TIMSdkConfig(0)
                    .enableLogPrint(true)
                    .setLogLevel(0);
            TIMManager.getInstance().init(this, config);
            // The manager is initialised before the signature request because loginTim uses it
            // once the signature comes back.
            getUserSid();
        }
    }

    private void getUserSid() {
        // Re-reads the id that both login callbacks stored in AppUserInfoManager before calling
        // initTim.
        userId = AppUserInfoManager.getInstance().getUserId();
        GetUserSigRequest getUserSigRequest = new GetUserSigRequest();
        getUserSigRequest.setUserId(userId);
        getUserSigPresenter.getUserSig(getUserSigRequest);
    }

    /**
     * Listeners and read receipts are set on the manager before login so that they apply to this
     * session. The preference check starts right after the login call and does not wait for its
     * callback.
     */
    private void loginTim() {
        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                        //被其他终端踢下线
                        showToast("您的帐号已在另一台手机上登录");
                        // Clears the stored account data and restarts MainActivity in a new task;
                        // CLEAR_TASK removes every activity already on the back stack.
                        AppUserInfoManager.getInstance().clearUserInfo();
                        Intent intent = new Intent(LoginPasswordActivity.this, MainActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    // Asks for a fresh signature; when it succeeds, loginTim runs again, and that
                    // also repeats the preference check.
                    @Override
                    public void onUserSigExpired() {
                        //票据过期，需要重新登录
                        getUserSid();
                    }
                })
                .setGroupEventListener(elem -> {
                });

        userConfig.setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> conversations) {
            }
        });
        // The message extension wraps the user config so that read receipts can be enabled, and
        // the extension, not the bare config, is what goes to the manager.
        TIMUserConfigMsgExt ext = new TIMUserConfigMsgExt(userConfig);
        ext.enableReadReceipt(true);
        TIMManager.getInstance().setUserConfig(ext);//这一部分主要设置监听

        TIMManager.getInstance().login("" + userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        haveSetPreferPresenter.haveSetPrefer();
    }

    /**
     * Stores the signature before calling loginTim, which passes it with userId to the IM login.
     */
    @Override
    public void getUserSigSuccess(String userSig) {
        this.userSig = userSig;
        loginTim();
    }
}
