/*
 * Screen that collects a phone number and a verification code, asks the server to send a code,
 * checks it, and on success hands the phone and code to PasswordActivity. initView binds the
 * views, reads the intent extras and attaches one shared text watcher to both fields.
 * initVariables creates the two presenters with this activity as their listener. Clicks go through
 * onClick, which validates input and starts a presenter request. Results come back through
 * sendMessageSuccess, checkCodeSuccess or basicFailure.
 */
package com.soldemex.trafficsound.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.network.model.request.CheckCodeRequest;
import cn.com.zenvifen.network.model.request.SendMessageRequest;

import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.common.util.PhoneTool;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.common.listener.CustomTextWatcher;
import com.soldemex.trafficsound.ui.login.listener.CheckCodeListener;
import com.soldemex.trafficsound.ui.login.listener.SendMessageListener;
import com.soldemex.trafficsound.ui.login.presenter.CheckCodePresenter;
import com.soldemex.trafficsound.ui.login.presenter.SendMessagePresenter;

public class VerifyPhoneCodeActivity extends MutualBaseActivity implements SendMessageListener, CheckCodeListener {
    Unbinder unbinder;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    EmailCountTextView tvGetCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private SendMessagePresenter sendMessagePresenter;
    private CheckCodePresenter checkCodePresenter;
    /**
     * Read from the intent in initView and only forwarded to LoginActivity when the phone-and-code
     * link is tapped.
     */
    private String className;

    /**
     * Starts the screen without a phone extra, so the phone field stays editable.
     */
    public static void openActivity(Context context, String className) {
        context.startActivity(new Intent(context, VerifyPhoneCodeActivity.class)
                .putExtra("className", className));
    }

    /**
     * Starts the screen with the phone number pre-filled; initView then locks the phone field
     * against editing.
     */
    public static void setStart(Context context, String className, String phone) {

        context.startActivity(new Intent(context, VerifyPhoneCodeActivity.class)
                .putExtra("phone", phone)
                .putExtra("className", className));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_verify_phone_code);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout. The Unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        className = intent.getStringExtra("className");
        String phone = intent.getStringExtra("phone");
        // A non-empty phone extra fills the field and removes both kinds of focusability, so the
        // user cannot change the number.
        if (!TextUtils.isEmpty(phone)) {
            etPhoneNum.setText(phone);
            etPhoneNum.setFocusable(false);
            etPhoneNum.setFocusableInTouchMode(false);
        }

        // Both fields share one watcher, so an edit to either one re-evaluates the login button.
        etCode.addTextChangedListener(textWatch);
        etPhoneNum.addTextChangedListener(textWatch);
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        // Each presenter receives this activity as its listener, and its results arrive through
        // the callback methods below.
        sendMessagePresenter = new SendMessagePresenter(this);
        checkCodePresenter = new CheckCodePresenter(this);

    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_phone_and_code, R.id.btn_login, R.id.tv_get_code, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_and_code:
                LoginActivity.openActivity(this, className);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_get_code:
                // A rapid repeat tap returns before any validation or request happens.
                if (MultipleClicksUtil.isShortClick())
                    return;
                // The number is checked for emptiness first and then with PhoneTool.isPhoneLegal;
                // each failure shows its own toast and sends nothing.
                if (!TextUtils.isEmpty(etPhoneNum.getText().toString())) {
                    if (PhoneTool.isPhoneLegal(etPhoneNum.getText().toString())) {
                        SendMessageRequest request = new SendMessageRequest();
                        request.setPhone(etPhoneNum.getText().toString());
                        // The send request takes its type as the string "2", while the check
                        // request below takes the int 2.
                        request.setType("2");
                        sendMessagePresenter.sendMessage(request);

                    } else {
                        showToast("手机号错误");
                    }
                } else {
                    showToast("请输入手机号");
                }
                break;
            case R.id.btn_login:
                // Only the code field is tested here. The short-click guard comes after that test,
                // so an empty code still shows its toast even on a rapid tap.
                if (!TextUtils.isEmpty(etCode.getText().toString())) {
                    if (MultipleClicksUtil.isShortClick())
                        return;
                    CheckCodeRequest request = new CheckCodeRequest();
                    request.setPhone(etPhoneNum.getText().toString());
                    request.setType(2);
                    request.setVerCode(etCode.getText().toString());
                    checkCodePresenter.checkCode(request);
                } else {
                    showToast("请输入验证码");
                }
                break;
            default:
                break;
        }

    }

    /**
     * The button is enabled with the pressed drawable only when both fields are non-empty;
     * otherwise it is disabled with the disabled drawable.
     */
    private final TextWatcher textWatch = new CustomTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(etPhoneNum.getText().toString()) || TextUtils.isEmpty(etCode.getText().toString())) {
                btnLogin.setEnabled(false);
                btnLogin.setBackgroundResource(R.drawable.btn_disable_radius);
            } else {
                btnLogin.setEnabled(true);
                btnLogin.setBackgroundResource(R.drawable.btn_pressed_radius);
            }

        }
    };

    @Override
    public void basicFailure(String failMsg) {
        // Shared failure callback for both presenters; it shows the message it receives.
        showToast(failMsg);
    }

    @Override
    public void sendMessageSuccess() {
        // The countdown takes an absolute end time: the current time plus 60 * 1000 = 60 000 ms,
        // or one minute.
        tvGetCode.startCountDown(System.currentTimeMillis() + 60 * 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initView ran the binding.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void checkCodeSuccess() {
        // The current text of both fields is read at the moment of success and sent as
        // "message_code" and "phone". The activity then finishes, so Back from PasswordActivity
        // does not return here.
        Bundle bundle = new Bundle();
        bundle.putString("message_code", etCode.getText().toString());
        bundle.putString("phone", etPhoneNum.getText().toString());
        PasswordActivity.openActivity(this, bundle);
        finish();
    }
}
