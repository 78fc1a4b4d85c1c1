/*
 * Settings screen for the signed-in account. initView inflates the layout, binds the views, keeps
 * the "className" extra and shows the current cache size. When a user token is stored, loadData
 * sends two presenter requests. Their callbacks store the phone number and set the push switch,
 * then attach the listener that sends push changes. onClick sends each row tap to one of four
 * things: a web page, another activity, the clear-cache dialog or the sign-out dialog. phone and
 * className are read only when the set-password row is tapped.
 */
package com.soldemex.trafficsound.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.AccountUserInfoRequest;
import cn.com.zenvifen.network.model.request.GetUserInfoRequest;
import cn.com.zenvifen.network.model.request.PushBindRequest;
import cn.com.zenvifen.network.model.response.AccountUserInfoResponse;
import cn.com.zenvifen.network.model.response.GetUserInfoResponse;

import com.soldemex.common.util.DataCleanManagerUtil;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.login.listener.GetUserInfoListener;
import com.soldemex.trafficsound.ui.login.presenter.GetPushBindPresenter;
import com.soldemex.trafficsound.ui.login.presenter.GetUserInfoPresenter;
import com.soldemex.trafficsound.ui.main.MainActivity;
import com.soldemex.trafficsound.ui.mine.ApplyTrafficPoliceActivity;
import com.soldemex.trafficsound.ui.mine.listener.GetAccountUserInfoListener;
import com.soldemex.trafficsound.ui.mine.presenter.GetAccountUserInfoPresenter;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;
import com.soldemex.trafficsound.widget.SwitchButton;

/**
 * 设置页面
 */
public class SettingActivity extends MutualBaseActivity implements GetUserInfoListener, GetAccountUserInfoListener {
    @BindView(R.id.tv_clear_ache)
    TextView tvClearAche;
    /**
     * Push switch. getAccountUserInfoSuccess sets its checked state from the server, and its
     * listener sends 1 or 0 through setNotice.
     */
    @BindView(R.id.ts_program_button)
    SwitchButton tsProgramButton;
    private GetUserInfoPresenter presenter;
    private GetPushBindPresenter getPushBindPresenter;
    /**
     * Set only by getUserInfoSuccess. It stays null until that response arrives, and it is what
     * the set-password screen receives.
     */
    private String phone;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    /**
     * Value of the "className" extra read in initView, passed unchanged to
     * VerifyPhoneCodeActivity.
     */
    private String className;
    private GetAccountUserInfoPresenter getAccountUserInfoPresenter;

    @Override
    protected void initVariables() {
        super.initVariables();
        presenter = new GetUserInfoPresenter(this);
        getPushBindPresenter = new GetPushBindPresenter();
        getAccountUserInfoPresenter = new GetAccountUserInfoPresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Both requests are skipped when no token is stored, so the switch keeps its layout
        // default and phone stays null.
        if (!TextUtils.isEmpty(AppUserInfoManager.getInstance().getUserToken())) {
            AccountUserInfoRequest request1 = new AccountUserInfoRequest();
            request1.setUserToken(AppUserInfoManager.getInstance().getUserToken());
            request1.setUserId(AppUserInfoManager.getInstance().getUserId());
            getAccountUserInfoPresenter.getAccountUserInfo(request1);

            GetUserInfoRequest request = new GetUserInfoRequest();
            // The user-info request's id is filled with the token, not with the user id used in
            // the request above.
            request.setId(AppUserInfoManager.getInstance().getUserToken());
            presenter.getUserInfo(request);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView, because the bindings look up views in the window's
        // content.
        ButterKnife.bind(this);
        className = getIntent().getStringExtra("className");
        // The cache label is computed once here and recomputed only after the clear-cache dialog
        // is confirmed.
        String totalCacheSize = DataCleanManagerUtil.getTotalCacheSize(SettingActivity.this);
        tvClearAche.setText(totalCacheSize);
    }

    @OnClick({R.id.rl_back, R.id.rl_set_password, R.id.rl_apply_traffic_police, R.id.rl_push_management, R.id.rl_clear_ache, R.id.rl_privacy_policy, R.id.rl_user_agreement, R.id.rl_help_and_feedback, R.id.tv_sign_out, R.id.rl_about_us})
    public void onClick(View view) {
        // A tap is dropped before any branch runs when isShortClick returns true.
        if (MultipleClicksUtil.isShortClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_about_us:
                Bundle bundle11 = new Bundle();
                bundle11.putString("jump_type", "aboutUs");
                // Each web row differs only in the jump_type and LINK_URL pair it puts in the
                // bundle for WebSiteActivity.
                bundle11.putString("LINK_URL", "/#/other/about");
                WebSiteActivity.start(this, bundle11);
                break;
            case R.id.rl_apply_traffic_police:
                ApplyTrafficPoliceActivity.openActivity(this);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_set_password:
                // Passes className and phone. phone is null if no token was stored or the
                // user-info response has not arrived yet.
                VerifyPhoneCodeActivity.setStart(this, className, phone);
                break;
            case R.id.rl_push_management:
                // Tapping this row sets a listener on the switch that maps checked to 1 and
                // unchecked to 0 for setNotice. This is the same mapping that
                // getAccountUserInfoSuccess installs.
                tsProgramButton.setOnCheckedChangeListener(isChecked -> {
                    if (isChecked) {
                        setNotice(1);
                    } else {
                        setNotice(0);
                    }
                });
                break;
            case R.id.rl_clear_ache:
                //清除缓存
                new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                        .setMessage("是否清空缓存？")
                        .setNegativeButton("清空", (dialog, which) -> {
                            // The size is read again after clearing so the label shows what
                            // remains. If reading throws, size stays null and setText receives
                            // that null.
                            DataCleanManagerUtil.clearAllCache(SettingActivity.this);
                            //清除缓存后重新获取缓存大小
                            String size = null;
                            try {
                                size = DataCleanManagerUtil.getTotalCacheSize(SettingActivity.this);
                            } catch (Exception e) {
                            }

                            //显示到界面上
                            tvClearAche.setText(size);
                        })
                        .setPositiveButton("取消", (dialog, which) -> dialog.cancel())
                        .show();
                break;
            case R.id.rl_privacy_policy:
                Bundle bundle3 = new Bundle();
                bundle3.putString("jump_type", "privacyPolicy");
                bundle3.putString("LINK_URL", "/#/other/privacyPolicy");
                WebSiteActivity.start(this, bundle3);
                break;
            case R.id.rl_user_agreement:
                Bundle bundle4 = new Bundle();
                bundle4.putString("jump_type", "userAgreement");
                bundle4.putString("LINK_URL", "/#/other/userAgreement");
                WebSiteActivity.start(this, bundle4);
                break;
            case R.id.rl_help_and_feedback:
                Bundle bundle5 = new Bundle();
                bundle5.putString("jump_type", "feedBack");
                bundle5.putString("LINK_URL", "/#/other/help");
                WebSiteActivity.start(this, bundle5);
                break;
            case R.id.tv_sign_out:
                //退出登录
                logOut();
                break;
            default:
        }
    }

    /**
     * As called here, status is 1 for on and 0 for off. The request carries the stored user id,
     * and the presenter was built without a listener, so this screen sees no result.
     */
    private void setNotice(int status) {
        PushBindRequest request = new PushBindRequest();
        request.setPushSwitch(status);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        getPushBindPresenter.pushBind(request);
    }

    private void logOut() {
        new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setMessage("确定退出账号？")
                .setNegativeButton("确定", (dialog, which) -> {
                    // Stored user info is cleared first, then cached files, then every WebView
                    // cookie, all before MainActivity is started.
                    AppUserInfoManager.getInstance().clearUserInfo();
                    DataCleanManagerUtil.clearAllCache(SettingActivity.this);//清除所有缓存
                    //清除webView的所有cookie
                    CookieManager.getInstance().removeAllCookies(null);
                    // The settings container stops taking clicks and touch-mode focus while the
                    // restart is under way.
                    llSetting.setFocusableInTouchMode(false);
                    llSetting.setClickable(false);
                    // NEW_TASK together with CLEAR_TASK discards the existing task, this activity
                    // included, and starts MainActivity as the new root.
                    startActivity(new Intent(SettingActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                })
                .setPositiveButton("取消", (dialog, which) -> dialog.cancel())
                .show();
    }

    @Override
    public void getUserInfoSuccess(GetUserInfoResponse response) {
        // The phone is only stored for the set-password row; nothing on screen changes.
        phone = response.getData().getUserPhone();
    }

    @Override
    public void basicFailure(String msg) {

    }

    @Override
    public void getAccountUserInfoSuccess(AccountUserInfoResponse response) {
        // A pushSwitch of 1 shows the switch checked; any other value, 0 included, shows it
        // unchecked.
        tsProgramButton.setChecked(response.getData().getPushSwitch() == 1);
        // Attached after the server state is shown, so only the user's toggles are sent.
        tsProgramButton.setOnCheckedChangeListener(isChecked -> setNotice(isChecked ? 1 : 0));
    }
}
