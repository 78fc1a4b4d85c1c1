/*
 * Reads the third-party id and the caller's className from the launch bundle, then drives two
 * presenters. GetLoginCodePresenter requests an SMS code and starts a sixty-second countdown on
 * the code button, and BindPhonePresenter submits phone, code and thirdPartId. On a successful
 * bind the returned credentials go into SpUtil and AppUserInfoManager before the EventBus post,
 * and the screen closes. Both presenters report errors through the one basicFailure, which only
 * shows a toast.
 */
package com.soldemex.trafficsound.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.BindPhoneRequest;
import cn.com.zenvifen.network.model.request.GetLoginCodeRequest;
import cn.com.zenvifen.network.model.response.BindPhoneResponse;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.common.util.PhoneTool;
import com.soldemex.common.util.SpUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.login.listener.BindPhoneListener;
import com.soldemex.trafficsound.ui.login.listener.GetLoginCodeListener;
import com.soldemex.trafficsound.ui.login.presenter.BindPhonePresenter;
import com.soldemex.trafficsound.ui.login.presenter.GetLoginCodePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * After a third-party login whose account has no phone yet: binds a phone checked by SMS code to
 * "thirdPartId", then stores the login and reports it with className like the login screens.
 */
public class BindPhoneActivity extends MutualBaseActivity implements BindPhoneListener, GetLoginCodeListener {

    private EditText etPhoneNum;
    private EditText etCode;
    private EmailCountTextView tvGetCode;
    private String thirdPartId;
    private String className;
    private BindPhonePresenter bindPhonePresenter;
    private GetLoginCodePresenter getLoginCodePresenter;

    /**
     * Callers pass their extras inside one nested Bundle under "bundle"; initVariables reads it
     * from there.
     */
    public static void openActivity(Context context, Bundle bundle) {
        context.startActivity(new Intent(context, BindPhoneActivity.class).putExtra("bundle", bundle));
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        // Without the nested bundle, thirdPartId and className stay null and are sent or posted as
        // null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            thirdPartId = bundle.getString("thirdPartId");
            className = bundle.getString("className");
        }
        bindPhonePresenter = new BindPhonePresenter(this);
        getLoginCodePresenter = new GetLoginCodePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        etPhoneNum = findViewById(R.id.et_phone_num);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        tvGetCode.setOnClickListener(v -> {
            // A tap within the short-click window, or a phone that fails checkPhone, sends no
            // request.
            if (MultipleClicksUtil.isShortClick() || !checkPhone()) return;
            GetLoginCodeRequest request = new GetLoginCodeRequest();
            request.setMobile(etPhoneNum.getText().toString());
            request.setType(1);
            getLoginCodePresenter.loginCode(request);
        });
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            if (MultipleClicksUtil.isShortClick() || !checkPhone()) return;
            // The phone is validated first, then the code only for being non-empty; its
            // correctness is left to the bind request.
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                showToast("请输入验证码");
                return;
            }
            BindPhoneRequest request = new BindPhoneRequest();
            request.setPhone(etPhoneNum.getText().toString());
            request.setCode(etCode.getText().toString());
            request.setThirdPartId(thirdPartId);
            bindPhonePresenter.bindPhone(request);
        });
    }

    /**
     * Checks in order, empty then format via PhoneTool.isPhoneLegal, and shows a toast for the
     * first check that fails.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(etPhoneNum.getText().toString())) {
            showToast("请输入手机号");
            return false;
        }
        if (!PhoneTool.isPhoneLegal(etPhoneNum.getText().toString())) {
            showToast("手机号错误");
            return false;
        }
        return true;
    }

    @Override
    public void getLoginCodeSuccess(NormalResponse codeResponse) {
        showToast(codeResponse.getResult());
        // The countdown takes an absolute end time: if now is T ms, it ends at T + 60000 ms.
        tvGetCode.startCountDown(System.currentTimeMillis() + 60 * 1000L);
    }

    @Override
    public void bindPhoneSuccess(BindPhoneResponse response) {
        // With no data in the response, nothing is stored, but the event is still posted and the
        // screen still closes.
        if (response.getData() != null) {
            // The access token is written both to SpUtil under "TOKEN" and to AppUserInfoManager.
            SpUtil.getInstance(this).putString("TOKEN", response.getData().getAccessToken());
            AppUserInfoManager.getInstance().setUserId(String.valueOf(response.getData().getUserId()));
            AppUserInfoManager.getInstance().setUserToken(response.getData().getUserToken());
            AppUserInfoManager.getInstance().setAccessToken(response.getData().getAccessToken());
            AppUserInfoManager.getInstance().setIsOfficialId(response.getData().getOfficialNumberId());
            AppUserInfoManager.getInstance().setIsOfficial(response.getData().getIsOfficial());
            AppUserInfoManager.getInstance().setIsCheck(response.getData().getIschecker());
            AppUserInfoManager.getInstance().setUserAvatar(response.getData().getUserImg());
            AppUserInfoManager.getInstance().setUserName(response.getData().getUserName());
            AppUserInfoManager.getInstance().setPhone(response.getData().getPhone());
        }
        // Posts the className received at launch so the screen that started this flow can
        // recognise the completed login.
        EventBus.getDefault().post(new EventResponse(className));
        finish();
    }

    @Override
    public void basicFailure(String prompt) {
        // Shared by both presenters, so a failed code request and a failed bind show their prompts
        // the same way.
        showToast(prompt);
    }
}
